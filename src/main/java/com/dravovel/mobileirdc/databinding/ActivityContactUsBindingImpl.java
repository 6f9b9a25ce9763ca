/*
 * Wires the contact-us layout to its ProxyClick handler. The constructor maps the view tree into
 * an array of views, hands them to the base class and creates two click listeners, each tagged
 * with a source id. A full rebind attaches listener 1 to the toolbar back button and listener 2 to
 * the card view. Every click comes back through onItemClick, which reads whatever handler is
 * current at that moment, so replacing the handler only sets a dirty bit and never reattaches the
 * listeners. The setters and executeBindings share mDirtyFlags under the object lock.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvirel.game.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding implements com.dravovel.mobileirdc.callback.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 0 to 2 are not listed here;
        // they hold the root, the toolbar back button and the card view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_contact_us_number, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.view_qr_code, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_contact_us_des, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.text_view_server_time, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.space, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_contact_us_img, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one more than the highest index (10) in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // The root and the card view have no public field, so they are kept here. Their tags, like
        // the back button's, are reset to null after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 1);
        mCallback2 = new com.dravovel.mobileirdc.callback.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-rebind bit replaces any pending click bit
                // and covers it.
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

    /**
     * Only variable id 5 is recognised; any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setClick((com.dravovel.mobileirdc.ui.activity.ContactUsActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dravovel.mobileirdc.ui.activity.ContactUsActivity.ProxyClick Click) {
        this.click = Click;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings tests only 0x2, so a new handler triggers a
            // rebind pass that attaches nothing. The existing listeners still reach the new
            // handler because onItemClick reads this.click on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are attached. A later
        // setClick leaves only 0x1, which fails this test.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
            this.toolbarBack.setOnClickListener(mCallback1);
        }
    }

    // source 1 is the toolbar back button, source 2 is the card view
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the handler into a local means a concurrent setClick(null) cannot clear
                // it between the null check and the call.
                com.dravovel.mobileirdc.ui.activity.ContactUsActivity.ProxyClick click = this.click;
                boolean clickNotNull = (click != null);
                if (clickNotNull) {
                    click.back();
                }
                break;
            }
            case 2: {
                com.dravovel.mobileirdc.ui.activity.ContactUsActivity.ProxyClick click = this.click;
                boolean clickNotNull = (click != null);
                if (clickNotNull) {
                    click.copyWxId();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
