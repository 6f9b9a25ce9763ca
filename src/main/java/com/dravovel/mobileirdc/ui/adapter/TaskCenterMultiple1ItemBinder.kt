/*
 * Builds the daily-tasks section of the task-center list: a card with a header and its own
 * vertical list of task rows. convert puts the section data and the click proxy on the generated
 * binding, sets the header text, then gives the inner RecyclerView a new DailyAdapter over the
 * section's dailyTaskModule list. DailyAdapter styles each row from the task's taskType and
 * status, and sends taps on the row's card to the same proxy the constructor receives.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat.getColor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple1Data
import com.dravovel.mobileirdc.databinding.ItemTaskCenterDaily2Binding
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity

/**
 * The click proxy is kept so the binding and every row listener in DailyAdapter call into the same
 * activity-side handler.
 */
class TaskCenterMultiple1ItemBinder(
    private val taskCenterClickProxy: TaskCenterActivity.ProxyClick
) : QuickDataBindingItemBinder<TaskCenterMultiple1Data, ItemTaskCenterDaily2Binding>() {
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemTaskCenterDaily2Binding {
        return ItemTaskCenterDaily2Binding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemTaskCenterDaily2Binding>,
        data: TaskCenterMultiple1Data
    ) {
        // Inside with, the binding's generated setters are called directly, while context is
        // resolved from the binder itself.
        with(holder.dataBinding){
            taskCenterMultiple1Data = data
            this.clickProxy = this@TaskCenterMultiple1ItemBinder.taskCenterClickProxy
            taskCenterDailyTv.text = "日常任务"
            // A new adapter is attached each time this section is bound, so the inner list always
            // reflects the list held by the current data.
            initRecyclerView(itemTaskCenterDailyRv, data.dailyTaskModule, context)
        }
    }

    private fun initRecyclerView(
        rv: RecyclerView,
        dailyTaskData: MutableList<DailyTaskBean>,
        context: Context
    ) {
        rv.setHasFixedSize(true)
        // Nested scrolling is off so the inner list does not scroll on its own and the outer list
        // handles the drag.
        rv.isNestedScrollingEnabled = false
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.adapter = DailyAdapter(dailyTaskData)
    }

    /**
     * Declared inner so row click listeners can reach the enclosing binder's taskCenterClickProxy.
     */
    inner class DailyAdapter(dailyTaskData: MutableList<DailyTaskBean>) : BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(
        R.layout.item_task_center_common, dailyTaskData) {
        /**
         * The same view ids are looked up more than once per row, which the suppressed lint check
         * would otherwise flag.
         */
        @SuppressLint("CutPasteId")
        override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
            holder.setText(R.id.task_center_sign_in_tv, item.taskTitle)
                .setText(R.id.task_center_sign_in_des_tv, item.taskDes)
            // Only the description color depends on taskType: type 1 uses color_87 and any other
            // type uses color_0091ff.
            if (item.taskType == 1) {
                holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
                    .setTextColor(
                        getColor(
                            context.resources,
                            R.color.color_87,
                            context.theme
                        )
                    )
            } else {
                holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
                    .setTextColor(
                        getColor(
                            context.resources,
                            R.color.color_0091ff,
                            context.theme
                        )
                    )
            }
            holder.itemView.findViewById<ImageView>(R.id.task_center_sign_in_iv)
                .setImageDrawable(item.taskIcon)
            val taskDesView = holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
            // The else branch clears the left drawable, because a recycled row could still show an
            // icon from a previous task.
            item.taskDesIcon?.let {
                //必须设置图片大小，否则不显示
                val drawable: Drawable? = item.taskDesIcon
                // setCompoundDrawables draws with the drawable's own bounds, so each icon is
                // forced to 44 by 44 pixels whatever its intrinsic size.
                drawable?.setBounds(0, 0, 44, 44)
                taskDesView.setCompoundDrawables(drawable, null, null, null)
            } ?: taskDesView.setCompoundDrawables(null, null, null, null)
            val cardView = holder.itemView.findViewById<CardView>(R.id.task_center_sign_in_cv)
            val leadingWordsView = holder.itemView.findViewById<TextView>(R.id.task_center_leading_words_tv)
            // Status 0 shows the task's own leading words, 1 shows "领取" ("claim") and 2 shows
            // "已完成" ("completed"). Each case also sets its own text and card colors, and any other
            // status leaves this row's text and colors as they were last set.
            when (item.status) {
                0 -> {
                    leadingWordsView.text = item.taskLeadingWords
                    leadingWordsView.setTextColor(
                        getColor(
                            context.resources,
                            R.color.black,
                            context.theme
                        )
                    )
                    cardView.setCardBackgroundColor(
                        getColor(
                            context.resources,
                            R.color.color_f9dd4a,
                            context.theme
                        )
                    )
                }
                1 -> {
                    leadingWordsView.text = "领取"
                    leadingWordsView.setTextColor(
                        getColor(
                            context.resources,
                            R.color.white,
                            context.theme
                        )
                    )
                    cardView.setCardBackgroundColor(
                        getColor(
                            context.resources,
                            R.color.color_FA6800,
                            context.theme
                        )
                    )
                }
                2 -> {
                    leadingWordsView.text = "已完成"
                    leadingWordsView.setTextColor(
                        getColor(
                            context.resources,
                            R.color.color_87,
                            context.theme
                        )
                    )
                    cardView.setCardBackgroundColor(
                        getColor(
                            context.resources,
                            R.color.color_f3,
                            context.theme
                        )
                    )
                }
            }
            // The listener is replaced on every bind, so it always captures the item currently
            // shown in this row.
            holder.itemView.findViewById<CardView>(R.id.task_center_sign_in_cv)
                .setOnClickListener {
                    // Type 1 shares whatever the status is. Types 2 and 3 act only for status 0 or
                    // 1, so a completed task (status 2) and any other type do nothing when tapped.
                    when(item.taskType) {
                        1-> taskCenterClickProxy.toShare()//去分享
                        2-> {//领取基础时长
                            when(item.status){
                                0-> {//去赛博轮盘
                                    taskCenterClickProxy.toCyberWheel(false)
                                }
                                1-> {//领取积分
                                    // For type 2 the call is identical to the one for type 3
                                    // except for the taskType argument.
                                    taskCenterClickProxy.receiveTaskReward(3,item.taskType,2, 20)
                                }
                            }
                        }
                        3-> {//绑定手机号
                            when(item.status){
                                0-> {//去绑定
                                    taskCenterClickProxy.toBindPhone()
                                }
                                1-> {//领取积分
                                    taskCenterClickProxy.receiveTaskReward(3,item.taskType,2, 20)
                                }
                            }
                        }
                    }
                }
        }

    }
}
