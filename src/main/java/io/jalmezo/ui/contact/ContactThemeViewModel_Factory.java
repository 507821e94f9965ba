/*
 * Constructs a ContactThemeViewModel from a theme delegate and the app database, both fetched
 * lazily through Providers. The factory object from create is reused, while each get() reads both
 * providers and calls newInstance, which is the only place the constructor is invoked.
 */
package io.jalmezo.ui.contact;

import dagger.internal.Factory;

import io.jalmezo.data.db.AppDatabase;
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl;

import javax.inject.Provider;

public final class ContactThemeViewModel_Factory implements Factory<ContactThemeViewModel> {
  private final Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public ContactThemeViewModel_Factory(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ContactThemeViewModel get() {
    // Delegate comes first and database second, matching the constructor. If either provider
    // throws, no view model is made.
    return newInstance(themedActivityDelegateProvider.get(), appDatabaseProvider.get());
  }

  public static ContactThemeViewModel_Factory create(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new ContactThemeViewModel_Factory(themedActivityDelegateProvider, appDatabaseProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ContactThemeViewModel newInstance(ThemedActivityDelegateImpl themedActivityDelegate,
      AppDatabase appDatabase) {
    return new ContactThemeViewModel(themedActivityDelegate, appDatabase);
  }
}
