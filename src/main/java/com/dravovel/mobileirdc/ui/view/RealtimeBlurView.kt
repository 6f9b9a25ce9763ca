package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * The veil over locked content on the game detail screen: it covers what lies behind it with
 * overlayColor (a translucent white by default), so the content shows only faintly; it does not
 * blur.
 */
class RealtimeBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var overlayColor: Int = Color.argb(0xCC, 0xFF, 0xFF, 0xFF)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(overlayColor)
    }
}
