package cn.mitanor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small text helpers for amounts and image paths.
 */
public class AppUtils {

    /**
     * Shows an amount with two decimals, e.g. "12.5" gives "12.50". Text that is not a number is
     * returned as it is.
     */
    public static String toBigDecimal(String value) {
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    /**
     * True when the text is null or holds only spaces.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
