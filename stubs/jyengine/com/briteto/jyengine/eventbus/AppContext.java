// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.eventbus;

import android.content.Context;

/** Holds the application context the engine was started with. */
public final class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
