/*
 * Builds ThemeViewModel instances for Dagger: get() asks the stored provider for a
 * ThemedActivityDelegateImpl on every call and hands it to newInstance, which calls the
 * constructor directly. create() wraps a provider in a new factory.
 */
package io.jalmezo.ui.theme;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider;

  public ThemeViewModel_Factory(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
  }

  @Override
  public ThemeViewModel get() {
    // The provider is queried on each get(), so whether two view models share a delegate depends
    // on that provider's scope.
    return newInstance(themedActivityDelegateProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider) {
    return new ThemeViewModel_Factory(themedActivityDelegateProvider);
  }

  public static ThemeViewModel newInstance(ThemedActivityDelegateImpl themedActivityDelegate) {
    return new ThemeViewModel(themedActivityDelegate);
  }
}
