/*
 * Binds one GuideItemBean to item_choose_mode_list: its image resource id goes to an image view,
 * and its mode title and description go to two text views. setChooseModel, or setVariable with id
 * 4, stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock. When either bit is set, it
 * reads the three getters and applies them. All four views come from tagged slots 0 to 3 of a
 * 4-slot bindings array and are kept privately.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChooseModeListBindingImpl extends ItemChooseModeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is reached by binding tag, and none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView guideItemImage;
    @NonNull
    private final android.widget.TextView guideModeText;
    @NonNull
    private final android.widget.TextView guideModeDetail;

    public ItemChooseModeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the highest tagged index, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChooseModeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views or observable fields go to the superclass, so localFieldCount is 0.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guideItemImage = (android.widget.ImageView) bindings[1];
        this.guideItemImage.setTag(null);
        this.guideModeDetail = (android.widget.TextView) bindings[3];
        this.guideModeDetail.setTag(null);
        this.guideModeText = (android.widget.TextView) bindings[2];
        this.guideModeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It replaces any pending 0x1, which is still covered because
                // executeBindings tests both bits together.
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
        // 4 is the binding variable id of the choose model
        if (4 == variableId) {
            setChooseModel((com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.GuideItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChooseModel(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.GuideItemBean ChooseModelBean) {
        this.mChooseModel = ChooseModelBean;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so 0x2 becomes 0x3 and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.banner.GuideItemBean chooseModel = mChooseModel;
        // These defaults apply when chooseModel is null: resource id 0 and null strings.
        int ChooseModelImgRes = 0;
        java.lang.String ChooseModelModeTitle = null;
        java.lang.String ChooseModelModeDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass. With a null bean, 0 reaches
                // setImageResourceId and null reaches both setText calls.
                if (chooseModel != null) {
                    // read ChooseModel.getModeTitle()
                    ChooseModelModeTitle = chooseModel.getModeTitle();
                    // read ChooseModel.getModeDesc()
                    ChooseModelModeDesc = chooseModel.getModeDesc();
                    // read ChooseModel.getImgRes()
                    ChooseModelImgRes = chooseModel.getImgRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image comes from an int resource id, passed to the guide BindingAdapters rather
            // than loaded from a string.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.setImageResourceId(this.guideItemImage, ChooseModelImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideModeDetail, ChooseModelModeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideModeText, ChooseModelModeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ChooseModel
        flag 1 (0x2L): null
    flag mapping end*/
}
