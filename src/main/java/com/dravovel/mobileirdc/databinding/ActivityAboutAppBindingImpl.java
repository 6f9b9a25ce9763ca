/*
 * Implements the activity_about_app binding by unpacking the layout's views into the parent's
 * fields and wiring the back button to a PositionClickListener. That listener's callback is routed
 * to whatever click handler is current. Pending work is tracked in mDirtyFlags under a lock on
 * this binding: setters set bits and request a rebind, and executeBindings takes and clears them.
 * Because the listener reads mClick at tap time, replacing the handler takes effect without
 * reattaching the listener.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots of the 17-entry bindings array the constructor unpacks; slot 0
        // (the root) and slot 1 (toolbarBack) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_logo, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_appname, 5);
        sViewsWithIds.put(R.id.tv_app_version, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.channel_tag, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_company_phone, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_company_phone, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_company_qq, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_company_qq, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_company_url, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_company_url, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.layout_web, 14);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.button, 15);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.edittext, 16);
    }

    public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match sViewsWithIds and the order of the parent constructor's
     * parameters, or a field gets the wrong view or a ClassCastException. The 0 means no observed
     * local fields, which is why onFieldChange returns false.
     */
    private ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and back-button views, and setRootTag then stores this
        // binding on root.
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Source id 1 reaches onItemClick when the back button is tapped.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 and replaces any other pending bits; 0x4 is the one bit
                // executeBindings acts on.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 routes to setClick and 48 to setTool; any other id changes nothing and
        // returns false.
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.AboutAppActivity.ClickHandler) variable);
        }
        else if (48 == variableId) {
            setTool((com.dravovel.mobileirdc.data.model.bean.ToolbarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.AboutAppActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed and a rebind is requested, but no view changes.
            // For example, with dirty flags 0x1, 0x1 & 0x4 is 0, so setOnClickListener is skipped
            // and the existing listener simply reads the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTool(@Nullable com.dravovel.mobileirdc.data.model.bean.ToolbarData Tool) {
        this.mTool = Tool;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the back button listener is bound only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBack.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId and the clicked view are ignored, so any callback reaching here calls the handler's
     * onClick with no arguments.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // read the handler once so a concurrent change cannot null it between check and call
        com.dravovel.mobileirdc.ui.activity.AboutAppActivity.ClickHandler click = mClick;
        boolean clickJavaLangObjectNull = false;
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick();
        }
    }
}
