/*
 * Typed holder for the sign-in completion dialog layout: it exposes four of the layout's views as
 * final fields and carries the click listener variable that the concrete subclass wires onto
 * views. Every static inflate and bind overload ends in a ViewDataBinding call that either
 * inflates dialog_complete_registration_sign_in or binds an existing root, then casts the result
 * to this type. The subclass does the view lookup and the listener rebinding.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog;

public abstract class DialogCompleteRegistrationSignInBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout layoutAdBanner;

	@NonNull
	public final TextView shakeInfo;

	@NonNull
	public final ImageView signClose;

	@NonNull
	public final TextView signTime;

	/**
	 * Read by the subclass when bindings execute; while it is null the bound views are left with
	 * no click listener.
	 */
	@Bindable
	protected CompleteRegistrationSignInDialog.OnClickViewEventListener listener;

	/**
	 * Called only by the subclass, which passes views it has already found in the inflated root;
	 * _localFieldCount is the number of observed fields and is zero in the subclass.
	 */
	protected DialogCompleteRegistrationSignInBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutAdBanner, TextView shakeInfo, ImageView signClose, TextView signTime) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutAdBanner = layoutAdBanner;
		this.shakeInfo = shakeInfo;
		this.signClose = signClose;
		this.signTime = signTime;
	}

	/**
	 * Implementations must store the listener, mark it dirty and request a rebind, because click
	 * wiring changes only when bindings execute.
	 */
	public abstract void setListener(@Nullable CompleteRegistrationSignInDialog.OnClickViewEventListener listener);

	@Nullable
	public CompleteRegistrationSignInDialog.OnClickViewEventListener getListener() {
		return listener;
	}

	@NonNull
	public static DialogCompleteRegistrationSignInBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogCompleteRegistrationSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (DialogCompleteRegistrationSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_complete_registration_sign_in, null, false, component);
	}

	@NonNull
	public static DialogCompleteRegistrationSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogCompleteRegistrationSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (DialogCompleteRegistrationSignInBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_complete_registration_sign_in, root, attachToRoot, component);
	}

	/**
	 * The view must already be the root of this layout for the cast to this binding type to hold.
	 */
	public static DialogCompleteRegistrationSignInBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogCompleteRegistrationSignInBinding bind(@NonNull View view, @Nullable Object component) {
		return (DialogCompleteRegistrationSignInBinding) ViewDataBinding.bind(component, view, R.layout.dialog_complete_registration_sign_in);
	}
}
