/*
 * Drives the prop card popup in Robolectric and checks that confirm calls the use callback once
 * and closes it, while cancel only closes it. show opens the popup on the activity with a callback
 * that counts uses in used, then idles the main looper so the popup is attached. findText searches
 * the view tree depth first for a TextView with exactly the given text. The tests use it to find
 * and click buttons by their visible text rather than by id.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The prop card popup: an XPopup centre popup whose content PropCardUseDialogLayout builds in code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropCardUseDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The popup's views are added under the window's decor view, so every search starts there.
     */
    private val decor get() = activity.window.decorView as ViewGroup
    private var used = 0

    private fun show(): PropCardUseDialog {
        val dialog = PropCardUseDialog.show(activity) { used++ }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        // Children are tried in order and the first match wins; the result is null when no
        // descendant matches.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun showsTheCardQuestionOverTheActivityAndUsesTheCardOnConfirm() {
        val dialog = show()

        assertTrue(dialog.isShow)
        assertNotNull(findText(decor, "使用道具卡"))
        assertNotNull(findText(decor, "确定使用这张道具卡吗？"))

        findText(decor, "确定")!!.performClick()
        // Idling lets the dismiss posted by the click run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, used)
        assertFalse(dialog.isShow)
        // The title is gone from the decor view, so the popup's views were removed and not only
        // hidden.
        assertNull(findText(decor, "使用道具卡"))
    }

    @Test
    fun cancelClosesWithoutUsingTheCard() {
        val dialog = show()

        findText(decor, "取消")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, used)
        assertFalse(dialog.isShow)
    }
}
