package com.ralmevia.diverse.goodwallpaper

/**
 * 推出应用
 */
object OutAppConstant {
	/**
	 * 上次操作的时间戳
	 */
	const val LastOpTime = "LastOpTime"

	/**
	 * 上次操作的type
	 */
	const val LastOpType = "LastOpType"
}
