/*
 * Wraps the WallPaperPayApi calls so that each one runs on Dispatchers.IO. All calls go through
 * one Retrofit proxy that is built from RetrofitFactoryPayUtils and held in the companion object.
 * Card and PayPal requests pass their body straight through. The order status query first gathers
 * a timestamp, nonce, app key and user id, signs them together with the order number, and then
 * sends all of them.
 */
package com.ralmevia.diverse.goodwallpaper.net.repository

import com.selvenor.data.net.RetrofitFactoryPayUtils
import com.selvenor.data.protocol.BaseResp
import com.selvenor.utils.PhoneUtils
import com.selvenor.utils.TimeUtils
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.PayOderStatusInfo
import com.ralmevia.diverse.goodwallpaper.model.main.PaypalResultInfo
import com.ralmevia.diverse.goodwallpaper.model.post.CardPayPostInfo
import com.ralmevia.diverse.goodwallpaper.model.post.PayPostInfo
import com.ralmevia.diverse.goodwallpaper.net.api.WallPaperPayApi
import com.ralmevia.diverse.goodwallpaper.utils.CommonCodeUtils
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 壁纸支付
 */
class WallPaperPayRepository {
    companion object {
        /**
         * Built on first access; lazy's default synchronized mode gives concurrent callers the
         * same object.
         */
        val instance: WallPaperPayRepository by lazy {
            WallPaperPayRepository()
        }
        /**
         * Created once when the companion is first used, and shared by every instance, not only
         * the lazy singleton.
         */
        val api = RetrofitFactoryPayUtils.instance.create(WallPaperPayApi::class.java)
    }

    suspend fun getCreditCard(cardPayPostInfo: CardPayPostInfo): BaseResp<PaypalResultInfo> {
        // Moves the network call off the caller's dispatcher; any exception from the call reaches
        // the caller unchanged.
        return withContext(Dispatchers.IO) {
            api.getCreditCard(cardPayPostInfo)
        }
    }

    suspend fun getPaypal(payPostInfo: PayPostInfo): BaseResp<PaypalResultInfo> {
        return withContext(Dispatchers.IO) {
            api.getPaypal(payPostInfo)
        }
    }

    /**
     * 获取paypal支付结果
     */
    suspend fun getPaypalResult(order_no: String): BaseResp<PayOderStatusInfo> {
        return withContext(Dispatchers.IO) {
            val timestamp = TimeUtils.getTimes10()
            val nonce = PhoneUtils.getRadomNonce()
            val app_key = CommonCodeUtils.getPaypalAppKey()
            // Uses the cached user's id, or the literal "2" when no user is cached; the same value
            // goes into both the signature and the query.
            val app_user_id = DataCache.cacheUserInfo.value?.user_id ?: "2"
            val signMap = HashMap<String, String>()
            // Only order_no goes into this map; the other signed values are passed to
            // convertPaypalSign as separate arguments.
            signMap["order_no"] = order_no
            val signature = NetUtils.convertPaypalSign(signMap, timestamp, nonce, app_key, app_user_id)
            // Sends the exact timestamp, nonce, app key and user id used for the signature, so
            // each is computed once and reused here.
            api.getPaypalResult(order_no, app_key, app_user_id, timestamp, nonce, signature)
        }
    }
}
