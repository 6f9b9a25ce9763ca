/*
 * Supplies a new SelectKeyboardCollectAndLocalAdapter on every call, through a private function
 * object that serves as a no-argument factory.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter

private object SelectKeyboardCollectAndLocalAdapterProvider : () -> SelectKeyboardCollectAndLocalAdapter {
    override fun invoke(): SelectKeyboardCollectAndLocalAdapter {
        return SelectKeyboardCollectAndLocalAdapter()
    }
}
