/*
 * Maps each layout name to an int, one non-final static field per layout, in name order with
 * rising values from 2131492919 to 2131493023.
 */
package com.selvenor;

public final class R$layout {
    public static int cust_no_icon_toast = 2131492919;

    public static int cust_success_toast = 2131492920;

    public static int cust_toast = 2131492921;

    public static int dialog_uploading = 2131492946;

    public static int pop_downlaod_progress = 2131493020;

    public static int pop_loading = 2131493021;

    public static int pop_toast = 2131493023;

    public static int progress_dialog = 2131493024;

    private R$layout() {
    }
}
