/*
 * Returns whatever LifecycleOwner findLifecycleOwner locates from the held context each time it is
 * invoked, or null.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.app.utils.findLifecycleOwner

class TencentPhoneGameSettingDialogLifecycleOwner(private val context: Context) :
    Function0<LifecycleOwner?> {
    override fun invoke(): LifecycleOwner? {
        return context.findLifecycleOwner()
    }
}
