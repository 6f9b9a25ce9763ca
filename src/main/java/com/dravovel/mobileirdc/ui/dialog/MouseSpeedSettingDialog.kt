/*
 * Shows a full-screen dialog where the user picks the mouse speed on a seek bar, loading the saved
 * speed from the cache when the content is set up. The cache holds a 1-based speed and the seek
 * bar shows it minus one. Confirming stores the new value, records the result and notifies the
 * listener only when the position changed. Cancelling just closes.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ClickUtils
import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.jalvirel.game.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 调整鼠标速度弹窗
 */
class MouseSpeedSettingDialog(context: Context, private val mouseSpeedSettingDialogListener: MouseSpeedSettingDialogListener? = null) :
    FullScreenPopupView(context) {

    private lateinit var tvCancel: TextView
    private lateinit var tvDefine: TextView
    private lateinit var seekBar: SeekBar
    /**
     * Stays -1 unless a confirm with a changed position sets RESULT_CHANGE_MOUSE_SPEED, so a
     * caller can check it after dismissal.
     */
    var dismissResult = -1
        private set

    /**
     * Holds the cached 1-based speed, not the seek bar position.
     */
    private var lastProgress = 0

    companion object {
        const val RESULT_CHANGE_MOUSE_SPEED = 1

        /**
         * Back presses and outside taps are turned off, so the dialog closes only through its
         * buttons.
         */
        fun show(context: Context, mouseSpeedSettingDialogListener: MouseSpeedSettingDialogListener) =
            XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .hasStatusBar(false)
                .dismissOnTouchOutside(false)
                .hasNavigationBar(false)
                .asCustom(MouseSpeedSettingDialog(context, mouseSpeedSettingDialogListener))
                .show() as MouseSpeedSettingDialog

    }

    override fun initPopupContent() {
        super.initPopupContent()
        tvCancel = findViewById(R.id.tv_cancel)
        tvDefine = findViewById(R.id.tv_define)
        seekBar = findViewById(com.dravovel.mobileirdc.R.id.seekbar)

        // Debouncing ignores quick repeat taps, so one tap saves and notifies only once.
        ClickUtils.applySingleDebouncing(arrayOf(tvCancel, tvDefine)) {
            when (it.id) {
                R.id.tv_cancel -> {
                    dismiss()
                }

                R.id.tv_define -> {
                    val progress = seekBar.progress
                    // Example: a cached 10 puts the bar at 9. Leaving it at 9 saves nothing.
                    // Moving it to 4 stores 5 and passes the 0-based 4 to the listener.
                    if (progress != lastProgress - 1) {
                        CacheDoubleStaticUtils.put("mose_move_speed_int", progress + 1)
                        dismissResult = RESULT_CHANGE_MOUSE_SPEED
                        mouseSpeedSettingDialogListener?.onCursorSpeedChange(progress)
                    }
                    dismiss()
                }
            }

        }


        // Falls back to 10 when no speed is cached, which puts the seek bar at 9.
        lastProgress = CacheDoubleStaticUtils.getSerializable("mose_move_speed_int", 10) as Int
        seekBar.progress = lastProgress - 1

    }

    override fun getImplLayoutId() = com.dravovel.mobileirdc.R.layout.dialog_mouse_speed_setting

    interface MouseSpeedSettingDialogListener {
        fun onCursorSpeedChange(speed: Int)
    }
}
