/*
 * Turns taps on the gamepad layout into new virtual gamepad views and passes each one to the
 * listener, which places it. Buttons go through button and the two sticks through stick; the cross
 * key is built inline. keyType tells the kinds apart: 1 for A/B/X/Y, 4 for bumpers, triggers and
 * stick clicks, 5 for SELECT, 6 for START, 2 for sticks and 3 for the pad.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.FragmentKeyEditHandleBinding
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView

/**
 * The key editor's gamepad page: each gamepad part tapped is handed to the editor as a new key
 * (buttons with the scan codes VirtualHandleManager maps, sizes in percent of the screen width:
 * 8 for buttons, 15 for sticks and the pad).
 */
class KeyEditHandleFragment(private val listener: OnHandleAddListener) : Fragment() {

    interface OnHandleAddListener {
        fun addHandleButtonView(customRoundView: HandleButtonView)

        fun addHandleStickView(customRoundView: HandleStickView)

        fun addHandleDirectionalPadView(customRoundView: HandleDirectionalPadView)
    }

    interface HandleEventListener {
        fun onClick(view: View)
    }

    /**
     * Sets both keyboardDescription and text to the same name, and every button gets a width of 8.
     */
    private fun button(keyCode: Int, keyType: Int, name: String) {
        val view = HandleButtonView(requireContext())
        view.keyCode = keyCode
        view.keyType = keyType
        view.keyboardDescription = name
        view.text = name
        view.viewWidth = 8f
        // SELECT (type 5) and START (type 6) get a third of that height, 8/3 ≈ 2.67, so they come
        // out as wide short bars; all other buttons are 8 by 8.
        view.viewheight = if (keyType == 5 || keyType == 6) 8f / 3 else 8f
        listener.addHandleButtonView(view)
    }

    /**
     * Every stick has keyType 2. rockType is 0 for the key_editing_handle_l view and 1 for
     * key_editing_handle_r.
     */
    private fun stick(rockType: Int) {
        val view = HandleStickView(requireContext())
        view.keyType = 2
        view.rockType = rockType
        view.viewWidth = 15f
        view.viewheight = 15f
        listener.addHandleStickView(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentKeyEditHandleBinding.inflate(inflater, container, false)
        binding.listener = object : HandleEventListener {
            override fun onClick(view: View) {
                // Ids not listed here fall through without adding anything.
                when (view.id) {
                    // Scan codes are not contiguous: 20–23 for face buttons, 24/25 for bumpers,
                    // 26/27 for start/select, and 30–33 with stick clicks and triggers
                    // interleaved.
                    R.id.key_editing_handle_a -> button(20, 1, "A")
                    R.id.key_editing_handle_b -> button(21, 1, "B")
                    R.id.key_editing_handle_x -> button(22, 1, "X")
                    R.id.key_editing_handle_y -> button(23, 1, "Y")
                    R.id.key_editing_handle_rb -> button(24, 4, "RB")
                    R.id.key_editing_handle_lb -> button(25, 4, "LB")
                    R.id.key_editing_handle_rt -> button(31, 4, "RT")
                    R.id.key_editing_handle_lt -> button(33, 4, "LT")
                    R.id.key_editing_handle_ls -> button(30, 4, "LS")
                    R.id.key_editing_handle_rs -> button(32, 4, "RS")
                    R.id.key_editing_handle_start -> button(26, 6, "START")
                    R.id.key_editing_handle_select -> button(27, 5, "SELECT")
                    R.id.key_editing_handle_l -> stick(0)
                    R.id.key_editing_handle_r -> stick(1)
                    // Built inline with keyType 3 and the same 15 by 15 size as a stick.
                    R.id.key_editing_cross_key -> {
                        val pad = HandleDirectionalPadView(requireContext())
                        pad.keyType = 3
                        pad.viewWidth = 15f
                        pad.viewheight = 15f
                        listener.addHandleDirectionalPadView(pad)
                    }
                }
            }
        }
        return binding.root
    }
}
