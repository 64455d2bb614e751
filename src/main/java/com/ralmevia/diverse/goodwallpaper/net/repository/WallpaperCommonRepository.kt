/*
 * Wraps two calls of a shared network API in suspend functions that move each request onto the IO
 * dispatcher, so a caller on the main thread can await a BaseResp without blocking. The repository
 * instance is created lazily on first use.
 */
package com.ralmevia.diverse.goodwallpaper.net.repository

import com.selvenor.data.net.RetrofitFactoryCommon
import com.selvenor.data.protocol.BaseResp
import com.ralmevia.diverse.goodwallpaper.model.main.LoginInfo
import com.ralmevia.diverse.goodwallpaper.model.post.LoginCommonPostInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PostAdWorthInfo
import com.ralmevia.diverse.goodwallpaper.net.api.WallpaperCommonApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperCommonRepository {

    companion object {
        val instance: WallpaperCommonRepository by lazy {
            WallpaperCommonRepository()
        }
        /**
         * Built from the shared Retrofit factory when the companion object is first loaded, so
         * every caller of either method uses this one proxy.
         */
        val api: WallpaperCommonApi =
            RetrofitFactoryCommon.instance.create(WallpaperCommonApi::class.java)
    }

    suspend fun getLogin(
        loginPostInfo: LoginCommonPostInfo
    ): BaseResp<LoginInfo> {
        // Any exception thrown by the API call comes back out of withContext to the caller
        // unchanged, so callers handle failures themselves.
        return withContext(Dispatchers.IO) {
            return@withContext api.getLogin(
                loginPostInfo
            )
        }
    }

    suspend fun postAdWorth(
        postAdWorthInfo: PostAdWorthInfo
    ): BaseResp<Any> {
        return withContext(Dispatchers.IO) {
            return@withContext api.postAdWorth(
                postAdWorthInfo
            )
        }
    }

}
