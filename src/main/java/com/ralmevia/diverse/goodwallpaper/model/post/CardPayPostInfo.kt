/*
 * Holds a card payment request and signs it once at construction. The card, buyer and order
 * fields, defaults included, go into a string map that NetUtils.convertPaypalSign signs together
 * with the timestamp, nonce, app key and user id declared above.
 */
package com.ralmevia.diverse.goodwallpaper.model.post

import com.selvenor.utils.PhoneUtils
import com.selvenor.utils.TimeUtils
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.interfaceutils.BasePostConvert
import com.ralmevia.diverse.goodwallpaper.utils.CommonCodeUtils
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils

class CardPayPostInfo(

    val app_order_id: String,

    val amount: String,

    val country: String,

    val card_number: String,

    val cvc: String,

    val year: String,

    val month: String,

    val first_name: String,

    val last_name: String,

    val email: String,

    val callback_url: String = "http://localhost",

    val currency: String = "USD",

    val state: String = "unknown",

    val app_data: String = ""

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
     * Must stay below timestamp, nonce, app_key and app_user_id, because Kotlin runs property
     * initializers top to bottom and getSign would otherwise read them unset. When no user is
     * cached, the signed user id is the fallback "2".
     */
    val signature = getSign()

    override fun getSign(): String {

        // All fourteen constructor values are signed, so the defaults for callback_url, currency,
        // state and app_data count as well.
        val map = HashMap<String, String>()
        map["app_order_id"] = app_order_id
        map["card_number"] = card_number
        map["cvc"] = cvc
        map["year"] = year
        map["month"] = month
        map["first_name"] = first_name
        map["last_name"] = last_name
        map["email"] = email
        map["amount"] = amount
        map["country"] = country
        map["callback_url"] = callback_url
        map["currency"] = currency
        map["state"] = state
        map["app_data"] = app_data

        return NetUtils.convertPaypalSign(
            map, timestamp, nonce, app_key, app_user_id
        )
    }
}
