/*
 * Typed holder for the edit-key-name tips dialog layout: it exposes the confirm and default-name
 * cards, the name input and the tips text, and holds the dialog's listener as a bindable variable.
 * Each static inflate or bind overload ends in a ViewDataBinding call for
 * dialog_edit_key_name_tips and casts the result to this type. The concrete subclass finds the
 * views and attaches the click wiring.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog;

public abstract class DialogEditKeyNameTipsBinding extends ViewDataBinding {

	@NonNull
	public final CardView confirm;

	@NonNull
	public final CardView defaultName;

	@NonNull
	public final AppCompatEditText inputKeyName;

	@NonNull
	public final TextView tips;

	/**
	 * Read by the subclass when bindings execute; null leaves the two cards with no click
	 * listener.
	 */
	@Bindable
	protected EditKeyNameTipsDialog.EditKeyNameTipsListener listener;

	/**
	 * Called only by the subclass with views already found in the inflated root; _localFieldCount
	 * is zero there because nothing is observed.
	 */
	protected DialogEditKeyNameTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView confirm, CardView defaultName, AppCompatEditText inputKeyName, TextView tips) {
		super(_bindingComponent, _root, _localFieldCount);
		this.confirm = confirm;
		this.defaultName = defaultName;
		this.inputKeyName = inputKeyName;
		this.tips = tips;
	}

	/**
	 * Implementations must store the listener, mark it dirty and request a rebind so the cards
	 * pick it up.
	 */
	public abstract void setListener(@Nullable EditKeyNameTipsDialog.EditKeyNameTipsListener listener);

	@Nullable
	public EditKeyNameTipsDialog.EditKeyNameTipsListener getListener() {
		return listener;
	}

	@NonNull
	public static DialogEditKeyNameTipsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogEditKeyNameTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogEditKeyNameTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_key_name_tips, null, false, component);
	}

	@NonNull
	public static DialogEditKeyNameTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogEditKeyNameTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogEditKeyNameTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_key_name_tips, root, attachToRoot, component);
	}

	/**
	 * The view must already be the root of this layout for the cast to this binding type to hold.
	 */
	public static DialogEditKeyNameTipsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogEditKeyNameTipsBinding bind(@NonNull View view, @Nullable Object component) {
		return (DialogEditKeyNameTipsBinding) ViewDataBinding.bind(component, view, R.layout.dialog_edit_key_name_tips);
	}
}
