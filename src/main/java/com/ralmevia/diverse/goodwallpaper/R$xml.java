/*
 * Holds the integer identifiers of three XML configuration resources that are looked up by their
 * field names.
 */
package com.ralmevia.diverse.goodwallpaper;

public final class R$xml {
    public static int backup_rules = 2132017152;
    public static int data_extraction_rules = 2132017153;
    public static int network_security_config = 2132017155;

    private R$xml() {}
}
