/*
 * Binds a multiple-choice list of question types, where each tap on a row toggles it in or out of
 * the selection. The selection is kept as row indexes in multipleSelectedList, in the order they
 * were tapped. onBindItem reads that list to paint each row. A click edits the list, repaints that
 * row at once and hands the list to the listener. getSelectedQuestionTypeList turns the stored
 * indexes back into beans from items.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemQuestionTypeListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionTypesBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class QuestionTypesAdapter : BaseBindAdapter<QuestionTypesBean, ItemQuestionTypeListBinding> {
    /**
     * Holds row indexes, not beans; an index appears at most once because a click either removes
     * it or adds it.
     */
    private val multipleSelectedList: MutableList<Int> = ArrayList()
    /**
     * Buffer that is rebuilt on every getSelectedQuestionTypeList call, so a list returned earlier
     * changes with the next call.
     */
    private val selectedQuestionTypes= mutableListOf<QuestionTypesBean>()
    private var onTypeSelectedListener: OnTypeSelectedListener? = null

    interface OnTypeSelectedListener {
        fun onQuestionTypesSelected(multipleSelectedList: List<Int>)
    }

    fun setOnTypeSelectedListener(listener: OnTypeSelectedListener) {
        onTypeSelectedListener = listener
    }
    constructor(context: Context, items: ObservableArrayList<QuestionTypesBean>) : super(context, items)

    override fun onBindItem(
        holder: RecyclerView.ViewHolder?,
        binding: ItemQuestionTypeListBinding?,
        item: QuestionTypesBean?,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding?.questionTypeBean=item
        holder?.itemView?.isSelected = multipleSelectedList.contains(position)
        binding?.questionTypeInfoView?.setTextColor(Color.parseColor(if (multipleSelectedList.contains(position)) "#ffffff" else "#223146"))

        holder?.itemView?.setOnClickListener {
            val contains = multipleSelectedList.contains(position)
            if (contains) {
                // On a list of Int, remove takes the value, so the stored index itself is dropped
                // and not the element at that slot.
                multipleSelectedList.remove(position)
                binding?.questionTypeInfoView?.setTextColor(Color.parseColor("#223146"))
                holder.itemView.isSelected = false
            } else {
                multipleSelectedList.add(position)
                holder.itemView.isSelected = true
                binding?.questionTypeInfoView?.setTextColor(Color.parseColor("#ffffff"))
            }
            // The listener receives the adapter's own list, not a copy, so later taps change what
            // it holds.
            onTypeSelectedListener?.onQuestionTypesSelected(multipleSelectedList)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_question_type_list
    }

    fun getSelectedQuestionTypeList(): List<QuestionTypesBean> {
        selectedQuestionTypes.clear()
        // Result follows tap order: tapping row 3 and then row 0 yields items[3] followed by
        // items[0].
        for (number in multipleSelectedList) {
            val questionTypesBean = items[number]
            selectedQuestionTypes.add(questionTypesBean)
        }
        return selectedQuestionTypes
    }
}
