/*
 * Binds one AssistantAccountData to the item_assistant_list views: its game account, name and icon
 * go to two text views and a round image. setAccountData, and setVariable with id 3, store the
 * value, set dirty bit 0x1 and request a rebind, while invalidateAll sets bit 0x2. executeBindings
 * swaps out the flags under the object's lock. When either bit is set, it reads the three getters
 * once and passes the results to the adapters. Construction maps a 7-slot bindings array, hands
 * the image views in slots 4 to 6 to the superclass and keeps slots 0 to 3 privately.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemAssistantListBindingImpl extends ItemAssistantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three image views carry no binding tag and are found by id, into slots 4, 5 and 6.
        sViewsWithIds.put(R.id.assistant_delete, 4);
        sViewsWithIds.put(R.id.assistant_edit, 5);
        sViewsWithIds.put(R.id.assistant_select, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView gameIcon;
    @NonNull
    private final android.widget.TextView textGameName;
    @NonNull
    private final android.widget.TextView textGameAccount;

    public ItemAssistantListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAssistantListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Slots 0 to 3 are the tagged views. Each tag is cleared right after the slot is read, so
        // the views are untagged once mapping is done.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textGameAccount = (android.widget.TextView) bindings[3];
        this.textGameAccount.setTag(null);
        this.textGameName = (android.widget.TextView) bindings[2];
        this.textGameName.setTag(null);
        this.gameIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.gameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2 and drops any pending 0x1. That is harmless
                // because executeBindings treats both bits alike.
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
        // 3 is the binding variable id of the account data
        if (3 == variableId) {
            setAccountData((com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData) variable);
        }
        else {
            // Any id other than 3 is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountData(@Nullable com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData AssistantGameBean) {
        this.mAccountData = AssistantGameBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, flags of 0x2 after
            // construction become 0x3, and executeBindings still rebinds once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that variable 3 changed before the rebind is scheduled.
        notifyPropertyChanged(3);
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
        com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData accountData = mAccountData;
        java.lang.String accountDataGameAccount = null;
        java.lang.String accountDataGameName = null;
        java.lang.String accountDataGameIcon = null;

        // Mask 0x3 covers both the data bit and the full-rebind bit, so either one causes the
        // getters to be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, all three strings stay null and the adapters below receive null.
                if (accountData != null) {
                    // read accountData.gameAccount
                    accountDataGameAccount = accountData.getGameAccount();
                    // read accountData.gameName
                    accountDataGameName = accountData.getGameName();
                    // read accountData.gameIcon
                    accountDataGameIcon = accountData.getGameIcon();
                }
        }
        // All three views are set from the values read above in the same pass, so they reflect one
        // snapshot of accountData.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dravovel.mobileirdc.ui.activity.assistant.conponent.LockTagAdapter.setGameAccount(this.textGameAccount, accountDataGameAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGameName, accountDataGameName);
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.loadRoundImage(this.gameIcon, accountDataGameIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountData
        flag 1 (0x2L): null
    flag mapping end*/
}
