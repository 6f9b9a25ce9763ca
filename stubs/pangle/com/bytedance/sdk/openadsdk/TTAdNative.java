// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine, so every ad request reports "no ad to fill" through the
// listener the app passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Requests ads. With no ad service every request ends in onError with TTAdConstant.ERROR_CODE_NO_AD. */
public class TTAdNative {
    static final String NO_AD = "no ad to fill";
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
    }

    /** Result of a template (express) ad request. */
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Result of a rewarded video request. */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** Result of a full-screen video request. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(TTAdConstant.ERROR_CODE_NO_AD, NO_AD);
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        loadBannerExpressAd(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(TTAdConstant.ERROR_CODE_NO_AD, NO_AD);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(TTAdConstant.ERROR_CODE_NO_AD, NO_AD);
            }
        });
    }
}
