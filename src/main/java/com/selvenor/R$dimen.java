/*
 * Three dimension ints in name order, which puts text_8pt after text_20pt.
 */
package com.selvenor;

public final class R$dimen {
    public static int text_16pt = 2131100363;

    public static int text_20pt = 2131100364;

    public static int text_8pt = 2131100371;

    private R$dimen() {
    }
}
