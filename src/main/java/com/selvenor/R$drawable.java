/*
 * Provides one int per drawable as a non-final static field, so each is read at run time; values
 * rise with name order but skip numbers, as between custom_divider at 2131165315 and
 * ic_arrow_back_white at 2131165323.
 */
package com.selvenor;

public final class R$drawable {
    public static int background = 2131165306;

    public static int custom_divider = 2131165315;

    public static int ic_arrow_back_white = 2131165323;

    public static int list_item = 2131165341;

    public static int ll_10_back_progress_background = 2131165342;

    public static int ll_10radiu_progress1_background = 2131165343;

    public static int ll_10radiu_progress2_background = 2131165344;

    public static int ll_bg = 2131165345;

    public static int ll_toast_back = 2131165352;

    public static int progress_dialog_anim = 2131165424;

    public static int progress_dialog_bg = 2131165425;

    public static int progress_gradent_bg = 2131165426;

    public static int progress_mask = 2131165427;

    private R$drawable() {
    }
}
