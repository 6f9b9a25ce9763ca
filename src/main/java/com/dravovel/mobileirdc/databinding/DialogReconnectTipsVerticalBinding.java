/*
 * Holds the typed view handles and the listener slot for the dialog_reconnect_tips_vertical
 * layout. It offers static factories that inflate that layout or bind a view already built from
 * it. All factories finish in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the library supplies the concrete instance for it. A
 * ReconnectTipsVerticalDialog.ReconnectClickListener is set through the abstract setListener.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsVerticalDialog;

public abstract class DialogReconnectTipsVerticalBinding extends ViewDataBinding {
    /**
     * The four TextViews are fixed at construction. cancelText and reconnectText take clicks,
     * while errorCodeText and tipsText only show text.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView errorCodeText;

    @NonNull
    public final TextView reconnectText;

    @NonNull
    public final TextView tipsText;

    @Bindable
    protected ReconnectTipsVerticalDialog.ReconnectClickListener mListener;

    protected DialogReconnectTipsVerticalBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, TextView cancelText, TextView errorCodeText,
                                                 TextView reconnectText, TextView tipsText) {
        // The local field count passed here is the number of observable fields the base class will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.errorCodeText = errorCodeText;
        this.reconnectText = reconnectText;
        this.tipsText = tipsText;
    }

    /**
     * An implementation must save the listener and request a rebind, so the click handlers follow
     * it.
     */
    public abstract void setListener(@Nullable ReconnectTipsVerticalDialog.ReconnectClickListener listener);

    @Nullable
    public ReconnectTipsVerticalDialog.ReconnectClickListener getListener() {
        // Returns the most recently set listener, or null if none has been set.
        return mListener;
    }

    @NonNull
    public static DialogReconnectTipsVerticalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component, and the returned tree is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReconnectTipsVerticalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters. When it is true,
        // the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReconnectTipsVerticalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReconnectTipsVerticalBinding>inflateInternal(
                inflater, R.layout.dialog_reconnect_tips_vertical, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogReconnectTipsVerticalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReconnectTipsVerticalBinding>inflateInternal(
                inflater, R.layout.dialog_reconnect_tips_vertical, null,
                false, component);
    }

    public static DialogReconnectTipsVerticalBinding bind(@NonNull View view) {
        // The view must be the root of this layout, or the cast on the result fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReconnectTipsVerticalBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        return (DialogReconnectTipsVerticalBinding)ViewDataBinding.bind(component,
                view, R.layout.dialog_reconnect_tips_vertical);
    }
}
