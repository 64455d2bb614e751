package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part of a run under Robolectric, as a launcher and the activity manager would do it:
 * start the manifest's launcher activity, run the main looper while the app's background work
 * goes on, and bring up each activity the app starts. The app's own classes do the rest.
 */
object AppHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts the launcher activity and lets the start run for [millis], following what it opens. */
    fun launch(millis: Long = 2500): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        idle(millis)
        return followAll()
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** Brings up every activity the app has asked to start; returns the one on top. */
    fun followAll(): Activity {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            start(next)
            idle(300)
        }
        return top()
    }

    fun top(): Activity = controllers.last { !it.get().isFinishing }.get()

    /** Runs the main looper for [millis] of clock time while background threads do their work. */
    fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Polls until [done] holds (or [millis] pass), running the main looper in between. */
    fun waitFor(millis: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            idle(50)
        }
        return true
    }

    /** The texts a person sees on the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}
