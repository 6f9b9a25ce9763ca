package com.dravovel.channel.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the channel SDK that reports activation, registration and payment to the ad
 * platform of the install channel (ReportAction). No platform SDK ships in this build: the SDK
 * keeps the channel and user it is told, reports nothing, is not enabled for server-side
 * reporting and offers no channel payment or special product.
 */
public final class ChannelSdk {
    private static final String TAG = "ChannelSdk";
    private static final ChannelSdk INSTANCE = new ChannelSdk();

    private String channel;
    private String userId;

    private ChannelSdk() {
    }

    public static ChannelSdk getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setUserUniqueId(String userId) {
        this.userId = userId;
    }

    /** The channel user id set at login; null when no user is logged in. */
    public String getUserId() {
        return userId;
    }

    public void notifyTokenUpdated(String token) {
    }

    /** Forgets the logged-in user, as on logout or before a new login. */
    public void reset() {
        userId = null;
    }

    /** True when the channel's payments are reported through the server instead of the SDK. */
    public boolean isEnabled() {
        return false;
    }

    /** True when the channel takes the payment itself. */
    public boolean isChannelPay() {
        return false;
    }

    /** The channel's special product page; null when the channel has none. */
    public String getSpecialProductUrl() {
        return null;
    }

    /** The channel that the ByteDance Hume SDK stamps into subcontract packages; empty without it. */
    public String getHumeSDKChannel(Context context) {
        return "";
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onUserRegister(String userId, String token) {
        report(ReportAction.REGISTER, "user " + userId);
    }

    public void reportPayResult(String payType, String productName, String productId, String currency,
                                double price, boolean success, String userId, boolean alreadyPaid) {
        report(ReportAction.PAY, payType + " " + productId + " " + price + " success=" + success);
    }

    public void notifyPayment(String userId, String activeCode, boolean alreadyPaid, int payCode,
                              boolean registeredToday) {
        report(ReportAction.PAY, "user " + userId + " code " + payCode);
    }

    /** The channel's own checkout for [amountFen]: there is none in this build (isChannelPay is false), nothing is charged. */
    public void pay(int amountFen) {
    }

    private void report(int action, String what) {
        Log.i(TAG, "channel " + channel + " action " + action + ": " + what + " (no platform SDK)");
    }
}
