// Stand-in for the BeiZi ad SDK (com.beizi.fusion), which no registry here serves: the members the app calls. It keeps
// the settings; with no ad service no ad is ever requested through it.
package com.beizi.fusion;

import android.content.Context;

/** Entry of the ad SDK. */
public final class BeiZis {
    private static String appId;
    private static boolean downloadDirect = true;

    private BeiZis() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void setDownloadDirect(boolean direct) {
        downloadDirect = direct;
    }
}
