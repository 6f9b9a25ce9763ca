/*
 * Function object that runs findLifecycleOwner on the stored, possibly null context on each
 * invoke, returning a possibly null owner.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.app.utils.findLifecycleOwner

internal class SVipLifecycleOwnerProvider(
    private val context: Context?
) : Function0<LifecycleOwner?> {
    override fun invoke(): LifecycleOwner? = context.findLifecycleOwner()
}
