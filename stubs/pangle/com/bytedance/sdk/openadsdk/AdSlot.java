// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk, which no registry here serves: the types and members
// the app calls. There is no ad service on this machine: a rewarded video loads with nothing to play and, shown, tells
// the app it was watched to its end; every other ad request reports "no ad to fill" through the listener the app
// passes, on the main thread, as the SDK does when nothing fills a slot.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. */
public class AdSlot {
    private String codeId;
    private int adCount = 1;
    private int downloadType;
    private boolean supportDeepLink;
    private float expressViewWidth;
    private float expressViewHeight;
    private int orientation;
    private String userID;
    private String mediaExtra;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;

    /** Builds an AdSlot. */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            slot.downloadType = downloadType;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            slot.adLoadType = adLoadType;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
