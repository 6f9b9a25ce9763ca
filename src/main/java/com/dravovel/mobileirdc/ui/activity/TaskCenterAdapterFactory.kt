/*
 * Returns a new, empty BaseBinderAdapter each time it is invoked as a function.
 */
package com.dravovel.mobileirdc.ui.activity

import com.chad.library.adapter.base.BaseBinderAdapter

object TaskCenterAdapterFactory : () -> BaseBinderAdapter {
    override fun invoke(): BaseBinderAdapter {
        return BaseBinderAdapter()
    }
}
