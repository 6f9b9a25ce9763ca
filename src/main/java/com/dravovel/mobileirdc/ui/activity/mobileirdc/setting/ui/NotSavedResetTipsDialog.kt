/*
 * Shows a two-choice prompt whose title, message and both button labels all come from the caller.
 * Any click through the bound eventListener dismisses first. The saved card then gets onConfirm,
 * and every other bound view gets cancel.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.databinding.DialogNotSavedTipsBinding

/**
 * Asks before unsaved key edits are dropped, switched away from or reset: the left card cancels,
 * the right one confirms; either closes the dialog.
 */
class NotSavedResetTipsDialog(
    private val cancelText: String,
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val callback: ResetTipsCallback,
) : DialogFragment() {

    interface ResetTipsCallback {
        fun onConfirm()
        /**
         * Unlike the key-name dialog, cancel has no default body, so every caller must handle both
         * outcomes.
         */
        fun cancel()
    }

    interface NotSavedTipsEventListener {
        fun onClick(view: View)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's default background so only the layout's own shape is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogNotSavedTipsBinding.inflate(inflater, container, false)
        binding.tipsTitle.text = title
        binding.tips.text = message
        binding.cancelInfo.text = cancelText
        binding.savedInfo.text = confirmText
        binding.eventListener = object : NotSavedTipsEventListener {
            override fun onClick(view: View) {
                // Dismissal happens before either callback runs, whatever the callback then does.
                dismiss()
                if (view === binding.savedCard) callback.onConfirm() else callback.cancel()
            }
        }
        return binding.root
    }
}
