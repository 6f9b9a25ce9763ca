/*
 * Shows one SpareadRecord as a card. The record's gamePic is loaded into an ImageView through
 * loadImageBg, and the name and score of its nested game go into two AppCompatTextViews. Setting
 * the record through setSpareadRecord or through setVariable with id 43 sets bit 0x1 and requests
 * a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * reads the record and then its game in two null-guarded steps, and writes all three views
 * whenever either bit was set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectedCollectionGameListBindingImpl extends ItemSelectedCollectionGameListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemSelectedCollectionGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root CardView, 1 the image, 2 the score text and 3 the
        // name text. All four are private fields, because the base class exposes no views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectedCollectionGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value so only 0x2 is left, which still passes
                // the 0x3 check in executeBindings.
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
        // Only id 43 is accepted; any other id returns false and leaves the stored record alone.
        if (43 == variableId) {
            setSpareadRecord((com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpareadRecord(@Nullable com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord SpareadRecord) {
        this.mSpareadRecord = SpareadRecord;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so a record set before the first pass leaves 0x3,
            // which one pass handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
        java.lang.String spareadRecordGamePic = null;
        java.lang.String spareadRecordGameName = null;
        java.lang.String spareadRecordGameGameScore = null;
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord spareadRecord = mSpareadRecord;
        // Starts as null, so a null record also skips the second read block below.
        com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame spareadRecordGame = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (spareadRecord != null) {
                    // read spareadRecord.game
                    spareadRecordGame = spareadRecord.getGame();
                    // read spareadRecord.gamePic
                    spareadRecordGamePic = spareadRecord.getGamePic();
                }


                // This check is separate from the record check: if getGame returns null, gamePic
                // is still written while the name and score are passed as null.
                if (spareadRecordGame != null) {
                    // read spareadRecord.game.name
                    spareadRecordGameName = spareadRecordGame.getName();
                    // read spareadRecord.game.score
                    spareadRecordGameGameScore = spareadRecordGame.getScore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The score goes to mboundView2 and the name to mboundView3. Each pass writes all
            // three views even if only one property changed, and null values are handed on to the
            // adapters as they are.
            com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BindingAdapters.loadImageBg(this.mboundView1, spareadRecordGamePic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, spareadRecordGameGameScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, spareadRecordGameName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spareadRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
