package com.dravovel.mobileirdc.ext.guide.model

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * One page of a guide: the layout laid over the screen, the ids in it that move to the next page,
 * and whether tapping elsewhere closes it.
 */
class GuideStep private constructor() {

    companion object {
        @JvmStatic
        fun newInstance() = GuideStep()
    }

    @LayoutRes
    var layoutId: Int = 0
        private set
    var clickIds: IntArray = IntArray(0)
        private set
    var cancelable: Boolean = true
        private set

    fun setLayout(@LayoutRes layoutId: Int, @IdRes vararg clickIds: Int) = apply {
        this.layoutId = layoutId
        this.clickIds = clickIds
    }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
}
