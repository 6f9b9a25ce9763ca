/*
 * Declares typed view fields for the special package dialog layout, plus static factories that
 * inflate or bind it. Every factory funnels into inflateInternal or bind with
 * R.layout.dialog_special_package and casts the result to this type. The overloads without a
 * component argument supply DataBindingUtil's default component; the deprecated ones take it
 * explicitly. No bindable variables are declared, so instances only expose views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class  DialogSpecialPackageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout buttonContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView bukaText;
    @NonNull
    public final LinearLayout packageLayout;
    @NonNull
    public final Guideline horizontalGuideline1;
    @NonNull
    public final Guideline horizontalGuideline2;
    @NonNull
    public final Guideline verticalGuideline1;
    @NonNull
    public final Guideline verticalGuideline2;
    @NonNull
    public final ImageView closeImage;
    /**
     * Stores the views as public final fields in the order the implementation takes them from its
     * bindings array; parameter and field names differ, so keep the pairing by position when
     * editing.
     */
    protected DialogSpecialPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout button, ConstraintLayout content, TextView dialogSpecialPackageBukaTv
        , LinearLayout dialogSpecialPackageLayout, Guideline guidelineHorizontal1, Guideline guidelineHorizontal2
        , Guideline guidelineVertical1, Guideline guidelineVertical2, ImageView imageClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = button;
        this.contentLayout = content;
        this.bukaText = dialogSpecialPackageBukaTv;
        this.packageLayout = dialogSpecialPackageLayout;
        this.horizontalGuideline1 = guidelineHorizontal1;
        this.horizontalGuideline2 = guidelineHorizontal2;
        this.verticalGuideline1 = guidelineVertical1;
        this.verticalGuideline2 = guidelineVertical2;
        this.closeImage = imageClose;
    }
    /**
     * Inflates without a parent, which is the same as passing null and false to the three-argument
     * overload.
     */
    @NonNull
    public static DialogSpecialPackageBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot unchanged to inflateInternal, using the default binding
     * component.
     */
    @NonNull
    public static DialogSpecialPackageBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant that takes the binding component explicitly; the non-deprecated overloads
     * reach it with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static DialogSpecialPackageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogSpecialPackageBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_special_package, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSpecialPackageBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogSpecialPackageBinding)inflateInternal(inflater, com.dravovel.mobileirdc.R.layout.dialog_special_package, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from dialog_special_package, using the default component.
     */
    public static DialogSpecialPackageBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSpecialPackageBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogSpecialPackageBinding)bind(bindingComponent, view, com.dravovel.mobileirdc.R.layout.dialog_special_package);
    }

}
