/*
 * Holds the integer identifiers that name views inside the app's layouts, so code can find a
 * particular button, text field, list or image after a layout has been inflated. A lookup only
 * succeeds within a hierarchy whose layout declares that id; in any other hierarchy the platform's
 * view lookup returns null. Each value here appears once, because the list rises strictly from top
 * to bottom.
 */
package com.ralmevia.diverse.goodwallpaper;

/**
 * These fields are static but not final, so Java does not treat them as constant expressions, and
 * they cannot serve as case labels in a switch; code that branches on a clicked view's id has to
 * compare with if and else instead.
 */
public final class R$id {
    public static int blur_view_finish = 2131296367;
    public static int btn_commit = 2131296382;
    public static int card_buy = 2131296389;
    public static int card_choice_year = 2131296390;
    public static int card_coin = 2131296391;
    public static int card_collected = 2131296392;
    public static int card_downlaod = 2131296393;
    public static int card_finish = 2131296394;
    public static int card_pay_card = 2131296395;
    public static int card_paypal = 2131296396;
    public static int card_recommend1 = 2131296397;
    public static int card_recommend2 = 2131296398;
    public static int card_recommend3 = 2131296399;
    public static int card_recommend4 = 2131296400;
    public static int card_refresh = 2131296401;
    public static int card_root = 2131296402;
    public static int card_search = 2131296403;
    public static int card_send_email = 2131296404;
    public static int card_set_home = 2131296405;
    public static int card_set_home_and_lock = 2131296406;
    public static int card_set_lock = 2131296407;
    public static int card_setting = 2131296408;
    /**
     * The values rise down the list but leave gaps: card_search is 2131296403, while circle_center
     * jumps to 2131296425. Because of this, no id can be worked out by adding an offset to a
     * neighbouring id, so each view has to be referenced by its own field.
     */
    public static int circle_center = 2131296425;
    public static int edit_card_number = 2131296493;
    public static int edit_cvc = 2131296494;
    public static int edit_email_number = 2131296495;
    public static int edit_first_name = 2131296496;
    public static int edit_input = 2131296497;
    public static int edit_last_name = 2131296498;
    public static int fl_content_main_activity = 2131296524;
    public static int iv1_body = 2131296575;
    public static int iv2_body = 2131296576;
    public static int iv3_body = 2131296577;
    public static int iv4_body = 2131296578;
    public static int iv_body = 2131296583;
    public static int iv_collected = 2131296584;
    public static int iv_hot = 2131296585;
    public static int iv_left = 2131296587;
    public static int iv_no_data = 2131296589;
    public static int iv_paypal = 2131296590;
    public static int iv_right = 2131296594;
    public static int iv_title_logo = 2131296595;
    public static int layout_data = 2131296600;
    public static int ll_child_no_data = 2131296610;
    public static int ll_more = 2131296611;
    public static int ll_no_data = 2131296612;
    public static int ll_root = 2131296614;
    public static int ll_user_info = 2131296615;
    public static int mAppBarLayout = 2131296628;
    public static int pag_view = 2131296726;
    public static int radio_collect = 2131296767;
    public static int radio_group_main_activity = 2131296768;
    public static int radio_home = 2131296769;
    public static int radio_search = 2131296770;
    public static int radio_sort = 2131296771;
    public static int refresh = 2131296776;
    public static int rl_bottom = 2131296784;
    public static int rl_clean_cvc = 2131296785;
    public static int rl_clean_email_number = 2131296786;
    public static int rl_clean_first_name = 2131296787;
    public static int rl_clean_last_name = 2131296788;
    /**
     * The values from rl_clean_cvc at 2131296785 through rl_clean_period at 2131296790 are
     * consecutive, but rl_title_coin_root skips to 2131296796. Code that loops over a range of
     * values is therefore unreliable, and each field should be used directly.
     */
    public static int rl_clean_number = 2131296789;
    public static int rl_clean_period = 2131296790;
    public static int rl_finish_base_title = 2131296791;
    public static int rl_plus = 2131296792;
    public static int rl_root = 2131296793;
    public static int rl_save_base_title = 2131296794;
    public static int rl_title_coin_root = 2131296796;
    public static int rv_body = 2131296806;
    public static int rv_child = 2131296807;
    public static int tv_cancel = 2131296966;
    public static int tv_coin_number = 2131296967;
    public static int tv_coin_number1 = 2131296968;
    public static int tv_coin_number2 = 2131296969;
    public static int tv_coin_number3 = 2131296970;
    public static int tv_collection = 2131296971;
    public static int tv_commit = 2131296972;
    public static int tv_download = 2131296979;
    public static int tv_money = 2131296984;
    public static int tv_more_tips = 2131296985;
    public static int tv_name = 2131296986;
    public static int tv_no_data_content = 2131296987;
    public static int tv_number = 2131296988;
    public static int tv_title = 2131296994;
    public static int tv_user_id = 2131296996;
    public static int tv_year = 2131296997;
    public static int webview = 2131297022;

    /**
     * The private constructor means the class is never instantiated; it exists only as a container
     * for its static fields.
     */
    private R$id() {}
}
