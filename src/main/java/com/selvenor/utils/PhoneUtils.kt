package com.selvenor.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

object PhoneUtils {

    /**
     * Device model, e.g. "Pixel 7". Sent as an HTTP header, so characters outside printable ASCII
     * are dropped.
     */
    fun getPhoneType(): String {
        return Build.MODEL.orEmpty().filter { it in ' '..'~' }
    }

    /**
     * Android release, e.g. "15".
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE.orEmpty()
    }

    /**
     * A new random 32-character hex string per call.
     */
    fun getRadomNonce(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * Language tag of the current locale, e.g. "en-US" (used as accept-language).
     */
    fun getPhoneLanguage(ctx: Context): String {
        return ctx.resources.configuration.locales[0].toLanguageTag()
    }

    @SuppressLint("HardwareIds")
    fun getAndroidID(ctx: Context): String {
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }

    /**
     * Country of the current locale, e.g. "US"; null when the locale has none.
     */
    fun getPhoneCountry(ctx: Context): String? {
        return ctx.resources.configuration.locales[0].country.ifEmpty { null }
    }
}
