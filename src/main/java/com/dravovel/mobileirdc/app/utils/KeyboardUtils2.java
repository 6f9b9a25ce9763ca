/*
 * Static helpers that hide or show the soft keyboard through the activity's or view's
 * InputMethodManager. One hides it when a touch lands outside a given EditText, one hides it
 * unconditionally for a view's window, and one gives an EditText focus and asks for the keyboard.
 */
package com.dravovel.mobileirdc.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils2 {


    public static void hideKeyboardOnTouchOutside(MotionEvent event, View view, Activity activity) {
        try {
            // Only EditText views are checked; any other view, or null, leaves the keyboard alone.
            if (view != null && view instanceof EditText) {
                int[] l = new int[] {0, 0};
                // Screen coordinates of the view are compared with raw screen coordinates of the
                // touch.
                view.getLocationOnScreen(l);

                int left = l[0], top = l[1], right = left + view.getWidth(), bottom = top + view.getHeight();


                // Comparisons are strict, so a touch exactly on an edge counts as inside and keeps
                // the keyboard.
                if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top
                        || event.getRawY() > bottom) {
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager)activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(token,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }


        } catch (Exception e){
            // Any failure, such as a missing system service, is only printed, so touch handling
            // carries on.
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view, Activity activity) {
        // No null check here: the view must be non-null and attached for its window token to mean
        // anything.
        IBinder token = view.getWindowToken();
        InputMethodManager inputMethodManager = (InputMethodManager)activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(token,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText) {
        if (editText != null) {
            //设置可获得焦点
            editText.setFocusable(true);
            // Focusability is set first because requestFocus does nothing on a view that cannot
            // take focus.
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editText
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 make an ordinary request, which the input method may still decline.
            inputManager.showSoftInput(editText, 0);
        }

    }


}
