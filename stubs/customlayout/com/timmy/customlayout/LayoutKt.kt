// Stands in for com.timmy.customlayout's LayoutKt, as the app's Kotlin callers reach it (LayoutKt.M3()
// ...): the same values and helpers as the top-level ones in CustomLayout.kt.
@file:Suppress("FunctionName")

package com.timmy.customlayout

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

object LayoutKt {
    fun N0(params: ViewGroup.LayoutParams?, block: (ConstraintLayout.LayoutParams) -> Unit) =
        params.append { block(this) }
}
