/*
 * Collects the drawer layout's fifteen id'd views once and passes them up to the base class fields
 * through which screens reach them. Four variables are also held: click handler, view model, use
 * detail data and drawer visibility. Each setter stores its value, sets its own dirty bit, reports
 * the change by id and schedules a rebind, and setVariable routes an id to the matching setter.
 * executeBindings only takes and clears the flags, so none of the four values is written into a
 * view here.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Binding for the FC game side drawer; its variables are kept for the drawer.
 */
public class LayoutFcGameDrawerStartBindingImpl extends LayoutFcGameDrawerStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_cloud_pay, 1);
        sViewsWithIds.put(R.id.dialog_close, 2);
        sViewsWithIds.put(R.id.dive1, 3);
        sViewsWithIds.put(R.id.iv_volume_state, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.layout2, 6);
        sViewsWithIds.put(R.id.layout3, 7);
        sViewsWithIds.put(R.id.layout4, 8);
        sViewsWithIds.put(R.id.layout_fc_game_drawer, 9);
        sViewsWithIds.put(R.id.layout_user_name_time, 10);
        sViewsWithIds.put(R.id.text_vie_current_online_time, 11);
        sViewsWithIds.put(R.id.text_vie_current_online_time_title, 12);
        sViewsWithIds.put(R.id.text_view1, 13);
        sViewsWithIds.put(R.id.text_view2, 14);
        sViewsWithIds.put(R.id.text_view3, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFcGameDrawerStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LayoutFcGameDrawerStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's slot must match the index its id got in sViewsWithIds. A mismatch fails at
        // run time when the view types differ. When the types agree, as with the five TextViews in
        // slots 11 to 15, it silently swaps the fields instead.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the layout gave the root for binding lookup; setRootTag then keeps this
        // binding on the root under its own key, where DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the fifth bit, past the four variable bits, and marks a full refresh. It
            // replaces the all-ones start value during construction.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29, 12, 50 and 61 are the same ids the four setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false.
        if (29 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment.ClickHandler) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel) variable);
        }
        else if (50 == variableId) {
            setUseDetailData((com.dravovel.mobileirdc.data.model.bean.UseDetailData) variable);
        }
        else if (61 == variableId) {
            // A null Boolean is passed through and stored as null.
            setDrawerVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcFragment.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Each setter ORs in only its own bit, so bits set since the last pass are kept. For
            // example, setClickHandler followed by setDrawerVisible leaves 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setUseDetailData(@Nullable com.dravovel.mobileirdc.data.model.bean.UseDetailData useDetailData) {
        this.mUseDetailData = useDetailData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setDrawerVisible(@Nullable java.lang.Boolean drawerVisible) {
        this.mDrawerVisible = drawerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so field changes never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock. A setter running at the same time either
            // lands before this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            // With the flags at 0, hasPendingBindings reports false until another setter or
            // invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): useDetailData
        flag 3 (0x8L): drawerVisible
        flag 4 (0x10L): null
    flag mapping end*/
}
