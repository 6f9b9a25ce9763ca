/*
 * Runs after AndroidUtilsInitializer, so Utils and file logging are ready. It then sets up the
 * app's components in a fixed order: database, video player logging, the HTTP client, floating
 * windows, the WebSocket manager, the sensitive-word filter and Once.
 */
package com.dravovel.mobileirdc.app.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.blankj.utilcode.util.ResourceUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.SensitiveWordFilter
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.lzf.easyfloat.EasyFloat
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import jonathanfinerty.once.Once

class AppConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initializeApp(context)
    }

    /**
     * Declaring this dependency makes App Startup create AndroidUtilsInitializer first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AndroidUtilsInitializer::class.java)
    }

    /**
     * 初始化各种应用配置
     */
    private fun initializeApp(context: Context) {
        // 初始化数据库
        AppDatabase.init(context)

        // 初始化视频播放器配置
        initVideoPlayer()

        // 初始化网络请求框架
        initRxHttp(context)

        // 初始化悬浮窗框架
        EasyFloat.init((context as Application), false)

        // 初始化WebSocket管理器
        MobileirdcWebSocketManage.getInstance().init(context)

        // 加载敏感词
        loadSensitiveWords()

        // 初始化Once框架
        Once.initialise(context)
    }

    /**
     * 初始化网络请求框架
     */
    private fun initRxHttp(context: Context) {
        RxHttpManager.init()
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideoPlayer() {
        IjkPlayerManager.setLogLevel(8)
        com.shuyu.gsyvideoplayer.utils.Debuger.disable()
    }

    /**
     * 加载敏感词
     */
    private fun loadSensitiveWords() {
        // Each line of the asset file becomes one entry in the list.
        val localSensitiveWords = ResourceUtils.readAssets2List("game_evaluate_sensitive_words.txt")
        // The set drops duplicate lines before the filter receives the words.
        val hashSet = HashSet(localSensitiveWords)
        SensitiveWordFilter.initSensitiveWords(hashSet)
    }
}
