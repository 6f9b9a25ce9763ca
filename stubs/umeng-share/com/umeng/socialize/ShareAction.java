// Stand-in for UMeng U-Share (com.umeng.socialize), which no registry here serves (com.umeng.umsdk:common holds none of
// these classes): the types and members the app calls. No share platform SDK is here, so a share reports through the
// app's UMShareListener that the platform's app is not installed, or, when it is, that it cannot be reached.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** One share to one platform. */
public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the share; the outcome reaches the callback on the main thread. */
    public void share() {
        if (callback == null || platform == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        final boolean installed = isInstalled(target.getAppPackage());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new IllegalStateException(installed
                        ? target + ": no share SDK for this platform"
                        : target + ": app not installed"));
            }
        });
    }

    private boolean isInstalled(String appPackage) {
        try {
            activity.getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
