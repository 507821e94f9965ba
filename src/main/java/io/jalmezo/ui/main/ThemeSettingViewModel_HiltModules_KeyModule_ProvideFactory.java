/*
 * Exposes the ThemeSettingViewModel key string as a Dagger Factory. It delegates to
 * KeyModule.provide and fails if that method returns null.
 */
package io.jalmezo.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily when InstanceHolder is first loaded. Sharing is
    // possible because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThemeSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
