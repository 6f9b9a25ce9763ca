/*
 * Builds a CustomRoundView for the tapped mouse control and hands it to the listener. newKey gives
 * it a negative scan code, an empty label, a starting background drawable, and normal and pressed
 * art by resource id. Taps on any other id produce no key, so the listener is not called for them.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.FragmentKeyEditMouseBinding
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView

/**
 * The key editor's mouse page: the left, right and middle buttons and the wheel up/down, each
 * handed to the editor as a new key with the scan code and art CustomVKeyManager gives them.
 */
class KeyEditMouseFragment(private val listener: KeyEditMouseListener) : Fragment() {

    interface KeyEditMouseListener {
        fun keyEditMouse(keyView: CustomRoundView)
    }

    interface MouseEventListener {
        fun onClick(view: View)
    }

    /**
     * Each call creates a fresh view, so tapping the same control twice hands over two separate
     * keys.
     */
    private fun newKey(scanCode: Int, icon: Int, normal: Int, press: Int): CustomRoundView {
        val key = CustomRoundView(requireContext())
        key.scanCode = scanCode
        key.text = ""
        // The icon is drawn now as the background; normal and press are passed as resource ids for
        // the view's own states.
        key.background = ContextCompat.getDrawable(requireContext(), icon)
        key.setNormalBackground(normal)
        key.setPressBackground(press)
        return key
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentKeyEditMouseBinding.inflate(inflater, container, false)
        binding.listener = object : MouseEventListener {
            override fun onClick(view: View) {
                val key = when (view.id) {
                    // Scan codes are all negative: -10 left, -20 right, -11 middle, -30 wheel up
                    // and -31 wheel down.
                    R.id.ll_custom_vkey_add_mouse_left -> newKey(-10, R.mipmap.img_control_mouse_left_default, R.mipmap.key_mouse_left_normal, R.mipmap.key_mouse_left_press)
                    R.id.ll_custom_vkey_add_mouse_right -> newKey(-20, R.mipmap.img_control_mouse_right_default, R.mipmap.key_mouse_right_normal, R.mipmap.key_mouse_right_press)
                    R.id.ll_custom_vkey_add_mouse_middle -> newKey(-11, R.mipmap.img_control_mouse_middle_default, R.mipmap.key_mouse_middle_normal, R.mipmap.key_mouse_middle_press)
                    R.id.ll_custom_vkey_add_scroller_up -> newKey(-30, R.mipmap.img_control_mouse_scroll_up_default, R.mipmap.scroll_up_normal, R.mipmap.scroll_up_press)
                    R.id.ll_custom_vkey_add_scroller_down -> newKey(-31, R.mipmap.img_control_mouse_scroll_down_default, R.mipmap.scroll_down_normal, R.mipmap.scroll_down_press)
                    else -> null
                }
                key?.let { listener.keyEditMouse(it) }
            }
        }
        return binding.root
    }
}
