package com.dravovel.mobileirdc.app.utils

import com.dravovel.mobileirdc.R

/**
 * The background of a virtual key, normal and pressed, by its scan code: the mouse buttons and the
 * wheel draw their icon, the arrow keys their arrow, a key that slides the view (fling) the shooting
 * key, and every other key the plain round key.
 */
object KeyIconResolver {

    @JvmStatic
    fun getNormalKeyIcon(scanCode: Int, fling: Boolean): Int = when (scanCode) {
        -10 -> if (fling) R.mipmap.shooting_key_normal else R.mipmap.key_mouse_left_normal
        -11 -> R.mipmap.key_mouse_middle_normal
        -20 -> R.mipmap.key_mouse_right_normal
        -30 -> R.mipmap.scroll_up_normal
        -31 -> R.mipmap.scroll_down_normal
        103 -> R.mipmap.key_arrow_up_normal
        105 -> R.mipmap.key_arrow_left_normal
        106 -> R.mipmap.key_arrow_right_normal
        108 -> R.mipmap.key_arrow_down_normal
        else -> if (fling) R.mipmap.shooting_key_normal else R.mipmap.key_char_normal
    }

    @JvmStatic
    fun getPressedKeyIcon(scanCode: Int, fling: Boolean): Int = when (scanCode) {
        -10 -> if (fling) R.mipmap.shooting_key_press else R.mipmap.key_mouse_left_press
        -11 -> R.mipmap.key_mouse_middle_press
        -20 -> R.mipmap.key_mouse_right_press
        -30 -> R.mipmap.scroll_up_press
        -31 -> R.mipmap.scroll_down_press
        103 -> R.mipmap.key_arrow_up_press
        105 -> R.mipmap.key_arrow_left_press
        106 -> R.mipmap.key_arrow_right_press
        108 -> R.mipmap.key_arrow_down_press
        else -> if (fling) R.mipmap.shooting_key_press else R.mipmap.key_char_press
    }
}
