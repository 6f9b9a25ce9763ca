/*
 * Handles the result of the storage permission request made when the add-photo tile is tapped. On
 * grant it passes the listener's shared photo list and adapter to the report image callback; on
 * denial it only shows a toast.
 */
package com.dravovel.mobileirdc.ui.dialog;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 权限回调
 */
class PermissionCallback implements PermissionUtils.FullCallback {

    final PhotoSelectListener listener;

    PermissionCallback(PhotoSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted(@NonNull List<String> granted) {
        listener.callback.onImagesSelected(listener.photos, listener.adapter);
    }

    @Override
    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
        ToastUtils.showShort("没有读取图片的权限");
    }
}
