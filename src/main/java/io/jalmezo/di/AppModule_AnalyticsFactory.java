/*
 * Supplies Analytics to Dagger by fetching a Context from its provider on every get() and passing
 * it to AppModule.analytics. The static analytics method makes the same call when a Context is
 * already at hand.
 */
package io.jalmezo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.jalmezo.data.analytics.Analytics;

import javax.inject.Provider;

public final class AppModule_AnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_AnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return analytics(module, contextProvider.get());
  }

  public static AppModule_AnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_AnalyticsFactory(module, contextProvider);
  }

  public static Analytics analytics(AppModule instance, Context context) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.analytics(context));
  }
}
