/*
 * Holds the typed view handles and the listener slot for the dialog_reminder_insufficient_balance
 * layout. Its static factories inflate that layout or bind an existing instance of it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout
 * id, and the library provides the concrete instance. A
 * ReminderInsufficientBalanceDialog.ReminderEventListener is supplied through the abstract
 * setListener, and getListener reads it back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.ReminderInsufficientBalanceDialog;

public abstract class DialogReminderInsufficientBalanceBinding extends ViewDataBinding {
    /**
     * These four views are final and set only once, by the constructor, from views already
     * resolved out of the inflated tree.
     */
    @NonNull
    public final CardView payCard;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView balanceText;

    @Bindable
    protected ReminderInsufficientBalanceDialog.ReminderEventListener mListener;

    protected DialogReminderInsufficientBalanceBinding(Object _bindingComponent,
                                                       View _root, int _localFieldCount, CardView payCard,
                                                       ImageView closeImage, ConstraintLayout contentLayout,
                                                       TextView balanceText) {
        // The local field count tells the base class how many observable fields to watch for
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.payCard = payCard;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.balanceText = balanceText;
    }

    /**
     * An implementation must store the listener and schedule a rebind, so that the views pick up
     * the new value.
     */
    public abstract void setListener(@Nullable ReminderInsufficientBalanceDialog.ReminderEventListener listener);

    @Nullable
    public ReminderInsufficientBalanceDialog.ReminderEventListener getListener() {
        // Returns the listener last stored, or null before any has been set.
        return mListener;
    }

    @NonNull
    public static DialogReminderInsufficientBalanceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with the default DataBindingComponent and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogReminderInsufficientBalanceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only provides layout parameters, and a null root provides none.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReminderInsufficientBalanceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReminderInsufficientBalanceBinding>inflateInternal(
                inflater, R.layout.dialog_reminder_insufficient_balance, root,
                attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogReminderInsufficientBalanceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree, and the component argument
        // overrides the default.
        return ViewDataBinding.<DialogReminderInsufficientBalanceBinding>inflateInternal(
                inflater, R.layout.dialog_reminder_insufficient_balance, null,
                false, component);
    }

    public static DialogReminderInsufficientBalanceBinding bind(@NonNull View view) {
        // The view must be the root of this layout, or the cast on the result fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReminderInsufficientBalanceBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        return (DialogReminderInsufficientBalanceBinding)ViewDataBinding.bind(
                component, view, R.layout.dialog_reminder_insufficient_balance);
    }
}
