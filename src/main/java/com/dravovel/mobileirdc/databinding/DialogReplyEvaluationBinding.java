/*
 * Declares the view references for the dialog_reply_evaluation layout, an input field, its
 * containing area and a send text, plus the bindable reply event listener. It also offers static
 * inflate and bind factories that all go through ViewDataBinding with that layout id.
 * DialogReplyEvaluationBindingImpl implements setEventListener and attaches the send click.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog;

public abstract class DialogReplyEvaluationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText evaluateInput;
    @NonNull
    public final LinearLayoutCompat evaluateInputArea;
    @NonNull
    public final AppCompatTextView sendMsg;
    /**
     * Last listener passed to setEventListener; it is null until set and is read by the subclass
     * during binding.
     */
    @Bindable
    protected ReplyEvaluationDialog.ReplyEvaluationEventListener mEventListener;

    /**
     * Views arrive already resolved; in DialogReplyEvaluationBindingImpl the input area passed
     * here is also the layout root.
     */
    protected DialogReplyEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText evaluateInput,
        LinearLayoutCompat evaluateInputArea,
        AppCompatTextView sendMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.evaluateInput = evaluateInput;
        this.evaluateInputArea = evaluateInputArea;
        this.sendMsg = sendMsg;
    }

    /**
     * The implementation stores the listener and schedules a rebind instead of changing views
     * right away.
     */
    public abstract void setEventListener(@Nullable ReplyEvaluationDialog.ReplyEvaluationEventListener EventListener);

    @Nullable
    public ReplyEvaluationDialog.ReplyEvaluationEventListener getEventListener() {
        return mEventListener;
    }

    @NonNull
    public static DialogReplyEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogReplyEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogReplyEvaluationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reply_evaluation, root, attachToRoot, component);
    }
    @NonNull
    public static DialogReplyEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogReplyEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogReplyEvaluationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reply_evaluation, null, false, component);
    }
    /**
     * The view must come from dialog_reply_evaluation, since the result is cast to this type.
     */
    public static DialogReplyEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogReplyEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogReplyEvaluationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reply_evaluation);
    }
}
