/*
 * Concrete binding for the rocker key-edit layout. It tracks pending work in a bit mask of dirty
 * flags and, on rebind, installs one shared click listener on the three LinearLayouts.
 * setClickProxy stores the proxy, sets bit 0x1 and asks for a rebind. executeBindings then copies
 * and clears the flags under the object lock and, when bit 0x1 or 0x2 was set, wraps the proxy in
 * a reused ClickListener. That listener, or null when there is no proxy, goes to all three views.
 * Each click reaches the proxy's onClick and is then reported to SensorsDataAutoTrackHelper.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FragmentKeyEditRockerBindingImpl extends FragmentKeyEditRockerBinding  {

    /**
     * Both tables stay null because this layout has no included layouts and no extra views looked
     * up by id.
     */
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
    /**
     * Created on the first non-null proxy and reused afterwards, so a rebind swaps only the
     * wrapped proxy, not the listener object.
     */
    @Nullable
    private ClickListener mClickProxyKeyEditRockerClickProxyOnClickAndroidViewView;

    public FragmentKeyEditRockerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the mapped view array. Slot 0 is the FrameLayout root and slots 1
        // to 3 are the LinearLayouts handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentKeyEditRockerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to report and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The mapped views have their tags reset once their references are stored.
        this.keyEditingFourWayDisc.setTag(null);
        this.keyEditingWsadDisc.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shootingKeyAddition.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets listeners even if no proxy is
        // ever set. In that case each view gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag. It falls inside the 0x3 mask that
                // executeBindings tests, so invalidation alone reapplies the listeners.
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
        // 30 is the only variable id this binding accepts. Any other id returns false and stores
        // nothing.
        if (30 == variableId) {
            setClickProxy((com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment.KeyEditRockerClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment.KeyEditRockerClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears the mask
            // under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the proxy property hear about the change here. The listeners themselves
        // change only when the requested rebind runs.
        notifyPropertyChanged(30);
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
            // Taking a snapshot and then zeroing the flags means a proxy set while bindings run
            // marks the mask again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment.KeyEditRockerClickProxy clickProxy = mClickProxy;
        android.view.View.OnClickListener clickProxyKeyEditRockerClickProxyOnClickAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read clickProxy != null
                    boolean clickProxyJavaLangObjectNull = false;
                    // read clickProxy
                    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment.KeyEditRockerClickProxy clickProxy1 = clickProxy;

                    // With a null proxy the listener local stays null, which removes click
                    // handling from all three views below.
                    clickProxyJavaLangObjectNull = (clickProxy) != (null);
                    if (clickProxyJavaLangObjectNull) {

                        // For example, the first non-null proxy creates the ClickListener. A
                        // later, different proxy reuses the same object, and setValue only
                        // replaces the wrapped value.
                        clickProxyKeyEditRockerClickProxyOnClickAndroidViewView = (((mClickProxyKeyEditRockerClickProxyOnClickAndroidViewView == null) ? (mClickProxyKeyEditRockerClickProxyOnClickAndroidViewView = new ClickListener()) : mClickProxyKeyEditRockerClickProxyOnClickAndroidViewView)).setValue(((KeyEditRockerFragment.KeyEditRockerClickProxy) (clickProxy1)));
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the proxy must tell them apart by the View
            // argument it receives.
            this.keyEditingFourWayDisc.setOnClickListener(clickProxyKeyEditRockerClickProxyOnClickAndroidViewView);
            this.keyEditingWsadDisc.setOnClickListener(clickProxyKeyEditRockerClickProxyOnClickAndroidViewView);
            this.shootingKeyAddition.setOnClickListener(clickProxyKeyEditRockerClickProxyOnClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        private KeyEditRockerFragment.KeyEditRockerClickProxy value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public ClickListener setValue(KeyEditRockerFragment.KeyEditRockerClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Forwards the click to the wrapped proxy first, then reports it to the tracking
            // helper.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
