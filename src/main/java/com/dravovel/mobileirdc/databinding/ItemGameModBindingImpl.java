/*
 * Binds one GameModData item to a row made of a check box, a name label, a price label and a buy
 * panel. setGameMod stores the item, observes it in local slot 0, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later takes the pending bits and pushes the item's values into the
 * views. The item's isBuy() value switches between two states: when it is 0 the check box is
 * hidden and the buy panel is shown, and any other value does the reverse. The check box is
 * two-way, because checkedListener writes each user toggle back into the current item's checked
 * field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class ItemGameModBindingImpl extends ItemGameModBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();

  static {
    // Views that have an id but no expression get fixed slots 5, 6 and 7 in the array that
    // mapBindings fills. Slots 0 to 4 are the expression-bound views that the private constructor
    // casts.
    idIndexMap.put(R.id.image_view, 5);
    idIndexMap.put(R.id.layout_desc, 6);
    idIndexMap.put(R.id.tv_buy, 7);
  }

  public ItemGameModBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 8 covers slots 0 to 7, which is every index the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, idIndexMap));
  }

  private ItemGameModBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable local fields, and slot 0 holds the GameModData that
    // setGameMod registers. Each cast must match the view type that mapBindings placed at that
    // slot, or it throws ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.checkbox.setTag(null);
    this.gameFileName.setTag(null);
    this.itemRootLayout.setTag(null);
    this.layoutBuy.setTag(null);
    this.tvModPrice.setTag(null);
    setRootTag(root);
    // The constructor starts with bit 0x2 pending, so the first executeBindings fills every view
    // and also attaches checkedListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any other pending bits are replaced. Bit 0x2 passes the
        // 0x3 value mask and is the only bit that attaches the check box listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the all-ones starting value of mDirtyFlags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The binding accepts only id 24. Any other id returns false and leaves the binding unchanged,
    // and a value of another type makes the cast throw.
    if (24 == variableId) {
      setGameMod((com.dravovel.mobileirdc.data.model.bean.GameModData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the observed GameModData, is handled here; callbacks for any other slot
    // return false.
    switch (localFieldId) {
      case 0 :
        return onDataFieldChanged((com.dravovel.mobileirdc.data.model.bean.GameModData) object, fieldId);
    }
    return false;
  }
  private boolean onDataFieldChanged(com.dravovel.mobileirdc.data.model.bean.GameModData DataModData, int fieldId) {
    switch (fieldId) {
      // A change report with fieldId 0 sets bit 0x1 so the row is refreshed. Any other fieldId
      // returns false and causes no rebind.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setGameMod(@Nullable com.dravovel.mobileirdc.data.model.bean.GameModData GameModData) {
    // updateRegistration moves observation from the previous item to the new one, or drops it when
    // the new value is null. This happens before the field is replaced, so later edits to the old
    // item no longer trigger rebinds.
    updateRegistration(0, GameModData);
    this.mGameMod = GameModData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are read and cleared together under the lock. A change that arrives while views
        // are being updated then sets fresh bits and schedules another pass, so it is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.dravovel.mobileirdc.data.model.bean.GameModData gameModData = mGameMod;
    int gameModDataIsBuy = 0;
    boolean notBought = false;
    int sellNumInt = 0;
    java.lang.String nameString = null;
    int gameModDataChecked = 0;
    java.lang.String sellNumString = null;
    int checkBoxVisibility = 0;
    int frameLayoutVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item the defaults stay in place: isBuy counts as 0, so notBought is true,
        // the check box is GONE and unchecked, the buy panel is VISIBLE, the price shows "0", and
        // the name shows "null" from String.valueOf.
        if (gameModData != null) {
            // read gameModData.isBuy()
            gameModDataIsBuy = gameModData.isBuy();
            // read gameModData.checked
            gameModDataChecked = ((gameModData.getChecked()) ? (1) : (0));
            // read gameModData.sellNum
            sellNumInt = gameModData.getSellNum();
            // read gameModData.name
            nameString = gameModData.getName();
        }

        // read gameModData.isBuy() == 0
        notBought = (gameModDataIsBuy) == (0);
        // read (gameModData.isBuy() == 0) ? View.GONE : View.VISIBLE
        checkBoxVisibility = ((notBought) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read String.valueOf(gameModData.sellNum)
        sellNumString = java.lang.String.valueOf(sellNumInt);
        // read String.valueOf(gameModData.name)
        nameString = java.lang.String.valueOf(nameString);

        if ((dirtyFlags & 0x3L) != 0) {
            if(notBought) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(!notBought) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // read (gameModData.isBuy() == 0) ? View.VISIBLE : View.GONE
        frameLayoutVisibility = ((notBought) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // Values are pushed whenever bit 0x1 (item change) or bit 0x2 (full invalidation) is set.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, gameModDataChecked != 0);
        this.checkbox.setVisibility(checkBoxVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameFileName, nameString);
        this.layoutBuy.setVisibility(frameLayoutVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModPrice, sellNumString);
    }
    // The listener is attached only on a full invalidation, that is from the constructor or a
    // later invalidateAll, and not on every item change.
    if ((dirtyFlags & 0x2L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)checkedListener);
    }
  }
  /**
   * onChange reads the box's current state and writes it into whatever item mGameMod holds at that
   * moment. If no item is set, the toggle is not stored anywhere.
   */
  private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Writes the check box state back into gameModData.checked
          boolean checked = checkbox.isChecked();
          boolean gameModDataNotNull = false;
          com.dravovel.mobileirdc.data.model.bean.GameModData gameModData = mGameMod;

          gameModDataNotNull = (gameModData) != (null);
          if (gameModDataNotNull) {
              gameModData.setChecked(((boolean) (checked)));
          }
      }
  };
  // dirty flags: 0x1L gameModData, 0x2L invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
