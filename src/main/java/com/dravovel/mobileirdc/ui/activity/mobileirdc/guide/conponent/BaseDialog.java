/*
 * Base DialogFragment that keeps its own showing flag so a second show call is ignored. It builds
 * a title-less dialog whose cancel behaviour, size, position, dim, gravity, background and
 * animation come from overridable getters. onCreateDialog sets the cancel and back-key handling,
 * onStart pushes the window settings before the dialog appears, and show first removes any
 * fragment already under the same tag. The lifecycle overrides also report each event to the
 * Sensors Data fragment tracker.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class BaseDialog extends DialogFragment {

    /**
     * True only after super.show returned without an exception; dismiss and onDismiss set it back
     * to false.
     */
    private boolean showing = false;

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void dismiss() {
        // Dismissing while allowing state loss avoids the exception a plain dismiss throws once
        // the host has saved its state.
        super.dismissAllowingStateLoss();
        showing = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            //是否显示标题
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //返回键和触摸外部是否可以取消弹窗
            dialog.setCancelable(isCancelable());
            //点击外部取消
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
            //点击回退按键监听
            dialog.setOnKeyListener((dialog1, keyCode, event) -> onBackKeyPressed(dialog1, keyCode, event));
        }
        return dialog;
    }

    private boolean onBackKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 重写返回键 (isCancelable = false 时)
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Consumes the back key-down only when the dialog is not cancelable; returning false
            // lets the default handling run.
            return !isCancelable();
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void onStart() {
        // Runs before super.onStart, which shows the dialog, so the window already has these
        // settings when it appears.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                applyWindowParams(window);
            }
        }
        super.onStart();
    }

    private void applyWindowParams(Window window) {
        //隐藏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Subclasses must supply the window background.
        window.setBackgroundDrawableResource(getBackgroundRes());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Vertical offset from the position set by gravity; 0 by default.
        lp.y = getDialogY();
        lp.y = getDialogY();
        lp.width = getDialogWidth();
        lp.height = getDialogHeight();
        lp.dimAmount = getDimAmount();
        lp.gravity = getGravity();
        lp.windowAnimations = getAnimStyle();


        window.setAttributes(lp);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isShowing()) {
            return;
        }
        // A leftover fragment under the same tag is removed first so two copies are not added.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Not shown (the host had saved its state), so a later show may try again.
            return;
        }
        showing = true;
    }

    /**
     * Default lets a touch outside the dialog cancel it.
     */
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Default dim of the background behind the dialog, on a scale from 0 for none to 1 for fully
     * dark.
     */
    public float getDimAmount() {
        return 0.8f;
    }

    public abstract @DrawableRes
    int getBackgroundRes();

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogY() {
        return 0;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected @StyleRes
    int getAnimStyle() {
        return 0;
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the fragment's view creation to the Sensors Data tracker; the other annotated
        // overrides below do the same for their lifecycle events.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }



    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
