/*
 * Holds one int per animation as a public static field, values rising with the alphabetical order
 * of the names. None is final, so callers read each value at run time and cannot use one as a
 * switch case label.
 */
package com.selvenor;

public final class R$anim {
    public static int activity_fade_out = 2130771980;

    public static int anim_bottom_in = 2130771985;

    public static int anim_bottom_out = 2130771986;

    public static int anim_top_out = 2130771987;

    public static int bottom_enter_anim = 2130771988;

    public static int bottom_exit_anim = 2130771989;

    public static int in_from_left = 2130772009;

    public static int in_from_right = 2130772010;

    public static int out_to_left = 2130772030;

    public static int out_to_right = 2130772031;

    public static int slide_in_enter = 2130772048;

    public static int slide_in_out = 2130772049;

    public static int view_roat_anim = 2130772052;

    private R$anim() {
    }
}
