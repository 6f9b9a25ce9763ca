// Stand-in for UMeng U-Share (com.umeng.socialize), which no registry here serves (com.umeng.umsdk:common holds none of
// these classes): the types and members the app calls. No share platform SDK is here, so a share reports through the
// app's UMShareListener that the platform's app is not installed, or, when it is, that it cannot be reached.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/** Hands activity results to the platform SDKs; there are none here, so nothing waits for a result. */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
