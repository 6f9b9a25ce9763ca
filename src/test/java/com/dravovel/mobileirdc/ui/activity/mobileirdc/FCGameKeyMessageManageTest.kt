/*
 * Builds the virtual gamepad into a bare ConstraintLayout and lays it out at 2000x1000 so the
 * children get real sizes. Synthetic touches then go to the A button and the directional pad.
 * After each touch the test reads the last message FCGameKeyMessageManage posted to its LiveData.
 * Expected values go through WebSocketMessages.buildJoypadKeyboardMessage, so only the mask bits
 * are checked, not the message format. A held button stays in the mask while a direction is added,
 * and releasing both brings it back to 0.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The FC game's virtual gamepad: held buttons and the pad's direction go out as one joypad bit mask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FCGameKeyMessageManageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manage = FCGameKeyMessageManage(context)
    /**
     * Never attached to a window, so it is measured and laid out by hand in the test.
     */
    private val pad = ConstraintLayout(context).apply { id = View.generateViewId() }

    /**
     * Sends one single-pointer event straight to the view in its own coordinates, skipping the
     * parent's hit-testing, and recycles it afterwards.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Direct children of pad only; nested views are not searched.
     */
    private fun views() = (0 until pad.childCount).map { pad.getChildAt(it) }

    @Test
    fun heldButtonAndPadDirectionAreSentTogetherAndReleased() {
        manage.showVirtualHandleButtonsView(pad)
        // Without this, every child's width stays 0 and directions.width below would be 0.
        pad.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        pad.layout(0, 0, 2000, 1000)
        val buttonA = views().filterIsInstance<HandleButtonView>().first { it.keyCode == FCGameKeyMessageManage.RETRO_DEVICE_ID_JOYPAD_A }
        // single throws unless exactly one directional pad was added.
        val directions = views().filterIsInstance<HandleDirectionalPadView>().single()

        // (1, 1) sits just inside the button's top-left corner; A alone gives mask 0x1.
        touch(buttonA, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals(WebSocketMessages.buildJoypadKeyboardMessage(0x1), manage.fcGameKeyMessageLiveData.value)

        // Up and to the right of the pad's centre: UP | RIGHT joins the held A.
        touch(directions, MotionEvent.ACTION_DOWN, directions.width.toFloat(), 0f)
        // (width, 0) is the pad's top-right corner, above and right of its centre.
        assertEquals(WebSocketMessages.buildJoypadKeyboardMessage(0x1 or 0x100 or 0x800), manage.fcGameKeyMessageLiveData.value)

        touch(directions, MotionEvent.ACTION_UP, directions.width.toFloat(), 0f)
        touch(buttonA, MotionEvent.ACTION_UP, 1f, 1f)
        // Both releases must clear their bits: the mask ends at 0.
        assertEquals(WebSocketMessages.buildJoypadKeyboardMessage(0), manage.fcGameKeyMessageLiveData.value)
    }
}
