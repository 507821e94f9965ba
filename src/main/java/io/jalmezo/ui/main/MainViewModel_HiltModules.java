/*
 * Registers MainViewModel with Hilt through two Dagger modules. BindsModule maps it as a ViewModel
 * under its fully qualified class name, and KeyModule adds that same name to a set of keys. The
 * two string literals must stay identical for the entries to match.
 */
package io.jalmezo.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.jalmezo.ui.main.MainViewModel";
    }
  }
}
