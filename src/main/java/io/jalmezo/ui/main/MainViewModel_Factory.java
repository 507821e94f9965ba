/*
 * Builds MainViewModel instances for Dagger by holding one Provider for each of the six
 * constructor dependencies and resolving them on every get call. Callers obtain the factory
 * through create and then call get whenever a view model is needed. newInstance is the only place
 * that invokes the constructor, so get and any direct caller share that one call site. Nothing is
 * cached here, so each get yields a fresh MainViewModel and asks every provider again.
 */
package io.jalmezo.ui.main;

import dagger.internal.Factory;

import io.jalmezo.data.DestFileRepository;
import io.jalmezo.data.ThemeRepository;
import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.db.AppDatabase;
import io.jalmezo.data.prefs.PreferenceStorage;
import io.jalmezo.ui.theme.ThemedActivityDelegateImpl;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider;

  private final Provider<ThemeRepository> repositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<DestFileRepository> destFileRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public MainViewModel_Factory(Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<ThemeRepository> repositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.themedActivityDelegateProvider = themedActivityDelegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.destFileRepositoryProvider = destFileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the providers in constructor-argument order. Whether each dependency is shared or
    // newly made depends on how that provider is scoped, not on this class.
    return newInstance(themedActivityDelegateProvider.get(), repositoryProvider.get(), preferenceStorageProvider.get(), appDatabaseProvider.get(), destFileRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the given providers and resolves none of them, so no dependency is created until
   * get runs.
   */
  public static MainViewModel_Factory create(
      Provider<ThemedActivityDelegateImpl> themedActivityDelegateProvider,
      Provider<ThemeRepository> repositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new MainViewModel_Factory(themedActivityDelegateProvider, repositoryProvider, preferenceStorageProvider, appDatabaseProvider, destFileRepositoryProvider, analyticsProvider);
  }

  /**
   * Keeps the argument order in one place. Changing MainViewModel's constructor means updating
   * this signature and the call in get together.
   */
  public static MainViewModel newInstance(
      ThemedActivityDelegateImpl themedActivityDelegate, ThemeRepository repository,
      PreferenceStorage preferenceStorage, AppDatabase appDatabase,
      DestFileRepository destFileRepository, Analytics analytics) {
    return new MainViewModel(themedActivityDelegate, repository, preferenceStorage, appDatabase, destFileRepository, analytics);
  }
}
