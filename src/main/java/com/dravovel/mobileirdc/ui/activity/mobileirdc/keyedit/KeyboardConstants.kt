/*
 * Holds two source identifiers, 0x101 and 0x102, as compile-time constants.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

class KeyboardConstants {
    companion object {
        const val SOURCE_FROM_CLOUD_COMPUTING = 0x101

        const val SOURCE_FROM_TENCENT_CLOUD_DESKTOP = 0x102
    }
}
