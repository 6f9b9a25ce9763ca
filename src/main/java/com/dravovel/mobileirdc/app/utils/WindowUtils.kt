/*
 * Puts a window into sticky immersive full screen by replacing the decor view's system UI flags.
 * This hides the status and navigation bars while content is laid out behind them.
 * RomUtils.isHuawei selects which branch sets the flags.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.RomUtils
import android.view.View
import android.view.Window

object WindowUtils {
    fun setFullScreen(window: Window) {
        if (RomUtils.isHuawei()) {
            // The plain assignment drops flags set earlier, such as the light status bar bit from
            // UiUtils.setSystemBarStyle, so calling this afterwards removes them.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN  //需要设置的内容
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            // With IMMERSIVE_STICKY a swipe shows the bars only briefly, after which they hide
            // again without any code resetting the flags.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN  //需要设置的内容
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
