/*
 * Fills the three injected fields of a PhoneStateReceiver. It keeps one Provider per dependency,
 * and injectMembers pulls a value from each and writes it through a static setter that assigns the
 * field directly. The receiver's fields must therefore be reachable from this package, and the
 * receiver must be injected before it reads them.
 */
package io.jalmezo.data.receiver;

import dagger.MembersInjector;

import io.jalmezo.data.CallRepository;
import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class PhoneStateReceiver_MembersInjector implements MembersInjector<PhoneStateReceiver> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CallRepository> callRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public PhoneStateReceiver_MembersInjector(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PhoneStateReceiver> create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CallRepository> callRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new PhoneStateReceiver_MembersInjector(preferenceStorageProvider, callRepositoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PhoneStateReceiver instance) {
    // Fields are set in this order: storage, call repository, analytics; if a provider throws, the
    // fields before it are already set and the later ones are left untouched.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectCallRepository(instance, callRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static setters let a caller inject one field with a value it already holds, without going
   * through the providers.
   */
  public static void injectPreferenceStorage(PhoneStateReceiver instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectCallRepository(PhoneStateReceiver instance,
      CallRepository callRepository) {
    instance.callRepository = callRepository;
  }

  public static void injectAnalytics(PhoneStateReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
