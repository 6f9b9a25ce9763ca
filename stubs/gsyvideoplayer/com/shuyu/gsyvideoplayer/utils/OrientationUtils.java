// Stands in for GSYVideoPlayer's OrientationUtils (not served): turns the activity with the device,
// portrait or either landscape, until releaseListener().
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final OrientationEventListener listener;

    /**
     * The player argument is ignored here; the library's OrientationUtils keeps the player and
     * updates that player's full-screen button when it turns the screen.
     */
    public OrientationUtils(final Activity activity, StandardGSYVideoPlayer player) {
        listener = new OrientationEventListener(activity) {
            private int requested = -1;

            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int wanted;
                if (degrees >= 330 || degrees <= 30) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (degrees >= 240 && degrees <= 300) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees >= 60 && degrees <= 120) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                if (wanted != requested) {
                    requested = wanted;
                    activity.setRequestedOrientation(wanted);
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void releaseListener() {
        listener.disable();
    }
}
