/*
 * Fills one reply-evaluation row from a GameEvaluateBean. The evaluate text and username go
 * straight into text views. The create time, praise icon and VIP tag go through
 * EvaluateViewAdapter methods, and the name view also gets a fixed typeface. setGameEvaluateBean,
 * or setVariable with id 15, stores the bean and sets dirty bit 0x1. invalidateAll, called from
 * the constructor, sets bit 0x2, and executeBindings consumes both. Bean-driven views refresh on
 * either bit, but the typeface is applied only on a full invalidation.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemReplyEvaluationListBindingImpl extends ItemReplyEvaluationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed by R.id to the binding slot (6 to 11)
     * that mapBindings fills for them. Slots 0 to 5 come from the views that carry bound
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_icon, 6);
        sViewsWithIds.put(R.id.tv_admin_tag, 7);
        sViewsWithIds.put(R.id.tv_like_count, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.tv_host_evaluation_info, 10);
        sViewsWithIds.put(R.id.view_diver_bottom, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemReplyEvaluationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root ConstraintLayout, 1 to 5 are the bound views and 6 to 11 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReplyEvaluationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        // Tags are cleared only on the root and the five views with bound expressions. The id-only
        // views are left as they are.
        this.evaluateReplyContent.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        this.tvVipTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a pending 0x1 bit is dropped because bit 0x2 already makes
                // every bean-driven view refresh, and it also adds the typeface step.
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
        // Only id 15 is accepted, matching the id sent by notifyPropertyChanged in the setter.
        // Other ids return false.
        if (15 == variableId) {
            setGameEvaluateBean((com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameEvaluateBean(@Nullable com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean GameEvaluateBean) {
        this.mGameEvaluateBean = GameEvaluateBean;
        synchronized(this) {
            // The OR preserves a pending 0x2, so a bean set before the first pass gives 0x3 and
            // both branches below run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made during the view updates sets a new
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameEvaluateBeanCreateTime = null;
        java.lang.String gameEvaluateBeanUsername = null;
        java.lang.String gameEvaluateBeanEvaluate = null;
        com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean gameEvaluateBean = mGameEvaluateBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null. The praise and VIP adapters below
                // still receive the bean itself, null included.
                if (gameEvaluateBean != null) {
                    // read gameEvaluateBean.create_time
                    gameEvaluateBeanCreateTime = gameEvaluateBean.getCreate_time();
                    // read gameEvaluateBean.username
                    gameEvaluateBeanUsername = gameEvaluateBean.getUsername();
                    // read gameEvaluateBean.evaluate
                    gameEvaluateBeanEvaluate = gameEvaluateBean.getEvaluate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateReplyContent, gameEvaluateBeanEvaluate);
            // The praise icon and VIP tag take the whole bean rather than one field, so these
            // adapters decide what to show from it.
            com.dravovel.mobileirdc.ext.EvaluateViewAdapter.showEvaluatePraise(this.ivLike, gameEvaluateBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, gameEvaluateBeanUsername);
            com.dravovel.mobileirdc.ext.EvaluateViewAdapter.showEvaluateTime(this.time, gameEvaluateBeanCreateTime);
            com.dravovel.mobileirdc.ext.EvaluateViewAdapter.showVipTag(this.tvVipTag, gameEvaluateBean);
        }
        // Only bit 0x2 applies the typeface. After construction flags are 0x2, or 0x3 if a bean
        // was set first, so it runs. A later setGameEvaluateBean leaves 0x1, and 0x1 & 0x2 = 0
        // skips it, since the font does not depend on the bean.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dravovel.mobileirdc.binding.BindingAdapters.bindTextViewTypeFace(this.name, "PingFangSC-Medium, sans-serif;", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameEvaluateBean
        flag 1 (0x2L): null
    flag mapping end*/
}
