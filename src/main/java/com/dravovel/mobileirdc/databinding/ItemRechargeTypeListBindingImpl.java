/*
 * Binds a RechargeTypesBean to a card item. The bean's title goes into rechargeTypeView, and its
 * icon resource id goes into the inner ImageView through BindingAdapters.setImageResourceId. The
 * setter and setVariable store the bean, set dirty bit 0x1 and request a rebind. invalidateAll
 * sets bit 0x2 and also requests one. executeBindings later takes and clears the bits under the
 * object lock, then pushes the values to the views. The constructor ends with invalidateAll, so
 * the first pass writes both views even when no bean has been set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRechargeTypeListBindingImpl extends ItemRechargeTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemRechargeTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are filled: index 0 is the root CardView, 1 is the ImageView and 2
        // is the TextView. No id-only views are registered because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRechargeTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so the view's tag is free once
        // binding is set up.
        this.rechargeTypeView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR: a pending 0x1 bit is dropped,
                // because the full refresh rewrites every bound view anyway.
                mDirtyFlags = 0x2L;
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
        // Only id 35 is accepted, the same id the setter reports through notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (35 == variableId) {
            setRechargeTypeBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeTypeBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean RechargeTypeBean) {
        this.mRechargeTypeBean = RechargeTypeBean;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit. For example, flags are 0x2 right after construction,
            // so setting a bean before the first pass makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen together under the lock. A bean set while the views are being
        // updated then raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rechargeTypeBeanIconResId = 0;
        java.lang.String rechargeTypeBeanTitle = null;
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean rechargeTypeBean = mRechargeTypeBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the title stays null and the icon id stays 0, and those
                // defaults are still written to the views below.
                if (rechargeTypeBean != null) {
                    // read rechargeTypeBean.iconResId
                    rechargeTypeBeanIconResId = rechargeTypeBean.getIconResId();
                    // read rechargeTypeBean.title
                    rechargeTypeBeanTitle = rechargeTypeBean.getTitle();
                }
        }
        // Mask 0x3 matches either bit. A later setter call leaves flags at 0x1, and 0x1 & 0x3 = 1,
        // so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeTypeView, rechargeTypeBeanTitle);
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.setImageResourceId(this.mboundView1, rechargeTypeBeanIconResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rechargeTypeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
