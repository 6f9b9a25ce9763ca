/*
 * Concrete binding for the home layout: it locates 21 view slots, wires the outer sign-in
 * container to a position click callback once, and routes those clicks to the current ClickProxy.
 * Clicks on layoutHomeSignIn go to a listener this binding builds with itself as the item-click
 * callback and source id 1, then into onItemClick, which reads mClickHandler at click time and
 * calls toSignIn when one is set. A dirty-flag word records whether a rebind is pending, and
 * executeBindings installs the listener only when the full-invalidation bit is set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Built once in the constructor and never replaced by a rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Slot 0 (the root) and slot 1 (layoutHomeSignIn) are absent from this map; they are the
        // two views whose tags are cleared in the constructor. The other 19 ids fill slots 2 to
        // 20, so mapBindings is asked for 21.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.root_view, 2);
        viewsWithIds.put(R.id.view_pager_home, 3);
        viewsWithIds.put(R.id.app_fragment_toolbar, 4);
        viewsWithIds.put(R.id.layout_title_bar, 5);
        viewsWithIds.put(R.id.magic_indicator_cloud_game, 6);
        viewsWithIds.put(R.id.view_game_library, 7);
        viewsWithIds.put(R.id.layout_search, 8);
        viewsWithIds.put(com.jalvirel.game.R.id.iv_clear_edit_text, 9);
        viewsWithIds.put(com.jalvirel.game.R.id.edit_search, 10);
        viewsWithIds.put(R.id.iv_home_sign_in, 11);
        viewsWithIds.put(R.id.new_sign_in_area, 12);
        viewsWithIds.put(R.id.sign_in, 13);
        viewsWithIds.put(R.id.sign_top_end_tag_area, 14);
        viewsWithIds.put(R.id.sign_count, 15);
        viewsWithIds.put(R.id.sign_top_end_tag, 16);
        viewsWithIds.put(R.id.sign_notice_bubble, 17);
        viewsWithIds.put(R.id.sign_notice, 18);
        viewsWithIds.put(R.id.first_charge_bubble, 19);
        viewsWithIds.put(R.id.tv, 20);
    }

    @SuppressWarnings("unchecked")
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: layoutHomeSignIn is slot
        // 1 and rootView slot 2, while the outer FrameLayout at slot 0 is kept only in rootLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.layoutHomeSignIn.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Runs after mCallback5 is created so the rebind it schedules has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full invalidation and bit 0x2 a changed click handler.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 goes to the view model and id 5 to the click handler; any other id returns
        // false.
        if (2 == variableId) {
            setAppViewModel((com.dravovel.mobileirdc.event.AppViewModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppViewModel(@Nullable com.dravovel.mobileirdc.event.AppViewModel AppViewModel) {
        this.mAppViewModel = AppViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment.ClickProxy ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets bit 0x2 and notifies id 5; the rebind it requests changes no view, because
            // executeBindings acts only on 0x4 and onItemClick reads the field directly.
            dirtyFlags |= 0x2L;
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
            // Snapshot and clear under the lock so a change made during the pass sets a fresh bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation installs the listener. Example: the constructor leaves 0x4, so
        // the first pass wires layoutHomeSignIn; a later setClickHandler leaves 0x2, 0x2 & 0x4 is
        // 0, and the listener stays as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutHomeSignIn.setOnClickListener(mCallback5);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment.ClickProxy clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull;

        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set the click is dropped; sourceId is not checked, since this binding
        // creates only the one callback, with id 1.
        if (clickHandlerJavaLangObjectNull) {

            // Because the handler is read here rather than at bind time, a ClickProxy set after
            // the first rebind still receives sign-in clicks.
            clickHandler.toSignIn();
        }
    }
}
