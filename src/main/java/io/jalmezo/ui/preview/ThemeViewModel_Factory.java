/*
 * Builds ThemeViewModel instances from Providers of the destination-file repository, the app
 * database, analytics and preference storage. create wraps the four providers, and get resolves
 * them and forwards them to newInstance, which alone invokes the constructor. No instance is kept,
 * so each get produces a separate view model.
 */
package io.jalmezo.ui.preview;

import dagger.internal.Factory;

import io.jalmezo.data.DestFileRepository;
import io.jalmezo.data.analytics.Analytics;
import io.jalmezo.data.db.AppDatabase;
import io.jalmezo.data.prefs.PreferenceStorage;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<DestFileRepository> destFileRepositoryProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ThemeViewModel_Factory(Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.destFileRepositoryProvider = destFileRepositoryProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ThemeViewModel get() {
    // Queries all four providers on each call. Whether the database or repository is shared across
    // view models comes from their own scoping, not from this factory.
    return newInstance(destFileRepositoryProvider.get(), appDatabaseProvider.get(), analyticsProvider.get(), preferenceStorageProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<DestFileRepository> destFileRepositoryProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<Analytics> analyticsProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new ThemeViewModel_Factory(destFileRepositoryProvider, appDatabaseProvider, analyticsProvider, preferenceStorageProvider);
  }

  /**
   * The parameter order mirrors the ThemeViewModel constructor. Changing that constructor means
   * updating this signature and the get call together.
   */
  public static ThemeViewModel newInstance(DestFileRepository destFileRepository,
      AppDatabase appDatabase, Analytics analytics, PreferenceStorage preferenceStorage) {
    return new ThemeViewModel(destFileRepository, appDatabase, analytics, preferenceStorage);
  }
}
