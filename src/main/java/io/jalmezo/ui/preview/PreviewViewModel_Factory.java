/*
 * Builds PreviewViewModel instances from Providers of preference storage and the destination-file
 * repository. create stores the two providers, and get resolves both on every call and passes them
 * to newInstance. newInstance is the only place that calls the constructor, so each get returns a
 * fresh view model.
 */
package io.jalmezo.ui.preview;

import dagger.internal.Factory;

import io.jalmezo.data.DestFileRepository;
import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class PreviewViewModel_Factory implements Factory<PreviewViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<DestFileRepository> destFileRepositoryProvider;

  public PreviewViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<DestFileRepository> destFileRepositoryProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.destFileRepositoryProvider = destFileRepositoryProvider;
  }

  @Override
  public PreviewViewModel get() {
    // Preference storage comes first and the repository second, mirroring the PreviewViewModel
    // constructor. Both are resolved anew on each call.
    return newInstance(preferenceStorageProvider.get(), destFileRepositoryProvider.get());
  }

  public static PreviewViewModel_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<DestFileRepository> destFileRepositoryProvider) {
    return new PreviewViewModel_Factory(preferenceStorageProvider, destFileRepositoryProvider);
  }

  public static PreviewViewModel newInstance(PreferenceStorage preferenceStorage,
      DestFileRepository destFileRepository) {
    return new PreviewViewModel(preferenceStorage, destFileRepository);
  }
}
