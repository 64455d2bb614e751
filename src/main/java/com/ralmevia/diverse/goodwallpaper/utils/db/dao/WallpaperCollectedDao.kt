/*
 * Room DAO for WallpaperCollectedInfo, exposed as wallpaperCollected. Its methods come from
 * BaseDao for that entity.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db.dao

import androidx.room.Dao
import com.db.BaseDao
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo

@Dao
public abstract class WallpaperCollectedDao : BaseDao<WallpaperCollectedInfo>()
