/*
 * Connects the cloud archive page layout to its click listener. Sixteen id-bearing views are
 * mapped into slots 1 to 16 and passed to the base class, and only the listener is pushed to
 * views. setListener, also reached through setVariable with id 28, stores the listener, marks bit
 * 0x1, notifies observers of property 28 and asks for a rebind. invalidateAll at construction
 * marks 0x2. executeBindings takes and clears the flags under the lock, and when either bit is set
 * it gives the switch area, the info-tag area and the open text the listener's onClick, or clears
 * them for a null listener.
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
 * Binding for the cloud archive page: the switch area, the info tag and the Steam file button
 * report their clicks to the listener.
 */
public class FragmentGameArchiveBindingImpl extends FragmentGameArchiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the casts in the private constructor. Adding an id
        // means adding a slot here, raising the count passed to mapBindings and adding a cast in
        // the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archive_in_use_time, 1);
        sViewsWithIds.put(R.id.archive_switch, 2);
        sViewsWithIds.put(R.id.archive_switch_area, 3);
        sViewsWithIds.put(R.id.file_bg, 4);
        sViewsWithIds.put(R.id.file_info_tag, 5);
        sViewsWithIds.put(R.id.file_info_tag_area, 6);
        sViewsWithIds.put(R.id.game_archive_vip_tag, 7);
        sViewsWithIds.put(R.id.game_steam_archive_vip_tag, 8);
        sViewsWithIds.put(R.id.has_game_archive_area, 9);
        sViewsWithIds.put(R.id.no_game_archive_area, 10);
        sViewsWithIds.put(R.id.steam_archive_switch, 11);
        sViewsWithIds.put(R.id.steam_archive_switch_area, 12);
        sViewsWithIds.put(R.id.steam_file_area, 13);
        sViewsWithIds.put(R.id.steam_file_info_tag, 14);
        sViewsWithIds.put(R.id.steam_file_info_tag_area, 15);
        sViewsWithIds.put(R.id.steam_file_open, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots: the root at 0 plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentGameArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. executeBindings treats it the same as 0x1, because both
            // sit in the 0x3 mask.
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
        // 28 is the only id this binding takes, for the listener. Any other id returns false, so
        // callers can tell the variable was not taken.
        if (28 == variableId) {
            setListener((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment.OnClickViewEventListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment.OnClickViewEventListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 28 hear of the change right away, while the views change only on
        // the next rebind.
        notifyPropertyChanged(28);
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
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment.OnClickViewEventListener listener = this.listener;
        // Either bit triggers the same writes. For example, after only setListener the flags are
        // 0x1, and 0x1 & 0x3 = 1, so all three views get new listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view gets its own method reference. With a null listener, all three have their
            // click listeners cleared.
            this.archiveSwitchArea.setOnClickListener(listener == null ? null : listener::onClick);
            this.fileInfoTagArea.setOnClickListener(listener == null ? null : listener::onClick);
            this.steamFileOpen.setOnClickListener(listener == null ? null : listener::onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
