/*
 * Registers ThemeSettingViewModel with Hilt through two Dagger modules. BindsModule maps it as a
 * ViewModel under its fully qualified class name, and KeyModule contributes that same name to a
 * set of keys. Both literals must match exactly for the entries to line up.
 */
package io.jalmezo.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeSettingViewModel_HiltModules {
  private ThemeSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.main.ThemeSettingViewModel")
    public abstract ViewModel binds(ThemeSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.jalmezo.ui.main.ThemeSettingViewModel";
    }
  }
}
