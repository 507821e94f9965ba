/*
 * Builds a CallStyleViewModel from a theme delegate, preference storage and analytics, each taken
 * from its own Provider. create only stores the three providers. Each later get() fetches the
 * current dependencies and hands them to newInstance, which is the only place the constructor is
 * called and which callers that already hold all three instances can use directly.
 */
package io.jalmezo.ui.callStyle;

import dagger.internal.Factory;

import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.prefs.PreferenceStorage;
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl;

import javax.inject.Provider;

public final class CallStyleViewModel_Factory implements Factory<CallStyleViewModel> {
  private final Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public CallStyleViewModel_Factory(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CallStyleViewModel get() {
    // Arguments go in constructor order: theme delegate, then preferences, then analytics. The
    // providers are read at this moment, so each call may return a new view model.
    return newInstance(themedActivityDelegateProvider.get(), preferenceStorageProvider.get(), analyticsProvider.get());
  }

  public static CallStyleViewModel_Factory create(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<Analytics> analyticsProvider) {
    return new CallStyleViewModel_Factory(themedActivityDelegateProvider, preferenceStorageProvider, analyticsProvider);
  }

  /**
   * Skips the providers entirely, so no scoping or lazy lookup applies here.
   */
  public static CallStyleViewModel newInstance(ThemedActivityDelegateImpl themedActivityDelegate,
      PreferenceStorage preferenceStorage, Analytics analytics) {
    return new CallStyleViewModel(themedActivityDelegate, preferenceStorage, analytics);
  }
}
