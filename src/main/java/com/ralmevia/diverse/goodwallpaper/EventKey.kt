/*
 * Shared string keys identifying tracked events, such as closing the exit recommendation.
 */
package com.ralmevia.diverse.goodwallpaper

object EventKey {
	//关闭此次推荐退出应用
	const val SHOW_OUTDIALOG_CLOSE = "show_outdialog_close"
}
