// Stand-in for UMeng U-Share (com.umeng.socialize), which no registry here serves (com.umeng.umsdk:common holds none of
// these classes): the types and members the app calls. No share platform SDK is here, so a share reports through the
// app's UMShareListener that the platform's app is not installed, or, when it is, that it cannot be reached.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Outcome of a share. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
