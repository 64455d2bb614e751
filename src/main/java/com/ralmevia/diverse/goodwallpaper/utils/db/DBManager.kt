/*
 * Holds a Context and hands out one shared DBManager; the first getInstance call fixes the stored
 * context, and later calls ignore the context they pass.
 */
package com.ralmevia.diverse.goodwallpaper.utils.db

import android.content.Context

class DBManager(context: Context) {
    private var mContext: Context

    init {
        mContext = context
    }

    companion object {
        @Volatile
        private var instance: DBManager? = null

        /**
         * 获取单例模式
         */
        @Synchronized
        fun getInstance(context: Context): DBManager {
            if (instance == null) {
                instance =
                    DBManager(context)
            }
            return instance!!
        }
    }
}
