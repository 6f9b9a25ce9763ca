/*
 * Hosts a dialog whose content comes from a DialogCreator and/or a DialogListener, bound through
 * withDialogCallback or withListener before showing. Those two methods also resolve the host
 * FragmentActivity. Showing and dismissing are posted to the UI thread and run only while that
 * activity is alive; a show first removes any fragment that already holds the same tag. A creator,
 * if set, builds the dialog and its window, while the listener supplies the theme, layout, view
 * setup and the cancel and dismiss callbacks.
 */
package com.dravovel.mobileirdc.app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

/**
 * 描述：通用Dialog，使用方法参考{@link DialogListener}和{@link DialogCreator}
 *
 */
public class BaseDialogFragment extends DialogFragment {

    protected DialogListener listener;

    /**
     * When set, this takes precedence over listener for building the dialog and its window; the
     * listener still supplies the layout, theme and callbacks.
     */
    protected DialogCreator dialogCallback;

    protected View view;

    protected FragmentActivity activity;

    /**
     * This resolves context to its activity. It returns null both when no activity is found and
     * when the activity is not a FragmentActivity; only the second case passes a message to LogUtils.w.
     * Callers store a null result as is.
     */
    private FragmentActivity obtainFragmentActivity(Context context) {
        Activity activityContext = ActivityUtils.getActivityByContext(context);
        if (activityContext == null) {
            return null;
        }
        if (activityContext instanceof FragmentActivity) {
            return (FragmentActivity) activityContext;
        }
        LogUtils.w(context + "not instanceof FragmentActivity");
        return null;
    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss throws once
     * the host has saved its state; calls on a dead activity are dropped.
     */
    private void doDismiss() {
        if (ActivityUtils.isActivityAlive(activity)) {
            super.dismissAllowingStateLoss();
        }
    }

    private void doShow(String tag) {
        // Removing an earlier fragment with this tag stops two dialogs with the same tag from
        // stacking, and both transactions go to the same manager in order. Neither commit allows
        // state loss, so showing after the host has saved its state throws.
        if (ActivityUtils.isActivityAlive(activity)) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment previous = manager.findFragmentByTag(tag);
            if (previous != null) {
                manager.beginTransaction().remove(previous).commit();
            }
            super.show(manager, tag);
        }
    }

    /**
     * 把{@link Activity}和{@link DialogCreator}跟Dialog绑定起来
     *
     * @param context        Activity或者Activity的子类
     * @param dialogCallback Dialog创建者
     * @return Dialog
     */
    public BaseDialogFragment withDialogCallback(
            Context context, DialogCreator dialogCallback
    ) {
        // Both with methods may be called; the later context decides activity.
        this.activity = obtainFragmentActivity(context);
        this.dialogCallback = dialogCallback;
        return this;
    }

    /**
     * 把{@link Activity}和{@link DialogListener}跟Dialog绑定起来
     *
     * @param context  Activity或者Activity的子类
     * @param listener 参数回调
     * @return Dialog
     */
    public BaseDialogFragment withListener(Context context, DialogListener listener) {
        activity = obtainFragmentActivity(context);
        this.listener = listener;
        return this;
    }

    /**
     * Because the tag is the simple class name, showing another instance of the same subclass
     * replaces the one already on screen.
     */
    public void showWithClassTag() {
        showOnUiThread(this.getClass().getSimpleName());
    }

    public void showOnUiThread(final String tag) {
        // Fragment transactions must run on the main thread, so the show is posted there from
        // whatever thread calls this.
        ThreadUtils.runOnUiThread(() -> doShow(tag));
    }

    @Override
    public void dismiss() {
        ThreadUtils.runOnUiThread(this::doDismiss);
    }

    @Override
    public int getTheme() {
        // Example: a getThemeId() result of -1 falls back to the default theme, while any other
        // value, 0 included, is returned as the theme.
        if (listener != null) {
            // 监听器提供了主题（不为-1）时使用该主题
            int theme = listener.getThemeId();
            if (theme != -1) {
                return theme;
            } else {
                return super.getTheme();
            }
        } else {
            return super.getTheme();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancelled(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // createDialog is declared @NonNull, which is why getWindow below runs without a null
        // check; the creator receives the activity that was stored at bind time.
        Dialog dialog = null;
        if (dialogCallback != null) {
            dialog = dialogCallback.createDialog(activity);
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        Window window = dialog.getWindow();
        if (dialogCallback != null) {
            dialogCallback.configureWindow(window);
        } else if (listener != null) {
            listener.onWindowCreated(window);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        if (listener != null) {
            // attachToRoot is false because DialogFragment puts the returned view into the dialog
            // itself. Without a listener the base result is used, so a dialog from a creator keeps
            // its own content.
            view = inflater.inflate(listener.getLayoutId(), container, false);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // With a listener, onViewReady takes the place of the base call; the tracking hook runs in
        // both branches.
        if (listener != null) {
            listener.onViewReady(this, view);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // This and the overrides below call the base method first, then report the change to
        // FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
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

}
