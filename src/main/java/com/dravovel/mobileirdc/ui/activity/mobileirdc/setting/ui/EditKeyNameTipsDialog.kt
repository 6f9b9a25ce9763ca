/*
 * Lets the user rename a key in a dialog with a transparent window, prefilled with the current
 * name. Every click routed through the binding's listener dismisses the dialog first and then runs
 * the callback. The confirm view gets onConfirm with the typed text, and every other bound view
 * gets cancel.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogEditKeyNameTipsBinding

/**
 * Names a key being edited: confirm hands on the typed name, the default-name card asks the
 * caller to put the key's default name back; either closes the dialog.
 */
class EditKeyNameTipsDialog(
    private val keyName: String,
    private val callback: KeyNameTipsCallback,
) : DialogFragment() {

    interface KeyNameTipsCallback {
        fun onConfirm(inputKeyName: String)
        /**
         * This has an empty default body, so callers that only care about confirming need to
         * implement only onConfirm.
         */
        fun cancel() {}
    }

    interface EditKeyNameTipsListener {
        fun onClick(view: View)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogEditKeyNameTipsBinding.inflate(inflater, container, false)
        binding.tips.setText(R.string.input_key_name_tips)
        // Prefilling means confirming without edits hands back the same name unchanged.
        binding.inputKeyName.setText(keyName)
        binding.listener = object : EditKeyNameTipsListener {
            override fun onClick(view: View) {
                dismiss()
                // A null text becomes an empty string, so onConfirm never receives null; an
                // emptied field arrives as "".
                if (view === binding.confirm) callback.onConfirm(binding.inputKeyName.text?.toString().orEmpty()) else callback.cancel()
            }
        }
        return binding.root
    }
}
