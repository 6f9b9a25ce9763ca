/*
 * Fills the question type row: the root is a CardView and a TextView registered under
 * question_type_info_view sits in slot 1. A bean set through setVariable id 66 or
 * setQuestionTypeBean is stored, dirty bit 0x1 is raised and a rebind is requested.
 * executeBindings snapshots and clears the bits under the object lock, and when bit 0x1 or the
 * full-refresh bit 0x2 is set it copies the bean's title into the text view, or null when no bean
 * is set.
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
 * Row binding for a feedback question type; the adapter colours the selected one.
 */
public class ItemQuestionTypeListBindingImpl extends ItemQuestionTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 sends the text view to slot 1 of the bindings array, which the private
        // constructor casts and passes to the superclass.
        sViewsWithIds.put(R.id.question_type_info_view, 1);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemQuestionTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root CardView plus the one id-mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemQuestionTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends by raising the full-refresh bit, so the title is written on the first pass even if
        // no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces earlier bits; the 0x3 mask in executeBindings still matches
            // it, so everything is rebound.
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
        // Ids other than 66 return false and leave the bean unchanged.
        if (66 == variableId) {
            setQuestionTypeBean((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestionTypeBean(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean questionTypeBean) {
        this.mQuestionTypeBean = questionTypeBean;
        synchronized(this) {
            // Raised under the lock executeBindings uses, so a bean set during a pass is caught by
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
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
        // Stays null when the bean is null, so the text view is cleared rather than keeping an old
        // title.
        java.lang.String questionTypeBeanTitle = null;
        // Read once into a local so the whole pass works from one bean even if the field is
        // reassigned meanwhile.
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean questionTypeBean = mQuestionTypeBean;

        // Mask 0x3 covers bit 0x1 (bean changed) and bit 0x2 (full refresh). Example: after the
        // constructor the bits are 0x2, and 0x2 & 0x3 = 2, so the title is read; after a later
        // setQuestionTypeBean they are 0x1, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (questionTypeBean != null) {
                    questionTypeBeanTitle = questionTypeBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, so rebinding the same title does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTypeInfoView, questionTypeBeanTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionTypeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
