/*
 * Serializable user profile whose nested ad and external beans are also Serializable, so the whole
 * object can be serialized together.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import java.io.Serializable

class UserInfo : Serializable {
    var user_id: String? = null
    var nickname: String? = null
    var level: String? = null
    var coin: Int = 0
    var expire_time: String? = null
    var header: String? = null
    var ad: AdBean? = null
    var external: ExternalBean? = null
    var show_level: String? = null
    var product_coin: String? = null
    var purchased: Boolean? = false
    var unlock_img: MutableList<String>? = null
    var product_name: String? = null
    /**
     * Set from purchased at construction, so it starts false and does not change when purchased is
     * later updated.
     */
    var vip: Boolean? = purchased


    class AdBean : Serializable {
        var current: String? = null
        var max: String? = null
    }

    class ExternalBean : Serializable {
        var id: String? = null
        var user_hash: String? = null
    }
}
