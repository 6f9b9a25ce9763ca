package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionNoticeBinding

/**
 * Tells a minor why the server refused a purchase. [type] is the server's refusal kind:
 * 1 under 8 (no payment), 2 aged 8-16 (single and monthly limits), 3 aged 16-18 (higher
 * limits); any other kind shows the general notice.
 */
class MinorConsumptionProtectionNoticeDialog(private val type: Int) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogMinorConsumptionProtectionNoticeBinding.inflate(inflater, container, false)
        val notices = resources.getStringArray(R.array.minor_consumption_protection_notices)
        binding.root.findViewById<TextView>(R.id.tv_minor_protection_content).text =
            notices[if (type in 1 until notices.size) type else 0]
        binding.root.findViewById<View>(R.id.tv_minor_protection_confirm).setOnClickListener { dismiss() }
        return binding.root
    }
}
