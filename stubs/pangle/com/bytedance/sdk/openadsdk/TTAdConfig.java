// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine: a rewarded video loads with nothing to play and, shown, tells
// the app it was watched to its end; every other ad request reports "no ad to fill" through the listener the app
// passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

/** Settings of the ad SDK. */
public class TTAdConfig {
    private String appId;
    private String appName;
    private String data;
    private boolean debug;

    /** Builds a TTAdConfig. */
    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            return this;
        }

        /** Extra settings as JSON, such as the personalized-ads switch. */
        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
