/*
 * Connects the publish comment layout to its click proxy. The constructor looks up fifteen views
 * by id, passes them to the parent class and schedules a full bind. When setClickHandler stores a
 * new proxy, it sets a dirty bit and asks for a rebind. executeBindings then attaches a listener
 * to each of seven views, and each listener calls the matching proxy method. The dirty bits are
 * read and cleared under the lock on this binding.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

/**
 * Binding for the publish comment screen: back, the five stars and publish call the click proxy.
 */
public class ActivityPublishCommentBindingImpl extends ActivityPublishCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 follow the order of the parent constructor's view parameters. Slot 0 is
        // the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_publish_comment, 1);
        sViewsWithIds.put(R.id.et_game_comment, 2);
        sViewsWithIds.put(R.id.iv_star1, 3);
        sViewsWithIds.put(R.id.iv_star2, 4);
        sViewsWithIds.put(R.id.iv_star3, 5);
        sViewsWithIds.put(R.id.iv_star4, 6);
        sViewsWithIds.put(R.id.iv_star5, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_back, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.tv_game_comment_start_result, 11);
        sViewsWithIds.put(R.id.tv_game_icon, 12);
        sViewsWithIds.put(R.id.tv_game_name, 13);
        sViewsWithIds.put(R.id.tv_game_time, 14);
        sViewsWithIds.put(R.id.view_content, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPublishCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is fifteen views with ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPublishCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which attaches the listeners. Until then the views have no
        // click listeners from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-rebind bit. It falls inside the 0x3 mask in executeBindings, so
            // the first pass attaches the listeners even if no handler has been set, in which case
            // it attaches null.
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
        // Variable id 29 is the click handler. Any other id is rejected by returning false and
        // nothing is stored.
        if (29 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.PublishCommentActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.PublishCommentActivity.ProxyClick clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. It also falls inside the 0x3 mask, so the next
            // pass replaces all seven listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with 29, the same id setVariable uses for this handler.
        notifyPropertyChanged(29);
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
            // The flags are copied and cleared together under the lock. A handler set after this
            // point sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local rather than the field, so listeners from one pass keep
        // calling the handler that was current when they were made.
        com.dravovel.mobileirdc.ui.activity.PublishCommentActivity.ProxyClick clickHandler = mClickHandler;
        // Either bit triggers the listener update. For example, 0x2 & 0x3 = 0x2 after
        // invalidateAll, and 0x1 & 0x3 = 0x1 after setClickHandler, so both are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler each view gets a null listener, which removes any listener an
            // earlier pass attached.
            this.toolbarBack.setOnClickListener(clickHandler == null ? null : v -> clickHandler.back());
            // Each star passes its own position, 1 to 5, to clickStart. Star 3 calls
            // clickStart(3), so the proxy learns which star was tapped without reading the view.
            this.ivStar1.setOnClickListener(clickHandler == null ? null : v -> clickHandler.clickStart(1));
            this.ivStar2.setOnClickListener(clickHandler == null ? null : v -> clickHandler.clickStart(2));
            this.ivStar3.setOnClickListener(clickHandler == null ? null : v -> clickHandler.clickStart(3));
            this.ivStar4.setOnClickListener(clickHandler == null ? null : v -> clickHandler.clickStart(4));
            this.ivStar5.setOnClickListener(clickHandler == null ? null : v -> clickHandler.clickStart(5));
            this.btnPublishComment.setOnClickListener(clickHandler == null ? null : v -> clickHandler.onPublishComment());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
