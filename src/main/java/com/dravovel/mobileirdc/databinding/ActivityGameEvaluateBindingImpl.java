/*
 * Concrete binding for activity_game_evaluate: it maps the inflated tree into slots, fills the
 * base fields and turns taps on three views into calls on the click proxy. Three
 * PositionClickListener objects are created once in the constructor with ids 1 to 3, the ids
 * onItemClick switches on to call back, evaluateEnter or like on whatever proxy mClick holds at
 * that moment. mDirtyFlags, guarded by synchronized(this), records pending work: bit 0x2 means the
 * listeners still need installing, and bit 0x1 means the proxy changed.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.game.GameEvaluateDetailActivity;
import com.jalvirel.game.R;

public class ActivityGameEvaluateBindingImpl extends ActivityGameEvaluateBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 26 of the bindings array. Slots 0 to 3 (root, toolbarBack,
     * evaluateEnterArea, ivLike) are absent because mapBindings locates those views by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray S_VIEWS_WITH_IDS = new SparseIntArray();

    static {
        S_VIEWS_WITH_IDS.put(R.id.toolbar, 4);
        S_VIEWS_WITH_IDS.put(R.id.toolbar_title, 5);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.nested_scroll_view, 6);
        S_VIEWS_WITH_IDS.put(R.id.iv_user_avatar, 7);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_game_evaluate_essence, 8);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.tv_user_name, 9);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.vip_tag, 10);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.layout_star, 11);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_star_1, 12);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_star_2, 13);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_star_3, 14);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_star_4, 15);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_star_5, 16);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.tv_user_play_time, 17);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.tv_game_evaluate, 18);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.tv_evaluate_time, 19);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.view_dive, 20);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.relevant_reply_list_title, 21);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.relevant_reply_list, 22);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.no_relevant_reply_list_area, 23);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.layout_game_evaluate_bottom, 24);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.iv_evaluate_enter_area, 25);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.tv_like_count, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityGameEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26, and 26 is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, S_VIEWS_WITH_IDS));
    }
    private ActivityGameEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, or a field gets the wrong
        // view or a ClassCastException is thrown. Zero observable fields matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that marked these views for mapping.
        this.evaluateEnterArea.setTag(null);
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings installs the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value of
                // mDirtyFlags. A pending 0x1 is dropped, but executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone, even though executeBindings
            // would then change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts. For any other id nothing is stored, and
        // false tells the caller that the variable is not on this layout.
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.game.GameEvaluateDetailActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable GameEvaluateDetailActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a proxy set before the first pass still gets the
            // listeners installed. notifyPropertyChanged uses the same id 5 that setVariable
            // checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Reading and clearing under the lock means a setClick during this pass sets bits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // For example, the constructor sets 0x2 and setClick adds 0x1, giving 0x3; 0x3 & 0x2 is
        // non-zero, so the listeners are installed and the flags become 0. A later setClick leaves
        // 0x1 only, and 0x1 & 0x2 is 0, so nothing is rewired; the existing listeners read the new
        // proxy on the next tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.evaluateEnterArea.setOnClickListener(mCallback2);
            this.ivLike.setOnClickListener(mCallback3);
            this.toolbarBack.setOnClickListener(mCallback1);
        }
    }

    /**
     * A tap with a null proxy is ignored. A sourceId other than 1, 2 or 3 matches no case and has
     * no effect.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        GameEvaluateDetailActivity.ClickProxy Click = mClick;

        switch (sourceId)
            {
                // Id 2 belongs to evaluateEnterArea's listener.
                case 2: {
                    // click != null
                    boolean clickJavaLangObjectNull = false;


                    clickJavaLangObjectNull = (Click) != (null);
                    if (clickJavaLangObjectNull) {




                        Click.evaluateEnter();
                    }
                    break;
                }
                // Id 3 belongs to ivLike's listener.
                case 3: {
                    // click != null
                    boolean clickJavaLangObjectNull = false;


                    clickJavaLangObjectNull = (Click) != (null);
                    if (clickJavaLangObjectNull) {




                        Click.like();
                    }
                    break;
                }
                // Id 1 belongs to toolbarBack's listener.
                case 1: {
                    // click != null
                    boolean clickJavaLangObjectNull = false;


                    clickJavaLangObjectNull = (Click) != (null);
                    if (clickJavaLangObjectNull) {




                        Click.back();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
