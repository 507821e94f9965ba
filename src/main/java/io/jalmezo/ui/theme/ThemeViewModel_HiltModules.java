/*
 * Registers ThemeViewModel with Dagger under its fully qualified class name: BindsModule puts the
 * injected instance into a String-keyed map of ViewModel, and KeyModule adds the same string to a
 * set of String keys.
 */
package io.jalmezo.ui.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.theme.ThemeViewModel")
    public abstract ViewModel binds(ThemeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey on binds; the set entry and the map key stay in step only
      // while both strings are identical.
      return "io.jalmezo.ui.theme.ThemeViewModel";
    }
  }
}
