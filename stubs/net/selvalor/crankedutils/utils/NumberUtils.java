// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

import java.text.DecimalFormat;

/**
 * Formats doubles with DecimalFormat comma grouping.
 */
public class NumberUtils {

    public static String formatNum(double number) {
        return new DecimalFormat("#,##0.##").format(number);
    }

    public static String formatMoney(double number) {
        return new DecimalFormat("#,##0.00").format(number);
    }
}
