/*
 * Concrete binding for fragment_collect_game. It finds the root ConstraintLayout and four
 * id-mapped views, wraps the stub in a ViewStubProxy, and takes a CollectViewNewModel through
 * setVariable or setViewModel. No fields are observed, so onFieldChange returns false for every
 * id. executeBindings clears the dirty flag and, once the no-data stub has been inflated, runs
 * that stub binding's pending work too.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;

public class FragmentCollectGameBindingImpl extends FragmentCollectGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
      /**
       * The root view at index 0 is kept here because the superclass has no field for it.
       */
      @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.header, 2);
        // These two ids come from the com.jalvirel.game R class rather than this module's R.
        sViewsWithIds.put(com.jalvirel.game.R.id.swpRecycler_view_message, 3);
        sViewsWithIds.put(com.jalvirel.game.R.id.vs_nodata, 4);
    }

    public FragmentCollectGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 slots: the root at index 0 and the mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCollectGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[3]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        // Sets this binding as the container for the stub, so the proxy can create the stub's
        // binding after inflation.
        this.noDataStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; setting it makes hasPendingBindings true until the next
                // pass.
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
        // Only variable id 53 is accepted. The cast throws ClassCastException if another type is
        // passed under that id.
        if (53 == variableId) {
            setViewModel((com.dravovel.mobileirdc.ui.activity.CollectViewNewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dravovel.mobileirdc.ui.activity.CollectViewNewModel ViewModel) {
        // Only stores the model: no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
          // getBinding is null until the stub inflates, so the nested pass is skipped before then.
          if (noDataStub.getBinding() != null) {
            executeBindingsOn(noDataStub.getBinding());
        }
    }
}
