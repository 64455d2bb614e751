package com.ralmevia.diverse.goodwallpaper.utils.db

import androidx.room.TypeConverter
import com.google.gson.d_2
import com.google.gson.reflect.a_2
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo.ListBean

class WallpaperIndexConverter {
    @TypeConverter
    fun jsonToModel(json: String): List<ListBean> {
        // The anonymous subclass keeps the full List<ListBean> type in its supertype, which
        // erasure would otherwise drop.
        val type = object : a_2<List<ListBean>>() {}.type
        return d_2().i(json, type)
    }

    @TypeConverter
    fun modelToJson(model: List<ListBean>): String {
        return d_2().r(model)
    }
}
