/*
 * Declares the view references and the click-handler variable for the system settings screen, plus
 * static ways to get an instance for R.layout.activity_system_setting. Each view field is final
 * and assigned once in the constructor. The values come from arguments that a concrete subclass
 * extracts from the inflated layout, so argument order must match field order. The inflate and
 * bind factories use DataBindingUtil's default component when none is given and delegate to
 * ViewDataBinding. The ProxyClick variable is read through getProxyClick and changed only through
 * the abstract setProxyClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity;

/**
 * system settings Binding
 */
public abstract class ActivitySystemSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView authenticationRightIv;

    /**
     * A clickable card; ActivitySystemSettingBindingImpl attaches a listener to it that calls
     * ProxyClick.cancelAccount.
     */
    @NonNull
    public final CardView cancelAccount;

    @NonNull
    public final ImageView cancelAccountImg;

    @NonNull
    public final CardView itemAboutApp;

    @NonNull
    public final CardView itemAccountManage;

    @NonNull
    public final CardView itemAssistant;

    @NonNull
    public final CardView itemLogout;

    @NonNull
    public final CardView itemPrivacyProtection;

    /**
     * Unlike the other item cards, this one gets no click listener from
     * ActivitySystemSettingBindingImpl; it is only a view reference here.
     */
    @NonNull
    public final CardView itemVideoCodecSwAcceleration;

    @NonNull
    public final ImageView ivAboutAppLeftImg;

    @NonNull
    public final ImageView ivAccountManageLeftImg;

    @NonNull
    public final ImageView ivAccountRight;

    @NonNull
    public final ImageView ivAssistantImg;

    @NonNull
    public final ImageView ivPrivacyProtectionLeftImg;

    @NonNull
    public final ImageView ivVideoCodecSwAccelerationLeftImg;

    @NonNull
    public final SwitchCompat switchVideoCodecSwAcceleration;

    @NonNull
    public final CardView systemSettingsAuthenticationCd;

    @NonNull
    public final ImageView systemSettingsAuthenticationIv;

    @NonNull
    public final TextView systemSettingsAuthenticationTv;

    @NonNull
    public final CardView systemSettingsTeenagersCd;

    @NonNull
    public final ImageView systemSettingsTeenagersIv;

    @NonNull
    public final TextView textVideoCodecSwAccelerationMessage1;

    @NonNull
    public final TextView textVideoCodecSwAccelerationMessage2;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The back button; ActivitySystemSettingBindingImpl routes its clicks to ProxyClick.back.
     */
    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvAccountPhone;

    @NonNull
    public final ImageView tvTeenagersRightIv;

    @NonNull
    public final TextView tvTeenagersState;

    @Bindable
    protected SystemSettingActivity.ProxyClick mProxyClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivitySystemSettingBindingImpl passes 0. The remaining arguments are positional and
     * unchecked, so a subclass passing views in another order would store them under the wrong
     * names.
     */
    protected ActivitySystemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView authenticationRightIv, CardView cancelAccount,
                                           ImageView cancelAccountImg, CardView itemAboutApp, CardView itemAccountManage, CardView itemAssistant, CardView itemLogout,
                                           CardView itemPrivacyProtection, CardView itemVideoCodecSwAcceleration, ImageView ivAboutAppLeftImg,
                                           ImageView ivAccountManageLeftImg, ImageView ivAccountRight, ImageView ivAssistantImg,
                                           ImageView ivPrivacyProtectionLeftImg, ImageView ivVideoCodecSwAccelerationLeftImg,
                                           SwitchCompat switchVideoCodecSwAcceleration, CardView systemSettingsAuthenticationCd, ImageView
                                                   systemSettingsAuthenticationIv, TextView systemSettingsAuthenticationTv,
                                           CardView systemSettingsTeenagersCd, ImageView systemSettingsTeenagersIv, TextView
                                                   textVideoCodecSwAccelerationMessage1, TextView textVideoCodecSwAccelerationMessage2,
                                           Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle, TextView tvAccountPhone,
                                           ImageView tvTeenagersRightIv, TextView tvTeenagersState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authenticationRightIv = authenticationRightIv;
        this.cancelAccount = cancelAccount;
        this.cancelAccountImg = cancelAccountImg;
        this.itemAboutApp = itemAboutApp;
        this.itemAccountManage = itemAccountManage;
        this.itemAssistant = itemAssistant;
        this.itemLogout = itemLogout;
        this.itemPrivacyProtection = itemPrivacyProtection;
        this.itemVideoCodecSwAcceleration = itemVideoCodecSwAcceleration;
        this.ivAboutAppLeftImg = ivAboutAppLeftImg;
        this.ivAccountManageLeftImg = ivAccountManageLeftImg;
        this.ivAccountRight = ivAccountRight;
        this.ivAssistantImg = ivAssistantImg;
        this.ivPrivacyProtectionLeftImg = ivPrivacyProtectionLeftImg;
        this.ivVideoCodecSwAccelerationLeftImg = ivVideoCodecSwAccelerationLeftImg;
        this.switchVideoCodecSwAcceleration = switchVideoCodecSwAcceleration;
        this.systemSettingsAuthenticationCd = systemSettingsAuthenticationCd;
        this.systemSettingsAuthenticationIv = systemSettingsAuthenticationIv;
        this.systemSettingsAuthenticationTv = systemSettingsAuthenticationTv;
        this.systemSettingsTeenagersCd = systemSettingsTeenagersCd;
        this.systemSettingsTeenagersIv = systemSettingsTeenagersIv;
        this.textVideoCodecSwAccelerationMessage1 = textVideoCodecSwAccelerationMessage1;
        this.textVideoCodecSwAccelerationMessage2 = textVideoCodecSwAccelerationMessage2;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvAccountPhone = tvAccountPhone;
        this.tvTeenagersRightIv = tvTeenagersRightIv;
        this.tvTeenagersState = tvTeenagersState;
    }

    /**
     * ActivitySystemSettingBindingImpl stores the handler, sets a dirty flag, notifies the
     * property change and requests a rebind.
     */
    public abstract void setProxyClick(@Nullable SystemSettingActivity.ProxyClick proxyClick);

    @Nullable
    public SystemSettingActivity.ProxyClick getProxyClick() {
        // Returns the handler last set, or null before any setProxyClick call.
        return mProxyClick;
    }

    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, taking the component from
        // DataBindingUtil.getDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_system_setting and returns its binding. The
        // cast relies on that layout's binding being a subclass of this type.
        return (ActivitySystemSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with no parent and no attachment.
        return (ActivitySystemSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_setting, null, false, component);
    }
    public static ActivitySystemSettingBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_system_setting, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySystemSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can choose the binding class for that layout.
        return (ActivitySystemSettingBinding)bind(component, view, R.layout.activity_system_setting);
    }
}
