/*
 * Supplies the CallStyleViewModel key string as a Factory. Because the factory holds no state, one
 * lazily created instance is shared by every caller.
 */
package io.jalmezo.ui.callStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the module's provider ever returns null, instead of passing null into the
    // set.
    return Preconditions.checkNotNullFromProvides(CallStyleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is created only on the first create() call, and the JVM makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CallStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
