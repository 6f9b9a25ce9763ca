// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
