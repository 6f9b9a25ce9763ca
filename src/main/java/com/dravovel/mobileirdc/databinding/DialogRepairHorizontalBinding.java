/*
 * Declares the typed view references for the dialog_repair_horizontal layout, two cards and three
 * text views, plus the bindable repair event listener. It also offers static inflate and bind
 * entry points that all resolve through ViewDataBinding with that layout id.
 * DialogRepairHorizontalBindingImpl supplies setEventListener and wires the cards' clicks. The
 * non-deprecated overloads pass the default binding component; the deprecated ones take it
 * explicitly.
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
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog;

public abstract class DialogRepairHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final CardView cancel;
    @NonNull
    public final CardView reconnect;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView tipsDesc;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Holds the last listener given to setEventListener; it stays null until a setter call and is
     * read by the subclass when it binds.
     */
    @Bindable
    protected RepairConfirmDialog.RepairEventListener mEventListener;

    /**
     * Receives views already located by the subclass; the final fields are assigned once here and
     * never change.
     */
    protected DialogRepairHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cancel, CardView reconnect,
        TextView tips, TextView tipsDesc, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.reconnect = reconnect;
        this.tips = tips;
        this.tipsDesc = tipsDesc;
        this.tvConfirm = tvConfirm;
    }

    /**
     * DialogRepairHorizontalBindingImpl stores the listener, marks it dirty and schedules a rebind
     * instead of touching the views at once.
     */
    public abstract void setEventListener(@Nullable RepairConfirmDialog.RepairEventListener EventListener);

    @Nullable
    public RepairConfirmDialog.RepairEventListener getEventListener() {
        return mEventListener;
    }

    @NonNull
    public static DialogRepairHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRepairHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogRepairHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_repair_horizontal, root, attachToRoot, component);
    }
    @NonNull
    public static DialogRepairHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogRepairHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogRepairHorizontalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_repair_horizontal, null, false, component);
    }
    /**
     * Expects a view inflated from dialog_repair_horizontal, since the result is cast to this
     * type.
     */
    public static DialogRepairHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogRepairHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRepairHorizontalBinding) ViewDataBinding.bind(component, view, R.layout.dialog_repair_horizontal);
    }
}
