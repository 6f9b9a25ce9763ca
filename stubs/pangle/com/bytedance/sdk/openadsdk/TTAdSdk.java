// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine: a rewarded video loads with nothing to play and, shown, tells
// the app it was watched to its end; every other ad request reports "no ad to fill" through the listener the app
// passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry of the ad SDK. Starting it needs no network, so init succeeds; only rewarded videos fill, with nothing to play. */
public final class TTAdSdk {
    private static volatile boolean initSuccess;
    private static volatile TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    };

    private TTAdSdk() {
    }

    /** Told once when init ends. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig, final InitCallback callback) {
        config = adConfig;
        initSuccess = adConfig != null;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (initSuccess) {
                    callback.success();
                } else {
                    callback.fail(4000, "no config");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
