/*
 * Concrete binding for the user game account row. It finds the row's views once, keeps a two-bit
 * dirty mask, and on each binding pass copies the account's game name into tvAccountGameName.
 * setAccountData, or setVariable with id 24, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 to force a full pass. executeBindings takes and clears the mask under
 * the object lock, and writes the view only if either bit was set. The other views are never
 * written here.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.R;

public class ItemUserGameAccountBindingImpl extends ItemUserGameAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array. The remaining slots 0 and 1 hold
        // the root layout and the game name view, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.tv_password, 4);
        sViewsWithIds.put(R.id.btn_user_account, 5);
    }

    public ItemUserGameAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5. Each cast in the private constructor relies on its index
        // holding that view type, so this count, the id map and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemUserGameAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the two views at slots 0 and 1 before the root is tagged with this
        // binding.
        this.itemRootLayout.setTag(null);
        this.tvAccountGameName.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the name view is filled even if setAccountData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because executeBindings tests both bits with 0x3, a
                // pending 0x1 from an earlier setter is still covered.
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
        // Only id 24 is recognised. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (24 == variableId) {
            setAccountData((com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountData(@Nullable com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData AccountData) {
        this.mAccountData = AccountData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 24 that setVariable accepts. Listeners hear of the new value before the
        // rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this returns false for
        // every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountDataGameName = null;
        com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData accountData = mAccountData;

        // Example: after construction the mask is 0x2, and setAccountData makes it 0x3; 0x3 & 0x3
        // is nonzero, so the name is read. String.valueOf turns a null account or a null gameName
        // into the text "null" for the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (accountData != null) {
                // read accountData.gameName
                accountDataGameName = accountData.getGameName();
            }

            // read String.valueOf(accountData.gameName)
            accountDataGameName = java.lang.String.valueOf(accountDataGameName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccountGameName, accountDataGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountData
        flag 1 (0x2L): null
    flag mapping end*/
}
