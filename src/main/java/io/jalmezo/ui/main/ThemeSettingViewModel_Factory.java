/*
 * Creates ThemeSettingViewModel instances from Providers of a set-theme use case, analytics, a
 * get-theme use case and an available-themes use case. create wraps the four providers, and get
 * resolves all of them on each call and hands them to newInstance. newInstance alone calls the
 * constructor. Nothing is cached, so each get returns a new view model.
 */
package io.jalmezo.ui.main;

import dagger.internal.Factory;

import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.domain.theme.GetAvailableThemesUseCase;
import io.jalmezo.data.domain.theme.GetThemeUseCase;
import io.jalmezo.data.domain.theme.SetThemeUseCase;

import javax.inject.Provider;

public final class ThemeSettingViewModel_Factory implements Factory<ThemeSettingViewModel> {
  private final Provider<SetThemeUseCase> setThemeUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

  private final Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider;

  public ThemeSettingViewModel_Factory(Provider<SetThemeUseCase> setThemeUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider) {
    this.setThemeUseCaseProvider = setThemeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    this.getAvailableThemesUseCaseProvider = getAvailableThemesUseCaseProvider;
  }

  @Override
  public ThemeSettingViewModel get() {
    // Asks all four providers again on every call. Whether the use cases are shared across view
    // models depends on how those providers are scoped.
    return newInstance(setThemeUseCaseProvider.get(), analyticsProvider.get(), getThemeUseCaseProvider.get(), getAvailableThemesUseCaseProvider.get());
  }

  public static ThemeSettingViewModel_Factory create(
      Provider<SetThemeUseCase> setThemeUseCaseProvider, Provider<Analytics> analyticsProvider,
      Provider<GetThemeUseCase> getThemeUseCaseProvider,
      Provider<GetAvailableThemesUseCase> getAvailableThemesUseCaseProvider) {
    return new ThemeSettingViewModel_Factory(setThemeUseCaseProvider, analyticsProvider, getThemeUseCaseProvider, getAvailableThemesUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can build the view model without
   * a factory instance. The parameter order must mirror the constructor's.
   */
  public static ThemeSettingViewModel newInstance(SetThemeUseCase setThemeUseCase,
      Analytics analytics, GetThemeUseCase getThemeUseCase,
      GetAvailableThemesUseCase getAvailableThemesUseCase) {
    return new ThemeSettingViewModel(setThemeUseCase, analytics, getThemeUseCase, getAvailableThemesUseCase);
  }
}
