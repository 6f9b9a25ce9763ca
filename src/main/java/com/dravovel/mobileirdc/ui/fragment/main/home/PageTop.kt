package com.dravovel.mobileirdc.ui.fragment.main.home

import androidx.annotation.Keep

/**
 * How page [spareadId] of the home tab sits under the toolbar: isTop 1 lets the page run under
 * it, scrollMode 1 fades the toolbar in as the page scrolls.
 */
@Keep
data class PageTop(
    val spareadId: Int,
    val isTop: Int,
    val scrollMode: Int,
)
