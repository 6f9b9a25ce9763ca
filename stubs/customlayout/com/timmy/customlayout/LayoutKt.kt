// Stands in for com.timmy.customlayout's LayoutKt, as the app's Kotlin callers reach it (LayoutKt.M3()
// ...): the same values and helpers as the top-level ones in CustomLayout.kt.
@file:Suppress("FunctionName")

package com.timmy.customlayout

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

object LayoutKt {
    fun M3() = com.timmy.customlayout.M3()
    fun o00Oo00o() = com.timmy.customlayout.o00Oo00o()
    fun L3() = com.timmy.customlayout.L3()
    fun A2() = com.timmy.customlayout.A2()
    fun w2() = com.timmy.customlayout.w2()
    fun o00O00() = com.timmy.customlayout.o00O00()
    fun r2() = com.timmy.customlayout.r2()
    fun o00O0000() = com.timmy.customlayout.o00O0000()
    fun N0(params: ViewGroup.LayoutParams?, block: (ConstraintLayout.LayoutParams) -> Unit) =
        params.append { block(this) }
}
