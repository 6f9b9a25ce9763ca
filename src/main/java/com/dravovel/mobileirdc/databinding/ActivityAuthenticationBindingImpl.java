/*
 * Concrete binding for the authentication layout that wires only the toolbar back button to the
 * bound BackClickHandler. It creates one PositionClickListener in the constructor, hands it this
 * binding as its ItemClickCallback, and installs it on the back button on the first pass.
 * onItemClick then looks up mClickListener at the moment of the click. Because the handler is read
 * at click time, setting a new handler never needs the button's listener replaced, so
 * executeBindings reacts only to the 0x2 flag.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fifteen views found by id fill slots 2 to 16. Slot 0, the root, and slot 1, toolbarBack, are
   * located by mapBindings without this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views without binding expressions, mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_content_cd, 4);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_cd, 5);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_name_tv, 6);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_name_cd, 7);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_name_et, 8);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_card_tv, 9);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_card_cd, 10);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_card_et, 11);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_remarks_cd, 12);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_input_remarks_2_cd, 13);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_submit_cd, 14);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.authentication_submit_tv, 15);
    sViewsWithIds.put(com.dravovel.mobileirdc.R.id.space, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback0;

  public ActivityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the size of the bindings array: 0 is the root LinearLayout, 1 is toolbarBack, and 2 to
    // 16 come from sViewsWithIds. The casts below pick these out in the super constructor's
    // parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (EditText) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (EditText) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.Space) bindings[16]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarBack.setTag(null);
    setRootTag(root);
    // Created after the views are assigned and before invalidateAll, so the first executeBindings
    // pass has a non-null listener to install. The 1 is the position it is given, which
    // onItemClick ignores.
    mCallback0 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings acts on, so this is what gets the back button's
        // listener installed.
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
    // Id 5 is also the id setClickListener passes to notifyPropertyChanged. Other ids return false
    // without storing anything.
    if (5 == variableId) {
      setClickListener((com.dravovel.mobileirdc.ui.activity.AuthenticationActivity.BackClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.AuthenticationActivity.BackClickHandler clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Sets 0x1, which executeBindings ignores. The new handler still takes effect because
      // onItemClick reads mClickListener at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local observable fields, there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after the constructor mDirtyFlags is 0x2, so the first pass installs mCallback0. A
    // later setClickListener leaves only 0x1, the test fails, and the button keeps the same
    // listener.
    if ((dirtyFlags & 0x2L) != 0) {

        this.toolbarBack.setOnClickListener(mCallback0);
    }
  }
  // callbacks
  @Override
  public final void onItemClick(int position, android.view.View view0) {
    // localize variables for thread safety
    // clickListener
    com.dravovel.mobileirdc.ui.activity.AuthenticationActivity.BackClickHandler clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;



    // Position and view are unused. A click with no handler set does nothing instead of throwing.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {




        clickListener.back();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
