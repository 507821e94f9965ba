/*
 * Supplies FirebaseFirestore to Dagger from AppModule.provideFirebaseFirestore, which takes no
 * arguments, so the factory holds only the module and calls it on each get().
 */
package io.jalmezo.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final AppModule module;

  public AppModule_ProvideFirebaseFirestoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore(module);
  }

  public static AppModule_ProvideFirebaseFirestoreFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore provideFirebaseFirestore(AppModule instance) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseFirestore());
  }
}
