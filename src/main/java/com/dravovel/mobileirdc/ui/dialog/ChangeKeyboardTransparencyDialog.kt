/*
 * Builds a dialog made in code with a percent label, a 0..100 slider and a link to the cloud
 * control settings. The slider starts from the saved value. It updates the label on every move,
 * but saves the value and tells the key listener only when a drag ends. The settings link closes
 * the dialog before it asks the listener to open that setting.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.ui.view.jview.JKeyListener
import com.dravovel.mobileirdc.ui.view.jview.KeyPixel

/**
 * The slider for the on-screen keys' transparency (0..100, saved as "change_keyboard_transparency",
 * 50 until changed). Each change is saved and reported as one KeyPixel for every key (scan code 0).
 */
class ChangeKeyboardTransparencyDialog {

    interface Listener {
        fun onTransparencyChanged(value: Int)
    }

    interface ChangeKeyboardTransparencyDialogListener {
        fun changeKeyboardTransparency(progress: Int)
    }

    fun build(context: Context, listener: JKeyListener): Dialog {
        val dialog = Dialog(context)
        val value = TextView(context)
        val seekBar = SeekBar(context).apply {
            max = 100
            // The progress is set inside apply before the listener is attached, so this first
            // value does not update the label.
            progress = SPStaticUtils.getInt(KEY_TRANSPARENCY, 50)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    value.text = "$progress%"
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                // Saving and reporting happen only when a touch drag ends, not on each step of the
                // slider.
                override fun onStopTrackingTouch(bar: SeekBar) {
                    SPStaticUtils.put(KEY_TRANSPARENCY, bar.progress)
                    listener.onPixelList(mutableListOf(KeyPixel(0, bar.progress)))
                }
            })
        }
        // Sets the label for the starting value, since the listener missed it.
        value.text = "${seekBar.progress}%"
        val settings = TextView(context).apply {
            setText(com.dravovel.mobileirdc.R.string.keyboard_transparency_cloud_control_setting)
            // Closes this dialog first, then asks the listener to open the settings.
            setOnClickListener {
                dialog.dismiss()
                listener.onOpenCloudControlSetting()
            }
        }
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(value)
            addView(seekBar)
            addView(settings)
        })
        return dialog
    }

    companion object {
        const val KEY_TRANSPARENCY = "change_keyboard_transparency"
    }
}
