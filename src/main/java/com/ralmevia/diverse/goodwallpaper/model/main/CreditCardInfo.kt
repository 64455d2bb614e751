/*
 * Groups card number, CVC, expiry year and month, holder name and email as non-null strings.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

data class CreditCardInfo(
    var card_number: String,
    var cvc: String,
    var year: String,
    var month: String,
    var first_name: String,
    var last_name: String,
    var email: String
)
