/*
 * Carries a required code with an optional message and payload, both defaulting to null.
 */
package com.selvenor.data.protocol

data class MessageEvent<T>(
    val code: String,
    var msg: String? = null,
    var data: T? = null
)
