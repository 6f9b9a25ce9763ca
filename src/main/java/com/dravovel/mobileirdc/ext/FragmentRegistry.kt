package com.dravovel.mobileirdc.ext

import androidx.fragment.app.Fragment

/** The screens' fragments that are alive, one per class; a fragment leaves it when its view goes. */
class FragmentRegistry private constructor() {
    private val fragments = HashMap<Class<out Fragment>, Fragment>()

    fun remove(type: Class<out Fragment>) {
        fragments.remove(type)
    }

    companion object {
        private val instance = FragmentRegistry()

        @JvmStatic
        fun getInstance() = instance
    }
}
