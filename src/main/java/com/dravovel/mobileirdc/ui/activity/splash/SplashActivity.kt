/*
 * Shows the launch screen and, after a one-second wait, sends the user to the welcome or main
 * screen. A privacy consent dialog may come first, and a splash ad video screen may come in
 * between. In onCreate, getADInfo starts a background request that fills adInfo. The delayed
 * main-thread block then calls toWelcome or toMain, which set next_page. If adInfo is non-null by
 * then, those methods hand off to SplashADVideoActivity with next_page; otherwise they cancel the
 * request and open the target directly. If the request is still running when the delay ends,
 * adInfo is null and the ad is skipped.
 */
package com.dravovel.mobileirdc.ui.activity.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.AppUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.WelcomeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.dialog.PrivacyAuthorizationDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Delay in milliseconds before routing, which is also how long the ad request has to
         * finish.
         */
        const val WHAT_TIME = 1000L

        /**
         * Passed as the next_page extra so the video screen knows which screen follows it.
         */
        const val WHAT_MAIN = 2

        const val WHAT_WELCOME = 3
    }

    /**
     * Stays 0 until toMain or toWelcome sets it, and those set it before toPlayVideo reads it.
     */
    var next_page = 0

    /**
     * Written from the getADInfo coroutine and read on the main thread when routing.
     */
    var adInfo: PayEntranceAppBean? = null

    /**
     * Resolved lazily from the app-wide provider, so every screen using it gets the same instance.
     */
    private val logViewModel: LogViewModel by lazy {
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /**
     * Assigned by getADInfo during onCreate and read by cancelTask.
     */
    lateinit var ADInfoTask: Job

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置无背景
        window.setBackgroundDrawable(null)
        // Runs before super.onCreate and setContentView so the window flags are set before any
        // layout.
        setupStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        //当前activity是被带到前台启动的，直接finish()，避免重复启动页面
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        findViewById<ImageView>(R.id.image_splash_channel_tag).apply {
            // The channel tag image is shown only for the channel "txacc".
            visibility = if (ChannelManager.getChannel() == "txacc") {
                View.VISIBLE
            } else {
                View.GONE
            }
        }


        // Started before the delay so the request runs during the one-second wait.
        getADInfo()
        GlobalScope.launch {
            //延迟一秒时间
            delay(WHAT_TIME)
            //切换到主线程执行操作
            ThreadUtils.getMainHandler().post {
                // The activity may have finished or been destroyed during the delay, so routing is
                // skipped.
                if (isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return@post
                }
                // The default true makes a fresh install show the dialog; accepting stores false,
                // so later launches route directly.
                if (SPStaticUtils.getBoolean("privacy_authorization_state", true)) {
                    SPStaticUtils.put("is_first_install_app", 1)
                    PrivacyAuthorizationDialog.show(
                        this@SplashActivity,
                        {
                            // Declining the privacy terms exits the app.
                            AppUtils.exitApp()
                        },
                        {
                            (applicationContext as App).lazyInitChannelInfo()
                            // 隐私协议授权成功后将状态改为 false
                            SPStaticUtils.put("privacy_authorization_state", false)
                            // With no stored value this defaults to 1 and goes to the welcome
                            // screen.
                            if (SPStaticUtils.getInt("is_to_welcome", 1) == 1) {
                                toWelcome()
                            } else {
                                toMain()
                            }
                        }
                    )
                } else {
                    if (SPStaticUtils.getInt("is_to_welcome", 1) == 1) {
                        toWelcome()
                    } else {
                        toMain()
                    }
                }
            }
        }

    }

    /**
     * 获取开屏广告信息，失败时为空
     */
    private fun getADInfo() {
        ADInfoTask = GlobalScope.launch {
            val userType = try {
                // Falls back to user type 1 when there is no stored user or the database call
                // throws.
                AppDatabase.getInstance().userInfoDao().getUserInfo()?.userType ?: 1
            } catch (e: Throwable) {
                1
            }
            val channel = ChannelManager.getChannel()
            adInfo = try {
                // Any failure leaves adInfo null, so routing goes straight to the target screen.
                HttpRequestManger.getInstance().getPayEntranceApp(38, userType, channel).data
            } catch (e: Throwable) {
                null
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setupStatusBar() {
        // Lollipop and later draw the layout behind a transparent status bar and keep the screen
        // on. Older versions only add the translucent status flag, OR-ed in to keep existing
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
        }
    }

    /**
     * 跳转到主页
     */
    private fun toMain() {
        next_page = WHAT_MAIN
        // When an ad was fetched, the video screen takes over and continues to next_page
        // afterwards.
        if (adInfo != null) {
            toPlayVideo()
        } else {
            cancelTask()
            startActivity(
                Intent(this, MainActivity::class.java)
                    .apply { putExtra("source", 1) }
            )
            finish()
            // Called after finish to replace the default transition with a fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun toPlayVideo() {
        startActivity(Intent(this, SplashADVideoActivity::class.java).apply {
            // Missing URLs are sent as empty strings rather than omitted.
            putExtra("video_url", adInfo?.url ?: "")
            putExtra("next_page", next_page)
            putExtra("web_url", adInfo?.payUrl ?: "")
        })
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * 跳转到欢迎页
     */
    private fun toWelcome() {
        next_page = WHAT_WELCOME
        if (adInfo != null) {
            toPlayVideo()
        } else {
            cancelTask()
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private fun cancelTask() {
        // Cancels only a job that is still active.
        if (!ADInfoTask.isCompleted && !ADInfoTask.isCancelled) {
            ADInfoTask.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards this activity's pause and resume to the channel SDK.
        ChannelSdk.getInstance().onActivityPause(this)
    }

    override fun onResume() {
        super.onResume()
        ChannelSdk.getInstance().onActivityResume(this)
    }
}
