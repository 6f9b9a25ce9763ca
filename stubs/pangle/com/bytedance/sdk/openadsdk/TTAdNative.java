// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine: a rewarded video loads with nothing to play and, shown, tells
// the app it was watched to its end; every other ad request reports "no ad to fill" through the listener the app
// passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Requests ads. With no ad service a rewarded video is one that plays nothing; every other request ends in onError with TTAdConstant.ERROR_CODE_NO_AD. */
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

    /** Hands back a rewarded video with nothing to play: loaded, then cached, as the SDK reports a filled slot. */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = new RewardVideo(main);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /** A rewarded video that plays nothing: shown (once), it tells its interaction listener the SDK's events of a video watched to its end. */
    static final class RewardVideo implements TTRewardVideoAd {
        private final Handler main;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideo(Handler main) {
            this.main = main;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            showRewardVideoAd(activity, null, null);
        }

        /** Shown, video complete, reward verified, closed: each on the main thread, to the listener set at that moment. */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes) {
            if (shown) {
                return;
            }
            shown = true;
            for (int i = 0; i < 4; i++) {
                final int event = i;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        RewardAdInteractionListener l = listener;
                        if (l == null) {
                            return;
                        }
                        switch (event) {
                            case 0: l.onAdShow(); break;
                            case 1: l.onVideoComplete(); break;
                            case 2: l.onRewardVerify(true, 0, "", 0, ""); break;
                            default: l.onAdClose();
                        }
                    }
                });
            }
        }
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
