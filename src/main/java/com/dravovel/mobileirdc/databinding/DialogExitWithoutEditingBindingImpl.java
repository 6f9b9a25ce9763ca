/*
 * Concrete binding for the exit-without-editing dialog. The constructor gathers views into a
 * seven-slot array, passes six of them to the base class and schedules a full rebind. setListener
 * raises the listener bit and requests a rebind; executeBindings then takes the dirty bits under
 * the lock and attaches one shared click adapter to the cancel and OK buttons. The adapter sends
 * each click to the dialog's listener, which tells the buttons apart by the view it receives, then
 * reports it to the imported auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogExitWithoutEditingBindingImpl extends DialogExitWithoutEditingBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps the title, message, guideline and spacer, which have no binding expression, to slots 3
	 * through 6.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.tv_dialog_title, 3);
		viewIdMap.put(com.dravovel.mobileirdc.R.id.tv_exit_edittext_keyboard_message, 4);
		viewIdMap.put(com.dravovel.mobileirdc.R.id.guideline, 5);
		viewIdMap.put(com.dravovel.mobileirdc.R.id.space1, 6);
	}

	@NonNull
	private final FrameLayout rootLayout;

	/**
	 * Created on the first bind that has a listener and reused; each rebind only changes the
	 * listener it wraps.
	 */
	private ExitWithoutEditingClickListener clickHandler;

	// bit 0: listener changed, bit 1: everything invalidated
	private long dirtyFlags = -1L;

	public DialogExitWithoutEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Slot 0 is the root, 1 the cancel button, 2 the OK button, 3 the title, 4 the message, 5
		// the guideline and 6 the spacer.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}

	private DialogExitWithoutEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2], (Guideline)bindings[5], (Space)bindings[6], (TextView)bindings[3], (TextView)bindings[4]);
		this.btnDialogCancelAddCancel.setTag((Object)null);
		// Clears the tags that mapBindings used to find the two buttons.
		this.btnDialogCancelAddOk.setTag((Object)null);
		this.rootLayout = (FrameLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
		// Sets the invalidate bit so the first pass attaches listeners even if setListener is
		// never called.
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs; bit 1 alone already makes every binding run, so losing a
			// pending listener bit changes nothing.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 30 is the only variable handled here; any other id returns false.
		if (30 == variableId) {
			setListener((com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog.ExitWithoutEditingListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setListener(@Nullable com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog.ExitWithoutEditingListener Listener) {
		this.listener = Listener;
		synchronized(this) {
			// Only flags the change; the buttons are rewired on the next executeBindings pass.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so field changes never request a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Reading and zeroing the flags together under the lock means a setListener during
			// this pass leaves a bit set for the next one.
			this.dirtyFlags = 0;
		}
		com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog.ExitWithoutEditingListener Listener = this.listener;
		ExitWithoutEditingClickListener listenerClick = null;

		// Mask 3 matches flags 1 after setListener or 2 after invalidateAll, so either one rewires
		// both buttons.
		if ((dirtyFlags & 3) != 0) {

			if (Listener != null) {
				// When the listener is null this is skipped and listenerClick stays null, which
				// clears both buttons' click listeners.
				listenerClick = (((clickHandler == null) ? (clickHandler = new ExitWithoutEditingClickListener()) : clickHandler).setValue(Listener));
			}
		}
		if ((dirtyFlags & 3) != 0) {

			this.btnDialogCancelAddCancel.setOnClickListener(listenerClick);
			this.btnDialogCancelAddOk.setOnClickListener(listenerClick);
		}
	}
	public static class ExitWithoutEditingClickListener implements android.view.View.OnClickListener{
		private ExitWithoutEditingDialog.ExitWithoutEditingListener value;
		public ExitWithoutEditingClickListener setValue(ExitWithoutEditingDialog.ExitWithoutEditingListener value) {
			this.value = value;
			// Returns null for a null listener so the result can be handed straight to
			// setOnClickListener.
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(android.view.View arg0) {
			// The clicked view is passed on unchanged, and the dialog's listener runs before the
			// auto-track helper records the click.
			this.value.onClick(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}

}
