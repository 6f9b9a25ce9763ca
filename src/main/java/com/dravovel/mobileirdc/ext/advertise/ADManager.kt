package com.dravovel.mobileirdc.ext.advertise

import android.content.Context

/**
 * Holds the ad platforms, one ADInterface each, and starts them once the user has accepted the
 * privacy terms.
 */
class ADManager private constructor() {

    private val platforms: List<ADInterface> = listOf(SlotAdvertise())

    fun start(context: Context) {
        platforms.forEach { it.init(context.applicationContext) }
    }

    companion object {
        private val instance: ADManager by lazy { ADManager() }

        @JvmStatic
        fun get(): ADManager = instance
    }
}
