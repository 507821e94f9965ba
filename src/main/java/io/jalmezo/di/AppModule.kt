/*
 * Provides application-wide objects built from the application context: preferences, the database,
 * Firestore, analytics, the content resolver and the private files directory. No provider carries
 * a scope annotation, so Dagger calls it again for every injection that needs its type.
 */
package io.jalmezo.di

import android.content.ContentResolver
import android.content.Context

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.jalmezo.CallApplication
import io.jalmezo.data.analytics.Analytics
import io.jalmezo.data.db.AppDatabase
import io.jalmezo.data.prefs.PreferenceStorage

import java.io.File

@Module
class AppModule {

    // App
    @Provides
    fun provideContext(app: CallApplication): Context {
        return app.applicationContext
    }

    // Preference
    @Provides
    fun providePreferenceStorage(
        @ApplicationContext context: Context
    ): PreferenceStorage = PreferenceStorage(context)

    // Database
    @Provides
    fun provideAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = AppDatabase.getInstance(context)

    // Network
    @Provides
    fun provideFirebaseFirestore(): FirebaseFirestore {
        // Persistence is enabled so Firestore keeps a local cache of documents and can serve reads
        // while offline.
        val instance = FirebaseFirestore.getInstance()
        instance.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()
        return instance
    }

    @Provides
    fun analytics(@ApplicationContext context: Context): Analytics = Analytics(context)

    @Provides
    fun provideContentResolver(
        @ApplicationContext context: Context
    ): ContentResolver = context.contentResolver

    /**
     * This is the app's internal storage directory, which needs no storage permission to read or
     * write.
     */
    @Provides
    fun provideAppFileDir(@ApplicationContext context: Context): File = context.filesDir

}
