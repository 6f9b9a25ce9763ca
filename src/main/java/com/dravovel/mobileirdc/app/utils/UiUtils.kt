/*
 * Decides whether the app is in dark mode and styles the system bars to match. isDarkMode reads
 * the AppCompat default night mode and defers to the system configuration when that mode says to.
 * setSystemBarStyle draws edge to edge, asks for dark bar icons only in light mode, and ends with
 * setSystemBarTransparent so both bars show the content beneath.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDelegate

object UiUtils {
    fun isDarkMode(context: Context): Boolean {
        // Unspecified, follow-system and battery modes defer to the current configuration, and any
        // other value counts as light.
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY ->
                isDarkModeOnSystem(context)
            else -> false
        }
    }

    fun isDarkModeOnSystem(context: Context): Boolean {
        val uiMode = context.resources.configuration.uiMode
        // The mask keeps only the night bits of uiMode, so the other UI mode bits never change the
        // result.
        return when (uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    /**
     * Assigning the layout flags first replaces every earlier visibility flag, and the light bar
     * bits are then ORed on top.
     */
    fun setSystemBarStyle(context: Context, window: Window, needLightStatusBar: Boolean = true) {
        // 设置状态栏自适应
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        if (!isDarkMode(context)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needLightStatusBar) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }

            // Null insets count as 0. The navigation bar gets dark icons only when its inset is at
            // least 40 dp, so at density 2.75 the bottom inset must reach 110 px.
            val insets = window.decorView.rootWindowInsets
            if (insets?.systemWindowInsetBottom ?: 0 >= 40 *
                Resources.getSystem().displayMetrics.density &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                        View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        setSystemBarTransparent(window)
    }

    /**
     * 设置让状态栏变成透明
     */
    fun setSystemBarTransparent(window: Window) {
        // The translucent flags must be cleared and the bar-background flag set for the
        // transparent colours below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}
