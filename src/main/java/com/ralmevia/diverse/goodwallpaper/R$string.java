/*
 * Holds the integer identifiers of the app's text resources, such as button labels, toast
 * messages, form field captions and purchase texts. A caller passes one to the platform's string
 * lookup, which returns the text for the current configuration, so the field itself is never shown
 * directly.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$string {
    public static int acc_now = 2131820571;
    public static int app_name = 2131820573;
    public static int back_again_string = 2131820575;
    public static int cancel_string = 2131820587;
    public static int collection_string = 2131820593;
    public static int copy_success_string = 2131820596;
    public static int credit_card_information_string = 2131820597;
    public static int download_string = 2131820605;
    public static int download_success_string = 2131820606;
    public static int downloading_string = 2131820609;
    public static int email_string = 2131820610;
    public static int first_name_string = 2131820617;
    public static int last_name_string = 2131820622;
    public static int no_data_string = 2131820721;
    public static int number_string = 2131820722;
    public static int out_app_fourd = 2131820723;
    public static int out_app_hot = 2131820724;
    public static int out_app_live = 2131820725;
    public static int out_app_rec = 2131820726;
    public static int out_app_theme = 2131820727;
    public static int please_insall_string = 2131820735;
    /**
     * please_insall_string and please_insall_wechat_string are separate entries, 2131820735 and
     * 2131820736, and callers must reference the exact field names written here.
     */
    public static int please_insall_wechat_string = 2131820736;
    public static int purchase_plus_string = 2131820813;
    public static int purchase_string = 2131820814;
    public static int puschase_tips_string = 2131820815;
    public static int recharge_string = 2131820816;
    public static int renew_string = 2131820817;
    public static int save_error_string = 2131820818;
    public static int save_success_string = 2131820819;
    public static int search_string = 2131820821;
    public static int share_error_string = 2131820825;

    /**
     * The private constructor prevents instances; the static fields are the whole interface.
     */
    private R$string() {}
}
