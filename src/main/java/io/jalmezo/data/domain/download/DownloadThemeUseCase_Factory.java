/*
 * Supplies DownloadThemeUseCase instances to Dagger. It holds one Provider for each of the two
 * constructor dependencies. On every get call it pulls a value from each Provider and passes both
 * to newInstance, which calls the constructor.
 */
package io.jalmezo.data.domain.download;

import dagger.internal.Factory;

import io.jalmezo.data.DestFileRepository;
import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class DownloadThemeUseCase_Factory implements Factory<DownloadThemeUseCase> {
  private final Provider<DestFileRepository> destFileRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public DownloadThemeUseCase_Factory(Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.destFileRepositoryProvider = destFileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public DownloadThemeUseCase get() {
    // Dependencies are fetched when get runs, not when the factory is built, so each call builds a
    // new use case and whether the repository and storage are shared depends only on what the
    // providers return.
    return newInstance(destFileRepositoryProvider.get(), preferenceStorageProvider.get());
  }

  public static DownloadThemeUseCase_Factory create(
      Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new DownloadThemeUseCase_Factory(destFileRepositoryProvider, preferenceStorageProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static DownloadThemeUseCase newInstance(DestFileRepository destFileRepository,
      PreferenceStorage preferenceStorage) {
    return new DownloadThemeUseCase(destFileRepository, preferenceStorage);
  }
}
