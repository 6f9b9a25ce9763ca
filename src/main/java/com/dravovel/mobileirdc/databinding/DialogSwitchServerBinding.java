/*
 * Declares the views and bindable listener for the switch server dialog, plus static factories for
 * R.layout.dialog_switch_server. The implementation's setListener stores the listener in
 * mListener, which getListener exposes. The implementation wires the close image and speed text to
 * that listener; switchServerList is only held as a field here.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class  DialogSwitchServerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final RecyclerView switchServerList;
    /**
     * Bindable, so changes notify observers; null until a listener is set.
     */
    @Bindable
    protected com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener mListener;
    /**
     * Fields are assigned in parameter order: close image, speed text, then the list.
     */
    protected DialogSwitchServerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView close, TextView speed, RecyclerView switchServerList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = close;
        this.speedText = speed;
        this.switchServerList = switchServerList;
    }
    /**
     * The implementation stores the listener, marks it dirty and requests a rebind that attaches
     * it to both clickable views.
     */
    public abstract void setListener(@Nullable com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener listener);
    @Nullable
    public com.dravovel.mobileirdc.ui.dialog.SwitchServerDialog.OnClickViewEventListener getListener() {
        return mListener;
    }
    /**
     * Shortcut with no parent and the default component.
     */
    @NonNull
    public static DialogSwitchServerBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSwitchServerBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSwitchServerBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Each inflate path reaches inflateInternal with layout dialog_switch_server and casts the
        // result.
        return (DialogSwitchServerBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_switch_server, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSwitchServerBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSwitchServerBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_switch_server, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from dialog_switch_server, using the default component.
     */
    public static DialogSwitchServerBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSwitchServerBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogSwitchServerBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_switch_server);
    }

}
