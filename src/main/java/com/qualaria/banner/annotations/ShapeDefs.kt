package com.qualaria.banner.annotations

/**
 * Shape codes are not sequential: CIRCLE 0, DASH 2, ROUND_RECT 4; compare by constant, not by
 * ordinal.
 */
interface ShapeDefs {

    companion object {
        /**
         * shape of circle
         */
        const val CIRCLE = 0

        /**
         * shape of rounded rectangle
         */
        const val ROUND_RECT = 4

        /**
         * shape of dash
         */
        const val DASH = 2
    }
}
