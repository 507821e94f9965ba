/*
 * Supplies a File to Dagger by calling AppModule.provideAppFileDir with a Context pulled from the
 * provider on each get(). create and the static helper let callers build the factory or call the
 * module directly.
 */
package io.jalmezo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class AppModule_ProvideAppFileDirFactory implements Factory<File> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppFileDirFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideAppFileDir(module, contextProvider.get());
  }

  public static AppModule_ProvideAppFileDirFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppFileDirFactory(module, contextProvider);
  }

  public static File provideAppFileDir(AppModule instance, Context context) {
    // A null directory from the module fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppFileDir(context));
  }
}
