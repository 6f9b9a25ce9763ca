/*
 * Binds the cloud-computer fragment layout. A 16-slot array is filled from view tags, from the
 * included teenagers layout and from sViewsWithIds, and its views are handed to the superclass.
 * Clicks on four views go through PositionClickListener instances into onItemClick, which picks
 * the current ClickEvent method by position. The long mDirtyFlags records pending work: 0x1 for a
 * change in the included layout, 0x2 for a new click handler and 0x4 for a full invalidation.
 * executeBindings takes and clears the flags, attaches the listeners only when 0x4 is set, then
 * runs the included layout's bindings.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;

/**
 * Implementing ItemClickCallback lets each PositionClickListener built in the constructor call
 * back into onItemClick with its fixed position.
 */
public class FragmentCloudComputerBindingImpl extends FragmentCloudComputerBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Says that slot 0, the root, includes layout_teenagers_empty, whose binding is stored at
     * index 5 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indexes 6 to 15 so mapBindings can place views that have no
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reports position 3, which onItemClick turns into connectLogout().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Reports position 1, which onItemClick turns into serviceIntroduction().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Reports position 2, which onItemClick turns into connect().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Reports position 4, which onItemClick turns into reconnect().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // 控件绑定
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Holds the bits from the flag mapping at the end of the class; executeBindings reads and
     * resets it under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // 16 is the full bindings array size (indexes 0 to 15) and matches the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_teenagers_empty"}, new int[]{5}, new int[]{R.layout.layout_teenagers_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cloud_computer_area, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.recycler_view_tab_layout, 8);
        sViewsWithIds.put(R.id.partition_des, 9);
        sViewsWithIds.put(R.id.space_on_left, 10);
        sViewsWithIds.put(R.id.space_on_left_other, 11);
        sViewsWithIds.put(R.id.selected_partition_banner_view, 12);
        sViewsWithIds.put(R.id.space_on_right, 13);
        sViewsWithIds.put(R.id.reconnect_state, 14);
        sViewsWithIds.put(R.id.tv_server_const, 15);
    }

    public FragmentCloudComputerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and fills a 16-element array, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCloudComputerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for teenagersArea as
        // localFieldId 0. Indexes 1 to 4 come from tagged views, 5 from the include and 6 to 15
        // from sViewsWithIds.
        super(bindingComponent, root, 1
                , (com.youth.banner.Banner) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.qualaria.banner.BannerViewPager2) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (LayoutTeenagersEmptyBinding) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        // -1 sets every bit, and invalidateAll at the end of the constructor then replaces it with
        // 4.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        btnConnectLogout.setTag(null);
        btnConnectText.setTag(null);
        btnReconnect.setTag(null);
        rootLayout = ((android.widget.FrameLayout) bindings[0]);
        rootLayout.setTag(null);
        // Registers the included binding as a child so that its change reports reach onFieldChange
        // here.
        setContainedBinding(teenagersArea);
        tvServerDes.setTag(null);
        setRootTag(root);
        // The position passed here is the value onItemClick switches on. For example, a tap on
        // btnConnectLogout goes through mCallback11 with position 3 and ends in connectLogout().
        mCallback11 = new PositionClickListener(this, 3);
        mCallback13 = new PositionClickListener(this, 1);
        mCallback10 = new PositionClickListener(this, 2);
        mCallback12 = new PositionClickListener(this, 4);
        // Marks everything dirty and schedules the first pass, which attaches the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any 0x1 or 0x2 bit is dropped; 4 alone is enough because
            // executeBindings acts only on 0x4.
            mDirtyFlags = 4;
        }
        // The included binding is invalidated as well, so its next pass redoes all of its own
        // bindings.
        teenagersArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending when this binding has any flag set or when the included binding
            // reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teenagersArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (5 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment.ClickEvent ClickEvent) {
        // onItemClick reads this field at click time, so a new handler takes effect on the next
        // click without attaching the listeners again.
        this.mClickHandler = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding on the same lifecycle as this one.
        teenagersArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is teenagersArea, the single slot set up by the 1 given to the
                // super constructor.
                return onTeenagersAreaChanged((LayoutTeenagersEmptyBinding) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onTeenagersAreaChanged(LayoutTeenagersEmptyBinding TeenagersArea, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and returns true so that a rebind is requested; any other
            // field id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any flags set during this pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (0x4). A new handler does not need
        // them attached again, because onItemClick looks the handler up each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnConnectLogout.setOnClickListener(mCallback11);
            this.btnConnectText.setOnClickListener(mCallback10);
            this.btnReconnect.setOnClickListener(mCallback12);
            this.tvServerDes.setOnClickListener(mCallback13);
        }
        // Runs the included layout's pending bindings after this binding's own.
        executeBindingsOn(teenagersArea);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Reading the field once means the null check and the call use the same handler, even if
        // setClickHandler runs in between.
        com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment.ClickEvent clickEvent = this.mClickHandler;
        int p1 = position;
        // localize variables for thread safety
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;
        com.dravovel.mobileirdc.ui.fragment.main.home.CloudComputerFragment.ClickEvent p1Callback1 = null;


        // Position 1 calls serviceIntroduction, 2 connect, 3 connectLogout and 4 reconnect. A null
        // handler or any other position does nothing.
        switch (p1) {
            case 3: {
                p1Callback1 = clickEvent;
                // clickEvent != null
                clickEventJavaLangObjectNull = (p1Callback1) != (null);
                if (clickEventJavaLangObjectNull) {
                    p1Callback1.connectLogout();
                }
                return;
            }
            case 1: {
                p1Callback1 = clickEvent;
                // clickEvent != null
                clickEventJavaLangObjectNull = (p1Callback1) != (null);
                if (clickEventJavaLangObjectNull) {
                    p1Callback1.serviceIntroduction();
                }
                return;
            }
            case 2: {
                p1Callback1 = clickEvent;
                // clickEvent != null
                clickEventJavaLangObjectNull = (p1Callback1) != (null);
                if (clickEventJavaLangObjectNull) {
                    p1Callback1.connect();
                }
                return;
            }
            case 4: {
                p1Callback1 = clickEvent;
                // clickEvent != null
                clickEventJavaLangObjectNull = (p1Callback1) != (null);
                if (clickEventJavaLangObjectNull) {
                    p1Callback1.reconnect();
                }
                return;
            }
        }
    }

/* flag mapping
    flag 0 (0x1L): TeenagersArea
    flag 1 (0x2L): clickEvent
    flag 2 (0x4L): null
  flag mapping end*/
}
