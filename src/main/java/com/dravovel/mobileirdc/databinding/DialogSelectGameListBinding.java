/*
 * Declares the view references for the dialog_select_game_list layout, a cancel image and a
 * RecyclerView, plus the bindable click listener. It also offers static inflate and bind factories
 * that each resolve through ViewDataBinding with that layout id. DialogSelectGameListBindingImpl
 * implements setEventListener and attaches the cancel click. Overloads without a component
 * argument fall back to DataBindingUtil's default component.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.SelectGameListDialog;

public abstract class DialogSelectGameListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView selectGameCancelled;
    @NonNull
    public final RecyclerView selectGameList;
    /**
     * Stays null until setEventListener is called; the subclass reads it when it binds.
     */
    @Bindable
    protected SelectGameListDialog.OnClickViewEventListener mEventListener;

    /**
     * Both views are resolved by the subclass before this runs and stay fixed for the binding's
     * lifetime.
     */
    protected DialogSelectGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView selectGameCancelled,
        RecyclerView selectGameList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectGameCancelled = selectGameCancelled;
        this.selectGameList = selectGameList;
    }

    /**
     * DialogSelectGameListBindingImpl stores the listener and schedules a rebind rather than
     * touching the view directly.
     */
    public abstract void setEventListener(@Nullable SelectGameListDialog.OnClickViewEventListener EventListener);

    @Nullable
    public SelectGameListDialog.OnClickViewEventListener getEventListener() {
        return mEventListener;
    }

    @NonNull
    public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogSelectGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_game_list, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogSelectGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSelectGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_game_list, null, false, component);
    }
    /**
     * The result is cast to this type, so the view must come from dialog_select_game_list.
     */
    public static DialogSelectGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSelectGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectGameListBinding) ViewDataBinding.bind(component, view, R.layout.dialog_select_game_list);
    }
}
