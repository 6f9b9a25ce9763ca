/*
 * Shows MobileGameServerSelectDialog through XPopup for a SpareadGame whose serverList JSON names
 * three servers, then confirms and checks which MobileGameServerData reached the listener. show
 * passes in the preselected server and idles the looper so the popup is built. rows measures and
 * lays out the list so its view holders exist, and confirm taps btn_sure. The picked field holds
 * the listener's last argument and stays null if nothing was handed on.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone game's server choice: the game's serverList is offered, the preselected server is marked, the confirmed one is handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileGameServerSelectDialogTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, game and
     * picked value.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The order of the entries sets the list positions: 华东一区 at 0, 华南一区 at 1, 华北一区 at 2.
     */
    private val game = SpareadGame().apply { serverList = """[{"name":"华东一区"},{"name":"华南一区"},{"name":"华北一区"}]""" }
    private var picked: MobileGameServerData? = null

    private fun show(preselected: MobileGameServerData?): MobileGameServerSelectDialog {
        val dialog = MobileGameServerSelectDialog(activity, game, object : MobileGameServerSelectDialog.MobileGameServerSelectDialogListener {
            override fun selectMobileGameServer(mobileGameServerData: MobileGameServerData) {
                picked = mobileGameServerData
            }
        }, preselected)
        XPopup.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun rows(dialog: MobileGameServerSelectDialog): RecyclerView = dialog.popupImplView.findViewById<RecyclerView>(R.id.recycler_view).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun confirm(dialog: MobileGameServerSelectDialog) {
        dialog.popupImplView.findViewById<View>(R.id.btn_sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingWithoutATapHandsOnThePreselectedServer() {
        // The preselected name matches the entry at position 1, and the confirm follows without
        // any tap.
        val dialog = show(MobileGameServerData("华南一区"))
        val list = rows(dialog)
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.textView)
        assertEquals("华南一区", row.text.toString())

        confirm(dialog)

        assertEquals("华南一区", picked!!.name)
    }

    @Test
    fun aTappedServerReplacesTheSelection() {
        // The preselected name matches no entry, so only the tap decides what is picked.
        val dialog = show(MobileGameServerData("不在列表里"))
        val list = rows(dialog)

        // Position 2 is 华北一区, which must replace the preselection once confirmed.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        confirm(dialog)

        assertEquals("华北一区", picked!!.name)
    }
}
