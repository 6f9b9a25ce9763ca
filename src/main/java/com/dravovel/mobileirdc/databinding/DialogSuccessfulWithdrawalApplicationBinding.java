/*
 * Declares the confirm text view and bindable click listener for the successful withdrawal
 * application dialog, plus static factories for R.layout.dialog_successful_withdrawal_application.
 * The implementation's setListener stores the listener in mListener, and getListener reads it
 * back. Factories without a component argument delegate to the deprecated overloads with
 * DataBindingUtil's default component.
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

public abstract class  DialogSuccessfulWithdrawalApplicationBinding extends ViewDataBinding {
    @NonNull
    public final TextView confirmText;
    @Bindable
    protected com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener mListener;
    protected DialogSuccessfulWithdrawalApplicationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView successfulWithdrawalApplicationConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = successfulWithdrawalApplicationConfirm;
    }
    /**
     * The implementation stores the listener, marks it dirty and requests a rebind, so the confirm
     * text receives the new click handler.
     */
    public abstract void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener listener);
    /**
     * Returns the last listener set, or null before any is set.
     */
    @Nullable
    public com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.SuccessfulWithdrawalApplicationDialog.ClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static DialogSuccessfulWithdrawalApplicationBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSuccessfulWithdrawalApplicationBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSuccessfulWithdrawalApplicationBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_successful_withdrawal_application with the given parent settings and
        // casts the result to this binding type.
        return (DialogSuccessfulWithdrawalApplicationBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_successful_withdrawal_application, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSuccessfulWithdrawalApplicationBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSuccessfulWithdrawalApplicationBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_successful_withdrawal_application, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static DialogSuccessfulWithdrawalApplicationBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSuccessfulWithdrawalApplicationBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogSuccessfulWithdrawalApplicationBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_successful_withdrawal_application);
    }

}
