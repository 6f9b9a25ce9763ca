/*
 * Shows QuestionImageBean items in a RecyclerView and reports taps on each row's remove control to
 * a listener registered through setOnRemoveImageListener. The adapter never edits its own list
 * here; removing the image is left to that listener. Taps made before a listener is set do
 * nothing, because the call goes through a safe call.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemQuestionImageListBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.QuestionImageBean

class QuestionImageAdapter(context: Context, items: ObservableArrayList<QuestionImageBean>) :
    BaseBindAdapter<QuestionImageBean, ItemQuestionImageListBinding>(context, items) {
    /**
     * Null until setOnRemoveImageListener is called; only one listener is held, so a later call
     * replaces the earlier one.
     */
    private var onRemoveImageListener: OnRemoveImageListener? = null
    override fun getLayoutItemId(viewType: Int): Int {
        return R.layout.item_question_image_list
    }

    override fun onBindItem(
        holder: RecyclerView.ViewHolder,
        binding: ItemQuestionImageListBinding,
        item: QuestionImageBean,
        position: Int
    ) {
        super.onBindItem(holder, binding, item, position)
        binding.questionImageBean = item
        // The handler captures this row's bean rather than its position, so the listener gets the
        // exact item to remove.
        binding.feedbackRemoveSelectImage.setOnClickListener {
            onRemoveImageListener?.removeImage(item)
        }
    }

    internal fun setOnRemoveImageListener(
        onRemoveImageListener: OnRemoveImageListener
    ) {
        this.onRemoveImageListener = onRemoveImageListener
    }

    /**
     * Internal like its setter, so only code in the same module can register for removals.
     */
    internal interface OnRemoveImageListener {
        fun removeImage(item: QuestionImageBean)
    }
}
