/*
 * Concrete binding for the standby time list item. It takes the root LinearLayoutCompat and two
 * TextViews out of the inflated tree. On each rebind it copies the bean's title into the first
 * text view and passes the bean's type to MealBindingAdapters.bindType for the second. Setting the
 * bean marks flag 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings reads
 * and clears the flags under the object lock, then rewrites both views whenever either bit was
 * set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.MealBindingAdapters;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipBean;

public class ItemStandbyTimeListBindingImpl extends ItemStandbyTimeListBinding {

    /**
     * With no included layouts and no views mapped by id, mapBindings can locate the three views
     * only through their binding tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemStandbyTimeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 holds the root, and indexes 1 and 2 hold
        // the title and type text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStandbyTimeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Each tag is cleared once its view has been captured, removing the marker that
        // mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than OR-ing into them; 0x2 still
                // passes the 0x3 mask in executeBindings, so both views are rewritten.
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
        // 38 is the only variable id this binding accepts; any other id returns false and leaves
        // the state unchanged.
        if (38 == variableId) {
            setScreenSettingForVipBean((ScreenSettingForVipBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenSettingForVipBean(@Nullable ScreenSettingForVipBean ScreenSettingForVipBean) {
        this.mScreenSettingForVipBean = ScreenSettingForVipBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 38 on this binding, then schedules a rebind that reads the new bean.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared under the same lock that the setter uses, a
            // setter that runs during this method sets its bit again for the next pass instead of
            // losing it.
            mDirtyFlags = 0;
        }
        int screenSettingForVipBeanType = 0;
        String screenSettingForVipBeanTitle = null;
        ScreenSettingForVipBean screenSettingForVipBean = mScreenSettingForVipBean;

        // Mask 0x3 covers both the bean bit (0x1) and the invalidate-all bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults remain, so the title view receives null text and
                // bindType receives 0.
                if (screenSettingForVipBean != null) {
                    // read screenSettingForVipBean.type
                    screenSettingForVipBeanType = screenSettingForVipBean.getType();
                    // read screenSettingForVipBean.title
                    screenSettingForVipBeanTitle = screenSettingForVipBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, screenSettingForVipBeanTitle);
            MealBindingAdapters.bindType(this.mboundView2, screenSettingForVipBeanType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenSettingForVipBean
        flag 1 (0x2L): null
    flag mapping end*/
}
