/*
 * Shows an in-game identity authentication prompt that the user cannot dismiss by tapping outside,
 * and reports both its display and the user's choice as events. The LogViewModel comes lazily from
 * BaseApp's app-wide provider. The binding's AuthClickListener routes each tap by view id.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.content.Intent
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogAuthenticationInGameBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity

class AuthenticationInGameDialog :
    BaseVmDialog<LogViewModel, DialogAuthenticationInGameBinding>() {
    val logViewModel: LogViewModel by lazy {
        (requireActivity().application as? BaseApp).let {
            // The application must extend BaseApp. Otherwise the first read of logViewModel
            // throws, and initView reads it.
            if (it == null) throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            it.getAppViewModelProvider().get(LogViewModel::class.java)
        }
    }

    override fun initView() {
        binding.run {
            listener = AuthClickListener()
        }

        // The click handlers below reuse the "authentication_in_game" key, with 1 for authenticate
        // now and 0 for next time.
        logViewModel.reportEvent("authentication_in_game_show", 0)
    }

    override fun onBindLayout(): Int = R.layout.dialog_authentication_in_game

    override fun getDialogBackground(): Int = R.color.color_cc000000

    override fun isCancelableOutside(): Boolean = false

    inner class AuthClickListener {
        fun onClick(v: View) {
            when (v.id) {
                // This button leaves the dialog open. Only the two buttons below dismiss it.
                R.id.about_teenagers_anti_addiction -> {
                    TeenagersActivity.startActivity(requireContext())
                }

                R.id.certified_now -> {//立即认证
                    // The shared authentication type is set to 1 before AuthenticationActivity is
                    // launched.
                    App.instance.appViewModel.authenticationType().value = 1
                    val intent = Intent(requireContext(), AuthenticationActivity::class.java)
                    requireActivity().startActivity(intent)
                    logViewModel.reportEvent(
                        "authentication_in_game", 1
                    )
                    dismiss()
                }

                R.id.next_time -> {
                    logViewModel.reportEvent(
                        "authentication_in_game", 0
                    )
                    dismiss()
                }
            }
        }

    }

}
