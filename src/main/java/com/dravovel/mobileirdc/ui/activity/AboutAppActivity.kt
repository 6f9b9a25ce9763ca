/*
 * initView styles the status bar, puts the back handler into the binding, and fills in the name
 * and version of the installed package.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAboutAppBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.gyf.immersionbar.ktx.immersionBar

/**
 * 关于: the app's name and version, opened from the settings page; the back button closes it.
 */
class AboutAppActivity : BaseActivity<BaseViewModel, ActivityAboutAppBinding>() {

    override fun layoutId(): Int = R.layout.activity_about_app

    override fun initView(savedInstanceState: Bundle?) {
        // titleBar pads the toolbar so it sits below the status bar, and the status bar gets dark
        // icons.
        immersionBar {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
        }
        binding.click = ClickHandler()
        binding.tvAppname.text = AppUtils.getAppName()
        // The version name gets a V in front, so 1.2.0 shows as V1.2.0.
        binding.tvAppVersion.text = "V" + AppUtils.getAppVersionName()
    }

    inner class ClickHandler {
        fun onClick() {
            finish()
        }
    }
}
