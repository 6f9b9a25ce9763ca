/*
 * Concrete binding for activity_topic_related_content. The static table maps seven view ids to
 * slots 1 to 7 of the array that mapBindings builds, and slot 0 holds the root FrameLayout. The
 * private constructor casts each slot into the parent's typed fields. A single dirty bit tracks
 * whether a rebind is pending, and since there are no variables, executeBindings only clears it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTopicRelatedContentBindingImpl extends ActivityTopicRelatedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the array indices that the private constructor reads back. For example,
        // the view with id fragment_game_comment_srl is stored at index 5 and becomes
        // gameCommentRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.topic_back, 1);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.publish_invitation, 2);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.interactive_information, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.topic_related_content_filter_list, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.fragment_game_comment_srl, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.recycler_view_game_comment, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.topic_float, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityTopicRelatedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 8 is one root slot plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTopicRelatedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        // invalidateAll then queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x1L;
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
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock used by invalidateAll and hasPendingBindings, so the
            // reads and writes of the flag stay consistent.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
