/*
 * Binds the publish-invitation screen. It maps fifteen views into an array, hands fourteen of them
 * to the base class, and routes two click sources, the back view and the publish button, into one
 * callback method. That method dispatches by source id to the ActionHandler. State lives in a
 * dirty-bit mask guarded by synchronized(this): invalidateAll and setClickListener set bits and
 * request a rebind, and executeBindings clears the mask and attaches both click callbacks when bit
 * 0x2 is set. The handler is read at click time, so changing it needs no re-wiring.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvirel.game.R;

public class ActivityPublishInvitationBindingImpl extends ActivityPublishInvitationBinding implements com.dravovel.mobileirdc.generated.callback.ClickCallback.CallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 14 are found by view id. Slots 1 and 2 are absent because those views carry
        // binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.post_tips_area, 5);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.post_tips, 6);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.head_icon, 7);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.tv_game_name, 8);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.game_clean, 9);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.content_top_space, 10);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.et_game_comment, 11);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.content_length, 12);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.topic_conversation_list, 13);
        sViewsWithIds.put(com.dravovel.mobileirdc.R.id.pictures_to_be_submitted_list, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActivityPublishInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPublishInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // The three tagged views (the publish button, the root and the back view) have their
        // marker tags cleared after mapping, and setRootTag then stores this binding on the root.
        this.btnPublishComment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Id 2 goes to the publish button and id 1 to the back view, matching the two cases in
        // _internalCallbackOnClick.
        mCallback6 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 2);
        mCallback5 = new com.dravovel.mobileirdc.generated.callback.ClickCallback(this, 1);
        // Sets bit 0x2, so the first pass wires both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x2 alone, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the clickListener bit 0x1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding variable id of the click listener
        if (4 == variableId) {
            setClickListener((com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity.ActionHandler ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 alone does not make executeBindings re-attach the listeners. The new handler
            // is still used, because each click reads this.clickListener at that moment.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same property id that setVariable accepts for the handler, so observers of that
        // property are told it changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is taken and zeroed inside the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Both listeners depend on the same bit, so they are always attached together, in the pass
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnPublishComment.setOnClickListener(mCallback6);
            this.toolbarBack.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on the publish button arrives with sourceId 2 and calls
        // onPublishClick. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity.ActionHandler clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // With a null handler, the tap does nothing.
                    clickListener.onReturnClick();
                }
                break;
            }
            case 2: {
                com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity.ActionHandler clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onPublishClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
