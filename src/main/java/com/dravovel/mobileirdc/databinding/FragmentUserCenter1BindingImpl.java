/*
 * Fills FragmentUserCenter1Binding's fields from the fragment_user_center_1 view tree and applies
 * font families to sixteen of its text views. The public constructor has mapBindings fill a
 * 60-slot array. Slot 0 holds the NestedScrollView root, slots 1–16 hold the views whose tags the
 * private constructor clears, and slots 17–59 are found through the id table. The private
 * constructor casts those slots into the superclass fields and into private fields for the views
 * that have no public field. A single dirty bit, set by invalidateAll, drives executeBindings,
 * which snapshots and clears the flags under the lock and then calls
 * BindingAdapters.bindTextViewTypeFace on each styled view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.R;

import com.dravovel.mobileirdc.binding.BindingAdapters;

public class FragmentUserCenter1BindingImpl extends FragmentUserCenter1Binding {

    /**
     * There are no included layouts, so mapBindings maps only views declared directly in this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 17–59. Slot 0 and slots 1–16 are not listed here because they are
     * filled by other means (root and tag).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 17);
        sViewsWithIds.put(R.id.rl_message_right, 18);
        sViewsWithIds.put(R.id.iv_top_message, 19);
        sViewsWithIds.put(R.id.layout_float_timeout, 20);
        sViewsWithIds.put(R.id.tv_float_timeout, 21);
        sViewsWithIds.put(R.id.iv_user_avatar, 22);
        sViewsWithIds.put(R.id.layout_assets, 23);
        sViewsWithIds.put(R.id.layout_item_card_count, 24);
        sViewsWithIds.put(R.id.layout_remaining_time, 25);
        sViewsWithIds.put(R.id.tv_remaining_time, 26);
        sViewsWithIds.put(R.id.layout_game_file, 27);
        sViewsWithIds.put(R.id.tv_game_file_count, 28);
        sViewsWithIds.put(R.id.layout_game_account, 29);
        sViewsWithIds.put(R.id.tv_game_account_count, 30);
        sViewsWithIds.put(R.id.space_assets_tag, 31);
        sViewsWithIds.put(R.id.remaining_time_lock, 32);
        sViewsWithIds.put(R.id.game_file_lock, 33);
        sViewsWithIds.put(R.id.game_account_lock, 34);
        sViewsWithIds.put(R.id.recycler_view_sign_in, 35);
        // Each day_N and tv_day_N pair takes adjacent slots (day_1 is 36 and tv_day_1 is 37), and
        // the constructor passes them on as day1 and tvDay1.
        sViewsWithIds.put(R.id.day_1, 36);
        sViewsWithIds.put(R.id.tv_day_1, 37);
        sViewsWithIds.put(R.id.day_2, 38);
        sViewsWithIds.put(R.id.tv_day_2, 39);
        sViewsWithIds.put(R.id.day_3, 40);
        sViewsWithIds.put(R.id.tv_day_3, 41);
        sViewsWithIds.put(R.id.day_4, 42);
        sViewsWithIds.put(R.id.tv_day_4, 43);
        sViewsWithIds.put(R.id.day_5, 44);
        sViewsWithIds.put(R.id.tv_day_5, 45);
        sViewsWithIds.put(R.id.layout_game_career, 46);
        sViewsWithIds.put(R.id.layout_play_time, 47);
        sViewsWithIds.put(R.id.tv_play_time, 48);
        sViewsWithIds.put(R.id.layout_already_play_game, 49);
        sViewsWithIds.put(R.id.tv_already_play_game_count, 50);
        sViewsWithIds.put(R.id.layout_game_value, 51);
        sViewsWithIds.put(R.id.tv_game_value, 52);
        sViewsWithIds.put(R.id.diver_game_career_1, 53);
        sViewsWithIds.put(R.id.diver_game_career_2, 54);
        sViewsWithIds.put(R.id.recycler_view_game_career, 55);
        sViewsWithIds.put(R.id.space_game_career, 56);
        sViewsWithIds.put(R.id.layout_more_serve, 57);
        sViewsWithIds.put(R.id.space_more_serve_bottom, 58);
        sViewsWithIds.put(R.id.recycler_view_more_server, 59);
    }
    /**
     * The root of the layout, in slot 0.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * mboundView13–15 and mboundView6–8 are styled in executeBindings but have no public field, so
     * only this class can reach them.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public FragmentUserCenter1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is one more than the highest slot, 59 (recycler_view_more_server), so every mapped
        // index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenter1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false. The casts follow the superclass parameter order: bindings[5] becomes
        // payButtonText, bindings[36] becomes dayOneText, and bindings[2] becomes userNameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[46]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[57]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Space) bindings[31]
            , (android.widget.Space) bindings[56]
            , (android.widget.Space) bindings[58]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (com.dravovel.mobileirdc.ui.view.NoPaddingTextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // Clears tags on the root and on the sixteen views in slots 1–16, namely payButtonText
        // (5), nickNameText (1), userNameText (2) and the rest. These sixteen views are exactly
        // the ones styled in executeBindings.
        this.payButtonText.setTag(null);
        this.gameAccountTagText.setTag(null);
        this.gameFileTagText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.remainingTimeTagText.setTag(null);
        this.assetsTitleText.setTag(null);
        this.gameCareerTitleText.setTag(null);
        this.itemCardCountText.setTag(null);
        this.moreServeTitleText.setTag(null);
        this.nickNameText.setTag(null);
        this.userNameText.setTag(null);
        // Links this binding to the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites every flag with 0x1, the only bit executeBindings checks, and then requests a
     * rebind; any later call makes the next pass apply every typeface again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings pass, and again after each
        // invalidateAll call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set, since this class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so this never marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, and the snapshot is used outside it. An
        // invalidateAll that arrives after the copy sets 0x1 again and triggers another pass, so
        // it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // font families are applied once, on the initial bind
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes the view, a font-family string and a boolean whose meaning is
            // decided inside BindingAdapters. Eleven views get the Medium string; assetsTitleText,
            // gameCareerTitleText, moreServeTitleText and nickNameText get Semibold; userNameText
            // gets Regular.
            BindingAdapters.bindTextViewTypeFace(this.payButtonText, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.gameAccountTagText, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.gameFileTagText, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.mboundView13, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.mboundView14, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.mboundView15, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.mboundView6, "PingFangSC-Medium, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.mboundView7, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.mboundView8, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.remainingTimeTagText, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.assetsTitleText, "PingFangSC-Semibold, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.gameCareerTitleText, "PingFangSC-Semibold, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.itemCardCountText, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.moreServeTitleText, "PingFangSC-Semibold, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.nickNameText, "PingFangSC-Semibold, sans-serif;", true);
            BindingAdapters.bindTextViewTypeFace(this.userNameText, "PingFangSC-Regular, sans-serif;", true);
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
