/*
 * Binds one task-centre row: a TaskCenterItem given through setTaskItem becomes the play-video
 * button's enabled state and its label. Setting the item or calling invalidateAll raises dirty
 * bits and asks for a rebind. executeBindings later takes and clears those bits under the lock
 * and, if either bit is set, reads the item and writes both button properties. Without an item the
 * button is disabled and its text is cleared.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravovel.mobileirdc.R;

/**
 * Row binding of the task centre list: the play-video button found by id shows the task item's word
 * and is enabled as the item says; the row's adapter sets the button's click.
 */
public class ItemTaskCenterBindingImpl extends ItemTaskCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array takes the play_video view, which the constructor hands to
        // the base class as a StrokeTextView. The root is in slot 0, so mapBindings is told there
        // are 2 slots.
        sViewsWithIds.put(R.id.play_video, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dravovel.mobileirdc.ui.view.StrokeTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x2, so the first binding pass
        // writes the button even before any item is set.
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
        // Always returns false, so no variable id reaches this binding through the generic path;
        // the item must come through setTaskItem.
        return false;
    }

    @Override
    public void setTaskItem(@Nullable com.dravovel.mobileirdc.data.model.bean.TaskCenterItem taskItem) {
        this.mTaskItem = taskItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. Together with invalidateAll's 0x2, a freshly
            // built row holds 0x3 until it is bound.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and zeroed under the lock. A setter running during the pass
            // then raises a new bit and gets another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        boolean taskItemButtonEnabled = false;
        java.lang.String playVideoText = null;
        com.dravovel.mobileirdc.data.model.bean.TaskCenterItem taskItem = mTaskItem;

        // Mask 0x3 covers both the item bit and the invalidate bit, and either one makes the pass
        // re-read the item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (taskItem != null) {
                // read taskItem.getButtonEnabled()
                taskItemButtonEnabled = taskItem.getButtonEnabled();
                // a task done as often as its target reads 已完成, any other 去完成
                playVideoText = playVideo.getResources().getString(taskItem.getFinishCount() >= taskItem.getTargetCount()
                    ? R.string.task_center_done : R.string.task_center_go);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both writes run even when the item is null, leaving the defaults: the button
            // disabled and its text null. For example, a finish count of 4 against a target of 4
            // picks task_center_done, and 3 against 4 picks task_center_go.
            this.playVideo.setEnabled(taskItemButtonEnabled);
            TextViewBindingAdapter.setText(this.playVideo, playVideoText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
