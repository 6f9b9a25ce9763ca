// Stand-in for the WebRTC build (package org.webrtc, with the fork's WebrtcLog) that the app's cloud PC stream and the
// com.timmy.mylibrary client name: the types and members they call. io.github.webrtc-sdk:android is not used: its classes
// call native code (no JVM loads it) and it has no WebrtcLog.
package org.webrtc;

import android.util.Log;

/** Log of the WebRTC client; lines without a tag go under "WebrtcLog". */
public final class WebrtcLog {
    private static final String TAG = "WebrtcLog";

    private WebrtcLog() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
