/*
 * Describes a payment order without card data and signs it once when built. The order fields and
 * their defaults fill a map that NetUtils.convertPaypalSign signs with the timestamp, nonce, app
 * key and cached user id.
 */
package com.ralmevia.diverse.goodwallpaper.model.post

import com.selvenor.utils.PhoneUtils
import com.selvenor.utils.TimeUtils
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.interfaceutils.BasePostConvert
import com.ralmevia.diverse.goodwallpaper.utils.CommonCodeUtils
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils

class PayPostInfo(

    val app_order_id: String,

    val amount: String,

    val country: String,

    val callback_url: String = "http://",

    val currency: String = "USD",

    val state: String = "unknown",

    val app_data: String = "",

    val app_remark: String = ""

) : BasePostConvert {

    // 时间戳
    val timestamp = TimeUtils.getTimes10()

    // 随机值
    val nonce = PhoneUtils.getRadomNonce()

    // app_key
    val app_key = CommonCodeUtils.getPaypalAppKey()

    // 用户id
    val app_user_id = DataCache.cacheUserInfo.value?.user_id ?: "2"

    /**
     * Declared after the four values getSign reads, since initializers run in order. If no user is
     * cached, or its user_id is null, the id that gets signed is "2".
     */
    val signature = getSign()

    override fun getSign(): String {

        // All eight constructor values are signed, including defaults such as an empty app_remark.
        val map = HashMap<String, String>()
        map["app_order_id"] = app_order_id
        map["amount"] = amount
        map["country"] = country
        map["callback_url"] = callback_url
        map["currency"] = currency
        map["state"] = state
        map["app_data"] = app_data
        map["app_remark"] = app_remark

        return NetUtils.convertPaypalSign(
            map, timestamp, nonce, app_key, app_user_id
        )
    }

}
