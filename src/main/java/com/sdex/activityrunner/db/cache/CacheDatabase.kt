/*
 * Declares the Room database of the app cache and hands out one instance per process. getDatabase
 * reads the volatile field without a lock, and only a miss enters synchronized to check again, so
 * concurrent first calls build a single database. Using the application context keeps the
 * singleton from holding an activity.
 */
package com.sdex.activityrunner.db.cache

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import cachedao.SyncConfig

/**
 * The cache of installed apps: one table, ApplicationModel, kept in step with the PackageManager.
 */
abstract class CacheDatabase : RoomDatabase() {

    abstract fun applicationModelDao(): SyncConfig

    companion object {
        const val DB_NAME = "cache.db"

        @Volatile
        private var instance: CacheDatabase? = null

        fun getDatabase(context: Context): CacheDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, CacheDatabase::class.java, DB_NAME)
                .build()
                .also { instance = it }
        }
    }
}
