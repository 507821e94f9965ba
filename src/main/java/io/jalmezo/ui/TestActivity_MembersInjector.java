/*
 * Fills the callRepository field of a TestActivity that already exists, taking the value from a
 * Provider held since construction, because the activity is not built through its constructor by
 * Dagger.
 */
package io.jalmezo.ui;

import dagger.MembersInjector;

import io.jalmezo.data.CallRepository;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<CallRepository> callRepositoryProvider;

  public TestActivity_MembersInjector(Provider<CallRepository> callRepositoryProvider) {
    this.callRepositoryProvider = callRepositoryProvider;
  }

  public static MembersInjector<TestActivity> create(
      Provider<CallRepository> callRepositoryProvider) {
    return new TestActivity_MembersInjector(callRepositoryProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the binding's
    // scope, not on this class.
    injectCallRepository(instance, callRepositoryProvider.get());
  }

  public static void injectCallRepository(TestActivity instance, CallRepository callRepository) {
    instance.callRepository = callRepository;
  }
}
