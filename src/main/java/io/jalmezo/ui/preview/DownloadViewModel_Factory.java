/*
 * Builds DownloadViewModel instances from a single Provider of the download-theme use case. get
 * resolves the provider and delegates to newInstance, which calls the constructor, so each get
 * yields a new view model.
 */
package io.jalmezo.ui.preview;

import dagger.internal.Factory;

import io.jalmezo.data.domain.download.DownloadThemeUseCase;

import javax.inject.Provider;

public final class DownloadViewModel_Factory implements Factory<DownloadViewModel> {
  private final Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider;

  public DownloadViewModel_Factory(
      Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider) {
    this.downloadThemeUseCaseProvider = downloadThemeUseCaseProvider;
  }

  @Override
  public DownloadViewModel get() {
    // Fetches the use case on every call instead of storing it, so the provider's scoping decides
    // whether it is shared.
    return newInstance(downloadThemeUseCaseProvider.get());
  }

  public static DownloadViewModel_Factory create(
      Provider<DownloadThemeUseCase> downloadThemeUseCaseProvider) {
    return new DownloadViewModel_Factory(downloadThemeUseCaseProvider);
  }

  public static DownloadViewModel newInstance(DownloadThemeUseCase downloadThemeUseCase) {
    return new DownloadViewModel(downloadThemeUseCase);
  }
}
