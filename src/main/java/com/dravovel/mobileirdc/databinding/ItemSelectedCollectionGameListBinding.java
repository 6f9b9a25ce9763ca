/*
 * Declares the binding for the item_selected_collection_game_list layout, which exposes no view
 * fields and carries only a SpareadRecordListData.SpareadRecord. The subclass implements
 * setSpareadRecord and owns the views it fills. The static inflate and bind methods resolve the
 * layout through ViewDataBinding with R.layout.item_selected_collection_game_list and
 * DataBindingUtil's default component, and cast the result to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData;

public abstract class ItemSelectedCollectionGameListBinding extends ViewDataBinding {

    /**
     * Holds the record last passed to setSpareadRecord; getSpareadRecord returns the same
     * reference, which is null before any record is set.
     */
    @Bindable
    protected SpareadRecordListData.SpareadRecord mSpareadRecord;

    /**
     * With no public views, the constructor only forwards the component, root and local field
     * count to ViewDataBinding.
     */
    protected ItemSelectedCollectionGameListBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSpareadRecord(@Nullable SpareadRecordListData.SpareadRecord SpareadRecord);

    @Nullable
    public SpareadRecordListData.SpareadRecord getSpareadRecord() {
        return mSpareadRecord;
    }

    @NonNull
    public static ItemSelectedCollectionGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectedCollectionGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectedCollectionGameListBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSelectedCollectionGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_collection_game_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSelectedCollectionGameListBinding inflateAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ItemSelectedCollectionGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_collection_game_list, root, attachToRoot, component);
    }

    /**
     * Binds an existing view from this layout instead of inflating a new one.
     */
    public static ItemSelectedCollectionGameListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectedCollectionGameListBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemSelectedCollectionGameListBinding) ViewDataBinding.bind(component, view, R.layout.item_selected_collection_game_list);
    }
}
