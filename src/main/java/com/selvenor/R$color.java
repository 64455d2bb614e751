/*
 * Gives each color resource an int field, in name order with rising values; colorAccent,
 * colorPrimary and colorPrimaryDark sort ahead of color_f5 because uppercase letters come before
 * the underscore. No value here appears in R$styleable's arrays, and no field is final, so each is
 * read at run time.
 */
package com.selvenor;

public final class R$color {
    public static int background_color = 2131034148;

    public static int bg_f4f4f4 = 2131034153;

    public static int bg_ffffff = 2131034154;

    public static int black = 2131034155;

    public static int colorAccent = 2131034168;

    public static int colorPrimary = 2131034169;

    public static int colorPrimaryDark = 2131034170;

    public static int color_f5 = 2131034171;

    public static int green = 2131034227;

    public static int line = 2131034231;

    public static int ltcolorAccent = 2131034232;

    public static int ltcolorPrimary = 2131034233;

    public static int ltgreen = 2131034234;

    public static int ltorange = 2131034235;

    /**
     * orange jumps to 2131034759 from ltorange's 2131034235, so neighbouring fields do not hold
     * consecutive values.
     */
    public static int orange = 2131034759;

    public static int progressBg = 2131034768;

    public static int secondProgressColor = 2131034814;

    public static int text_4dffffff_color = 2131034826;

    public static int translate = 2131034829;

    public static int translate55 = 2131034830;

    public static int translate_10 = 2131034831;

    public static int txt_bg = 2131034833;

    public static int txt_gray = 2131034834;

    public static int view_94ffffff_color = 2131034868;

    public static int view_bfffffff_color = 2131034870;

    public static int view_cc5378fd_color = 2131034871;

    public static int view_f2454647_color = 2131034875;

    public static int white = 2131034876;

    public static int yellow_green = 2131034877;

    private R$color() {
    }
}
