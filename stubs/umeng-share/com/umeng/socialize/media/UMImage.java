// Stand-in for UMeng U-Share (com.umeng.socialize), which no registry here serves (com.umeng.umsdk:common holds none of
// these classes): the types and members the app calls. No share platform SDK is here, so a share reports through the
// app's UMShareListener that the platform's app is not installed, or, when it is, that it cannot be reached.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a URL or a resource. */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }
}
