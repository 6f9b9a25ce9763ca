/*
 * Asks the user to turn on push notifications and logs each step through logViewModel, but only
 * while appViewModel holds a notificationOpenChanle value. initView reports code "100" when the
 * dialog appears. The close button writes false to pushPermissionClosed and reports "200" with 1.
 * The confirm button reports "200" with 2 and then opens the system notification settings. Both
 * buttons dismiss, and taps outside are ignored.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import com.umeng.socialize.utils.ContextUtil

class MessagePushPermissionDialog : BaseVmDialog<MyWalletViewModel, DialogMessagePushPermissionBinding>()  {

    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.message_push_permission_top_close -> {
                    App.instance.appViewModel.pushPermissionClosed.value = false
                    if (App.instance.appViewModel.notificationOpenChanle.value != null) {
                        App.instance.logViewModel.reportPushPermissionEvent("200", App.instance.appViewModel.notificationOpenChanle.value!!, 1)
                    }
                    dismiss()
                }
                R.id.message_push_permission_confirm -> {
                    if (App.instance.appViewModel.notificationOpenChanle.value != null) {
                        App.instance.logViewModel.reportPushPermissionEvent("200", App.instance.appViewModel.notificationOpenChanle.value!!, 2)
                    }
                    openMessagePushSetting() //权限设置
                    dismiss()
                }
            }
        }
    }

    /**
     * 跳转通知设置页面
     */
    private fun openMessagePushSetting() {
        //跳转设置页面
        val applicationInfo: ApplicationInfo = requireContext().getApplicationInfo()
        val intent = Intent()
        // If anything here throws, the catch reuses the same intent, extras already added
        // included, with the app-details action and a package URI; both launches use request code
        // 1916, so the host activity handles either result the same way.
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", ContextUtil.getPackageName())
            intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
            intent.putExtra("app_package", ContextUtil.getPackageName())
            intent.putExtra("app_uid", applicationInfo.uid)
            // Stamped before launching, so the time is kept even when the first launch throws and
            // the fallback runs.
            App.instance.appViewModel.pushPermissionLastTime.value = System.currentTimeMillis()
            // The safe call means nothing starts when the dialog is no longer attached to an
            // activity.
            activity?.startActivityForResult(intent, 1916)
        } catch (e: Exception) {
            e.printStackTrace()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", ContextUtil.getPackageName())
            intent.data = Uri.fromParts("package", ContextUtil.getPackageName(), null)
            activity?.startActivityForResult(intent, 1916)
        }
    }
    
    override fun initView() { // 绑定单击监听器
        binding.listener = OnClickViewEventListener()
        // Display is reported without the third argument that the button events pass.
        if (App.instance.appViewModel.notificationOpenChanle.value != null) {
            App.instance.logViewModel.reportPushPermissionEvent("100", App.instance.appViewModel.notificationOpenChanle.value!!)
        }
    }
    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    // 返回 false 表示不能取消
    override fun isCancelableOutside(): Boolean = false

    override fun onBindLayout(): Int = R.layout.dialog_message_push_permission
}
