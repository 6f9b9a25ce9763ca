/*
 * Animation listener that hides the remaining-game-duration area once an animation finishes; start
 * and repeat events are ignored.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu

import android.view.View
import android.view.animation.Animation

class AnimationEndHideListener(
    private val fragment: MobileirdcKaoPuFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit

    /**
     * GONE rather than INVISIBLE, so the area stops taking layout space afterwards.
     */
    override fun onAnimationEnd(animation: Animation?) {
        fragment.mDatabind
            .remainingGameDurationBinding
            .remainingGameDurationArea
            .visibility = View.GONE
    }
}
