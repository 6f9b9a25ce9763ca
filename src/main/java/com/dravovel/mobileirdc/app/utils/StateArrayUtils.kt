package com.dravovel.mobileirdc.app.utils

/**
 * A state held as bit flags (bit 0 = cloud game started, bit 1 = first frame rendered,
 * bit 2 = device type reported …) turned into one Boolean per bit.
 */
object StateArrayUtils {
    fun toStateArray(state: Int, size: Int = 3): ArrayList<Boolean> =
        ArrayList((0 until size).map { state and (1 shl it) != 0 })
}
