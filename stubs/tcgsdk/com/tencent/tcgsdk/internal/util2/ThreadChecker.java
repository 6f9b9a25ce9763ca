// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.internal.util2;

import android.os.Looper;

/** Guards code that must run on the main thread. */
public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not on the main thread: " + Thread.currentThread().getName());
        }
    }
}
