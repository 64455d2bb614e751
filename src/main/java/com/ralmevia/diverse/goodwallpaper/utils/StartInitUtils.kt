/*
 * Reads a process's name from the kernel's /proc file system, given its pid. getProcessName opens
 * /proc/<pid>/cmdline, takes the first line and trims it. It returns null when the file cannot be
 * opened or read. The reader is closed in finally on every exit path.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.content.Context
import android.text.TextUtils
import com.ralmevia.diverse.goodwallpaper.base.WallpaperApplication
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object StartInitUtils {
    fun initSDK() {
        val context: Context = WallpaperApplication.context!!
        context.packageName
    }

    //从 /proc/<pid>/cmdline 读取进程名
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            // readLine returns null for an empty file, and TextUtils.isEmpty treats null as empty,
            // so that null is returned unchanged.
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates its arguments with NUL characters, and NUL sorts below space.
                // So this trim strips the trailing NULs along with any whitespace.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }
}
