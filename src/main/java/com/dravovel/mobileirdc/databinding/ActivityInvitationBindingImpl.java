/*
 * Implements the invitation screen binding: it locates the layout's views, attaches click
 * listeners to the back button, the evaluate entry area and the like icon, and forwards their
 * clicks to the current ActionHandler. The public constructor has mapBindings fill a 27-slot
 * array, the private constructor hands those views to the parent and creates three ClickCallback
 * objects, and invalidateAll then marks a full pass. That pass in executeBindings attaches the
 * listeners; each click returns through _internalCallbackOnClick, which reads mClick at that
 * moment, so setClick can swap the handler without reattaching anything. mDirtyFlags is the state
 * shared between setters and executeBindings, and every method that touches it holds the object's
 * lock.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.generated.callback.ClickCallback;
import com.jalvirel.game.R;

/**
 * Wires three views to the click handler through ClickCallback ids 1, 2 and 3, which must agree
 * with the switch in _internalCallbackOnClick.
 */
public class ActivityInvitationBindingImpl extends ActivityInvitationBinding implements ClickCallback.CallbackListener {

  /**
   * No included layouts, so mapBindings has nothing nested to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slots 0 to 3 have no entry because they
   * are the root and the three clickable views, whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These first two ids come from the com.jalvirel.game R class while the rest come from
    // com.dravovel.mobileirdc.R, so both resource sets must define matching ids.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbar_title, 5);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.nested_scroll_view, 6);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_user_avatar, 7);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_game_evaluate_essence, 8);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_user_name, 9);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.vip_tag, 10);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_user_play_time, 11);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_game_evaluate_area, 12);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_evaluate_title, 13);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_game_evaluate, 14);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.gallery_list_area, 15);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.image_list, 16);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.video_area, 17);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.video_show, 18);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_evaluate_time, 19);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.view_dive, 20);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.relevant_reply_list_title, 21);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.relevant_reply_list, 22);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.no_relevant_reply_list_area, 23);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_game_evaluate_bottom, 24);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_evaluate_enter_area, 25);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_like_count, 26);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * Created once in the constructor and never replaced.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * 27 is one more than the highest slot read, 26, so every index the private constructor uses
   * exists in the returned array.
   */
  public ActivityInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the parent's parameter order, not slot order; for example toolbarBack is slot
   * 1 but the fifteenth view argument. A local field count of 0 means no observable fields are
   * tracked.
   */
  private ActivityInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[17]
        , (com.dravovel.mobileirdc.ui.view.TopicVideo) bindings[18]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[10]
        );
    // Clears tags on the four views located without an id, after the parent has stored them; the
    // root is read straight from slot 0 because the parent has no field for it.
    this.evaluateEnterArea.setTag(null);
    this.ivLike.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarBack.setTag(null);
    // Records this binding on the root view's tag.
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    mCallback3 = new ClickCallback(this, 3);
    // binding is done
    invalidateAll();
  }

  /**
   * Replaces all pending bits with 0x2, the bit executeBindings checks before attaching listeners;
   * since the field starts at all ones, the constructor's call leaves exactly 0x2.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any non-zero flag, including 0x1 left by setClick, counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only the click variable is accepted; any other id returns false and leaves the binding
   * unchanged.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id of click
    if (4 == variableId) {
      setClick((com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity.ActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x1, not 0x2, so the next pass does not reattach listeners, which is not needed
   * because each callback reads mClick when the click happens. Example: right after construction
   * flags are 0x2; a setClick before the first pass makes them 0x3, and listeners are still
   * attached once.
   */
  @Override
  public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity.ActionHandler Click) {
    this.mClick = Click;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Always false because the binding observes no fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so a setter that runs while listeners are
    // being attached marks a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 triggers listener setup. Example: flags 0x3 give 0x3 & 0x2 = 0x2, non-zero, so
    // listeners are set; flags 0x1 give 0, so the pass does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      // batch finished
        this.evaluateEnterArea.setOnClickListener(mCallback2);
        this.ivLike.setOnClickListener(mCallback3);
        this.toolbarBack.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // 1 from toolbarBack calls onBackClick, 2 from evaluateEnterArea calls onReplyClick, 3 from
    // ivLike calls onPraiseMainClick; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // Click
        com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity.ActionHandler Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;

        // With no handler set, the click is dropped silently.
        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {

          Click.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // Click
        com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity.ActionHandler Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;

        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {

          Click.onReplyClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // Click
        com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity.ActionHandler Click = mClick;
        // Click != null
        boolean ClickJavaLangObjectNull = false;

        ClickJavaLangObjectNull = (Click) != (null);
        if (ClickJavaLangObjectNull) {

          Click.onPraiseMainClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
