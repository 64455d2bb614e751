/*
 * Room database with tables for the four wallpaper entity types and one DAO for each, stored in
 * the file WallpaperDB.db. getInstance lazily builds a single shared instance through create.
 * MainViewModel reaches it with the application context and inserts fetched WallpaperInfo rows
 * through the wallpaper DAO.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperCollectedDao
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDao
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperDownloadDao
import com.ralmevia.diverse.goodwallpaper.utils.db.dao.WallpaperIndexDao

@Database(
    entities = [
        WallpaperInfo::class, WallpaperIndexInfo::class,
        WallpaperCollectedInfo::class, WallpaperDownloadInfo::class
    ],
    version = 3,
    exportSchema = false
)
abstract class WallpaperDatabase : RoomDatabase() {

    abstract val wallpaper: WallpaperDao
    abstract val wallpaperIndex: WallpaperIndexDao
    abstract val wallpaperCollected: WallpaperCollectedDao
    abstract val wallpaperDownload: WallpaperDownloadDao

    companion object {

        private const val DB_NAME: String = "WallpaperDB.db"

        @Volatile
        private var instance: WallpaperDatabase? = null

        /**
         * Builds a new database object on each call. Because fallbackToDestructiveMigration is
         * set, opening a file from an older schema version drops and recreates the tables instead
         * of failing, so stored rows are lost.
         */
        fun create(context: Context): WallpaperDatabase =
            Room.databaseBuilder(context, WallpaperDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build()

        /**
         * Synchronized, so two threads calling this at the same time cannot build two databases.
         * The context from the first call is kept for the life of the process, which is why
         * callers pass an application context.
         */
        @Synchronized
        fun getInstance(context: Context): WallpaperDatabase {
            if (instance == null) {
                instance = create(context)
            }

            return instance!!
        }

    }
}
