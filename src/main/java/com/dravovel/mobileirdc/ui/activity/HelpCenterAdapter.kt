/*
 * Binds each help-center section row: the section title goes into a text view and its questions
 * fill a nested list. Each question becomes a HelpCenterFirstNode titled with q that holds a
 * single AnswerItem built from a. The nodes are then shown through a new HelpCenterFaqAdapter in
 * the row's own RecyclerView.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.ui.adapter.HelpCenterFaqAdapter
import com.dravovel.mobileirdc.ui.adapter.HelpCenterFirstNode
import com.dravovel.mobileirdc.ui.adapter.AnswerItem

class HelpCenterAdapter : BaseQuickAdapter<HelperDataInfo, BaseViewHolder>(R.layout.item_help_center, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: HelperDataInfo) {
        holder.setText(com.jalvirel.game.R.id.text_title, item.title)
        val recyclerView = holder.getView<RecyclerView>(com.jalvirel.game.R.id.recycler_view)

        // For example, a section with two questions gives two nodes, each with one answer child.
        val items = item.question.map { answer ->
            HelpCenterFirstNode(
                mutableListOf(
                    AnswerItem
                        (answer.a)
                ), answer.q
            )
        }

        val decoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        );
        ContextCompat.getDrawable(context, R.drawable.help_center_divider_recyclerview)?.let {
            decoration.setDrawable(it)
        }
        // Holders are reused, so the divider is added only on the first bind; this keeps dividers
        // from stacking when the row is bound again.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(decoration)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = HelpCenterFaqAdapter()
        recyclerView.adapter = adapter

        adapter.setList(items.toMutableList())
    }

}
