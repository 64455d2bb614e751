/*
 * Holds the integer identifiers of the app's color resources, which callers look up through the
 * platform resources to get the actual color.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$color {
    /**
     * Each field is a resource identifier, not a color value: the digits inside names such as
     * view_1d1c20_color are only part of the name, and the field itself must be resolved before it
     * is drawn.
     */
    public static int black = 2131034155;
    public static int text_40ffffff_color = 2131034825;
    public static int text_4dffffff_color = 2131034826;
    public static int tv_tab_selected_color = 2131034832;
    public static int view_1d1c20_color = 2131034860;
    public static int view_1f2121_color = 2131034861;
    public static int view_242527_color = 2131034862;
    public static int view_3b3568_color = 2131034863;
    public static int view_4d7f8daa_color = 2131034864;
    public static int view_73242527_color = 2131034865;
    public static int view_73ffffff_color = 2131034866;
    public static int view_793caa_color = 2131034867;
    public static int view_a6ffffff_color = 2131034869;
    public static int view_bfffffff_color = 2131034870;
    public static int view_cdade3_color = 2131034872;
    public static int view_dea5f9_color = 2131034873;
    public static int view_ee0064_color = 2131034874;
    public static int white = 2131034876;

    private R$color() {}
}
