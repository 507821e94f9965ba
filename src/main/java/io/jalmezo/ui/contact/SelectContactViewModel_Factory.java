/*
 * Constructs a SelectContactViewModel from a theme delegate and the app database, both fetched
 * lazily through Providers. create stores the providers once, and each get() reads both of them
 * and calls newInstance, which is the only place the constructor is invoked.
 */
package io.jalmezo.ui.contact;

import dagger.internal.Factory;

import io.jalmezo.data.db.AppDatabase;
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl;

import javax.inject.Provider;

public final class SelectContactViewModel_Factory implements Factory<SelectContactViewModel> {
  private final Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SelectContactViewModel_Factory(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SelectContactViewModel get() {
    // Delegate comes first and database second, matching the constructor. If either provider
    // throws, no view model is made.
    return newInstance(themedActivityDelegateProvider.get(), appDatabaseProvider.get());
  }

  public static SelectContactViewModel_Factory create(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SelectContactViewModel_Factory(themedActivityDelegateProvider, appDatabaseProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static SelectContactViewModel newInstance(
      ThemedActivityDelegateImpl themedActivityDelegate, AppDatabase appDatabase) {
    return new SelectContactViewModel(themedActivityDelegate, appDatabase);
  }
}
