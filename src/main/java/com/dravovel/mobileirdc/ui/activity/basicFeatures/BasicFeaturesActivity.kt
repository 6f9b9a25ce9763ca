/*
 * Explains the basic-features mode and lets the user switch into it. onCreate styles the status
 * bar and toolbar, then writes the notice into one TextView as spanned paragraphs. It wires a
 * switch that opens the basic-mode screen through BasicFeaturesMainActivity.launcher. The switch
 * row is shown or hidden from the isMain extra, which the companion start sets to false unless
 * told otherwise.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R

class BasicFeaturesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_features)
        // 设置标题栏
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(com.jalvirel.game.R.id.toolbar)
        // The status bar becomes transparent, so content draws beneath it; the toolbar is pushed
        // down by the bar height to stay visible.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar)
        //状态栏字体变黑
        BarUtils.setStatusBarLightMode(this, true)
        //状态栏背景色
        BarUtils.setStatusBarColor(this, Color.WHITE)

        // Finishing returns to whichever screen started this activity.
        findViewById<View>(com.jalvirel.game.R.id.toolbar_back).setOnClickListener {
            finish()
        }
        val switchCompat = findViewById<SwitchCompat>(R.id.switch_basic_skill)
        val tvBasicSkillMessage = findViewById<TextView>(R.id.tv_basic_skill_message)
        tvBasicSkillMessage.textSize = 12f
        tvBasicSkillMessage.setTextColor(ContextCompat.getColor(this, R.color.color_1c))
        // Each appendLine ends the current line, so a doubled appendLine leaves one blank line
        // between paragraphs; create() applies the built text to the view.
        SpanUtils.with(tvBasicSkillMessage)
            .append("了解基本功能模式").appendLine()
            .appendLine()
            .append("为向用户提供注册/登录、个性推荐、互动交流、搜索、活动参与等丰富多样的服务，我们会根据用户使用服务时收到的告知或作出的授权、用户服务协议及隐私政策约定、法律法规的相关规定手机并使用用户的个人信息。")
            .appendLine().appendLine()
            .append("如果您仅希望使用软件为您提供的基本功能模式，仅限游览内容，可选择进入基本功能模式。在基本功能模式下，软件仅为保障软件及服务的安全允许，依据法律法规的相关规定收集你的个人信息，不收集您的个人信息。为保障最小必要地收集您的个人信息，您仅能在游览模式（即未登录状态下）使用。")
            .create()

        // Only the change to checked starts the basic-mode screen; turning the switch off does
        // nothing.
        switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                BasicFeaturesMainActivity.launcher.start(this@BasicFeaturesActivity)
            }
        }
        // With isMain true the whole switch row is GONE and the page only informs. A missing extra
        // reads as false, so the row shows.
        val layoutSwitch = findViewById<View>(R.id.layout_switch)
        //是否是在进入首页的时候展示警示界面
        if (intent.getBooleanExtra(IS_MAIN_KEY, false)){
            layoutSwitch.visibility = View.GONE
        }else{
            layoutSwitch.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val IS_MAIN_KEY = "isMain"

        /**
         * The isMain value is stored under IS_MAIN_KEY, the key onCreate reads to decide whether
         * the switch row is shown.
         */
        fun start(context: Context, isMain: Boolean = false) {
            val starter =
                Intent(context, BasicFeaturesActivity::class.java).putExtra(IS_MAIN_KEY, isMain)
            context.startActivity(starter)
        }
    }
}
