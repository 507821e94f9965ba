/*
 * Registers DownloadViewModel with Hilt through two Dagger modules. BindsModule maps it as a
 * ViewModel under its fully qualified class name, and KeyModule adds that same name to a set of
 * keys. The two literals must remain identical.
 */
package io.jalmezo.ui.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.preview.DownloadViewModel")
    public abstract ViewModel binds(DownloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "io.jalmezo.ui.preview.DownloadViewModel";
    }
  }
}
