package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The cards of the card package's page, one row each (name, what it gives, how long it lasts); a card not yet
 * used ([UseCardData.cardStatus] 0) has a use button that hands it to [onUse].
 */
class CardPackageAdapter(
    private val context: Context,
    private val onUse: (UseCardData) -> Unit
) : RecyclerView.Adapter<CardPackageAdapter.Holder>() {

    private val cards = mutableListOf<UseCardData>()

    class Holder(val row: LinearLayout, val text: TextView, val use: TextView) : RecyclerView.ViewHolder(row)

    fun setList(list: List<UseCardData>) {
        cards.clear()
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        val finger = AutoSizeUtils.dp2px(context, 48f)
        val use = TextView(context).apply {
            setText(R.string.card_use)
            gravity = Gravity.CENTER
            minWidth = finger
            minHeight = finger
        }
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(use)
        }
        return Holder(row, text, use)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = cards[position]
        holder.text.text = context.getString(R.string.card_row, card.name, card.detail, card.validTime)
        holder.use.visibility = if (card.cardStatus == UNUSED) View.VISIBLE else View.GONE
        holder.use.setOnClickListener { onUse(card) }
    }

    override fun getItemCount(): Int = cards.size

    companion object {
        /** The kinds of card the package holds. */
        const val VIP = 1
        const val VICE_ACCOUNTS = 2
        const val BANDWIDTH = 3
        const val STORAGE = 4
        const val TERMINAL = 5

        /** A card's status, which is also the page of the package that lists it. */
        const val UNUSED = 0
    }
}
