/*
 * Builds a two-level expandable list from BaseNode items. getItemType maps each node to a question
 * or answer view type, one provider per type draws it, and tapping a question asks the node
 * adapter to expand or collapse it, which adds or removes its answer rows below it.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R

/**
 * A help-centre section's questions ([HelpCenterFirstNode]); tapping one opens or closes its
 * answer ([AnswerItem]).
 */
class HelpCenterFaqAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(QuestionProvider())
        addNodeProvider(AnswerProvider())
    }

    /**
     * Any node that is not a HelpCenterFirstNode is drawn as an answer, so the answer provider's
     * cast assumes only AnswerItem nodes reach it.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is HelpCenterFirstNode) QUESTION else ANSWER

    private class QuestionProvider : BaseNodeProvider() {
        override val itemViewType = QUESTION
        override val layoutId = R.layout.item_help_center_question

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val node = item as HelpCenterFirstNode
            helper.setText(R.id.text_question, node.title)
            // The arrow angle is read from isExpanded on each bind: 90 degrees while the answer
            // shows, 0 while collapsed.
            helper.getView<View>(R.id.image_arrow).rotation = if (node.isExpanded) 90f else 0f
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
            // position is the tapped question's adapter position; when the provider has no adapter
            // the tap does nothing.
            getAdapter()?.expandOrCollapse(position)
        }
    }

    private class AnswerProvider : BaseNodeProvider() {
        override val itemViewType = ANSWER
        override val layoutId = R.layout.item_help_center_answer

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            helper.setText(R.id.text_answer, (item as AnswerItem).answer)
        }
    }

    /**
     * These values must match each provider's itemViewType and getItemType's result, or rows get
     * no provider.
     */
    private companion object {
        const val QUESTION = 0
        const val ANSWER = 1
    }
}
