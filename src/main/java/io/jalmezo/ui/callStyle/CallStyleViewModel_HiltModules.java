/*
 * Registers CallStyleViewModel with Hilt's view-model lookup in two parts. One is a map entry from
 * its class-name key to the instance, and the other is a set entry holding that same key.
 */
package io.jalmezo.ui.callStyle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallStyleViewModel_HiltModules {
  private CallStyleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is what lets a ViewModel be found by class name at creation time.
     */
    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.callStyle.CallStyleViewModel")
    public abstract ViewModel binds(CallStyleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above, or the key set and the map fall out of step.
      return "io.jalmezo.ui.callStyle.CallStyleViewModel";
    }
  }
}
