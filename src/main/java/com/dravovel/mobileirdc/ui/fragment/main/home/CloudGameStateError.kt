package com.dravovel.mobileirdc.ui.fragment.main.home

import com.blankj.utilcode.util.i0

internal fun handleCloudGameStateError(it: Throwable) {
    it.printStackTrace()
    i0.F("Throwable error: ${it.message}")
}
