/*
 * Sets visibility to GONE when true, otherwise VISIBLE, for any View.
 */
package com.dravovel.mobileirdc.viewext

import android.view.View

fun View.gone(shouldBeGone: Boolean) {
    visibility = if (shouldBeGone) View.GONE else View.VISIBLE
}
