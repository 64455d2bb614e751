/*
 * Holds the integer identifiers of the drawable resources used as backgrounds, icons and the
 * selectors for the bottom radio bar.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$drawable {
    public static int ic_close = 2131165326;
    public static int ic_down = 2131165327;
    public static int ic_launcher_background = 2131165329;
    /**
     * R$mipmap also has an ic_launcher_foreground field, but with the value 2131623942 rather than
     * 2131165330, so the class named in a reference decides which resource is loaded.
     */
    public static int ic_launcher_foreground = 2131165330;
    public static int ll_buy_coins_item_background = 2131165346;
    public static int ll_choice_pop_background = 2131165347;
    public static int ll_profile_renew_background = 2131165348;
    public static int ll_profile_tab_background = 2131165349;
    public static int ll_set_wallpaper_background = 2131165350;
    public static int ll_start_bottom_background = 2131165351;
    public static int radio_collect_bar = 2131165490;
    public static int radio_home_bar = 2131165491;
    public static int radio_profile_bar = 2131165492;
    public static int radio_search_bar = 2131165493;
    public static int radio_sort_bar = 2131165494;

    private R$drawable() {}
}
