/*
 * Creates GetAvailableThemesUseCase instances, which take no dependencies, so create hands out one
 * shared, stateless factory.
 */
package io.jalmezo.data.domain.theme;

import dagger.internal.Factory;

public final class GetAvailableThemesUseCase_Factory implements Factory<GetAvailableThemesUseCase> {
  @Override
  public GetAvailableThemesUseCase get() {
    return newInstance();
  }

  public static GetAvailableThemesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAvailableThemesUseCase newInstance() {
    return new GetAvailableThemesUseCase();
  }

  /**
   * The holder defers building the shared factory until create first touches it, and the JVM
   * initializes a class once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final GetAvailableThemesUseCase_Factory INSTANCE = new GetAvailableThemesUseCase_Factory();
  }
}
