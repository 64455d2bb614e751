/*
 * Holds the integer identifiers of five theme and style resources that activities or views refer
 * to when applying a theme.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$style {
    public static int AppTheme = 2131886090;
    public static int BaseTheme = 2131886371;
    public static int Base_Theme_Wallpaper = 2131886203;
    public static int Theme_Wallpaper = 2131886731;
    public static int startUpTheme = 2131887229;

    private R$style() {}
}
