/*
 * Developer test screen that edits process-wide and persisted settings. initView styles the bars
 * and a rounded card, then wires several controls: a field whose text opens BannerWebViewActivity,
 * a switch that swaps ApiConfig.baseUrl between a test host and a production host, and a button
 * that copies Config.getToken() to the clipboard. initSwitches mirrors four machine-room flags
 * into shared preferences under the companion keys.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.ActivityDevelopBinding
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Description: 开发着专用测试页面
 */
class DevelopActivity : BaseActivity<EmptyViewModel, ActivityDevelopBinding>() {

    override fun getLayoutId(): Int {

        return R.layout.activity_develop
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // Pushes the toolbar below the status bar, because the bar was just made transparent.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        BarUtils.setStatusBarLightMode(this, true)
        binding.toolbarBack.setOnClickListener {
            finish()
        }
        binding.layoutMachine.background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(ContextCompat.getColor(this@DevelopActivity,R.color.white))
            // Converts 10dp to pixels for the card's corner radius.
            cornerRadius = AutoSizeUtils.dp2px(this@DevelopActivity,10f).toFloat()
        }

        initSwitches()

        binding.button.setOnClickListener {
            val toString = binding.editText.text.toString()
            // The typed text is passed on unchanged.
            BannerWebViewActivity.start(this, toString)
        }
        binding.channelId.text = "渠道id: " + ChannelManager.getChannelId()
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                // Assigning baseUrl changes it for the whole process. Nothing in this screen
                // persists the choice.
                ApiConfig.baseUrl = "https://www-test.service.example/"
            }else{
                ApiConfig.baseUrl = "https://h5.service.example/"
            }
            binding.currentWebUrlView.text = ApiConfig.baseUrl
        }
        // This runs after the listener is attached. When the current URL is the test host,
        // checking the switch fires the listener, which reassigns the same URL. Otherwise the
        // switch is already unchecked and nothing fires.
        binding.switchCompat.isChecked = if (ApiConfig.baseUrl == "https://www-test.service.example/") true else false
        binding.currentWebUrlView.text = ApiConfig.baseUrl

        binding.buttonCopyToken.setOnClickListener {
            ClipboardUtils.copyText(Config.getToken())
            Toaster.show("copy success")
        }
    }

    /**
     * 初始化开关
     */
    private fun initSwitches() {
        // Each flag defaults to true when nothing has been saved yet. Initial values are set
        // before the listeners attach, so loading them does not write anything back.
        binding.checkBoxBukayun.isChecked = SPStaticUtils.getBoolean(MACHINE_ROOM_BUAKYUN, true)
        binding.checkBoxTencent.isChecked = SPStaticUtils.getBoolean(MACHINE_ROOM_TENCENT, true)
        binding.checkBoxEasyPlay.isChecked = SPStaticUtils.getBoolean(MACHINE_ROOM_EASY_PLAY, true)
        binding.checkBoxKaopuyun.isChecked = SPStaticUtils.getBoolean(MACHINE_ROOM_KAOPUYUN, true)

        // Each toggle writes to shared preferences immediately, under its own key.
        binding.checkBoxBukayun.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put(MACHINE_ROOM_BUAKYUN, isChecked)
        }

        binding.checkBoxTencent.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put(MACHINE_ROOM_TENCENT, isChecked)
        }

        binding.checkBoxEasyPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put(MACHINE_ROOM_EASY_PLAY, isChecked)
        }

        binding.checkBoxKaopuyun.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put(MACHINE_ROOM_KAOPUYUN, isChecked)
        }
    }

    companion object {
        const val MACHINE_ROOM_TENCENT = "machine_room_tencent"
        const val MACHINE_ROOM_KAOPUYUN = "machine_room_kaopuyun"
        /**
         * The key string is used exactly as written for storage, so renaming it would lose values
         * already saved.
         */
        const val MACHINE_ROOM_BUAKYUN = "machine_room_buakyun"
        const val MACHINE_ROOM_EASY_PLAY = "machine_room_easy_play"

        fun start(context: Context) {
            val intent = Intent(context, DevelopActivity::class.java)
            context.startActivity(intent)
        }
    }
}
