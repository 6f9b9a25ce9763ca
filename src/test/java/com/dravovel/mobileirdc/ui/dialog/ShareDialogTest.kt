/*
 * Opens the share sheet through ShareDialogUtils over a bare activity and checks its copy-link
 * button. open builds the utils with a listener that records each channel passed to sendShareLog,
 * calls toShare, and idles the main looper so the sheet is shown. Clicking copy must put the exact
 * URL given to the constructor on the system clipboard. It must also log the copy channel once and
 * dismiss the dialog that utils.dialog exposes.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.dravovel.mobileirdc.R
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Share: the sheet ShareDialogUtils opens copies its link (the store page's share to an app: GameMallFromMainTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val logged = mutableListOf<String>()
    private val listener = object : ShareDialog.ShareListener {
        // Left empty because only the logged channel is checked.
        override fun share(method: SHARE_MEDIA) {}
        override fun sendShareLog(channel: String) { logged.add(channel) }
    }

    private fun open(): ShareDialogUtils {
        val utils = ShareDialogUtils(activity, listener, "https://share.example/page", null)
        utils.toShare()
        shadowOf(Looper.getMainLooper()).idle()
        return utils
    }

    @Test
    fun copyingTheLinkPutsItOnTheClipboardAndClosesTheSheet() {
        val utils = open()

        // The sheet's views sit under the window's decor view, so the button is found there by id.
        activity.window.decorView.findViewById<android.view.View>(R.id.image_copy_url).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://share.example/page", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf("copy"), logged)
        assertFalse(utils.dialog!!.isShow)
    }
}
