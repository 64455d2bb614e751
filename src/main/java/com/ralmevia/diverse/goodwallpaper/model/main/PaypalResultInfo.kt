/*
 * Serializable holder for an order number, URL, step and a nested monitor list of strings; every
 * field starts null.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

import java.io.Serializable

class PaypalResultInfo : Serializable {
    var order_no: String? = null
    var app_order_id: String? = null
    var url: String? = null
    var monitor: MonitorBean? = null
    var step: String? = null


    class MonitorBean : Serializable {
        var sub_string: MutableList<String>? = null
    }
}
