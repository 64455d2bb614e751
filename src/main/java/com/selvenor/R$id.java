/*
 * Holds an int per id, in name order with rising values, each field static but not final. Names
 * come in mirrored pairs such as bl_tr and tr_bl, left_right and right_left, top_bottom and
 * bottom_top; each member of a pair has its own value, so code comparing against one never matches
 * the other.
 */
package com.selvenor;

public final class R$id {
    public static int below_section_mark = 2131296363;

    public static int bl_tr = 2131296365;

    public static int bottom = 2131296368;

    public static int bottom_sides = 2131296372;

    public static int bottom_top = 2131296373;

    public static int br_tl = 2131296378;

    public static int circle_center = 2131296425;

    public static int iv_loading = 2131296588;

    public static int left = 2131296601;

    public static int left_right = 2131296603;

    public static int ll_root = 2131296614;

    public static int pb_loading = 2131296736;

    public static int right = 2131296778;

    public static int right_left = 2131296781;

    public static int sides = 2131296853;

    public static int tl_br = 2131296945;

    public static int top = 2131296947;

    public static int top_bottom = 2131296949;

    public static int tr_bl = 2131296953;

    public static int tv_content_confirm_sure_pop = 2131296975;

    public static int tv_hint = 2131296982;

    private R$id() {
    }
}
