package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.ClipboardUtils
import com.dravovel.mobileirdc.databinding.ActivityContactUsBinding

class ContactUsActivity : BaseActivity<EmptyViewModel, ActivityContactUsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {

        // ImmersionBar sets up the status bar against the toolbar before content loads.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        Glide.with(this)
            .load("https://dl.app-host.example/Android/img/erwn.png")
            .into(binding.qrCode)
    }


    override fun initDataBind() {
        super.initDataBind()
        binding.click = ProxyClick()
    }

    override fun layoutId(): Int = R.layout.activity_contact_us

    inner class ProxyClick {
        fun back() {
            finish()
        }

        fun copyWxId() {
            // The text copied is the app title followed by "游戏", not a literal id.
            ClipboardUtils.copyText(getString(R.string.app_title) + "游戏")
            // Confirms the copy to the user with a toast.
            ToastUtils.showShort("复制成功")
        }
    }

}
