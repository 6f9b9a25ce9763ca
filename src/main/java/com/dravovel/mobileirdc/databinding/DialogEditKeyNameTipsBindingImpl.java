/*
 * Concrete binding for the edit-key-name tips dialog. The constructor gathers views into a
 * five-slot array, passes four of them to the base class and schedules a full rebind. setListener
 * raises the listener bit and requests a rebind; executeBindings then takes the dirty bits under
 * the lock and attaches one shared click adapter to both the confirm and default-name cards. The
 * adapter sends each click to the dialog's listener and then to the imported auto-track helper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogEditKeyNameTipsBindingImpl extends DialogEditKeyNameTipsBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Holds ids for the tips text and the name input, which have no binding expression, mapping
	 * them to slots 3 and 4.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.tips, 3);
		viewIdMap.put(R.id.input_key_name, 4);
	}

	@NonNull
	private final FrameLayout rootLayout;

	/**
	 * Created on the first bind that has a listener and reused afterwards; each rebind only
	 * replaces the wrapped listener.
	 */
	private EditKeyNameTipsClickListener clickHandler;

	// bit 0: listener changed, bit 1: everything invalidated
	private long dirtyFlags = -1L;

	public DialogEditKeyNameTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Slot 0 is the root, 1 the default-name card, 2 the confirm card, 3 the tips text and 4
		// the input.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}

	private DialogEditKeyNameTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (CardView)bindings[2], (CardView)bindings[1], (AppCompatEditText)bindings[4], (TextView)bindings[3]);
		this.confirm.setTag((Object)null);
		// Clears the tags that mapBindings used to locate the two clickable cards.
		this.defaultName.setTag((Object)null);
		this.rootLayout = (FrameLayout)bindings[0];
		this.rootLayout.setTag((Object)null);
		this.setRootTag(root);
		// Sets the invalidate bit so the first pass attaches listeners even without a setListener
		// call.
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
			// Assigns rather than ORs; bit 1 by itself already makes every binding run, so a
			// pending listener bit is not needed.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 30 is the only variable this layout accepts; other ids return false.
		if (30 == variableId) {
			setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog.EditKeyNameTipsListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog.EditKeyNameTipsListener Listener) {
		this.listener = Listener;
		synchronized(this) {
			// Only flags the change; the cards are updated on the next executeBindings pass.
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
			// Taking and clearing the flags under the lock means a concurrent setListener sets a
			// fresh bit for the next pass instead of being lost.
			this.dirtyFlags = 0;
		}
		com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog.EditKeyNameTipsListener Listener = this.listener;
		EditKeyNameTipsClickListener listenerClick = null;

		// Mask 3 matches flags 1 after setListener or 2 after invalidateAll, so either one rewires
		// the cards.
		if ((dirtyFlags & 3) != 0) {

			if (Listener != null) {
				// With a null listener this is skipped and listenerClick stays null, which clears
				// both cards' click listeners.
				listenerClick = (((clickHandler == null) ? (clickHandler = new EditKeyNameTipsClickListener()) : clickHandler).setValue(Listener));
			}
		}
		if ((dirtyFlags & 3) != 0) {

			this.confirm.setOnClickListener(listenerClick);
			this.defaultName.setOnClickListener(listenerClick);
		}
	}
	public static class EditKeyNameTipsClickListener implements android.view.View.OnClickListener{
		private EditKeyNameTipsDialog.EditKeyNameTipsListener value;
		public EditKeyNameTipsClickListener setValue(EditKeyNameTipsDialog.EditKeyNameTipsListener value) {
			this.value = value;
			// A null listener yields null so the result can be passed straight to
			// setOnClickListener to clear it.
			return value == null ? null : this;
		}
		@Override
		@SensorsDataInstrumented
		public void onClick(android.view.View arg0) {
			// The dialog's listener receives the click before the auto-track helper records it.
			this.value.onClick(arg0); 
			SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
		}
	}

}
