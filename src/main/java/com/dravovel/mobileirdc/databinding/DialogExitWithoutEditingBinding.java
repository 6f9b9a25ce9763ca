/*
 * Typed holder for the exit-without-editing dialog layout: it exposes the cancel and OK buttons,
 * title and message texts, plus a guideline and spacer, and holds the dialog's listener as a
 * bindable variable. Every static inflate or bind overload ends in a ViewDataBinding call for
 * dialog_exit_without_editing and casts the result to this type. The concrete subclass finds the
 * views and attaches the click wiring.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog;

public abstract class DialogExitWithoutEditingBinding extends ViewDataBinding {

	@NonNull
	public final TextView btnDialogCancelAddCancel;

	@NonNull
	public final TextView btnDialogCancelAddOk;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final Space space1;

	@NonNull
	public final TextView tvDialogTitle;

	@NonNull
	public final TextView tvExitEdittextKeyboardMessage;

	/**
	 * Read by the subclass when bindings execute; null leaves both buttons with no click listener.
	 */
	@Bindable
	protected ExitWithoutEditingDialog.ExitWithoutEditingListener listener;

	/**
	 * Called only by the subclass, which passes views already found in the inflated root;
	 * _localFieldCount is zero because nothing is observed.
	 */
	protected DialogExitWithoutEditingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogCancelAddCancel, TextView btnDialogCancelAddOk, Guideline guideline, Space space1, TextView tvDialogTitle, TextView tvExitEdittextKeyboardMessage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnDialogCancelAddCancel = btnDialogCancelAddCancel;
		this.btnDialogCancelAddOk = btnDialogCancelAddOk;
		this.guideline = guideline;
		this.space1 = space1;
		this.tvDialogTitle = tvDialogTitle;
		this.tvExitEdittextKeyboardMessage = tvExitEdittextKeyboardMessage;
	}

	/**
	 * Implementations must store the listener, mark it dirty and request a rebind so both buttons
	 * pick it up.
	 */
	public abstract void setListener(@Nullable ExitWithoutEditingDialog.ExitWithoutEditingListener listener);

	@Nullable
	public ExitWithoutEditingDialog.ExitWithoutEditingListener getListener() {
		return listener;
	}

	@NonNull
	public static DialogExitWithoutEditingBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogExitWithoutEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogExitWithoutEditingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_without_editing, null, false, component);
	}

	@NonNull
	public static DialogExitWithoutEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogExitWithoutEditingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogExitWithoutEditingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_without_editing, root, attachToRoot, component);
	}

	/**
	 * The view must already be the root of this layout for the cast to this binding type to hold.
	 */
	public static DialogExitWithoutEditingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogExitWithoutEditingBinding bind(@NonNull View view, @Nullable Object component) {
		return (DialogExitWithoutEditingBinding) ViewDataBinding.bind(component, view, R.layout.dialog_exit_without_editing);
	}
}
