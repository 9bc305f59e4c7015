/*
 * Formats a byte count as text with a binary unit, from B up to TB.
 */
package com.lt.ad.library.utils;

import java.text.DecimalFormat;

public class StringUtils {



    /**
     * Binary unit sizes: 1024 to the fourth, third, second and first power.
     */
    private static final long T = 1099511627776l;
    private static final long G = 1073741824l;
    private static final long M = 1048576l;
    private static final long K = 1024l;

    public static String bytesToHuman(long size) {
        String[] units = {
                "TB",
                "GB",
                "MB",
                "KB",
                "B"
        };
        long[] dividers = {
                T,
                G,
                M,
                K,
                1
        };
        // Zero and negative sizes both return "0 B".
        if (size < 1)
            return "0 " + units[units.length - 1];
        String result = null;
        // Dividers run largest first, so the first one not above size picks the unit: 1536 stops
        // at K, while 500 falls through to 1 and gives "500 B".
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(long value, long dividestr, String unit) {
        double result =
                dividestr > 1 ? (double) value
                        / (double) dividestr : (double) value;
        // Pattern #.## keeps at most two decimals and drops trailing zeros: 1500 bytes gives 1.46
        // KB and 1048576 gives 1 MB; the separator follows the default locale.
        return new DecimalFormat("#.##")
                .format(result)
                + " " + unit;
    }



}
