/*
 * Action that calls the activity fragment's clickF8 when invoked.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

internal class ClickF8Action(
    private val activity: MobileirdcTencentActivity
) : () -> Unit {
    override fun invoke() {
        activity.mobileirdcTencentFragment.clickF8()
    }
}
