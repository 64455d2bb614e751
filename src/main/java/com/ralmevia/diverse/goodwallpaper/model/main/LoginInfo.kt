/*
 * Mutable holder for user id, token, coin and flag fields.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

class LoginInfo {

    var user_id: String? = null
    var token: String? = null
    var version: String? = null
    var coin: String? = null
    var vip: Boolean? = false
    /**
     * Copies vip once at construction (false), not later.
     */
    var purchased: Boolean? = vip
    var growth_coin: Boolean = false

    var expire_time: String? = null

}
