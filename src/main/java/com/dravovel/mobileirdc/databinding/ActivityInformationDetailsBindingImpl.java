/*
 * Connects the information-details views to a click handler: the back, share, collect and like
 * views get listeners that forward each click to the current handler. mapBindings fills a
 * thirteen-slot array from the root. The private constructor passes those slots to the parent and
 * creates one PositionClickListener per clickable view, each carrying a source id from 1 to 4.
 * invalidateAll leaves flag 0x2 set, and the executeBindings pass it schedules attaches the
 * listeners. A later setClickHandler sets only 0x1, which executeBindings ignores, since
 * onItemClick reads the handler when a click arrives; mDirtyFlags is guarded by
 * synchronized(this).
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.InformationDetailsActivity;
import com.jalvirel.game.R;

public class ActivityInformationDetailsBindingImpl extends ActivityInformationDetailsBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot map for the views that only need lookup, slots 5 to 12; slots 0 to 4 hold the
        // root ScrollView, back icon, share icon, collect card and like card, which the
        // constructor reads and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.layout_information_web, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.linear_like_collect_bottom, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_collect_default, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_collect_default, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.iv_like_default, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_like_default, 12);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityInformationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, covering slots 0 through 12, and 12 is the highest slot read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInformationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (Toolbar) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // Clears the tags of the root ScrollView and the four clickable views, then setRootTag
        // links root to this binding.
        this.btnCollectClick.setTag(null);
        this.btnLikeClick.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Must follow the listener creation, because the pass it schedules attaches those
        // listeners.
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
            setClickHandler((InformationDetailsActivity.InformationDetailsClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable InformationDetailsActivity.InformationDetailsClickHandler ClickHandler) {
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
        // Example: invalidateAll gives 0x2 and all four listeners are set; a handler change alone
        // gives 0x1, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCollectClick.setOnClickListener(mCallback3);
            this.btnLikeClick.setOnClickListener(mCallback4);
            this.toolbarBack.setOnClickListener(mCallback1);
            this.toolbarShare.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        InformationDetailsActivity.InformationDetailsClickHandler clickHandler = null;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Reads and null-checks the handler on each click; with no handler, or a source id outside
        // 1 to 4, the click is dropped.
        switch(sourceId) {
            case 1: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onShareClick();
                }
                break;
            }
            case 3: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onCollectClick();
                }
                break;
            }
            case 4: {
                // clickHandler
                clickHandler = this.clickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onLikeClick();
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
