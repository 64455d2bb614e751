/*
 * Holds the integer identifiers of dimension resources; Font_Size_12pt (2131099648) and text_12pt
 * (2131100361) are separate entries with different values, so they are not interchangeable.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$dimen {
    public static int Font_Size_12pt = 2131099648;
    public static int text_12pt = 2131100361;
    public static int text_14pt = 2131100362;
    public static int text_22pt = 2131100365;
    public static int text_24pt = 2131100366;
    public static int text_28pt = 2131100367;
    public static int text_30pt_size = 2131100368;
    public static int text_48pt = 2131100369;
    public static int text_4pt = 2131100370;

    private R$dimen() {}
}
