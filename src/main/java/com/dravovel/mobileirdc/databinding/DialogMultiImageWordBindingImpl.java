/*
 * Applies fonts and click listeners to the two-control message dialog and routes taps to the click
 * proxy. The constructor builds two PositionClickListeners with this object as callback and source
 * ids 2 and 1, and the first full refresh attaches them to the cancel text and the success card.
 * onItemClick then switches on the id to call clickCancel or clickSuccess. mDirtyFlags uses bit
 * 0x1 for the proxy and 0x2 for a full refresh, and executeBindings acts only on 0x2, because the
 * proxy is read at tap time rather than bound into any view.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.binding.BindingAdapters;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog;
import com.jalvirel.game.R;

public class DialogMultiImageWordBindingImpl extends DialogMultiImageWordBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon (slot 5) and the spacer (slot 6) are found by id; slots 0 to 4 are the
        // root and the four views with binding expressions.
        sViewsWithIds.put(R.id.dialog_multi_iv, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.space, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 2, attached to the cancel text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 1, attached to the success card.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DialogMultiImageWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogMultiImageWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: cancel 4, icon 5, message 1, success card 2,
        // success text 3, spacer 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[6]
            );
        this.cancelText.setTag(null);
        this.messageText.setTag(null);
        this.successLayout.setTag(null);
        this.successText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        // The ids given here must match the cases in onItemClick: 2 for cancel and 1 for success.
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which replaces the all-ones starting value of
                // mDirtyFlags.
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
        // This binding accepts only id 6; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setClickProxy((CommonMultiDialog.CommonMultiDialogClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable CommonMultiDialog.CommonMultiDialogClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this triggers a pass that changes no
            // view; the new proxy is used from the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during binding is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners and fonts are set on each full refresh, and the same two listener objects are
        // reused every time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelText.setOnClickListener(mCallback2);
            BindingAdapters.bindTextViewTypeFace(this.cancelText, "PingFangSC-Medium, sans-serif;", false);
            BindingAdapters.bindTextViewTypeFace(this.messageText, "PingFangSC-Semibold, sans-serif;", true);
            this.successLayout.setOnClickListener(mCallback3);
            BindingAdapters.bindTextViewTypeFace(this.successText, "PingFangSC-Medium, sans-serif;", false);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog.CommonMultiDialogClickProxy clickProxy = this.clickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // With no proxy set, the success tap is ignored.
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.clickSuccess();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;
                // clickProxy
                com.dravovel.mobileirdc.ui.dialog.CommonMultiDialog.CommonMultiDialogClickProxy clickProxy = this.clickProxy;


                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                // The cancel tap uses the same null check. The proxy is read fresh on each tap, so
                // one set after binding still receives it.
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.clickCancel();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickProxy
        flag 1 (0x2L): null
    flag mapping end*/
}
