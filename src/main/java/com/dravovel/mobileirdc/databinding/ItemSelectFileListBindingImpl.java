/*
 * Fills one file-mode list item from a GameFileModeBean. The bean's image id becomes the
 * background of fileImage, and its title and description go into two TextViews. Its showLockTag
 * value drives the visibility of both lockTag and the description view through LockTagAdapter.
 * Setting the bean through setGameFileMode or through setVariable with id 17 sets bit 0x1 in
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock, reads every bean property at once, and applies all five view updates
 * together whenever either bit was set.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSelectFileListBindingImpl extends ItemSelectFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSelectFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root FrameLayout, 1 fileImage, 2 the title
        // TextView, 3 the description TextView and 4 lockTag. These match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.fileImage.setTag(null);
        this.lockTag.setTag(null);
        // The three views without public fields are kept here; executeBindings writes to
        // mboundView2 and mboundView3, while mboundView0 is only cast and has its tag cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before any binding pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, discards the all-ones initial value; 0x2 alone still passes
                // the 0x3 test in executeBindings.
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
        // Only id 17 is accepted; any other id returns false and leaves the stored bean unchanged.
        if (17 == variableId) {
            setGameFileMode((com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameFileMode(@Nullable com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean GameFileMode) {
        this.mGameFileMode = GameFileMode;
        synchronized(this) {
            // Bit 0x1 joins any pending 0x2, so several setter calls before the next pass collapse
            // into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        // These are the defaults used when the bean is null: image id 0, a null title and
        // description, and false for the lock flag. They are still written to the views below.
        int gameFileModeImageId = 0;
        java.lang.String gameFileModeTitle = null;
        boolean gameFileModeShowLockTag = false;
        java.lang.String gameFileModeDes = null;
        com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean gameFileMode = mGameFileMode;

        if ((dirtyFlags & 0x3L) != 0) {



                if (gameFileMode != null) {
                    // read gameFileMode.imageId
                    gameFileModeImageId = gameFileMode.getImageId();
                    // read gameFileMode.title
                    gameFileModeTitle = gameFileMode.getTitle();
                    // read gameFileMode.des
                    gameFileModeDes = gameFileMode.getDes();
                    // read gameFileMode.showLockTag
                    gameFileModeShowLockTag = gameFileMode.isShowLockTag();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five writes run whenever any dirty bit is set, so a new bean whose title alone
            // differs still resets the background, both visibilities and the description.
            com.dravovel.mobileirdc.binding.BindingAdapters.setViewBackgroundResource(this.fileImage, gameFileModeImageId);
            com.dravovel.mobileirdc.ui.activity.assistant.conponent.LockTagAdapter.setLockTagVisibility(this.lockTag, gameFileModeShowLockTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, gameFileModeTitle);
            // The description's visibility is set before its text, and it uses the same
            // showLockTag value as lockTag.
            com.dravovel.mobileirdc.ui.activity.assistant.conponent.LockTagAdapter.setDesVisibility(this.mboundView3, gameFileModeShowLockTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameFileModeDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameFileMode
        flag 1 (0x2L): null
    flag mapping end*/
}
