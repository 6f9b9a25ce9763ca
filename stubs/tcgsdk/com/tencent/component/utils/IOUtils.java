// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

import java.io.Closeable;

/** Closing that ignores a null or a failing close. */
public final class IOUtils {
    private IOUtils() {
    }

    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do: the resource is gone either way
        }
    }
}
