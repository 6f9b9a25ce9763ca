/*
 * Declares what an implementation must provide: SDK setup from an app id and token, payment and
 * event reports, showing and closing ads on an Activity, and success and error callbacks.
 */
package com.dravovel.channel.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * h5和android交互
 */
public interface JsBridge {
    /**
     * 初始化
     */
    void initSdk(Context context, String appId, String token);

    /**
     * 支付上报
     */
    boolean reportPayment(String payType, String productId, String productName, String currency, double amount, boolean isPc, boolean mobile);

    /**
     * 事件上报
     */
    void reportEvent(String event, String channel);

    /**
     * 展示广告
     */
    void showAd(Activity context);

    /**
     * 广告关闭
     */
    void closeAd(Activity context);

    String getAppId();

    void onCallbackError(String fun);

    void onCallbackSuccess(String message);
}
