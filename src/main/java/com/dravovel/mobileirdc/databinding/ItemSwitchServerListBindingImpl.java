/*
 * Concrete binding for the server list item. A static table maps five view ids to slots 1 through
 * 5 of the bindings array, and mapBindings fills that array from the inflated root. The
 * constructor then hands the slots to the parent in the parent's parameter order. No view content
 * is driven by data: setting the bean only stores it, and executeBindings only clears the dirty
 * flags, so callers fill the exposed views themselves.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.ServerListBean;

public class ItemSwitchServerListBindingImpl extends ItemSwitchServerListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: 1 is the server
        // name, 2 the status card, 3 the status text, 4 the delay value and 5 the speeding image.
        sViewsWithIds.put(R.id.server_name, 1);
        sViewsWithIds.put(R.id.cloud_computer_speed_status_tag, 2);
        sViewsWithIds.put(R.id.cloud_computer_speed_status, 3);
        sViewsWithIds.put(R.id.cloud_computer_speed_delay_value, 4);
        sViewsWithIds.put(R.id.cloud_computer_speeding, 5);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ItemSwitchServerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSwitchServerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 4 goes
        // first because it becomes cloudComputerSpeedDelayValue.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (CardView) bindings[2]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, but executeBindings only clears flags, so the views
        // stay as inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 39 is the only variable id accepted; any other id returns false and changes nothing.
        if (39 == variableId) {
            setServerListBean((ServerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServerListBean(@Nullable ServerListBean ServerListBean) {
        // No dirty bit is set and no rebind is requested, so the new bean by itself changes
        // nothing on screen.
        this.mServerListBean = ServerListBean;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
