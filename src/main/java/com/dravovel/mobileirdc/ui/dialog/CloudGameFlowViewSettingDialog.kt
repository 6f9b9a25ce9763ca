/*
 * Shows a centred popup that asks the user to allow the floating window overlay. The static show
 * builds it through XPopup with back press and drag turned off and no animation, and passes each
 * dismissal to the caller's onDismiss. When the content is set up, a cached selected cloud game
 * chooses the preview image. Each of the two buttons dismisses the popup and then reports to the
 * listener through its own callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import android.view.View
import android.widget.ImageView

@SuppressLint("ViewConstructor")
class CloudGameFlowViewSettingDialog(
    context: Context,
    private val cloudGameFlowViewSettingDialogListener: CloudGameFlowViewSettingDialogListener
) : CenterPopupView(context) {
    /**
     * Each of these getters calls findViewById on every access, so they resolve only after the
     * layout from getImplLayoutId has been inflated, as it is by the time initPopupContent runs.
     */
    private val iv_float_view_center: ImageView get() = findViewById(R.id.iv_float_view_center)
    private val btn_open_float_view: View get() = findViewById(R.id.btn_open_float_view)
    private val btn_cancel_queue: View get() = findViewById(R.id.btn_cancel_queue)


    companion object {
        // The caller's onDismiss runs for every dismissal, including the ones the two buttons
        // below trigger.
        fun show(
            context: Context,
            cloudGameFlowViewSettingDialogListener: CloudGameFlowViewSettingDialogListener,
            onDismiss: () -> Unit
        ): CloudGameFlowViewSettingDialog {
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss()
                    }
                })
                .asCustom(CloudGameFlowViewSettingDialog(context, cloudGameFlowViewSettingDialogListener))
                .show() as CloudGameFlowViewSettingDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_game_flow_view_setting
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // A cached selected cloud game decides which preview image is shown
        val selectedCloudGame = CacheDoubleStaticUtils.getParcelable("SELECT_CLOUD_GAME", CacheKeys.getCache<SpareadGame>(), null) as SpareadGame?
        if (selectedCloudGame != null) {
            iv_float_view_center.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.mipmap.img_cloud_game_flow_view
                )
            )
        } else {
            // If no game is cached, the read returns the null default and the PC preview is shown.
            iv_float_view_center.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.mipmap.img_cloud_pc_flow_view
                )
            )
        }
        btn_open_float_view.setOnClickListener {
            // Permission is requested only when the check fails. The Activity cast throws if the
            // popup was built with a non-Activity context.
            if (!PermissionUtils.checkPermission(context)) {
                PermissionUtils.requestPermission(context as Activity, object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        // On a grant, the popup is dismissed before the listener is told. On a
                        // denial, it stays open and a short toast is shown, so the button can be
                        // pressed again.
                        if (isOpen) {
                            // 关闭设置悬浮窗口弹框
                            this@CloudGameFlowViewSettingDialog.dismiss()
                            cloudGameFlowViewSettingDialogListener.getPermissionSuccessCancel()
                        } else {
                            ToastUtils.showShort("没有权限开启悬浮窗")
                        }
                    }
                })
            }
        }

        // This button skips the permission check. It always dismisses and then calls
        // getPermissionSuccess, which is not the callback used after a grant.
        btn_cancel_queue.setOnClickListener {
            // 关闭设置悬浮窗口弹框
            this@CloudGameFlowViewSettingDialog.dismiss()
            cloudGameFlowViewSettingDialogListener.getPermissionSuccess()
        }
    }

    /**
     * Implemented by the caller of show. Each method is called once on its button path above,
     * right after dismiss is requested.
     */
    interface CloudGameFlowViewSettingDialogListener {
        fun getPermissionSuccess()
        fun getPermissionSuccessCancel()
    }
}
