// Stands in for Toaster (com.hjq.toast, not served): init, show a text or a string resource,
// setGravity (and offsets) of the next toasts, setView for the layout they use.
// Toasts are Android's own, shown on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;
    private static int layoutId;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity) {
        setGravity(gravity, 0, 0);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        gravitySet = true;
        Toaster.gravity = gravity;
        Toaster.xOffset = xOffset;
        Toaster.yOffset = yOffset;
    }

    public static void setView(int layoutId) {
        Toaster.layoutId = layoutId;
    }

    public static void show(int stringId) {
        // Before init this stub drops the toast silently, while the real Toaster throws an
        // IllegalStateException for being used before it was initialized.
        if (application == null) {
            return;
        }
        show(application.getString(stringId));
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        Toast toast;
        if (layoutId != 0) {
            toast = new Toast(application);
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) {
                message = firstTextView(view);
            }
            if (message != null) {
                message.setText(text);
            }
            toast.setView(view);
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
