/*
 * Fills a welfare reward row from a WelfareRewordBean. The description goes into an unnamed text
 * view through PunchInBindingAdaptersKt.bindDesText, the title into rewardDes, and the small icon
 * value into rewardIcon through GuideIconBinder. The bean is not observed, since the local field
 * count is 0 and onFieldChange always returns false. Changes made inside the bean therefore show
 * only after setWelfareReward is called again or after invalidateAll. setWelfareReward sets bit
 * 0x1 and requests a rebind, and executeBindings consumes the bits under the lock.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean;
import com.dravovel.mobileirdc.ext.PunchInBindingAdaptersKt;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder;

public class ItemGameWelfareRewardListBindingImpl extends ItemGameWelfareRewardListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // space_line has an id but no expression, so it is the only mapped view and takes slot 4.
    sViewsWithIds.put(R.id.space_line, 4);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;
  @NonNull
  private final TextView mboundView2;

  public ItemGameWelfareRewardListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 5 covers slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
  }
  private ItemGameWelfareRewardListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A count of 0 means nothing is observed. The title ends up in the field named rewardDes (slot
    // 3), and the description goes to the private view in slot 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        );
    // The root and the slot 2 text view are bound but are kept private instead of being exposed as
    // public fields.
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rewardDes.setTag(null);
    this.rewardIcon.setTag(null);
    setRootTag(root);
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
    // The binding accepts only variable id 60, and any other id returns false.
    if (60 == variableId) {
      setWelfareReward((WelfareRewordBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWelfareReward(@Nullable WelfareRewordBean welfareReward) {
    // No updateRegistration is done here, so later edits inside the bean do not trigger a rebind
    // by themselves.
    this.mWelfareReward = welfareReward;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field callback can mark the row dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int welfareRewardRewardSmallIcon = 0;
    java.lang.String welfareRewardRewardTitle = null;
    WelfareRewordBean welfareReward = mWelfareReward;
    java.lang.String welfareRewardRewardDes = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bean the adapters receive a null title, a null description and icon 0. Their
      // handling of these values decides what is shown.
      if (welfareReward != null) {
        // read welfareReward.rewardTitle
        welfareRewardRewardTitle = welfareReward.getRewardTitle();
        // read welfareReward.rewardSmallIcon
        welfareRewardRewardSmallIcon = welfareReward.getRewardSmallIcon();
        // read welfareReward.rewardDes
        welfareRewardRewardDes = welfareReward.getRewardDes();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      PunchInBindingAdaptersKt.bindDesText(this.mboundView2, welfareRewardRewardDes);
      TextViewBindingAdapter.setText(this.rewardDes, welfareRewardRewardTitle);
      GuideIconBinder.bindIcon(this.rewardIcon, welfareRewardRewardSmallIcon);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): welfareReward
      flag 1 (0x2L): null
    flag mapping end*/
}
