// Stand-in for the JPush Android SDK (cn.jpush.android.api), which no registry here serves: the members the app calls.
// There is no push service here, so the device never gets a registration id, and alias and tag calls report that.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

/** Entry of the push SDK. */
public final class JPushInterface {
    private static final String TAG = "JPushInterface";
    /** Result code of an alias or tag call made before the device is registered. */
    public static final int ERROR_NOT_REGISTERED = 6001;
    private static volatile boolean debugMode;
    private static volatile boolean initialized;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the SDK; registering with the push service never completes here. */
    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init: no push service, no registration id");
        }
    }

    /** 1 when the user lets the app post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    /** The result would come to the app's push receiver; without a registration the call is dropped. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.w(TAG, "setAlias(" + sequence + ") dropped: not registered");
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Log.w(TAG, "setTags(" + sequence + ") dropped: not registered");
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(ERROR_NOT_REGISTERED, alias, tags);
            }
        });
    }
}
