/*
 * Holds the integer identifiers of five font resources that callers resolve through the platform
 * to get a typeface.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$font {
    public static int arial = 2131230720;
    public static int arial_bold_italic = 2131230721;
    public static int arial_font = 2131230722;
    public static int arial_italic = 2131230723;
    public static int arialbold = 2131230724;

    private R$font() {}
}
