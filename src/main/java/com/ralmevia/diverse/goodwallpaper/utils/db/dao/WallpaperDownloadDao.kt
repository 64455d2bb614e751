/*
 * Room DAO for WallpaperDownloadInfo, exposed as wallpaperDownload. Its methods come from BaseDao
 * for that entity.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db.dao

import androidx.room.Dao
import com.db.BaseDao
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo

@Dao
abstract class WallpaperDownloadDao : BaseDao<WallpaperDownloadInfo>()
