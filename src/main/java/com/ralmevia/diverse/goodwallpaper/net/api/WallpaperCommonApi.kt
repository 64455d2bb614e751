/*
 * Declares Retrofit suspend endpoints. One POSTs an ad worth report and accepts a BaseResp with
 * any payload. The other POSTs login data and returns LoginInfo in a BaseResp.
 */
package com.ralmevia.diverse.goodwallpaper.net.api

import com.selvenor.data.protocol.BaseResp
import com.ralmevia.diverse.goodwallpaper.model.main.LoginInfo
import com.ralmevia.diverse.goodwallpaper.model.post.LoginCommonPostInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PostAdWorthInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface WallpaperCommonApi {
    @POST("api/ad_worth")
    suspend fun postAdWorth(@Body postAdWorthInfo: PostAdWorthInfo):BaseResp<Any>

    @POST("api/login")
    suspend fun getLogin(@Body loginPostInfo: LoginCommonPostInfo):BaseResp<LoginInfo>
}
