/*
 * Supplies the SelectContactViewModel key string as a Factory. Because the factory holds no state,
 * every caller shares one lazily created instance.
 */
package io.jalmezo.ui.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the module's provider returns null, instead of letting null into the key
    // set.
    return Preconditions.checkNotNullFromProvides(SelectContactViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is created only on the first create() call, and the JVM makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SelectContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
