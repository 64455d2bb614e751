/*
 * Immutable product entry: id, name, description, Float price, coin count.
 */
package com.ralmevia.diverse.goodwallpaper.model.main

class ProductInfo(
    val productId :Int,
    val productName :String,
    val productDec :String,
    val productMoney : Float,
    val coin :Int,
)
