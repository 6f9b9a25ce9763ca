/*
 * A no-op action for places that need a () -> Unit callback.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

internal object CheckUserOnlineAction : () -> Unit {
    override fun invoke() {
    }
}
