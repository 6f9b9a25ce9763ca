/*
 * Wires the help-center views to a click handler: three views get listeners, and each click on
 * them is forwarded to whatever handler is current. mapBindings fills a nine-slot array from the
 * root, and the private constructor hands those slots to the parent. It then creates one
 * PositionClickListener per clickable view, each tagged with a source id that onItemClick switches
 * on. invalidateAll sets flag 0x2 so the first executeBindings attaches the listeners. A later
 * setClickHandler sets only 0x1, which executeBindings ignores, because the handler is read at
 * click time; mDirtyFlags is guarded by synchronized(this).
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding logic, keyed by id to their array slot; slots 0 to 3 are
        // not listed here and are the ones the constructor reads as the root ScrollView, text
        // view, back icon and submit card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 4);
        sViewsWithIds.put(R.id.view_qr_code, 5);
        sViewsWithIds.put(com.jalvirel.game.R.id.toolbar, 6);
        sViewsWithIds.put(com.jalvirel.game.R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.faq_recycler_view, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityHelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 through 8, and 8 is the highest slot the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHelpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (RecyclerView) bindings[8]
            , (LinearLayoutCompat) bindings[4]
            , (Toolbar) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            );
        // Clears the tags on the four views this class takes from slots 0 to 3, then setRootTag
        // links root to this binding.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs after the listeners exist, since the pass it schedules attaches them.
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
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((HelpCenterActivity.HelpCenterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable HelpCenterActivity.HelpCenterClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // Example: after setClickHandler alone, dirtyFlags is 0x1, so this test fails and the
        // attached listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
            this.toolbarBack.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        HelpCenterActivity.HelpCenterClickHandler clickHandler = null;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Each case reads the field once into a local and null-checks it, so a click with no
        // handler, or an id outside 1 to 3, does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onTextClick();
                }
                break;
            }
            case 2: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onBackClick();
                }
                break;
            }
            case 3: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onSubmitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
