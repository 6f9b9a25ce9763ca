// Stand-in for the private push helper module com.kingsun.lib_push, which is not published: the member the app calls.
// It starts the push SDK (JPush, itself a stand-in here).
package com.kingsun.lib_push.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/** Starts push for the app. */
public final class PushHelper {
    private PushHelper() {
    }

    public static void init(Context context, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }
}
