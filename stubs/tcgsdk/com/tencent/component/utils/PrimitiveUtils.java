// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

/** Number parsing with a default for text that is not a number. */
public final class PrimitiveUtils {
    private PrimitiveUtils() {
    }

    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
