package com.ralmevia.diverse.goodwallpaper

/**
 * Intent extra keys; OUT_STYLE carries an OutAppType type number.
 */
object IntentKey {
	/**
	 * 由哪里进入至OutDialog
	 * 可传入默认推荐的分类  参照 OutAppType
	 */
	const val OUT_STYLE = "OUT_STYLE"
}
