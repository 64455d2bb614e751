/*
 * Sends analytics events through the ThinkingAnalyticsSDK instance stored in thinkInstance. The
 * vararg postThink copies each pair into a JSONObject and tracks it under thKey. It first calls
 * initThink when no instance is set. The event is tracked only if thinkInstance is non-null after
 * that call.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.content.Context
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.ralmevia.diverse.goodwallpaper.base.WallpaperApplication
import org.json.JSONException
import org.json.JSONObject

object ThinkUtil {
    var thinkInstance: ThinkingAnalyticsSDK?=null

    fun postThink(thKey: String, key: String = "", value: String = "") {
    }

    fun postThink(thKey: String, key: String = "", value: String = "", key2: String = "", value2: String = "") {
    }

    fun initThink(context: Context) {
    }

    @Throws(JSONException::class)
    fun postThink(thKey: String, vararg map: Pair<String, Any?>) {
        if (thinkInstance ==null ) initThink(WallpaperApplication.context!!)
        var json = JSONObject()
        map.forEach {
            // In org.json, putting a null value removes the key, so pairs whose second is null are
            // left out. A later pair with the same key overwrites an earlier one.
            json.put(it.first, it.second)
        }
        thinkInstance?.track(thKey, json)
    }
}
