/*
 * Room database with a contact-theme table and an applied-theme table; getInstance lazily builds
 * one shared instance, and CallTheme values are stored as JSON text through Converters.
 */
package io.jalmezo.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ContactThemeEntity::class, AppliedThemeEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun contactThemeDao(): ContactThemeDao
    abstract fun appliedThemeDao(): AppliedThemeDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read skips the lock once built, and the second check inside the lock
            // keeps two threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // A schema version change wipes all data instead of migrating, and queries may run on
            // the main thread.
            return Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "incomecall.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
        }
    }
}
