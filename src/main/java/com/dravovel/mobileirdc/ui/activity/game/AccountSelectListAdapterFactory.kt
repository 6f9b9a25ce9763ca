/*
 * Builds a fresh AccountSelectListAdapter each time it is invoked, as a zero-argument function.
 */
package com.dravovel.mobileirdc.ui.activity.game

import com.dravovel.mobileirdc.ui.activity.assistant.adapter.AccountSelectListAdapter

internal class AccountSelectListAdapterFactory : () -> AccountSelectListAdapter {
    override fun invoke(): AccountSelectListAdapter {
        return AccountSelectListAdapter()
    }
}
