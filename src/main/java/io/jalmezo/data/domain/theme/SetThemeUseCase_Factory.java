/*
 * Lets Dagger build SetThemeUseCase from a PreferenceStorage provider: create wraps the provider
 * in a new factory, and each get asks it for storage and passes that to newInstance.
 */
package io.jalmezo.data.domain.theme;

import dagger.internal.Factory;

import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class SetThemeUseCase_Factory implements Factory<SetThemeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SetThemeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public SetThemeUseCase get() {
    // Each call yields a new use case; whether the storage is shared is decided by the provider's
    // scope.
    return newInstance(preferenceStorageProvider.get());
  }

  public static SetThemeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new SetThemeUseCase_Factory(preferenceStorageProvider);
  }

  public static SetThemeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new SetThemeUseCase(preferenceStorage);
  }
}
