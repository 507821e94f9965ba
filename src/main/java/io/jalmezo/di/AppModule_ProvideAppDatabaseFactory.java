/*
 * Adapts AppModule's provideAppDatabase to Dagger's Provider interface. The create method builds
 * the factory from the module and a Context provider, get pulls a Context and calls the static
 * helper, and that helper rejects a null result from the module.
 */
package io.jalmezo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.jalmezo.data.db.AppDatabase;

import javax.inject.Provider;

/**
 * Factory for AppDatabase. It keeps no instance, so every get() calls the module again with the
 * context from the provider.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideAppDatabase(AppModule instance, Context context) {
    // checkNotNullFromProvides throws when the module returns null, so a missing database fails
    // here rather than at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
  }
}
