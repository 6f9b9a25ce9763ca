/*
 * Shows account management: initView styles the status bar over the toolbar and then masks the
 * phone number from the launch intent into the bound text view, while initDataBind hands the
 * layout a click proxy whose actions close the screen or open the phone-change screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBinding
import com.dravovel.mobileirdc.mvvm.util.getExtraValue

/**
 * 账号管理
 */
class AccountManageActivity : BaseActivity<AccountManageViewModel, ActivityAccountManageBinding>() {
    companion object {
        const val CHANGE_PHONE = "phone"
        const val CHANGE_TYPE = "change_type" //换绑类型
    }

    /**
     * 脱敏电话号码显示
     */
    private fun initData() {
        val phone = intent.getExtraValue(CHANGE_PHONE, "")
        if (!phone.isNullOrEmpty() && phone.isNotEmpty()) {
            // Keeps the first three characters and everything from index 7, so "13812345678"
            // becomes "138****5678"; an empty or missing extra leaves the text view unchanged.
            val prefix = phone.substring(0, 3)
            val suffix = phone.substring(7, phone.length)
            val masked = "$prefix****$suffix"
            mDataBind.tvAccountBindPhone.text = masked
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_account_manage
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        initData()
    }

    override fun initDataBind() {
        super.initDataBind()
        mDataBind.click = ProxyClick()
    }

    inner class ProxyClick {
        fun back() {
            finish()
        }

        fun replacePhone() {
            startActivity(Intent(this@AccountManageActivity, AccountChangePhoneActivity::class.java).apply {
                // Forwards the raw number read from this screen's intent, not the masked text
                // shown.
                putExtra(CHANGE_PHONE, intent.getExtraValue(CHANGE_PHONE, ""))
                putExtra(CHANGE_TYPE, 1)
            })
        }
    }
}
