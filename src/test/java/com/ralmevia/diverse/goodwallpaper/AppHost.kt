package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.InputStream
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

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
        // a new run: the screens of an earlier test go, as they would with their process (and stop
        // listening for events)
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        // and a fresh install's empty database (the app keeps one database object per process)
        Thread { WallpaperDatabase.getInstance(app).clearAllTables() }.apply { start(); join() }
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

    /** The text of the latest toast; the app's toasts carry it in their custom view's tv_hint. */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.selvenor.R.id.tv_hint)?.text?.toString()

    /** The texts a person sees on the activity's window, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }
}

/**
 * The device's wallpaper service for every run (robolectric.properties): keeps the image each
 * WallpaperManager.setStream call sets, by flag. Robolectric's own ShadowWallpaperManager
 * can't load on SDK 35 (it names API 36's android.app.wallpaper.WallpaperDescription), so this one takes its place.
 */
@Implements(WallpaperManager::class)
class WallpaperRecorder {
    @Implementation
    fun setStream(bitmapData: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        val bitmap = BitmapFactory.decodeStream(bitmapData)
        for (flag in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) if (which and flag != 0) set[flag] = bitmap
        return 1
    }

    @Implementation
    fun forgetLoadedWallpaper() {
    }

    companion object {
        val set = ConcurrentHashMap<Int, Bitmap>()
    }
}
