/*
 * Writes the bound SpareadGame's name into the game label of a purchased-game item. setSpareadGame
 * and invalidateAll set bits in a shared dirty mask and request a rebind. executeBindings then
 * takes and clears the mask under the object lock and, if either bit is set, reads the name and
 * sets the label text. The game object is not observed, so a later name change on the same object
 * appears only after it is set again or the binding is invalidated.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

@SuppressWarnings("unchecked")
public class ItemPurchasedGameBindingImpl extends ItemPurchasedGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and button have no expressions and are found by id at slots 2 and 3. Slot 0 is
        // the tagged root and slot 1 the tagged name label.
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.btn_use, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPurchasedGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four-slot array covers exactly the root and the three exposed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPurchasedGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observer slots are reserved, which is why changes inside the game are not tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags are cleared from the root and label, and the root is tied to this binding,
        // before invalidateAll schedules the first bind.
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces the label to be written, with null text if no game has been
                // set yet.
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
        // Only property id 24 is accepted, and its value is cast to SpareadGame. Other ids return
        // false.
        if (24 == variableId) {
            setSpareadGame((com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpareadGame(@Nullable com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame SpareadGame) {
        this.mSpareadGame = SpareadGame;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the mask in one locked step means a set made during the
            // bind starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame spareadGame = mSpareadGame;
        java.lang.String spareadGameName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves the name null, which clears the label rather than keeping the
                // old text.
                if (spareadGame != null) {
                    // read spareadGame.name
                    spareadGameName = spareadGame.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, spareadGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spareadGame
        flag 1 (0x2L): null
    flag mapping end*/
}
