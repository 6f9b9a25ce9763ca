/*
 * Connects the verification-code layout's back arrow and retry button to a
 * VerificationCodeActivity.ProxyClick. The constructor maps the views, wraps itself in two
 * PositionClickListeners numbered 1 and 2, and calls invalidateAll. The next executeBindings sees
 * the 0x4 flag and attaches those two listeners. A click then arrives in onItemClick with its
 * number, which picks the handler method on whatever click object is set at that moment. The
 * LoginViewModel is stored, but no code in this class reads it.
 */
package com.dravovel.mobileirdc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.callback.PositionClickListener;
import com.dravovel.mobileirdc.ui.activity.login.LoginViewModel;
import com.dravovel.mobileirdc.ui.activity.verificationCode.VerificationCodeActivity;
import com.dravovel.mobileirdc.ui.view.InputCodeLayout;

/**
 * Binding for the verification-code screen: the back arrow calls click.back() and the retry button
 * click.reTryGetVerificationCode(); the other views are exposed through the base class.
 */
public class ActivityVerificationCodeBindingImpl extends ActivityVerificationCodeBinding implements PositionClickListener.ItemClickCallback {

    /**
     * This screen has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 (back arrow, retry button) carry click bindings and are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Views without bindings still get slots so the base class can expose them: the message
        // text at 3 and the code input at 4.
        sViewsWithIds.put(R.id.tv_verification_code_message, 3);
        sViewsWithIds.put(R.id.input_code_layout, 4);
    }
    /**
     * Built once in the constructor and reused by every rebind; it is created with the number 1,
     * which onItemClick compares against position.
     */
    @Nullable
    private final View.OnClickListener backCallback;
    @Nullable
    private final View.OnClickListener retryCallback;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x4 means every binding must be reapplied. The initial -1 is replaced with 0x4 by the
     * constructor's invalidateAll. Reads and writes are guarded by this.
     */
    private long previousBindingFlags = -1L;

    public ActivityVerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the back arrow, 2 the retry button, and 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (InputCodeLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.ivBack.setTag(null);
        this.btnRetryGetCode.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the root view be traced back to this binding.
        setRootTag(root);
        backCallback = new PositionClickListener(this, 1);
        retryCallback = new PositionClickListener(this, 2);
        // Schedules the first executeBindings, which is when the click listeners get attached;
        // until then the views have none.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object bindingObject) {
        boolean bindingResult = true;
        // Id 5 routes to setClick and 52 to setViewModel; an object of the wrong type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setClick((VerificationCodeActivity.ProxyClick) bindingObject);
        }
        else if (52 == variableId) {
            setViewModel((LoginViewModel) bindingObject);
        }
        else {
            // Unknown ids report false so the caller knows the variable was not taken.
            bindingResult = false;
        }
        return bindingResult;
    }

    @Override
    public void setClick(@Nullable VerificationCodeActivity.ProxyClick click) {
        // Sets no dirty flag and requests no rebind, because onItemClick reads this field on each
        // click; a new handler applies from the next click.
        this.click = click;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks.
                previousBindingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // 0x4 set.
            return previousBindingFlags != 0;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the call use the same object.
        VerificationCodeActivity.ProxyClick click = this.click;
        // Clicks before a handler is set do nothing.
        if (click == null) {
            return;
        }
        // Position 1 is the back arrow; any other position, for example 2 from the retry listener,
        // goes to reTryGetVerificationCode.
        if (position == 1) {
            click.back();
        } else {
            click.reTryGetVerificationCode();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a concurrent invalidateAll is either
            // seen now or left for the next pass.
            dirtyFlags = previousBindingFlags;
            previousBindingFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same two listener objects are set again on every full rebind.
            this.ivBack.setOnClickListener(backCallback);
            this.btnRetryGetCode.setOnClickListener(retryCallback);
        }
    }
}
