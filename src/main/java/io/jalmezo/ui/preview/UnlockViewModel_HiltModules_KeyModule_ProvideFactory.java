/*
 * Exposes the UnlockViewModel key string as a Dagger Factory. It delegates to KeyModule.provide
 * and fails if that method returns null.
 */
package io.jalmezo.ui.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one stateless instance, created lazily the first time InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnlockViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UnlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnlockViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
