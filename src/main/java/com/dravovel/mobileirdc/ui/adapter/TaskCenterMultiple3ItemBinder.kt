/*
 * Renders the beginner-task card in the task-center list: the outer binder binds one
 * TaskCenterMultiple3Data into the card and fills an inner vertical list from its noviceTaskModule
 * tasks. Each bind resets the card's margins, passes the data and the click proxy into the
 * data-binding layout, and attaches a fresh DailyAdapter. DailyAdapter draws each task row from
 * its status, which picks the button text and colors, and routes row clicks back through the
 * shared proxy. A status 0 click opens the task's page, share or guide, and a status 1 click
 * claims the reward.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.blankj.utilcode.util.ConvertUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple3Data
import com.dravovel.mobileirdc.databinding.ItemTaskCenterDaily2Binding
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity

/**
 * The proxy is held for the binder's whole life and used both by the card's layout bindings and by
 * every inner row's click handler.
 */
class TaskCenterMultiple3ItemBinder(private val taskCenterClickProxy: TaskCenterActivity.ProxyClick) :
    QuickDataBindingItemBinder<TaskCenterMultiple3Data, ItemTaskCenterDaily2Binding>() {

    /**
     * Called on every bind, so each bind swaps in a new DailyAdapter over the given list.
     * Disabling nested scrolling lets the outer task-center list handle scrolling while the inner
     * list lays out inside the card.
     */
    private fun initRecyclerView(view: RecyclerView, dailyTaskData: MutableList<DailyTaskBean>, context: Context) {
        view.setHasFixedSize(true)
        view.isNestedScrollingEnabled = false
        view.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.adapter = DailyAdapter(dailyTaskData)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemTaskCenterDaily2Binding>,
        data: TaskCenterMultiple3Data
    ) {
        val dataBinding = holder.dataBinding
        // The cast only succeeds while itemTaskCenterCd is the item's root view, whose params come
        // from the parent RecyclerView; any other parent throws ClassCastException.
        val layoutParams = dataBinding.itemTaskCenterCd.layoutParams as RecyclerView.LayoutParams
        // Margins go through ConvertUtils.dp2px on every bind, so a recycled holder always ends up with the same
        // spacing.
        layoutParams.topMargin = ConvertUtils.dp2px(10F)
        layoutParams.bottomMargin = ConvertUtils.dp2px(23.5F)
        // Assigning the params back makes the view request a new layout, so the changed margins
        // take effect.
        dataBinding.itemTaskCenterCd.layoutParams = layoutParams
        dataBinding.taskCenterMultiple3Data = data
        dataBinding.clickProxy = taskCenterClickProxy
        // The title is set directly after binding, so this fixed label replaces any title the
        // layout binds from the data.
        dataBinding.taskCenterDailyTv.text = "新手任务"
        initRecyclerView(dataBinding.itemTaskCenterDailyRv, data.noviceTaskModule, context)
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemTaskCenterDaily2Binding {
        return ItemTaskCenterDaily2Binding.inflate(layoutInflater, parent, false)
    }

    /**
     * An inner class so row clicks can reach the outer binder's taskCenterClickProxy.
     */
    inner class DailyAdapter(dailyTaskData: MutableList<DailyTaskBean>) :
        BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(R.layout.item_task_center_common, dailyTaskData) {

        /**
         * The lint suppression covers looking up the same id, task_center_sign_in_cv, twice with
         * different view types.
         */
        @SuppressLint("CutPasteId")
        override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
            holder.setText(R.id.task_center_sign_in_tv, item.taskTitle)
                .setText(R.id.task_center_sign_in_des_tv, item.taskDes)

            val des = holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
            // Every row's description text is painted the same orange, whatever its status.
            des.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_FA9400, context.theme))
            holder.itemView.findViewById<ImageView>(R.id.task_center_sign_in_iv).setImageDrawable(item.taskIcon)
            // When taskDesIcon is null, also still runs with null and clears any left drawable
            // left on a recycled row. The bounds must be set first, because setCompoundDrawables
            // draws with the drawable's own bounds, here 44 by 44 pixels.
            item.taskDesIcon?.apply {
                setBounds(0, 0, 44, 44)
            }.also { desIcon ->
                des.setCompoundDrawables(desIcon, null, null, null)
            }

            val card = holder.itemView.findViewById<CardView>(R.id.task_center_sign_in_cv)
            val leadingWords = holder.itemView.findViewById<TextView>(R.id.task_center_leading_words_tv)
            // Status picks the button look: 0 shows the task's own leading words on yellow, 1 a
            // fixed claim label on orange, and 2 a fixed done label on grey.
            when (item.status) {
                0 -> {
                    leadingWords.text = item.taskLeadingWords
                    leadingWords.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
                    card.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.color_f9dd4a, context.theme
                        )
                    )
                }
                1 -> {
                    leadingWords.text = "领取"
                    leadingWords.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, context.theme))
                    card.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.color_FA6800, context.theme
                        )
                    )
                }
                2 -> {
                    leadingWords.text = "已完成"
                    leadingWords.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_87, context.theme))
                    card.setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.color_f3, context.theme
                        )
                    )
                }
            }

            holder.itemView.findViewById<FrameLayout>(R.id.task_center_sign_in_cv).setOnClickListener {
                // Status 0 acts by taskType: 7 and 10 open a page with isPc true and false, 8 and
                // 9 open sharing, and 11 opens the guide. Other task types and status 2 do
                // nothing.
                when (item.status) {
                    0 -> {
                        when (item.taskType) {
                            7 -> {
                                taskCenterClickProxy.openPage(isPc = true)
                            }
                            8 -> {
                                taskCenterClickProxy.openShare()
                            }
                            9 -> {
                                taskCenterClickProxy.openShare()
                            }
                            10 -> {
                                taskCenterClickProxy.openPage(isPc = false)
                            }
                            11 -> {
                                taskCenterClickProxy.openTaskGuide()
                            }
                        }
                    }
                    1 -> {
                        // The coin amount is chosen from taskType; a type outside 7 to 11 still
                        // sends a claim with coin 0. For example, taskType 8 sends
                        // receiveTaskReward(type = 3, taskType = 8, taskStatus = 1, coin = 10).
                        var coin = 0
                        when (item.taskType) {
                            7 -> {
                                coin = 20
                            }
                            8 -> {
                                coin = 10
                            }
                            9 -> {
                                coin = 10
                            }
                            10 -> {
                                coin = 20
                            }
                            11 -> {
                                coin = 20
                            }
                        }
                        taskCenterClickProxy.receiveTaskReward(type = 3, taskType = item.taskType, taskStatus = 1, coin = coin)
                    }
                }
            }
        }
    }
}
