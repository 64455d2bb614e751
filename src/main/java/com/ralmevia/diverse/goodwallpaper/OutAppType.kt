package com.ralmevia.diverse.goodwallpaper

/**
 * 推出应用界面推荐的类型
 */
enum class OutAppType(var type: Int, var typeName: String) {

	/**
	 * Each type is a distinct int from 0 to 4; typeName is display text.
	 */
	TYPE_THEME(0, "今日主题"), /*今日主题*/
	TYPE_HOT(1, "热门推荐"), /*热门推荐*/
	TYPE_REC(2, "小编推荐"), /*小编推荐*/
	TYPE_LIVE(3, "动态壁纸"), /*动态壁纸*/
	TYPE_FOURD(4, "4D壁纸"),/*4D壁纸*/
}
