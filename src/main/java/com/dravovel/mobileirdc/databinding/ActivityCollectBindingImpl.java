/*
 * Binds the collect screen layout by picking the toolbar, refresh layout, header, swipe list and
 * no-data stub out of the inflated hierarchy. The back button is wired to one
 * PositionClickListener, whose clicks reach onItemClick and then the click handler. Setters store
 * their values and set dirty bits, and executeBindings later clears those bits. On a full rebind
 * it attaches the back listener, and it rebinds the no-data stub once that stub has been inflated.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.jalvirel.game.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id go to fixed slots of the bindings array; slots 0 and 1 (root and back
        // button) are not listed here and are found by their binding tags instead.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.refreshLayout, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.header, 5);
        sViewsWithIds.put(R.id.swpRecycler_view_message, 6);
        sViewsWithIds.put(R.id.vs_nodata, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7 filled from the id map plus
        // the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find the bound views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        // Lets the stub's binding, once the stub is inflated, be attached to this binding.
        this.noDataStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first pass attaches the back-button listener; the
        // all-ones start value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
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
            // 53 and 5 are the variable ids of viewModel and clickHandler; any other id is not
            // handled and false is returned.
            if (53 == variableId) {
                setViewModel((com.dravovel.mobileirdc.ui.activity.CollectViewNewModel) variable);
            }
            else if (5 == variableId) {
                setClickHandler((com.dravovel.mobileirdc.ui.activity.CollectNewActivity.ClickHandler) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.CollectViewNewModel ViewModel) {
        // Only the reference is stored; executeBindings reads nothing from the view model, so no
        // dirty bit or rebind follows.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.CollectNewActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 only makes a rebind pending; the listener reads mClickHandler when clicked,
            // so a new handler takes effect without resetting the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    /**
     * sourceId is not checked: any call runs back(), matching the single listener built with id 1.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View clickView) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.dravovel.mobileirdc.ui.activity.CollectNewActivity.ClickHandler clickHandler = mClickHandler;



        // The field is read once into a local so the null test and the call use the same
        // reference; with no handler the click does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.back();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes made while binding set new
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind (0x4); a handler change alone needs no new listener.
            this.toolbarBack.setOnClickListener(mCallback3);
        }
        // getBinding is null until the stub is inflated, so the no-data layout is rebound only
        // once it exists.
        if (this.noDataStub.getBinding() != null) {
            executeBindingsOn(this.noDataStub.getBinding());
        }
    }
    // dirty flags: 0x2 click handler changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
