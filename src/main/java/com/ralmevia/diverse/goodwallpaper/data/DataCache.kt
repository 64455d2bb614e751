/*
 * Process-wide holder of LiveData for the user info and the cached wallpaper list, plus two plain
 * string fields, so any component can observe or post to the same instances.
 */
package com.ralmevia.diverse.goodwallpaper.data

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo

@SuppressLint("StaticFieldLeak")
object DataCache {
    //基础用户信息
    var cacheUserInfo: MutableLiveData<UserInfo> = MutableLiveData()

    //缓存 专辑列表
    var cacheWallpapers: MutableLiveData<List<WallpaperInfo>> = MutableLiveData()


    var isLoad: String = "0"

    var GID: String? = ""

}
