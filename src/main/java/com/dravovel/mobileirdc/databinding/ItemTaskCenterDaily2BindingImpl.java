/*
 * Concrete binding for the daily task center item. Two view ids are mapped to slots 1 and 2, the
 * root card sits in slot 0, and the constructor passes these to the parent as the card, the list
 * and the text view. setVariable routes four variable ids to their setters. Each setter only
 * stores its value, and executeBindings only clears the dirty flags, so the bound data never
 * updates the views. invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags
 * under the object lock.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple1Data;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple2Data;
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple3Data;
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity;

public class ItemTaskCenterDaily2BindingImpl extends ItemTaskCenterDaily2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the text view and slot 2 the RecyclerView; the casts in the private
        // constructor depend on these numbers.
        sViewsWithIds.put(R.id.task_center_daily_tv, 1);
        sViewsWithIds.put(R.id.item_task_center_daily_rv, 2);
    }

    public ItemTaskCenterDaily2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has size 3: the root at index 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTaskCenterDaily2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so itemTaskCenterCd is the same object as the root view.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the root card is located by its binding tag, so it is the only view whose tag is
        // cleared.
        this.itemTaskCenterCd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x10 on its own; executeBindings clears the flags without testing any
                // bit, so this only marks a rebind as pending.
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
        // Ids 7, 44, 45 and 46 select the click proxy and the three data setters; any other id
        // returns false and changes nothing. A value of the wrong type for its id fails the cast
        // with a ClassCastException.
        if (7 == variableId) {
            setClickProxy((TaskCenterActivity.ProxyClick) variable);
        }
        else if (44 == variableId) {
            setTaskCenterMultiple1Data((TaskCenterMultiple1Data) variable);
        }
        else if (45 == variableId) {
            setTaskCenterMultiple2Data((TaskCenterMultiple2Data) variable);
        }
        else if (46 == variableId) {
            setTaskCenterMultiple3Data((TaskCenterMultiple3Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable TaskCenterActivity.ProxyClick ClickProxy) {
        // Stores the value only; no flag is set and no rebind is requested.
        this.mClickProxy = ClickProxy;
    }

    @Override
    public void setTaskCenterMultiple1Data(@Nullable TaskCenterMultiple1Data TaskCenterMultiple1Data) {
        this.mTaskCenterMultiple1Data = TaskCenterMultiple1Data;
    }

    @Override
    public void setTaskCenterMultiple2Data(@Nullable TaskCenterMultiple2Data TaskCenterMultiple2Data) {
        this.mTaskCenterMultiple2Data = TaskCenterMultiple2Data;
    }

    @Override
    public void setTaskCenterMultiple3Data(@Nullable TaskCenterMultiple3Data TaskCenterMultiple3Data) {
        this.mTaskCenterMultiple3Data = TaskCenterMultiple3Data;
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
            // With the flags reset to 0, hasPendingBindings reports false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
