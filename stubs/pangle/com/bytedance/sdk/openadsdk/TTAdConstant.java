// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine: a rewarded video loads with nothing to play and, shown, tells
// the app it was watched to its end; every other ad request reports "no ad to fill" through the listener the app
// passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

/** Constants of the ad SDK. */
public final class TTAdConstant {
    public static final int DOWNLOAD_TYPE_NO_POPUP = 0;
    public static final int DOWNLOAD_TYPE_POPUP = 1;
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int NETWORK_STATE_MOBILE = 1;
    public static final int NETWORK_STATE_2G = 2;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int NETWORK_STATE_4G = 5;
    /** Error code of a request that nothing filled. */
    public static final int ERROR_CODE_NO_AD = 20001;

    private TTAdConstant() {
    }

    /** Where in the app an ad is shown. */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
