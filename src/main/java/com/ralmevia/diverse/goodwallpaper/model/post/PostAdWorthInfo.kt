/*
 * Carries one ad revenue report and signs it at construction. The ad network, type, revenue and
 * user fields go into a map that NetUtils.convertSign signs with the timestamp, nonce, fixed
 * bundle id and app key.
 */
package com.ralmevia.diverse.goodwallpaper.model.post

import com.selvenor.utils.PhoneUtils
import com.selvenor.utils.TimeUtils
import com.ralmevia.diverse.goodwallpaper.interfaceutils.BasePostConvert
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils

class PostAdWorthInfo(

    val af_id: String,

    val type: String,

    val network_name: String,

    val network_id: String,

    val revenue: String,

    val user_id: String

) : BasePostConvert {

    // 时间戳
    val timestamp = TimeUtils.getTimes()

    // 随机值
    val nonce = PhoneUtils.getRadomNonce()

    val bundle_id = "com.ralmevia.diverse.goodwallpaper"
    val app_key = "YOUR_APP_KEY"

    /**
     * Placed after timestamp, nonce, bundle_id and app_key so that getSign sees them already set
     * rather than null.
     */
    val signature = getSign()

    override fun getSign(): String {

        val map = HashMap<String, String>()
        map["af_id"] = af_id
        map["network_name"] = network_name
        map["type"] = type
        map["network_id"] = network_id
        map["revenue"] = revenue
        map["user_id"] = user_id

        return NetUtils.convertSign(
            map, timestamp, nonce, bundle_id, app_key, user_id
        )

    }

}
