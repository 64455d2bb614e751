/*
 * Holds the integer identifiers of thirteen custom view attributes; R$styleable repeats these
 * values in its arrays so a view can read them from its layout.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$attr {
    public static int bottomMarginTop = 2130903192;
    public static int drawableBottom = 2130903533;
    public static int drawableHeightSize = 2130903536;
    public static int drawableLeft = 2130903537;
    public static int drawableRight = 2130903539;
    public static int drawableTop = 2130903545;
    public static int drawableWidthSize = 2130903547;
    public static int itemMarginTop = 2130903785;
    public static int realtimeBlurRadius = 2130904165;
    public static int realtimeDownsampleFactor = 2130904166;
    public static int realtimeOverlayColor = 2130904167;
    /**
     * This value, 2130904687, is the third entry of R$styleable.card, which is why
     * card_widthHeightRate there is 2.
     */
    public static int widthHeightRate = 2130904687;
    public static int yOffsetStep = 2130904698;

    private R$attr() {}
}
