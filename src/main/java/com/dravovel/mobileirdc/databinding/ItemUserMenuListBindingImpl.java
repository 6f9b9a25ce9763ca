/*
 * Concrete binding for the user menu list item. It maps the inflated hierarchy into four tagged
 * views plus the id'd layout, stores the menu bean, and on each rebind pushes the bean's icon,
 * name and mark flag into those views. Setting the bean or invalidating marks dirty bits under the
 * object lock and asks the library for a rebind. executeBindings later takes and clears those bits
 * in one locked step, then applies the values. Either bit 0x1 or 0x2 triggers the same full
 * update, since all three views depend on the one bean.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters;

public class ItemUserMenuListBindingImpl extends ItemUserMenuListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the advert layout is found by id; it lands in slot 4 of the five-slot array, after
        // the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.layout_advert, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;

    public ItemUserMenuListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserMenuListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were needed only to locate the views during mapping, so each bound view's tag
        // is reset to null here and below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass shows the bean's values, or the empty defaults
        // when no bean is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone already matches the 0x3 mask in
                // executeBindings, so a pending bean bit needs no keeping.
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
        // Only this id is accepted. Any other id returns false so the caller knows the variable
        // was not taken, and a value of the wrong type for this id fails the cast.
        if (51 == variableId) {
            setUserCenterMenuBean((UserCenterMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCenterMenuBean(@Nullable UserCenterMenuBean UserCenterMenuBean) {
        this.mUserCenterMenuBean = UserCenterMenuBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change on the same id before the rebind is
        // requested.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0, so a field change
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock the setters use keeps a bit set during this
            // pass from being wiped without being seen.
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanFalseJavaLangObjectNull = false;
        java.lang.String userCenterMenuBeanJNameAndroidStringCcpLocaleEnString = null;
        UserCenterMenuBean userCenterMenuBean = mUserCenterMenuBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, the text stays null and the mark flag false, so the name is
                // cleared and the mark adapter gets false; the icon adapter still receives the
                // null bean.
                if (userCenterMenuBean != null) {
                    javaLangBooleanFalseJavaLangObjectNull = userCenterMenuBean.isShowMark();
                    userCenterMenuBeanJNameAndroidStringCcpLocaleEnString = userCenterMenuBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadUserMenuIcon(this.mboundView1, userCenterMenuBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userCenterMenuBeanJNameAndroidStringCcpLocaleEnString);
            BindingAdapters.setShowSetting(this.mboundView3, javaLangBooleanFalseJavaLangObjectNull);
        }
    }
    // bit 0x1: menu bean changed, bit 0x2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
