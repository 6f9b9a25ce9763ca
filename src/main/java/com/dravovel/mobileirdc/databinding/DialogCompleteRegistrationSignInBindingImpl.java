/*
 * Concrete binding for the sign-in completion dialog. The constructor gathers the layout's views
 * into a five-slot array, hands them to the base class and schedules a full rebind. Setting the
 * listener raises a dirty bit and requests a rebind, and executeBindings later takes the dirty
 * bits under the lock and puts one shared click adapter on the close icon and the time text. The
 * adapter forwards each click to the dialog's listener and then reports it to the imported
 * auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogCompleteRegistrationSignInBindingImpl extends DialogCompleteRegistrationSignInBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps ids of views that have no binding expression to their slots in the bindings array;
	 * slots 1 and 2 are found through layout tags instead.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.shake_info, 3);
		viewIdMap.put(R.id.layout_ad_banner, 4);
	}

	@NonNull
	private final FrameLayout rootLayout;

	/**
	 * Created on the first bind that has a listener and reused afterwards; a rebind only swaps the
	 * listener it wraps.
	 */
	private CompleteRegistrationSignInClickListener clickHandler;

	// bit 0: listener changed, bit 1: everything invalidated
	private long dirtyFlags = -1L;

	public DialogCompleteRegistrationSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Slot 0 is the root, 1 the time text, 2 the close icon, and 3 and 4 the views named in
		// viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}

	private DialogCompleteRegistrationSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout)bindings[4], (TextView)bindings[3], (ImageView)bindings[2], (TextView)bindings[1]);
		this.rootLayout = (FrameLayout)bindings[0];
		// Clears the tags that mapBindings used to find the bound views.
		this.rootLayout.setTag((Object)null);
		this.signClose.setTag((Object)null);
		this.signTime.setTag((Object)null);
		this.setRootTag(root);
		// Starts with the invalidate bit set, so the first executeBindings attaches listeners even
		// if setListener is never called.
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
			// Assigns rather than ORs, so a pending listener bit is dropped; bit 1 alone already
			// makes every binding run.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 30 is handled; any other id returns false so the caller knows this
		// layout does not use it.
		if (30 == variableId) {
			setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog.OnClickViewEventListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog.OnClickViewEventListener Listener) {
		this.listener = Listener;
		synchronized(this) {
			// Marks only the listener bit; the views change on the next executeBindings pass, not
			// here.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(30);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so no field change ever triggers a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			// Copying and clearing under the lock means a setListener that runs during this pass
			// sets a fresh bit for the next pass instead of being lost.
			this.dirtyFlags = 0;
		}
		com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog.OnClickViewEventListener Listener = this.listener;
		CompleteRegistrationSignInClickListener listenerClick = null;

		// Mask 3 covers both bits: after setListener the flags are 1, after invalidateAll they are
		// 2, and either one enters this block.
		if ((dirtyFlags & 3) != 0) {

			if (Listener != null) {
				// A null listener skips this, leaving listenerClick null, so the views' click
				// listeners are cleared.
				listenerClick = (((clickHandler == null) ? (clickHandler = new CompleteRegistrationSignInClickListener()) : clickHandler).setValue(Listener));
			}
		}
		if ((dirtyFlags & 3) != 0) {

			this.signClose.setOnClickListener(listenerClick);
			this.signTime.setOnClickListener(listenerClick);
		}
	}
	public static class CompleteRegistrationSignInClickListener implements android.view.View.OnClickListener{
		private CompleteRegistrationSignInDialog.OnClickViewEventListener value;
		public CompleteRegistrationSignInClickListener setValue(CompleteRegistrationSignInDialog.OnClickViewEventListener value) {
			this.value = value;
			// Returns null for a null listener so the result can go straight to setOnClickListener
			// and clear it.
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(android.view.View arg0) {
			// Forwards to the dialog's listener first, then records the click with the auto-track
			// helper.
			this.value.onClick(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}

}
