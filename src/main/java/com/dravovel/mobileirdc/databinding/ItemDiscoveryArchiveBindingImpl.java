/*
 * Fills the archive item's views from the bound archive model and tracks pending work in a bit set
 * of dirty flags. Bit 0x1 marks that the model or one of its properties changed, and bit 0x2 marks
 * a full refresh. setArchiveMod, onFieldChange and invalidateAll set these bits and ask for a
 * rebind. executeBindings later reads and clears the flags, then writes the name, the count and
 * the buy-button text. The flags are only read or written inside synchronized(this) blocks, so
 * setters and the bind pass always see one consistent value.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean;

public class ItemDiscoveryArchiveBindingImpl extends ItemDiscoveryArchiveBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places these view ids in slots 4 through 8 of the bindings array; slots 0 to 3 hold the root
   * and the three tagged text views, nine slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 4);
    sViewsWithIds.put(R.id.game_detail_tag_container, 5);
    sViewsWithIds.put(R.id.layout_desc, 6);
    sViewsWithIds.put(R.id.layout_mod_tag, 7);
    sViewsWithIds.put(R.id.layout_buy, 8);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2 before any
   * bind runs.
   */
  private long mDirtyFlags = -1L;

  public ItemDiscoveryArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's view tree and returns the nine views in their slots, which the
    // private constructor then casts into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemDiscoveryArchiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed object, the model registered at index 0
    // in setArchiveMod.
    super(bindingComponent, root, 1
        , (android.widget.HorizontalScrollView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find these views, now that they are held in fields.
    this.gameFileName.setTag(null);
    this.itemRootLayout.setTag(null);
    this.tvBuy.setTag(null);
    this.tvModPrice.setTag(null);
    // Links the root view to this binding, so later lookups on that view return this object.
    setRootTag(root);
    // Queues the first full bind, so the views get their default texts even before any model is
    // set.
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
      // 24 is the generated id of the layout's bound variable
      if (24 == variableId) {
          setArchiveMod((ArchiveModBean) variable);
      }
      else {
          // Returning false tells the caller that this layout has no variable with that id.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setArchiveMod(@Nullable ArchiveModBean ArchiveMod) {
    // Moves the change listener from the previous model to this one under local field 0, so later
    // notifications from it reach onFieldChange.
    updateRegistration(0, ArchiveMod);
    this.mArchiveMod = ArchiveMod;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the variable changed; requestRebind then queues
    // executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is ever registered, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeArchiveMod((ArchiveModBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeArchiveMod(ArchiveModBean ArchiveMod, int fieldId) {
    // field id 0 means any property of the bound object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change that names one specific property returns false and leaves the flags alone; only a
    // whole-object notification marks the views dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the flags and clears them under the lock, so a change that arrives during this pass
      // sets fresh bits and is picked up by a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int isBuy = 0;
    int wantToPlayNum = 0;
    java.lang.String tvModPriceJavaLangObjectNull = null;
    com.dravovel.mobileirdc.data.model.bean.ArchiveModBean archiveMod = mArchiveMod;
    java.lang.String archiveModBuyText = null;
    boolean archiveModBuy = false;
    java.lang.String archiveModGetNameJavaLangObjectNull = null;
    java.lang.String archiveModGetNameJavaLangString = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults remain. isBuy stays 0, which picks the buy text, and the
        // count shows "0". String.valueOf turns the null name into the text "null".
        if (archiveMod != null) {
          // read archiveMod.isBuy()
          isBuy = archiveMod.isBuy();
          // read archiveMod.wantToPlayNum
          wantToPlayNum = archiveMod.getWantToPlayNum();
          // read archiveMod.name
          archiveModGetNameJavaLangString = archiveMod.getName();
        }

      // read archiveMod.isBuy() == 0
      archiveModBuy = isBuy == 0;
        // read String.valueOf(archiveMod.wantToPlayNum)
        tvModPriceJavaLangObjectNull = java.lang.String.valueOf(wantToPlayNum);
        // read String.valueOf(archiveMod.name)
        archiveModGetNameJavaLangObjectNull = java.lang.String.valueOf(archiveModGetNameJavaLangString);
      // Example: a model with isBuy 1, wantToPlayNum 12 and name "A" gives archiveModBuy false.
      // The views then show "A", the R.string.use text, and "12" in tvModPrice. An isBuy of 0
      // selects R.string.buy instead.
      if((dirtyFlags & 0x3L) != 0) {
        if(archiveModBuy) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // read archiveMod.isBuy() == 0 ? R.string.buy : R.string.use
        archiveModBuyText = tvBuy.getResources().getString(archiveModBuy ? R.string.buy : R.string.use);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs when either bit is set, so both a full refresh and a model change rewrite all three
      // texts.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameFileName, archiveModGetNameJavaLangObjectNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuy, archiveModBuyText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModPrice, tvModPriceJavaLangObjectNull);
    }
  }

}
