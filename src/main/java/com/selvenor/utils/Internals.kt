package com.selvenor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object Internals {

    /**
     * Extras given one by one, or none.
     */
    fun internalStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        vararg params: Pair<String, Any?>
    ) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    /**
     * Extras given as one array, e.g. arrayOf("info" to item) or arrayOf().
     */
    @JvmName("internalStartActivityArray")
    fun internalStartActivity(
        ctx: Context,
        activity: Class<out Activity>,
        params: Array<Pair<String, Any?>>
    ) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    /**
     * Outside an activity (adapters and popups may pass another context) the start needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun createIntent(
        ctx: Context,
        activity: Class<out Activity>,
        params: Array<out Pair<String, Any?>>
    ): Intent {
        val intent = Intent(ctx, activity)
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        params.forEach { (key, value) ->
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is String -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
        }
        return intent
    }
}
