/*
 * Shows a row of games open for booking, with a title, a horizontal list, a book button and a
 * footer, all built in code. convert gives the list a new adapter and wires the button and footer.
 * The selected index it keeps links a tap in the list to what the book button books.
 * reportGameListShow reports the games of the item bound last.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.entity.ReservationFreeThisWeekData
import com.dravovel.mobileirdc.ui.adapter.CloudGameNewGameBookingChildRecyclerViewAdapter
import com.dravovel.mobileirdc.ui.view.CloudGameItemTitleLayout
import com.dravovel.mobileirdc.ui.view.HomeCloudGameFooterView

/**
 * The "free this week" row: the games open for booking; a tap selects a game and opens it, the
 * button books the selected one, the footer asks for a game.
 */
class ReservationFreeThisWeekItemBinder(
    private val listener: Listener,
) : BaseItemBinder<ReservationFreeThisWeekData, BaseViewHolder>() {

    /** The item bound last; reportGameListShow reports it. */
    var reservationFreeThisWeekData: ReservationFreeThisWeekData? = null
    /**
     * The index in bannerDataList of the game the book button acts on. Each bind resets it to 0,
     * so the first game is booked until another is tapped.
     */
    private var selected = 0

    fun reportGameListShow() {
        val games = reservationFreeThisWeekData?.bannerDataList ?: return
        // Sends fixed ids with the games' ids and names in list order. It reports nothing before
        // the first bind.
        listener.onGameShow(0, 100004, games.map { it.gameId }, games.map { it.name })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Turns the button's 40dp height into pixels: at density 3 it is 120px.
        val density = parent.resources.displayMetrics.density
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(CloudGameItemTitleLayout(context).apply {
                setTitle(context.getString(R.string.home_free_this_week))
                hideMoreLayout()
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            })
            addView(TextView(context).apply {
                text = context.getString(R.string.home_book_game)
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.parseColor("#FFD321"))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt()))
            // Children by index: 0 is the title, 1 the game row, 2 the book button and 3 the
            // footer; convert relies on this order.
            addView(HomeCloudGameFooterView(context))
        }
        return BaseViewHolder(layout)
    }

    override fun convert(holder: BaseViewHolder, data: ReservationFreeThisWeekData) {
        reservationFreeThisWeekData = data
        selected = 0
        val layout = holder.itemView as LinearLayout
        val childAdapter = CloudGameNewGameBookingChildRecyclerViewAdapter(data.bannerDataList)
        // A tap moves the selection, highlights the tapped game in the row, and opens that game.
        childAdapter.setOnItemClickListener { adapter, _, position ->
            selected = position
            childAdapter.changeSelectPosition(position)
            listener.onBookingClick(adapter.data[position] as NewGameBooking)
        }
        (layout.getChildAt(1) as RecyclerView).adapter = childAdapter
        // getOrNull means that with an empty list, or an index past its end, the button books
        // nothing.
        layout.getChildAt(2).setOnClickListener {
            data.bannerDataList.getOrNull(selected)?.let { listener.onBookClick(it) }
        }
        layout.getChildAt(3).setOnClickListener { listener.onFooterClick() }
    }

    interface Listener {
        fun onBookingClick(newGameBooking: NewGameBooking)
        fun onBookingExtraAction(newGameBooking: NewGameBooking)
        fun onBookClick(newGameBooking: NewGameBooking)
        fun onFooterClick()
        fun onGameShow(spareadId: Int, spareadModuleId: Int, gameId: List<Int>, name: List<String>)
    }
}
