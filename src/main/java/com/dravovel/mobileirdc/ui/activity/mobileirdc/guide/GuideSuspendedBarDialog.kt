package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogGuideSuspendedBarBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseDialog

/**
 * The beginner guide's page about the suspended (floating) bar of the stream: its "start use"
 * button closes the dialog and runs onStartUse.
 */
class GuideSuspendedBarDialog(private val onStartUse: () -> Unit) : BaseDialog() {

    override fun getBackgroundRes(): Int = R.drawable.kaopu_guide_background

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGuideSuspendedBarBinding.inflate(inflater, container, false)
        binding.listener = SuspendedBarListener {
            dismiss()
            onStartUse()
        }
        return binding.root
    }

    /** The "start use" button of the layout. */
    fun interface SuspendedBarListener {
        fun onClick(view: View)
    }
}
