/*
 * Declares the Retrofit suspend endpoints for payments. Two POST calls send a credit card or
 * PayPal request body and get back a PaypalResultInfo inside a BaseResp. A GET call looks up an
 * order's status by order number, with an app key, user id, timestamp, nonce and signature as
 * query parameters.
 */
package com.ralmevia.diverse.goodwallpaper.net.api

import com.selvenor.data.protocol.BaseResp
import com.ralmevia.diverse.goodwallpaper.model.main.PayOderStatusInfo
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.post.CardPayPostInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PayPostInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WallPaperPayApi {
    @POST("api/v1/payments/credit_card")
    suspend fun getCreditCard(@Body cardPayPostInfo: CardPayPostInfo): BaseResp<PaypalResultInfo>

    @POST("api/v1/payments/paypal")
    suspend fun getPaypal(@Body payPostInfo: PayPostInfo): BaseResp<PaypalResultInfo>

    /**
     * Each query value is sent as given, so the caller must compute the signature from the same
     * timestamp, nonce, app key and user id it passes here.
     */
    @GET("api/v1/client/orders/query")
    suspend fun getPaypalResult(
        @Query("order_no") order_no: String,
        @Query("app_key") app_key: String,
        @Query("app_user_id") app_user_id: String,
        @Query("timestamp") timestamp: String,
        @Query("nonce") nonce: String,
        @Query("signature") signature: String
    ): BaseResp<PayOderStatusInfo>
}
