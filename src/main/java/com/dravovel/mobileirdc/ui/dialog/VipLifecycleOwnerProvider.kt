/*
 * Function object that runs findLifecycleOwner on the stored, possibly null activity on each
 * invoke. It keeps no result between calls.
 */
package com.dravovel.mobileirdc.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.app.utils.findLifecycleOwner

internal class VipLifecycleOwnerProvider(
    private val activity: AppCompatActivity?
) : Function0<LifecycleOwner?> {
    override fun invoke(): LifecycleOwner? = activity.findLifecycleOwner()
}
