/*
 * Builds UnlockViewModel instances from a single preference-storage Provider. get resolves that
 * provider and delegates to newInstance, the sole constructor call, so each get returns a new view
 * model.
 */
package io.jalmezo.ui.preview;

import dagger.internal.Factory;

import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class UnlockViewModel_Factory implements Factory<UnlockViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public UnlockViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public UnlockViewModel get() {
    // Resolves the storage on every call rather than holding it, so the provider's scoping decides
    // whether it is shared.
    return newInstance(preferenceStorageProvider.get());
  }

  public static UnlockViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new UnlockViewModel_Factory(preferenceStorageProvider);
  }

  public static UnlockViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new UnlockViewModel(preferenceStorage);
  }
}
