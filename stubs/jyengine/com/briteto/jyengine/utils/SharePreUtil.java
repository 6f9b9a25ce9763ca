// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The engine's own preferences: the device UUID it generates once. */
public final class SharePreUtil {
    private static volatile SharePreUtil instance;
    private final SharedPreferences prefs;

    private SharePreUtil(Context ctx) {
        prefs = ctx.getApplicationContext().getSharedPreferences("jyengine", Context.MODE_PRIVATE);
    }

    public static SharePreUtil getInstance(Context ctx) {
        if (instance == null) {
            synchronized (SharePreUtil.class) {
                if (instance == null) instance = new SharePreUtil(ctx);
            }
        }
        return instance;
    }

    public String getUUID() {
        return prefs.getString("uuid", "");
    }

    public void setUUID(String uuid) {
        prefs.edit().putString("uuid", uuid).apply();
    }
}
