/*
 * Builds a login request and signs it at construction. Its identifier, version and timezone fields
 * go into a map that NetUtils.convertSign signs with the timestamp, nonce, bundle id, app key and
 * user id.
 */
package com.ralmevia.diverse.goodwallpaper.model.post

import com.selvenor.common.BaseConstant
import com.selvenor.utils.PhoneUtils
import com.selvenor.utils.TimeUtils
import com.ralmevia.diverse.goodwallpaper.interfaceutils.BasePostConvert
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils

class LoginCommonPostInfo(
    val af_id: String,
    val idfa: String,
    val version: String,
    val timezone: String,
    val user_id: String
) : BasePostConvert {

    // 时间戳
    val timestamp = TimeUtils.getTimes()

    // 随机值
    val nonce = PhoneUtils.getRadomNonce()

    val bundle_id = BaseConstant.bundle_id
    val app_key = "YOUR_APP_KEY"

    /**
     * Must stay below timestamp, nonce, bundle_id and app_key, because getSign reads them and
     * initializers run in declaration order.
     */
    val signature = getSign()

    override fun getSign(): String {

        val map = HashMap<String, String>()
        map["af_id"] = af_id
        map["idfa"] = idfa
        map["version"] = version
        map["timezone"] = timezone
        map["af_id"] = af_id

        return NetUtils.convertSign(
            map, timestamp, nonce, bundle_id, app_key, user_id
        )

    }

}
