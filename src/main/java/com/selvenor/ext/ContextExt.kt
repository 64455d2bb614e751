package com.selvenor.ext

import android.content.Context

/**
 * versionName of this package, e.g. "1.0.0".
 */
fun Context.getVersion(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName ?: ""
}
