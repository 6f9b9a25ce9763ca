/*
 * Fills the recommendation item's text views from the bound PlayContentRecommendData and sets
 * their typefaces, driven by a bit set of dirty flags. Bit 0x1 records a new model or a
 * whole-object change, and bit 0x2 records a full refresh. Either bit causes the nickname, the
 * want-to-play count and the description to be written, but the typefaces are applied only under
 * 0x2. Flag reads and writes happen under synchronized(this), and executeBindings clears the flags
 * before using its copy.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData;

import com.dravovel.mobileirdc.binding.BindingAdapters;

public class ItemDiscoveryBindingImpl extends ItemDiscoveryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Places the image and avatar views in slots 4 and 5; slots 0 to 3 hold the root and the three
   * text views, six slots in all.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 4);
    sViewsWithIds.put(R.id.iv_avatar, 5);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final TextView tvNickname;
  /**
   * These two text views have no public field and are reachable only inside this class.
   */
  @NonNull
  private final TextView tvWantToPlayNum;

  public ItemDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the six views, by tag and by id, into their slots for the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 matches the single observed object, the model registered at index
    // 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags on the tagged views once they are held in fields.
    this.itemRootLayout.setTag(null);
    this.tvNickname = (android.widget.TextView) bindings[2];
    this.tvNickname.setTag(null);
    this.tvWantToPlayNum = (android.widget.TextView) bindings[3];
    this.tvWantToPlayNum.setTag(null);
    this.title.setTag(null);
    // Links the root to this binding for later lookups. invalidateAll then queues the first full
    // bind, which is also the pass that sets the typefaces.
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
      // 24 is the generated id of the layout's bound variable
      if (24 == variableId) {
          setRecommendData((PlayContentRecommendData) variable);
      }
      else {
          // Returning false tells the caller that this id names no variable of this layout.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setRecommendData(@Nullable PlayContentRecommendData RecommendData) {
    // Moves the change listener to the new model at local index 0, so its whole-object
    // notifications reach onFieldChange.
    updateRegistration(0, RecommendData);
    this.mRecommendData = RecommendData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding that the variable changed before a rebind is queued.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRecommendData((PlayContentRecommendData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRecommendData(PlayContentRecommendData RecommendData, int fieldId) {
    // field id 0 means any property of the bound object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to one named property returns false and leaves the flags alone; only field id 0
    // marks the texts dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a copy of the flags and clears them under the lock, so a change that lands during
      // this pass sets new bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String recommendDataNicknameJavaLangString = null;
    int recommendDataWantToPlayNum = 0;
    com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData recommendData = mRecommendData;
    java.lang.String tvWantToPlayNumJavaLangObjectNull = null;
    java.lang.String recommendDataDesc = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the nickname and description stay null and the count stays 0, so
        // tvWantToPlayNum shows "0".
        if (recommendData != null) {
          // read recommendData.nickname
          recommendDataNicknameJavaLangString = recommendData.getNickname();
          // read recommendData.wantToPlayNum
          recommendDataWantToPlayNum = recommendData.getWantToPlayNum();
          // read recommendData.desc
          recommendDataDesc = recommendData.getDesc();
        }


        // read String.valueOf(recommendData.wantToPlayNum)
        tvWantToPlayNumJavaLangObjectNull = java.lang.String.valueOf(recommendDataWantToPlayNum);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: nickname "Ann", count 7 and desc "Hi" put "Ann", "7" and "Hi" into tvNickname,
      // tvWantToPlayNum and title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, recommendDataNicknameJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWantToPlayNum, tvWantToPlayNumJavaLangObjectNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recommendDataDesc);
    }
    // The typefaces depend on no model data, so they are set only on a full refresh, such as the
    // first bind after construction, and not on each model change.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.bindTextViewTypeFace(this.tvNickname, "PingFangSC-Regular, sans-serif;", false);
      BindingAdapters.bindTextViewTypeFace(this.tvWantToPlayNum, "PingFangSC-Regular, sans-serif;", false);
      // All three views use the same font string; only title passes true as the last argument.
      BindingAdapters.bindTextViewTypeFace(this.title, "PingFangSC-Regular, sans-serif;", true);
    }
  }

}
