/*
 * Shows whether teenager mode is on, based on the stored preference flag "teenagers_state", and
 * lets the user switch it through the password screen or open the change-password screen. initView
 * sets the state label, button text and icon from the stored flag. It also hides the
 * change-password button when no "teenagers_key" is stored. When the password screen returns its
 * success code, onActivityResult flips the flag in the preferences and in shareViewModel, then
 * redraws the screen. Every returned result, even a cancel, re-runs updatePasswordState so the
 * change-password button matches the stored key.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class TeenagersActivity : BaseActivity<EmptyViewModel, ActivityTeenagersBinding>() {

    override fun layoutId(): Int = R.layout.activity_teenagers


    inner class ProxyClick {
        /**
         * 返回
         */
        fun back() = finish()

        /**
         * 输入密码，切换青少年模式
         */
        fun toTeenagersPasswordActivity() {
            // Switching is blocked only while connectingState is true; a null or false value lets
            // the user go on to the password screen.
            if (shareViewModel.connectingState.value == true) {
                ToastUtils.showShort(R.string.currently_connecting)
            } else {
                // Started for a result so that onActivityResult can flip the mode once the
                // password screen reports success.
                TeenagersPasswordActivity.startActivityForResult(this@TeenagersActivity)
            }
        }

        /**
         * 修改密码
         */
        fun toChangeTeenagersPasswordActivity() = ChangeTeenagersPasswordActivity.show(this@TeenagersActivity)
    }

    override fun initDataBind() {
        super.initDataBind()
        // The layout's buttons call the ProxyClick methods through this binding variable, so it
        // must be set before any click can work.
        binding.setClick(ProxyClick())
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
        }.init()

        title = "青少年模式"

        // A missing flag reads as false, so on first use the screen shows the mode as off.
        if (SPStaticUtils.getBoolean("teenagers_state")) {
            openTeenagersMode()
        } else {
            closeTeenagersMode()
        }

        if (SPStaticUtils.getString("teenagers_key").isEmpty()) {
            binding.buttonChangePassword.visibility = View.GONE
        }

        updatePasswordState()
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs before the request code is checked, so the change-password button reflects any key
        // that either child screen stored, whatever result it returned.
        updatePasswordState()
        when (requestCode) {
            TeenagersPasswordActivity.REQUEST_CODE -> {
                if (resultCode == TeenagersPasswordActivity.RESULT_CODE) {
                    // 切换青少年模式
                    if (SPStaticUtils.getBoolean("teenagers_state")) {
                        // The flag is read before it is rewritten, so the branch taken is the
                        // opposite of the current state: true leads to closing, false or missing
                        // leads to opening. The shared state, the preference and the labels are
                        // all updated together.
                        shareViewModel.teenagersModeState.value = false
                        ToastUtils.showShort("已关闭青少年模式")
                        SPStaticUtils.put("teenagers_state", false)
                        closeTeenagersMode()
                    } else {
                        shareViewModel.teenagersModeState.value = true
                        ToastUtils.showShort("已开启青少年模式")
                        SPStaticUtils.put("teenagers_state", true)
                        openTeenagersMode()
                    }
                }
            }
            ChangeTeenagersPasswordActivity.REQUEST_CODE -> {
                // The change-password screen reports success with its RESULT_CODE (731).
                if (resultCode == ChangeTeenagersPasswordActivity.RESULT_CODE) {
                    ToastUtils.showShort("密码修改成功")
                }
            }
        }
    }

    /**
     * 关闭青少年模式 显示界面
     */
    private fun closeTeenagersMode() {
        // Only the texts and the icon change here; the stored flag is written by the caller.
        binding.tvTeenagersState.text = "青少年模式未开启"
        binding.tvButton.text = "开启青少年模式"
        binding.ivTeenagersState.setImageResource(R.mipmap.img_teenagers_close)
    }

    /**
     * 开启青少年模式 显示界面
     */
    private fun openTeenagersMode() {
        binding.tvTeenagersState.text = "青少年模式已开启"
        binding.tvButton.text = "关闭青少年模式"
        binding.ivTeenagersState.setImageResource(R.mipmap.img_teenagers_open)
    }


    /**
     * 根据青少年模式密码的设置情况 显示修改密码的按钮
     */
    private fun updatePasswordState() {
        // A stored key shows the button and an empty one hides it, so this can both show and hide
        // the button, unlike the one-way check in initView.
        if (SPStaticUtils.getString("teenagers_key").isEmpty()) {
            binding.buttonChangePassword.visibility = View.GONE
        } else {
            binding.buttonChangePassword.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Starts the screen without asking for a result.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TeenagersActivity::class.java))
        }
    }
}
