/*
 * Declares the binding for the item_select_file_list layout: it holds the fileImage and lockTag
 * views and the GameFileModeBean shown in them. It leaves setGameFileMode to a subclass, which
 * decides how a new bean reaches the views. The static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using R.layout.item_select_file_list
 * and the default component from DataBindingUtil, and cast the result to this type.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean;

public abstract class ItemSelectFileListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat fileImage;
    @NonNull
    public final ImageView lockTag;

    /**
     * Holds the last bean passed to setGameFileMode; getGameFileMode returns that same reference,
     * which is null until one is set.
     */
    @Bindable
    protected GameFileModeBean mGameFileMode;

    /**
     * _localFieldCount passes straight to ViewDataBinding; the subclass supplies the two views,
     * already found in the inflated layout.
     */
    protected ItemSelectFileListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat fileImage
        , ImageView lockTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileImage = fileImage;
        this.lockTag = lockTag;
    }

    public abstract void setGameFileMode(@Nullable GameFileModeBean GameFileMode);

    @Nullable
    public GameFileModeBean getGameFileMode() {
        return mGameFileMode;
    }

    @NonNull
    public static ItemSelectFileListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectFileListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, and the returned binding
        // still refers to the item's own views.
        return inflateAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectFileListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSelectFileListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_file_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemSelectFileListBinding inflateAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemSelectFileListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_file_list, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemSelectFileListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectFileListBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (ItemSelectFileListBinding) ViewDataBinding.bind(component, view, R.layout.item_select_file_list);
    }
}
