/*
 * Gathers app-wide settings: screen width, the preferences table name, base addresses for the two
 * Retrofit factories, the release flag, a permission request code and network timeouts.
 */
package com.selvenor.common

/**
 * Description :通用属性
 */
class BaseConstant {
    companion object {
        const val SCREEN_WIDTH = 375
        const val TABLE_PREFS = "Kotlin_aiWriting" // 存储表
        const val  TOTAL_ADDRESS ="https://main.example/"

        val bundle_id ="YOUR_BUNDLE_ID"
        val reward_id ="YOUR_REWARD_ID"
        val SERVICE_ADDRESS ="https://service.example/"
        /**
         * A getter, so the system property is read again on each access and the default applies
         * when it is unset.
         */
        val PAY_ADDRESS: String get() = System.getProperty("pay.address", "https://pay.example/")

        /**
         * Both Retrofit factories read this to turn HTTP logging off.
         */
        const val ISRELEASE=true


        const val PERMISSION_CODE = 1

        //超时时间和读取时间的获取和设定
        const val CONNECT_TIMEOUT = 15L // 连接超时时间
        /**
         * Both timeouts are counted in seconds, because the factories pass TimeUnit.SECONDS.
         */
        const val READ_TIMEOUT = 15L // 读取超时时间



    }
}
