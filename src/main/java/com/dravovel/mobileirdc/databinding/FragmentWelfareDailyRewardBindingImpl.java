/*
 * Concrete binding for fragment_welfare_daily_reward. The public constructor has mapBindings fill
 * a 43-slot array from the root: slot 0 is the root FrameLayout, kept in mboundView0, and slots 1
 * to 42 are the views whose ids sViewsWithIds maps. The private constructor casts each slot and
 * passes the views to the superclass in its alphabetical parameter order. With no variables or
 * observed fields, executeBindings only clears the dirty flag that invalidateAll sets, and
 * hasPendingBindings reports that flag.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class FragmentWelfareDailyRewardBindingImpl extends FragmentWelfareDailyRewardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow layout order: the three header views take slots 1 to 3, then each day takes
    // five consecutive slots (area, day, reward icon, tips, status). Day n therefore starts at 4 +
    // 5*(n - 1); day 4 gives 19 and day 7 gives 34.
    sViewsWithIds.put(R.id.awards_icon, 1);
    sViewsWithIds.put(R.id.number_awards, 2);
    sViewsWithIds.put(R.id.continuous_check_in_days, 3);
    sViewsWithIds.put(R.id.first_day_area, 4);
    sViewsWithIds.put(R.id.first_day, 5);
    sViewsWithIds.put(R.id.first_reward_icon, 6);
    sViewsWithIds.put(R.id.first_sign_tips, 7);
    sViewsWithIds.put(R.id.first_welfare_sign_status, 8);
    sViewsWithIds.put(R.id.second_day_area, 9);
    sViewsWithIds.put(R.id.second_day, 10);
    sViewsWithIds.put(R.id.second_reward_icon, 11);
    sViewsWithIds.put(R.id.second_sign_tips, 12);
    sViewsWithIds.put(R.id.second_welfare_sign_status, 13);
    sViewsWithIds.put(R.id.third_day_area, 14);
    sViewsWithIds.put(R.id.third_day, 15);
    sViewsWithIds.put(R.id.third_reward_icon, 16);
    sViewsWithIds.put(R.id.third_sign_tips, 17);
    sViewsWithIds.put(R.id.third_welfare_sign_status, 18);
    sViewsWithIds.put(R.id.fourth_day_area, 19);
    sViewsWithIds.put(R.id.fourth_day, 20);
    sViewsWithIds.put(R.id.fourth_reward_icon, 21);
    sViewsWithIds.put(R.id.fourth_sign_tips, 22);
    sViewsWithIds.put(R.id.fourth_welfare_sign_status, 23);
    sViewsWithIds.put(R.id.fifth_day_area, 24);
    sViewsWithIds.put(R.id.fifth_day, 25);
    sViewsWithIds.put(R.id.fifth_reward_icon, 26);
    sViewsWithIds.put(R.id.fifth_sign_tips, 27);
    sViewsWithIds.put(R.id.fifth_welfare_sign_status, 28);
    sViewsWithIds.put(R.id.sixth_day_area, 29);
    sViewsWithIds.put(R.id.sixth_day, 30);
    sViewsWithIds.put(R.id.sixth_reward_icon, 31);
    sViewsWithIds.put(R.id.sixth_sign_tips, 32);
    sViewsWithIds.put(R.id.sixth_welfare_sign_status, 33);
    sViewsWithIds.put(R.id.seventh_day_area, 34);
    sViewsWithIds.put(R.id.seventh_day, 35);
    sViewsWithIds.put(R.id.seventh_reward_icon, 36);
    sViewsWithIds.put(R.id.seventh_day_tips, 37);
    sViewsWithIds.put(R.id.seventh_welfare_sign_status, 38);
    // The last four slots, 39 to 42, go to the button, its video tag, its text and the
    // FrameLayout; 42 is the highest slot, hence the array length of 43 below.
    sViewsWithIds.put(R.id.welfare_sign_button, 39);
    sViewsWithIds.put(R.id.welfare_sign_video_tag, 40);
    sViewsWithIds.put(R.id.welfare_sign_button_des, 41);
    sViewsWithIds.put(R.id.layout_ad_banner, 42);
  }

  /**
   * The superclass has no field for the root FrameLayout, so this class keeps it privately.
   */
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentWelfareDailyRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 43 is the 42 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private FragmentWelfareDailyRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical parameters, not slot order: awardsIcon is
    // bindings[1], continuousCheckInDays is bindings[3], then fifthDay is bindings[25] and
    // fifthDayArea is bindings[24]. Any change to sViewsWithIds needs matching changes here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[25]
        , (ConstraintLayout) bindings[24]
        , (ImageView) bindings[26]
        , (ImageView) bindings[27]
        , (ImageView) bindings[28]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[20]
        , (ConstraintLayout) bindings[19]
        , (ImageView) bindings[21]
        , (ImageView) bindings[22]
        , (ImageView) bindings[23]
        , (FrameLayout) bindings[42]
        , (TextView) bindings[2]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[35]
        , (ConstraintLayout) bindings[34]
        , (ImageView) bindings[37]
        , (ImageView) bindings[36]
        , (ImageView) bindings[38]
        , (ImageView) bindings[30]
        , (ConstraintLayout) bindings[29]
        , (ImageView) bindings[31]
        , (ImageView) bindings[32]
        , (ImageView) bindings[33]
        , (ImageView) bindings[15]
        , (ConstraintLayout) bindings[14]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (ImageView) bindings[18]
        , (LinearLayout) bindings[39]
        , (TextView) bindings[41]
        , (ImageView) bindings[40]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so one executeBindings pass runs even though
    // nothing is bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable id is matched, and every call reports true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are zero observed fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply; clearing the flag makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
