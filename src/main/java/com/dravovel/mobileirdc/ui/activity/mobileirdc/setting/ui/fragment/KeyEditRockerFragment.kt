/*
 * Forwards taps on three bound views, matched by id, to one of the three listener methods. Clicks
 * reach it through the binding's clickProxy, and other ids are ignored.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.FragmentKeyEditRockerBinding

/** The key editor's rocker page: adds a WASD rocker, an arrow-key rocker or a shooting key. */
class KeyEditRockerFragment(private val listener: KeyEditRockerListener) : Fragment() {

    interface KeyEditRockerListener {
        /**
         * Each method only signals which control to add; unlike the gamepad and mouse pages, no
         * view is built here.
         */
        fun keyEditWSADRocker()

        fun keyEditFourWayRocker()

        fun shootingKeyAddition()
    }

    inner class KeyEditRockerClickProxy {
        fun onClick(view: View) {
            when (view.id) {
                R.id.key_editing_wsad_disc -> listener.keyEditWSADRocker()
                R.id.key_editing_four_way_disc -> listener.keyEditFourWayRocker()
                R.id.shooting_key_addition -> listener.shootingKeyAddition()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentKeyEditRockerBinding.inflate(inflater, container, false)
        // Without this assignment the layout's clicks never reach the listener.
        binding.clickProxy = KeyEditRockerClickProxy()
        return binding.root
    }
}
