/*
 * Binds the challenge-task section of the task center list, where each outer row is a data-bound
 * card holding a nested vertical list of DailyTaskBean items. convert fills the binding and sets a
 * top margin. It then passes the row's challengeTaskModule to initRecyclerView, which builds a
 * DailyAdapter and routes taps to the activity's ProxyClick according to task type and status.
 * DailyAdapter draws each task and picks the button text and colours from its status. The click
 * proxy given to the constructor is used both by the data binding and by the nested list's tap
 * handler.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.blankj.utilcode.util.ConvertUtils
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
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
import com.dravovel.mobileirdc.data.model.entity.TaskCenterMultiple2Data
import com.dravovel.mobileirdc.databinding.ItemTaskCenterDaily2Binding
import com.dravovel.mobileirdc.ui.activity.TaskCenterActivity

class
TaskCenterMultiple2ItemBinder(private val taskCenterClickProxy: TaskCenterActivity.ProxyClick) :
    QuickDataBindingItemBinder<TaskCenterMultiple2Data, ItemTaskCenterDaily2Binding>() {

    //初始化挑战垂直列表
    private fun initRecyclerView(
        itemTaskCenterDailyRv: RecyclerView,
        data: MutableList<DailyTaskBean>,
        context:Context
    ) {
        // Called on every outer bind, so each bind replaces the nested list's layout manager and
        // adapter with new ones.
        itemTaskCenterDailyRv.apply {
            setHasFixedSize(true)
            // With nested scrolling off, the inner list does not consume scroll gestures, and the
            // enclosing list scrolls instead.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
            val mAdapter = DailyAdapter(data)
            adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val bean: DailyTaskBean = adapter.data[position] as DailyTaskBean
                // Only task types 4, 5 and 6 react to a tap. The reward arguments are passed
                // exactly as written. For example, type 5 with status 1 calls receiveTaskReward(3,
                // 5, 1, 960). Status 0 or 2 opens the task instead.
                when (bean.taskType) {
                    5 -> when (bean.status) {
                        0, 2 -> {
                            taskCenterClickProxy.goToTask()
                        }

                        1 -> {
                            taskCenterClickProxy.receiveTaskReward(3, bean.taskType, 1, 960)
                        }


                    }

                    4 -> when (bean.status) {
                        0, 2 -> {
                            taskCenterClickProxy.goToTask()
                        }
                        1 -> {
                            taskCenterClickProxy.receiveTaskReward(3, bean.taskType, 1,  480)
                        }


                    }

                    // For type 6, only status 0 or 1 does anything. A tap with status 2 is
                    // ignored.
                    6 -> {

                        if (bean.status == 0) {
                            taskCenterClickProxy.goToTask()
                        } else if (bean.status == 1) {
                            taskCenterClickProxy.receiveTaskReward(3, bean.taskType, 3, 270)
                        }


                    }
                }
            }
        }
    }

    // Declared inner, so each instance belongs to this binder instance. The layout
    // item_task_center_common is reused for every challenge row.
    inner class DailyAdapter(dailyTaskData: MutableList<DailyTaskBean>) :
        BaseQuickAdapter<DailyTaskBean, BaseViewHolder>(
            R.layout.item_task_center_common,
            dailyTaskData
        ) {
        init {
            addChildClickViewIds(R.id.task_center_sign_in_cv)
        }

        /**
         * The description TextView is looked up by the same id twice below, once for its colour
         * and once for its drawable.
         */
        @SuppressLint("CutPasteId")
        override fun convert(holder: BaseViewHolder, item: DailyTaskBean) {
            holder.setText(R.id.task_center_sign_in_tv, item.taskTitle)
                .setText(R.id.task_center_sign_in_des_tv, item.taskDes)
                .setText(
                    R.id.task_center_leading_words_tv,
                    item.taskLeadingWords
                )
            holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
                .setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_FA9400, context.theme))
            holder.itemView.findViewById<ImageView>(R.id.task_center_sign_in_iv)
                .setImageDrawable(item.taskIcon)

            val tv = holder.itemView.findViewById<TextView>(R.id.task_center_sign_in_des_tv)
            // Clearing the drawable when there is no icon matters because rows are recycled.
            // Without it, an icon from a previously bound task would stay visible.
            if (item.taskDesIcon == null) tv.setCompoundDrawables(null, null, null, null) else {
                val drawable = item.taskDesIcon

                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // must be set first. Here they are a fixed 44 by 44 pixels, not dp.
                drawable?.setBounds(0, 0, 44, 44)
                tv.setCompoundDrawables(drawable, null, null, null)
            }
            val cv = holder.itemView.findViewById<CardView>(R.id.task_center_sign_in_cv)
            val words = holder.itemView.findViewById<TextView>(R.id.task_center_leading_words_tv)

            //按任务状态设置按钮文字和颜色
            when (item.status) {
                0 -> {
                    words.text = item.taskLeadingWords
                    words.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.black, context.theme))
                    cv.setCardBackgroundColor(
                        ResourcesCompat.getColor(context.resources, R.color.color_f9dd4a, context.theme))
                }
                1 -> {
                    words.text = "领取"
                    words.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, context.theme))
                    cv.setCardBackgroundColor(
                        ResourcesCompat.getColor(context.resources, R.color.color_FA6800, context.theme))
                }
                2 -> {
                    when (item.taskType) {
                        4, 5 -> {
                            words.text = "去邀请"
                            words.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, context.theme))
                            cv.setCardBackgroundColor(
                                ResourcesCompat.getColor(context.resources, R.color.color_f9dd4a, context.theme))
                        }
                        else -> {
                            words.text = "已完成"
                            words.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_87, context.theme))
                            cv.setCardBackgroundColor(
                                ResourcesCompat.getColor(context.resources, R.color.color_f3, context.theme))
                        }
                    }
                }
            }

        }


    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemTaskCenterDaily2Binding>,
        data: TaskCenterMultiple2Data,
    ) {

        val binding = holder.dataBinding

        var params: RecyclerView.LayoutParams
        // The cast assumes this card's layout params come from the outer RecyclerView. dp2px
        // scales 10 dp by screen density, so a density of 3 gives a 30 pixel top margin.
        params = binding.itemTaskCenterCd.layoutParams as RecyclerView.LayoutParams
        params.topMargin = ConvertUtils.dp2px(10f)
        binding.itemTaskCenterCd.layoutParams = params
        // Setting the data and clickProxy variables lets the layout's binding expressions read the
        // row data and call the proxy.
        binding.taskCenterMultiple2Data = data
        binding.clickProxy = taskCenterClickProxy
        binding.taskCenterDailyTv.text = "挑战任务"

        initRecyclerView(binding.itemTaskCenterDailyRv,
            data.challengeTaskModule,context)

    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): ItemTaskCenterDaily2Binding {

        // Passing false for attach leaves adding the view to the RecyclerView itself.
        return ItemTaskCenterDaily2Binding.inflate(layoutInflater, parent, false)
    }
}
