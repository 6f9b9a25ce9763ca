package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.databinding.FragmentKeyEditKeyboardBinding
import com.dravovel.mobileirdc.ui.view.jview.JKeyBoardView
import com.dravovel.mobileirdc.ui.view.jview.KeyView

/**
 * The key editor's keyboard page: a full keyboard; the key the user lifts a finger from is handed
 * to the editor as a new key.
 */
class KeyEditKeyBoardFragment(private val listener: KeyEditKeyboardListener) : Fragment() {

    interface KeyEditKeyboardListener {
        fun keyEditKeyboard(keyView: KeyView)
    }

    interface KeyboardEventListener {
        fun onClick(view: View)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentKeyEditKeyboardBinding.inflate(inflater, container, false)
        binding.keyEditKeyboard.setJKeyListener(object : JKeyBoardView.KeyListener {
            override fun onKeyPress(key: KeyView) {
            }

            override fun onKeyRelease(key: KeyView) {
                listener.keyEditKeyboard(key)
            }
        })
        return binding.root
    }
}
