/*
 * Lets Dagger build ObserveThemeModeUseCase from a PreferenceStorage provider: create wraps that
 * provider in a new factory, and each get call asks it for storage and passes that to newInstance.
 */
package io.jalmezo.data.domain.theme;

import dagger.internal.Factory;

import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class ObserveThemeModeUseCase_Factory implements Factory<ObserveThemeModeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ObserveThemeModeUseCase_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ObserveThemeModeUseCase get() {
    // A fresh use case is built per call, while the storage it wraps may be one shared object if
    // the provider is scoped.
    return newInstance(preferenceStorageProvider.get());
  }

  public static ObserveThemeModeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new ObserveThemeModeUseCase_Factory(preferenceStorageProvider);
  }

  public static ObserveThemeModeUseCase newInstance(PreferenceStorage preferenceStorage) {
    return new ObserveThemeModeUseCase(preferenceStorage);
  }
}
