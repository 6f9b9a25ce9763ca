/*
 * Connects an ArchiveModBean to the item views. setArchiveMod stores the model, sets dirty bit 0x1
 * and schedules a rebind. executeBindings later copies the name, the want-to-play count and the
 * buy state into three text views. Bit 0x2 in mDirtyFlags marks a full refresh, which also
 * reapplies the buy button typeface. updateRegistration hooks the bean as observable field 0, so
 * that onFieldChange can mark the binding dirty again when the bean reports a change. Every read
 * and write of the flag mask happens inside synchronized blocks.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

import com.dravovel.mobileirdc.binding.BindingAdapters;

public class ItemGameDetailArchiveModBindingImpl extends ItemGameDetailArchiveModBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have an id but no binding expression, each mapped to its slot (4
        // to 7) in the bindings array; slots 0 to 3 hold the root and the three bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.game_detail_tag_container, 5);
        sViewsWithIds.put(R.id.layout_desc, 6);
        sViewsWithIds.put(R.id.layout_mod_tag, 7);
    }

    public ItemGameDetailArchiveModBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 view slots, one for each
        // indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailArchiveModBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields, here the bean at local field 0. The array
        // indexes must match the slot numbers in sViewsWithIds and the layout.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding markers that mapBindings used to find these views, so the tags are
        // free again.
        this.gameFileName.setTag(null);
        this.itemRootLayout.setTag(null);
        this.tvBuy.setTag(null);
        this.tvModPrice.setTag(null);
        // Stores this binding on the root, so that a later bind on the same view returns it
        // instead of mapping the tree again.
        setRootTag(root);
        // Forces the first pass, so the typeface and the null-model texts are applied before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with 0x2. A full pass
                // still results, because the text block tests 0x3 and the typeface block tests
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the property id of archiveMod, the same id passed to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell that the variable does not belong to this
        // layout.
        if (24 == variableId) {
            setArchiveMod((com.dravovel.mobileirdc.data.model.bean.ArchiveModBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveMod(@Nullable com.dravovel.mobileirdc.data.model.bean.ArchiveModBean ArchiveMod) {
        // Registers the new bean as observable field 0 and drops the previous one, so change
        // events from a replaced bean no longer dirty this binding.
        updateRegistration(0, ArchiveMod);
        this.mArchiveMod = ArchiveMod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 24 changed, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveMod((com.dravovel.mobileirdc.data.model.bean.ArchiveModBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArchiveMod(com.dravovel.mobileirdc.data.model.bean.ArchiveModBean ArchiveMod, int fieldId) {
        // Only fieldId 0, the catch-all change id, marks the model dirty; a change reported for
        // one named property returns false and leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock lets a setter that runs during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.data.model.bean.ArchiveModBean archiveMod = mArchiveMod;
        java.lang.String tvBuyBuyTvBuyFastPlay = null;
        int archiveModWantToPlayNum = 0;
        java.lang.String archiveModNameJavaLangStringArchiveModName = null;
        java.lang.String archiveModWantToPlayNumJavaLangStringArchiveModWant = null;
        int archiveModIsBuy = 0;
        java.lang.String archiveModName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, isBuy stays 0, the count stays 0 and the name stays null, so
                // the views show "null", "0" and the buy string.
                if (archiveMod != null) {
                    // read archiveMod.isBuy
                    archiveModIsBuy = archiveMod.isBuy();
                    // read archiveMod.wantToPlayNum
                    archiveModWantToPlayNum = archiveMod.getWantToPlayNum();
                    // read archiveMod.name
                    archiveModName = archiveMod.getName();
                }


                // read !archiveMod.isBuy
                boolean archiveModIsBuyBoolean = archiveModIsBuy == 0;
                // read String.valueOf(archiveMod.wantToPlayNum)
                archiveModWantToPlayNumJavaLangStringArchiveModWant = java.lang.String.valueOf(archiveModWantToPlayNum);
                // read String.valueOf(archiveMod.name)
                archiveModNameJavaLangStringArchiveModName = java.lang.String.valueOf(archiveModName);
            // Bits 0x8 and 0x4 only record which string branch was taken; nothing later in this
            // method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                // isBuy equal to 0 means not bought. For example, isBuy 0 selects R.string.buy,
                // while isBuy 1 or any other nonzero value selects R.string.fast_play.
                if(archiveModIsBuyBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !archiveMod.isBuy ? @string/buy : @string/fast_play
                tvBuyBuyTvBuyFastPlay = ((archiveModIsBuyBoolean) ? (tvBuy.getResources().getString(R.string.buy)) : (tvBuy.getResources().getString(R.string.fast_play)));
        }
        // Runs whenever the model changed or a full refresh was asked for. For example, a count of
        // 37 shows as "37" in tvModPrice.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameFileName, archiveModNameJavaLangStringArchiveModName);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding the same model does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuy, tvBuyBuyTvBuyFastPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModPrice, archiveModWantToPlayNumJavaLangStringArchiveModWant);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full refresh reapplies the typeface, so setting a new model keeps the font
            // that is already there.
            BindingAdapters.bindTextViewTypeFace(this.tvBuy, "PingFangSC-Medium, sans-serif;", true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archiveMod
        flag 1 (0x2L): null
        flag 2 (0x4L): @string/fast_play
        flag 3 (0x8L): @string/buy
    flag mapping end*/
}
