// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

/** Checks that fail loudly. */
public final class AssertUtils {
    private AssertUtils() {
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }
}
