/*
 * Supplies a new SelectKeyboardNetworkCategoryAdapter on every call, through a private function
 * object that serves as a no-argument factory.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkCategoryAdapter

private object SelectKeyboardNetworkCategoryAdapterProvider : () -> SelectKeyboardNetworkCategoryAdapter {
    override fun invoke(): SelectKeyboardNetworkCategoryAdapter {
        return SelectKeyboardNetworkCategoryAdapter()
    }
}
