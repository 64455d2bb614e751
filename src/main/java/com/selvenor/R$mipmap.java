/*
 * Lists mipmap image ints as non-final static fields, ordered by name with rising values.
 */
package com.selvenor;

public final class R$mipmap {
    public static int back_white = 2131623936;

    /**
     * The loading frames are ordered as text, so loading10 (2131623972) and loading11 (2131623973)
     * fall between loading1 (2131623971) and loading2 (2131623974); stepping through these values
     * by adding one does not visit frames in suffix order.
     */
    public static int light_progress_loading1 = 2131623971;

    public static int light_progress_loading10 = 2131623972;

    public static int light_progress_loading11 = 2131623973;

    public static int light_progress_loading2 = 2131623974;

    public static int light_progress_loading3 = 2131623975;

    public static int light_progress_loading4 = 2131623976;

    public static int light_progress_loading5 = 2131623977;

    public static int light_progress_loading6 = 2131623978;

    public static int light_progress_loading7 = 2131623979;

    public static int light_progress_loading8 = 2131623980;

    public static int light_progress_loading9 = 2131623981;

    public static int nodata = 2131623982;

    public static int pic_slide_60 = 2131623986;

    public static int toast_fails_icon = 2131624002;

    public static int toast_loading_icon = 2131624003;

    public static int toast_success_icon = 2131624004;

    private R$mipmap() {
    }
}
