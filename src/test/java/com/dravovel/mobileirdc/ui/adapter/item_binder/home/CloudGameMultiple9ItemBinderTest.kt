/*
 * Fetches the home module records from a local BackendServer through HttpRequestManger, keeps
 * those whose module type is 2, and binds them all as one CloudGameMultiple9Data row in a
 * RecyclerView on a plain FragmentActivity. texts gathers the text of every TextView in the
 * laid-out tree to check the module and game names. The row's inner game list is found level by
 * level, and its first child is tapped to check that onRecordClick receives game id 103.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple9Data
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.wrapper.cahce.CacheMode

/** A home module's games, as the server lists them, in the module's item layout; a tap opens the game. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudGameMultiple9ItemBinderTest {

    /**
     * Walks the view tree depth-first; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aModulesGamesShowInItsLayoutAndATapOpensTheGame() {
        val backend = BackendServer.start()
        backend.pointAppConfig()
        // The backend is stopped in finally, so a failed fetch still frees it; everything after
        // this works on the fetched records alone.
        val records = try {
            // ONLY_NETWORK makes the request go to the backend instead of a cached response.
            runBlocking { HttpRequestManger.getInstance().getSpareadRecordList(0, CacheMode.ONLY_NETWORK, "normal") }
                .data.records!!.filter { it.spareadModule.moduleType == 2 }
        } finally {
            backend.stop()
        }
        val clicked = mutableListOf<Int>()
        // Only onRecordClick records anything; the other callbacks are left empty.
        val binder = CloudGameMultiple9ItemBinder(object : CloudGameMultiple9ItemBinder.Listener {
            override fun onMoreClick(data: CloudGameMultiple9Data) {}
            override fun onRecordClick(record: SpareadRecord) { clicked.add(record.game.id) }
            override fun onGameShow(spareadId: Int, spareadModuleId: Int, finalGameIdList: List<Int>, name: List<String>, showH5Url: List<String?>) {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 1920))
        val adapter = BaseBinderAdapter().addItemBinder(CloudGameMultiple9Data::class.java, binder)
        list.adapter = adapter
        // records[0] throws if no record has module type 2; its module stands for the whole row.
        adapter.setList(listOf(CloudGameMultiple9Data(records[0].spareadModule, records)))
        // Fixed 1080 by 1920 measure and layout make the adapter bind the row, and its inner list,
        // before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val shown = texts(list)
        assertTrue(shown.toString(), "New arrivals" in shown && "Lantern Isles" in shown)
        // generateSequence yields one tree level at a time, starting from the row, and stops when
        // ifEmpty turns an empty level into null; the first RecyclerView found is the inner game
        // list.
        val games = (list.getChildAt(0) as ViewGroup).let { row -> generateSequence(listOf<View>(row)) { views ->
            views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().first() }
        games.getChildAt(0).performClick()
        // Idles so any click handling posted to the main looper runs before clicked is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(103), clicked)
    }
}
