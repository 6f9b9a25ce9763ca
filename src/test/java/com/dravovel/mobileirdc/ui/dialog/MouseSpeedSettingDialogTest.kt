/*
 * Checks through Robolectric that the mouse speed dialog opens at the stored speed, reports a
 * confirmed change to its listener and to the cache, and ignores a confirm that changes nothing.
 * The show helper opens the dialog with a listener that appends each reported speed to speeds. It
 * then advances the main looper two seconds so the popup finishes showing. The test opens the
 * dialog twice, so the second opening reads the speed that the first one stored.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.SeekBar
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The in-game mouse speed setting: the bar is zero-based, the stored speed one-based. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MouseSpeedSettingDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val speeds = ArrayList<Int>()

    private fun show(): MouseSpeedSettingDialog {
        val dialog = MouseSpeedSettingDialog.show(activity, object : MouseSpeedSettingDialog.MouseSpeedSettingDialogListener {
            override fun onCursorSpeedChange(speed: Int) { speeds.add(speed) }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return dialog
    }

    @Test
    fun confirmingANewSpeedStoresItAndAConfirmedUnchangedSpeedDoesNot() {
        // CacheDoubleStaticUtils works on the application set by Utils.init, so this runs before
        // the dialog reads or writes the stored speed.
        Utils.init(activity.application)
        var dialog = show()
        val bar = dialog.findViewById<SeekBar>(R.id.seekbar)
        // With nothing stored yet, the bar starts at 9.
        assertEquals(9, bar.progress)

        // Bar progress 4 reaches the listener as 4 but is stored as 5, because the bar is
        // zero-based and the cached speed is one-based.
        bar.progress = 4
        dialog.findViewById<android.view.View>(R.id.tv_define).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(4), speeds)
        assertEquals(MouseSpeedSettingDialog.RESULT_CHANGE_MOUSE_SPEED, dialog.dismissResult)
        assertEquals(5, CacheDoubleStaticUtils.getParcelable("mose_move_speed_int", com.dravovel.mobileirdc.data.common.CacheKeys.moseMoveSpeedIntCreator, 0))
        assertFalse(dialog.isShow)

        dialog = show()
        // The second opening starts at progress 4, the stored 5 minus one.
        assertEquals(4, dialog.findViewById<SeekBar>(R.id.seekbar).progress)
        dialog.findViewById<android.view.View>(R.id.tv_define).performClick()

        assertEquals(listOf(4), speeds)
        // Confirming the unchanged speed adds nothing to speeds and leaves dismissResult at -1,
        // not RESULT_CHANGE_MOUSE_SPEED.
        assertEquals(-1, dialog.dismissResult)
    }
}
