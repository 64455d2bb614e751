/*
 * Holds the attribute arrays and index constants used to read custom attributes from a view's
 * layout. Each array lists values from R$attr in ascending order, and each index constant gives
 * the position of one attribute in its array, for use with the values the platform returns for
 * that array.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$styleable {
    /**
     * Index constants are only meaningful together with their own array:
     * MyRadioButton_drawableBottom and RealtimeBlurView_realtimeBlurRadius are both 0, yet they
     * point at different attributes.
     */
    public static int MyRadioButton_drawableBottom = 0;
    public static int MyRadioButton_drawableHeightSize = 1;
    public static int MyRadioButton_drawableLeft = 2;
    public static int MyRadioButton_drawableRight = 3;
    public static int MyRadioButton_drawableTop = 4;
    public static int MyRadioButton_drawableWidthSize = 5;
    public static int RealtimeBlurView_realtimeBlurRadius = 0;
    public static int RealtimeBlurView_realtimeDownsampleFactor = 1;
    public static int RealtimeBlurView_realtimeOverlayColor = 2;
    public static int card_bottomMarginTop = 0;
    public static int card_itemMarginTop = 1;
    public static int card_widthHeightRate = 2;
    public static int card_yOffsetStep = 3;
    /**
     * Position 0 holds 2130903533, which is R$attr.drawableBottom, matching
     * MyRadioButton_drawableBottom = 0; reordering an array without updating its index constants
     * would make the wrong attribute be read.
     */
    public static int[] MyRadioButton = {
        2130903533,
        2130903536,
        2130903537,
        2130903539,
        2130903545,
        2130903547
    };
    public static int[] RealtimeBlurView = {
        2130904165,
        2130904166,
        2130904167
    };
    public static int[] card = {
        2130903192,
        2130903785,
        2130904687,
        2130904698
    };

    private R$styleable() {}
}
