/*
 * Bridges AppModule's providePreferenceStorage into Dagger's Provider interface. The get method
 * asks the Context provider for a context and routes it through the static helper, which calls the
 * module and checks the returned storage for null.
 */
package io.jalmezo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

/**
 * Factory for PreferenceStorage. It keeps no instance, so every get() calls the module again with
 * the context from the provider.
 */
public final class AppModule_ProvidePreferenceStorageFactory implements Factory<PreferenceStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    return providePreferenceStorage(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferenceStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceStorageFactory(module, contextProvider);
  }

  public static PreferenceStorage providePreferenceStorage(AppModule instance, Context context) {
    // A null PreferenceStorage from the module makes checkNotNullFromProvides throw here, before
    // any use case receives it.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceStorage(context));
  }
}
