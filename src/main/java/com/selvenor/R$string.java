/*
 * Holds one int per string resource, as non-final static fields in name order with rising values.
 * The fields carry only numbers; no string text appears in the class.
 */
package com.selvenor;

public final class R$string {
    public static int app_name = 2131820573;

    public static int certificate_verification_failed = 2131820588;

    public static int connection_failed = 2131820594;

    public static int connection_time_out = 2131820595;

    public static int error_string = 2131820613;

    public static int network_error = 2131820720;

    public static int parsing_error = 2131820728;

    public static int permission_denied_string = 2131820734;

    public static int style_colorful = 2131820846;

    public static int style_normal = 2131820847;

    public static int success_string = 2131820848;

    public static int unknown_error = 2131820857;

    private R$string() {
    }
}
