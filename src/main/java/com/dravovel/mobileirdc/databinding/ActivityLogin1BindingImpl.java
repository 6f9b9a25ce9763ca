/*
 * Binds the login layout's views to the base binding's fields and wires one click: tapping the
 * clear icon calls the click handler's clearPhoneEditText. The static id table gives layout ids
 * slots in the array that mapBindings fills, and the private constructor casts those slots into
 * the base class's view fields. Pending work lives in previousBindingFlags, guarded by
 * synchronizing on this. invalidateAll sets bit 0x4, and executeBindings takes and clears the
 * flags before attaching the listener. setVariable routes numeric variable ids to the two setters.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity;
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel;

public class ActivityLogin1BindingImpl extends ActivityLogin1Binding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. Slots 0 and 1 are absent here;
        // the constructor reads them as the root layout and the clear icon. That is why the table
        // runs from 2 to 10, within the count of 11 passed by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.marginspacer, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.tv_login_message, 6);
        sViewsWithIds.put(com.jalvirel.game.R.id.edit_phone, 7);
        sViewsWithIds.put(R.id.btn_get_verification_code, 8);
        sViewsWithIds.put(R.id.tv_login_service_privacy, 9);
        sViewsWithIds.put(R.id.tips_check, 10);
    }
    /**
     * Single listener for the clear icon, built with this binding as its callback and position 1.
     */
    @Nullable
    private final View.OnClickListener callback;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit set of pending rebind work. Bit 0x1 marks a new click handler and 0x4 a full invalidate.
     * It starts at -1, so every bit reads dirty until the first executeBindings clears it.
     */
    private long previousBindingFlags = -1L;

    /**
     * Returns false and changes nothing for ids this layout does not use; 5 reaches the click
     * handler and 52 the view model. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object bindingObject) {
        boolean bindingResult = true;
        if (5 == variableId) {
            setClickHandler((LoginActivity.ProxyClick) bindingObject);
        }
        else if (52 == variableId) {
            setViewModel((LoginViewModel) bindingObject);
        }
        else {
            bindingResult = false;
        }
        return bindingResult;
    }

    /**
     * Stores the handler, marks bit 0x1 under the lock, notifies listeners of property 5 and
     * schedules a rebind. onItemClick reads the field at click time, so a new handler takes effect
     * without reattaching the listener.
     */
    @Override
    public void setClickHandler(@Nullable LoginActivity.ProxyClick oneBindingBindingObject) {
        this.clickHandler = oneBindingBindingObject;
        synchronized(this) {
            previousBindingFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only stores the model; it sets no flag and requests no rebind.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel oneBindingBindingObject) {
        this.viewModel = oneBindingBindingObject;
    }

    public ActivityLogin1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
     * returns false. Arguments go positionally, so each cast assumes the view at that slot has
     * that type.
     */
    private ActivityLogin1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (CardView) bindings[5]
            , (EditText) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (Space) bindings[4]
            , (AppCompatCheckBox) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.ivClearEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, since that bit alone drives the only work in
     * executeBindings; then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                previousBindingFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1 before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (previousBindingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Position and view are ignored because only one listener exists. The handler is copied to a
     * local once, so the null check and the call see the same object. Nothing happens when no
     * handler is set.
     */
    @Override
    public final void onItemClick(int innerCallbackArg_0, View innerCallbackArg_1) {
        boolean clickHandlerJavaLangObjectNull = false;
        LoginActivity.ProxyClick clickHandler = this.clickHandler;
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.clearPhoneEditText();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so bits set during the rest of the pass wait for
     * the next one. A new handler alone does not reattach the listener, because the listener looks
     * the handler up on each click.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = previousBindingFlags;
            previousBindingFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClearEditText.setOnClickListener(callback);
        }
    }
}
