/*
 * Concrete binding for activity_game_more_type: it maps the tree into seven slots, fills the base
 * fields and routes taps on toolbarBack to the proxy's back. A single PositionClickListener is
 * created in the constructor. The first executeBindings installs it, triggered by bit 0x2, which
 * invalidateAll sets. setClick only stores the proxy and sets bit 0x1, because the listener reads
 * mClick at tap time.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity;
import com.jalvirel.game.R;

public class ActivityGameMoreTypeBindingImpl extends ActivityGameMoreTypeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 come from view ids. Slot 0 (root) and slot 1 (toolbarBack) are absent because
     * mapBindings finds those views by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray S_VIEWS_WITH_IDS = new SparseIntArray();
    static {
        S_VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        S_VIEWS_WITH_IDS.put(R.id.toolbar_title, 3);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.refreshLayout, 4);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.header, 5);
        S_VIEWS_WITH_IDS.put(com.dravovel.mobileirdc.R.id.rl_game_more, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityGameMoreTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, S_VIEWS_WITH_IDS));
    }
    private ActivityGameMoreTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor: header, refresh layout, list, toolbar,
        // back button, title.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, so only the listener install is
                // pending.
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
        // 5 is the only variable id accepted. Other ids store nothing and return false.
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.game.GameMoreTypeActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable GameMoreTypeActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a proxy set before the first pass does not skip the
            // listener install.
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
            mDirtyFlags = 0;
        }
        // Bit 0x1 alone changes nothing here, and the installed listener picks up a new proxy when
        // tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarBack.setOnClickListener(mCallback4);
        }
    }

    /**
     * Ignores sourceId and the view: each tap calls back on the current proxy, or does nothing
     * when the proxy is null.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        GameMoreTypeActivity.ProxyClick Click = mClick;

        // click != null
        boolean clickJavaLangObjectNull = false;


        clickJavaLangObjectNull = (Click) != (null);
        if (clickJavaLangObjectNull) {




            Click.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}
