/*
 * Room DAO for WallpaperInfo, exposed as wallpaper. Its methods come from BaseDao for that entity.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db.dao

import androidx.room.Dao
import com.db.BaseDao
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo

@Dao
public abstract class WallpaperDao : BaseDao<WallpaperInfo>()
