package com.dravovel.mobileirdc.app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * 描述：Dialog创建者
 *
 */
public interface DialogCreator {

    /**
     * 创建Dialog，这个在{@link BaseDialogFragment#onCreateDialog(Bundle)}中调用，所以实现者要注意使用对应的Context。
     */
    @NonNull
    Dialog createDialog(Activity activity);

    /**
     * Window配置回调。在{@link BaseDialogFragment#onCreateDialog(Bundle)}中调用，在{@link #createDialog(Activity)}
     * 之后调用。
     */
    void configureWindow(Window window);

}
