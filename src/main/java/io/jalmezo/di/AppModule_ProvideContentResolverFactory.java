/*
 * Wraps AppModule's provideContentResolver as a Dagger Factory. The create and constructor methods
 * only store the module and the Context provider, and get resolves a Context on each call before
 * handing both to the static helper.
 */
package io.jalmezo.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ContentResolver. It keeps no instance, so every get() calls the module again with the
 * context from the provider.
 */
public final class AppModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideContentResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static AppModule_ProvideContentResolverFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(AppModule instance, Context context) {
    // The module's result passes through checkNotNullFromProvides, so a null resolver throws at
    // provision time instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
