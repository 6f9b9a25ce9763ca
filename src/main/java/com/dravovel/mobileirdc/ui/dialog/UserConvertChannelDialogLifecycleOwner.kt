/*
 * Resolves a lifecycle owner from the stored context on each call; the result may be null.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.app.utils.lifecycleOwner

class UserConvertChannelDialogLifecycleOwner(private val context: Context) : () -> LifecycleOwner? {

    override fun invoke(): LifecycleOwner? {
        return context.lifecycleOwner()
    }
}
