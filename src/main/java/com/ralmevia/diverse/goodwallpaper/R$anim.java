/*
 * Holds the integer identifiers of six animation resources, which callers hand to the platform to
 * load the matching animation.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$anim {
    public static int anim_14 = 2130771981;
    public static int anim_15 = 2130771982;
    public static int anim_activity_stop = 2130771983;
    public static int anim_activity_top_in = 2130771984;
    public static int notac_in_top = 2130772028;
    public static int notac_out_top = 2130772029;

    private R$anim() {}
}
