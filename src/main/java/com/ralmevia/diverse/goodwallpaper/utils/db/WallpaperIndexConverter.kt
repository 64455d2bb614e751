/*
 * Room type converters that store a List of ListBean in one text column as a Gson JSON string and
 * parse it back. The TypeToken keeps the element type at runtime.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo.ListBean

class WallpaperIndexConverter {
    @TypeConverter
    fun jsonToModel(json: String): List<ListBean> {
        val type = object : TypeToken<List<ListBean>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun modelToJson(model: List<ListBean>): String {
        return Gson().toJson(model)
    }
}
