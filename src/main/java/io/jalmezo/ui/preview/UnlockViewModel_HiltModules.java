/*
 * Registers UnlockViewModel with Hilt through two Dagger modules. BindsModule maps it as a
 * ViewModel under its fully qualified class name, and KeyModule contributes that same name to a
 * set of keys. Both literals must stay identical.
 */
package io.jalmezo.ui.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnlockViewModel_HiltModules {
  private UnlockViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.preview.UnlockViewModel")
    public abstract ViewModel binds(UnlockViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.jalmezo.ui.preview.UnlockViewModel";
    }
  }
}
