/*
 * Supplies a new SelectKeyboardNetworkAdapter on every call, through a private no-argument factory
 * function object.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkAdapter

private object SelectKeyboardNetworkAdapterProvider : () -> SelectKeyboardNetworkAdapter {
    override fun invoke(): SelectKeyboardNetworkAdapter {
        return SelectKeyboardNetworkAdapter()
    }
}
