/*
 * Fetches wallpaper JSON over HTTP on ThreadUtils IO threads and parses it with Gson. getIndexJson
 * downloads and parses the index file. getChildJson walks an index's list, calling getChildDetails
 * for each entry in turn. getChildDetails fetches that entry's wallpaper16.json, inserts the
 * parsed WallpaperInfo rows into Room and seeds DataCache.cacheWallpapers when it is empty.
 */
package com.ralmevia.diverse.goodwallpaper.viewmodel

import com.selvenor.base.BaseViewModel
import com.selvenor.utils.JsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo.ListBean
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MainViewModel : BaseViewModel() {
    /**
     * 通过json解析获取子级真实壁纸数据
     */
    @Throws(IOException::class)
    fun getChildDetails(info: ListBean) {
        // The path is used as a plain prefix, so it must end with a separator: a path ending in
        // "/cat/" gives "/cat/wallpaper16.json".
        val url = URL("${info.path}wallpaper16.json")
        val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET" //设置请求的方法为"GET"
        conn.connectTimeout = 5000

        // Any status other than 200 falls through, and the method returns without storing
        // anything. Reading responseCode can throw IOException, which propagates to the caller.
        when (conn.responseCode) {
            HttpURLConnection.HTTP_OK -> { //获取到服务器的数据
                // The TypeToken subclass keeps the generic MutableList<WallpaperInfo> type, so
                // Gson builds WallpaperInfo objects rather than maps.
                val listType = object : TypeToken<MutableList<WallpaperInfo>>() {}.type

                try {
                    val data = JsonUtils.JsonDataToString(getActivity(), conn.inputStream)
                    val wallpaper = Gson().fromJson<MutableList<WallpaperInfo>>(data, listType)

                    launch {
                        val applicationContext = getContext().applicationContext
                        // The application context is used because the database singleton keeps the
                        // first context it is given.
                        val dao = WallpaperDatabase.getInstance(applicationContext).wallpaper
                        dao.insert(wallpaper)

                        // only fill the cache when nothing is cached yet
                        DataCache.cacheWallpapers.value.apply {
                            if (this.isNullOrEmpty()) {
                                // If another entry's list reached the cache first, this list is
                                // still inserted into the database but not cached.
                                DataCache.cacheWallpapers.value = wallpaper
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * 通过json解析获取首页列表的分类数据
     */
    fun getChildJson(info: WallpaperIndexInfo) {
        val task: ThreadUtils.SimpleTask<String> = object : ThreadUtils.SimpleTask<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun doInBackground(): String {
                // The entries are fetched one after another on this IO thread. list!! throws when
                // list is null, and an exception from one entry ends the loop for the rest.
                info.list!!.forEach {
                    getChildDetails(it)
                }
                // The returned value only satisfies SimpleTask, because onSuccess does nothing
                // with it.
                return "1"
            }
        }
        ThreadUtils.executeByIo(task)
    }

    /**
     * 通过json解析获取首页列表数据
     */
    fun getIndexJson() {
        val task: ThreadUtils.SimpleTask<String> = object : ThreadUtils.SimpleTask<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun doInBackground(): String {
                val url = URL("https://storage.example/walpers/index.json")
                val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                conn.requestMethod = "GET" //设置请求的方法为"GET"
                conn.connectTimeout = 5000

                if (conn.responseCode == HttpURLConnection.HTTP_OK) { //获取到服务器的数据
                    try {
                        val data = JsonUtils.JsonDataToString(getActivity(), conn.inputStream)
                        // A read or parse failure is caught and ignored here. A non-200 status
                        // also skips parsing, and both paths still return "1".
                        Gson().fromJson(data, WallpaperIndexInfo::class.java)
                    } catch (ignored: Exception) {
                    }
                }
                return "1"
            }
        }
        ThreadUtils.executeByIo(task)
    }

}
