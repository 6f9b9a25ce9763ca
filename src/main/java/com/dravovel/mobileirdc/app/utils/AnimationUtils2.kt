package com.dravovel.mobileirdc.app.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/** View animations: the spinning indicator shown while a speed test runs (cleared with clearAnimation). */
object AnimationUtils2 {

    @JvmStatic
    fun startRotating(view: View) {
        view.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        })
    }
}
