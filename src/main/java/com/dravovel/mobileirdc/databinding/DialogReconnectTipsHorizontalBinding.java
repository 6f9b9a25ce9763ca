/*
 * Holds the typed view handles and the listener slot for the dialog_reconnect_tips_horizontal
 * layout. Its static factories either inflate that layout or bind an existing view of it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout
 * id, and the library picks the concrete instance for that id. Callers supply a
 * ReconnectTipsHorizontalDialog.OnClickViewEventListener through setListener, which a subclass
 * implements.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog;

public abstract class DialogReconnectTipsHorizontalBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor. The two cards are the views
     * that receive clicks, and tipsText holds the message.
     */
    @NonNull
    public final CardView cancelButton;

    @NonNull
    public final CardView reconnectButton;

    @NonNull
    public final TextView tipsText;

    @Bindable
    protected ReconnectTipsHorizontalDialog.OnClickViewEventListener mListener;

    protected DialogReconnectTipsHorizontalBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, CardView cancelButton, CardView reconnectButton,
                                                   TextView tipsText) {
        // The local field count tells the base class how many observable fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.reconnectButton = reconnectButton;
        this.tipsText = tipsText;
    }

    /**
     * An implementation must store the listener and schedule a rebind, so that the click wiring
     * follows the new value.
     */
    public abstract void setListener(@Nullable ReconnectTipsHorizontalDialog.OnClickViewEventListener listener);

    @Nullable
    public ReconnectTipsHorizontalDialog.OnClickViewEventListener getListener() {
        // Returns the listener last set, or null if none has been set yet.
        return mListener;
    }

    @NonNull
    public static DialogReconnectTipsHorizontalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and returns a view tree that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReconnectTipsHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters, or none when root is null.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReconnectTipsHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReconnectTipsHorizontalBinding>inflateInternal(
                inflater, R.layout.dialog_reconnect_tips_horizontal, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogReconnectTipsHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogReconnectTipsHorizontalBinding>inflateInternal(
                inflater, R.layout.dialog_reconnect_tips_horizontal, null,
                false, component);
    }

    public static DialogReconnectTipsHorizontalBinding bind(@NonNull View view) {
        // The view must be the root of this layout for the cast on the result to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReconnectTipsHorizontalBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        return (DialogReconnectTipsHorizontalBinding)ViewDataBinding.bind(
                component, view, R.layout.dialog_reconnect_tips_horizontal);
    }
}
