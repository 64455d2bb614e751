/*
 * Holds the integer identifiers of the layout resources for activities, fragments, list items,
 * popups and shared title and empty-state blocks. Callers pass one of these values to the
 * platform's inflation or content-view calls to build the matching view tree, and after that the
 * ids in R$id can find views inside it.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$layout {
    public static int activity_credit_card = 2131492909;
    public static int activity_custom_image = 2131492910;
    public static int activity_main = 2131492911;
    public static int activity_paypal_result = 2131492912;
    public static int activity_purchase_plus = 2131492913;
    public static int activity_search_wallpaper = 2131492914;
    public static int activity_start = 2131492915;
    public static int activity_wallpaper_list = 2131492916;
    public static int custom_image_pop = 2131492923;
    public static int fragment_classify = 2131492947;
    public static int fragment_collected = 2131492948;
    public static int fragment_home = 2131492949;
    public static int fragment_profile = 2131492950;
    public static int fragment_search = 2131492951;
    public static int item_classify_image = 2131492952;
    public static int item_classify_main = 2131492953;
    public static int item_purchase_product = 2131492954;
    public static int item_wallpaper_image = 2131492955;
    public static int layout_base_title = 2131492956;
    public static int layout_circle_progress = 2131492957;
    public static int layout_no_data = 2131492959;
    public static int pop_choice_pay_model = 2131493019;
    /**
     * pop_set_wallpaper is 2131493022, three above pop_choice_pay_model, so the values are not
     * consecutive and each layout must be named by its own field.
     */
    public static int pop_set_wallpaper = 2131493022;

    /**
     * The private constructor stops instantiation, leaving the static fields as the only way to
     * use the class.
     */
    private R$layout() {}
}
