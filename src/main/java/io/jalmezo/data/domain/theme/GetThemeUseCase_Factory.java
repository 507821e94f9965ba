/*
 * Lets Dagger build GetThemeUseCase from a PreferenceStorage provider: create wraps the provider
 * in a new factory, and each get asks the provider for storage and hands it to newInstance.
 */
package io.jalmezo.data.domain.theme;

import dagger.internal.Factory;

import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class GetThemeUseCase_Factory implements Factory<GetThemeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public GetThemeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public GetThemeUseCase get() {
    // A new use case is built on every call; only the storage object may be shared, depending on
    // the provider's scope.
    return newInstance(preferenceStorageProvider.get());
  }

  public static GetThemeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new GetThemeUseCase_Factory(preferenceStorageProvider);
  }

  public static GetThemeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new GetThemeUseCase(preferenceStorage);
  }
}
