package com.dravovel.mobileirdc.app.base.dialog;

import android.view.View;
import android.view.Window;

/**
 * 描述：Dialog参数回调
 *
 */
public interface DialogListener {

    /**
     * 这里提供的是dialog的内容
     *
     * @return 布局文件
     */
    int getLayoutId();

    /**
     * 通过这里更改Dialog Theme，返回-1时使用默认主题
     */
    int getThemeId();

    /**
     * 周期方法，在{@link BaseDialogFragment#onCreateDialog(Bundle)}调用。
     * <br/>仅在未设置{@link DialogCreator}时调用，否则调用{@link DialogCreator#configureWindow(Window)}
     */
    void onWindowCreated(Window window);

    /**
     * 周期方法，在{@link BaseDialogFragment#onViewCreated(View, Bundle)}中调用
     */
    void onViewReady(BaseDialogFragment dialog, View view);

    /**
     * 周期方法，在{@link BaseDialogFragment#onCancel(DialogInterface)}中调用
     */
    void onCancelled(BaseDialogFragment dialog);

    /**
     * 周期方法，在{@link BaseDialogFragment#onDismiss(DialogInterface)}中调用
     */
    void onDismissed(BaseDialogFragment dialog);

}
