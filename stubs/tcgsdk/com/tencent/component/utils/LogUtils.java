// Stand-in for the Tencent component utility used by the TCG SDK copy (com/tencent/component/utils in src/main/java); written from its callers.
package com.tencent.component.utils;

import android.util.Log;

/** Logs with a throwable. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
