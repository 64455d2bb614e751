/*
 * Mutable holder for one payment order's ids, amounts, currency, status code and timestamps, plus
 * a nested remark; amounts stay strings and two fields are untyped Any?.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

class PayOderStatusInfo {

    var order_no: String? = null
    var app_id: Int = 0
    var user_id: Int = 0
    var app_order_id: String? = null
    var app_remark: Any? = null
    var currency: String? = null
    var amount: String? = null
    var fee: String? = null
    var net_amount: String? = null
    var status: Int = 0
    var pay_at: String? = null
    var request_id: String? = null
    var is_callback: Int = 0
    var app_data: String? = null
    var remark: RemarkBean? = null
    var card_id: Any? = null
    var created_at: String? = null

    /**
     * Nested remark carrying only a PayPal account id, defaulting to 0.
     */
    class RemarkBean {
        var paypal_account_id: Int = 0
    }
}
