/*
 * Registers SelectContactViewModel with Hilt's view-model lookup in two parts. One is a map entry
 * from its class-name key to the instance, and the other is a set entry holding that same key.
 */
package io.jalmezo.ui.contact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectContactViewModel_HiltModules {
  private SelectContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string is how the ViewModel is found by class name at creation time.
     */
    @Binds
    @IntoMap
    @StringKey("io.jalmezo.ui.contact.SelectContactViewModel")
    public abstract ViewModel binds(SelectContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, or the key set and the map
      // disagree.
      return "io.jalmezo.ui.contact.SelectContactViewModel";
    }
  }
}
