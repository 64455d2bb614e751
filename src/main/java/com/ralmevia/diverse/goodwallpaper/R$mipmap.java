/*
 * Holds the integer identifiers of the mipmap image resources: launcher icons, logos, background
 * images, small icons and paired on and off tab images. Callers resolve an identifier through the
 * platform resources to get the drawable. A name here can match a name in R$drawable while having
 * a different value, so the class used in a reference decides which image is loaded.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$mipmap {
    public static int bg_plus_190 = 2131623937;
    public static int btn_colour_44 = 2131623938;
    public static int finish_arrow_icon = 2131623940;
    public static int ic_launcher = 2131623941;
    /**
     * This field holds 2131623942, while R$drawable.ic_launcher_foreground holds 2131165330; they
     * are different resources even though the names are the same.
     */
    public static int ic_launcher_foreground = 2131623942;
    public static int ic_launcher_round = 2131623943;
    public static int ic_logo = 2131623944;
    public static int icon_back_44 = 2131623945;
    public static int icon_clean_16 = 2131623946;
    public static int icon_clean_blue_12 = 2131623947;
    public static int icon_email_24 = 2131623948;
    public static int icon_home_plus = 2131623949;
    public static int icon_hot = 2131623950;
    public static int icon_pingbao_24 = 2131623951;
    public static int icon_plus = 2131623952;
    public static int icon_purchase_hot = 2131623953;
    public static int icon_purchase_top = 2131623954;
    public static int icon_quanbu_24 = 2131623955;
    public static int icon_queshengtu_32 = 2131623956;
    public static int icon_rightarrow2_793_16 = 2131623957;
    public static int icon_rightarrow2_black_16 = 2131623958;
    public static int icon_search = 2131623959;
    public static int icon_search_close = 2131623960;
    public static int icon_set_wallpaper = 2131623961;
    public static int icon_shezhi_32 = 2131623962;
    public static int icon_shoucang_36 = 2131623963;
    public static int icon_shouchang_off_32 = 2131623964;
    public static int icon_shouchang_on_32 = 2131623965;
    public static int icon_shuaxin_32 = 2131623966;
    public static int icon_shuoping_24 = 2131623967;
    public static int icon_tick_16 = 2131623968;
    public static int icon_xiazai_32 = 2131623969;
    public static int icon_yousanjiao_16 = 2131623970;
    /**
     * The values jump from 2131623970 for icon_yousanjiao_16 to 2131623983 here, so the images
     * cannot be walked by incrementing an identifier.
     */
    public static int pic_buy_bg = 2131623983;
    public static int pic_card_20 = 2131623984;
    public static int pic_paypal_20 = 2131623985;
    public static int pic_tupian_120 = 2131623987;
    public static int purchase_selected_bg = 2131623988;
    public static int purchase_unselected_bg = 2131623989;
    public static int start_logo = 2131623990;
    public static int startbg = 2131623991;
    /**
     * Each tab image comes as an off and on pair with adjacent values, such as tab_fenlei_off at
     * 2131623992 and tab_fenlei_on at 2131623993. Code that switches a tab's state should still
     * name both fields rather than adding 1, because nothing in this class guarantees that order
     * for every pair.
     */
    public static int tab_fenlei_off = 2131623992;
    public static int tab_fenlei_on = 2131623993;
    public static int tab_my_off = 2131623994;
    public static int tab_my_on = 2131623995;
    public static int tab_shouchang_off = 2131623996;
    public static int tab_shouchang_on = 2131623997;
    public static int tab_shoushuo_off = 2131623998;
    public static int tab_shoushuo_on = 2131623999;
    public static int tab_shouye_off = 2131624000;
    public static int tab_shouye_on = 2131624001;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$mipmap() {}
}
