/*
 * Concrete binding for activity_welfare that wires three icon clicks to a WelfareActions handler.
 * mapBindings fills an eleven-slot array: slot 0 is the root FrameLayout, slots 4 to 10 come from
 * the id table, and slots 1 to 3 are the back, integral and add icons. The constructor creates one
 * ClickCallback per icon, and executeBindings attaches them on the first pass.
 * _internalCallbackOnClick then routes each click by source id to whichever handler is current.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWelfareBindingImpl extends ActivityWelfareBinding implements com.dravovel.mobileirdc.generated.callback.ClickCallback.CallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3 have no entry here; mapBindings finds those views without an id, and the
        // constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_top_bg, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_top_area, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_coin_area, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_integral_count, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_date, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_list, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.welfare_bottom_content_area, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the three icons and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addIcon.setTag(null);
        this.backIcon.setTag(null);
        this.integralIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 2);
        mCallback1 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 1);
        mCallback3 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests, so setting it here is what
                // attaches the listeners.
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
        // Id 4 routes to setClickHandler and id 49 to setToolbarData. Any other id returns false,
        // and a value of the wrong type throws on the cast.
        if (4 == variableId) {
            setClickHandler((com.dravovel.mobileirdc.ui.activity.WelfareActivity.WelfareActions) variable);
        }
        else if (49 == variableId) {
            setToolbarData((com.dravovel.mobileirdc.data.model.bean.ToolbarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.dravovel.mobileirdc.ui.activity.WelfareActivity.WelfareActions Click) {
        this.clickHandler = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings acts only on 0x4, so no
            // listener is reattached. The new handler still takes effect because clicks read the
            // field when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setToolbarData(@Nullable com.dravovel.mobileirdc.data.model.bean.ToolbarData ToolbarData) {
        // Only stores the value. No dirty bit, property notification or rebind follows, and
        // executeBindings does not read it.
        this.toolbarData = ToolbarData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, then acted on outside it. A setter
            // that runs meanwhile sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so the listeners are set. After only
        // setClickHandler they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addIcon.setOnClickListener(mCallback3);
            this.backIcon.setOnClickListener(mCallback1);
            this.integralIcon.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // The field is read once into a local, so a concurrent setClickHandler cannot swap it
        // between the null check and the call.
        com.dravovel.mobileirdc.ui.activity.WelfareActivity.WelfareActions clickHandler = this.clickHandler;

        // An unknown source id matches no case and the click is ignored. A null handler likewise
        // makes each case do nothing.
        switch(sourceId) {
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showPointsPopup();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.close();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showTaskCenterDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
