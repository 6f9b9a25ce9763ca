/*
 * Fills each withdrawal record row with a fixed type label, the date, the amount prefixed with
 * "-¥", and a status text and color chosen from the record's status string. Rows start from an
 * empty list, and LoadMoreModule adds load-more paging to the BaseQuickAdapter base.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.wallet.bean.WithdrawalRecordBean
import java.util.ArrayList

class WithdrawalRecordAdapter :
    BaseQuickAdapter<WithdrawalRecordBean.DataDTO.ListDTO, BaseViewHolder>(
        R.layout.item_red_envelopes_withdrawal_records,
        ArrayList()
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordBean.DataDTO.ListDTO) {
        holder.setText(R.id.withdrawal_type, "收益提现")
        holder.setText(R.id.withdrawal_date, item.date)
        holder.setText(R.id.withdrawal_amount, "-¥${item.amount}")
        // This default text is kept for statuses "2" and "3", which differ only in color.
        var msg = "已入账"
        when (item.status) {
            "1" -> {
                msg = "审核中"
                holder.setTextColor(R.id.withdrawal_status, Color.parseColor("#0091FF"))
            }
            "2" -> {
                holder.setTextColor(R.id.withdrawal_status, Color.parseColor("#878787"))
            }
            "3" -> {
                holder.setTextColor(R.id.withdrawal_status, Color.parseColor("#FA6400"))
            }

            else -> {
                holder.setTextColor(R.id.withdrawal_status, Color.parseColor("#FA6400"))
                msg = "提现失败"
            }
        }
        if (TextUtils.isEmpty(msg)) return
        holder.setText(R.id.withdrawal_status, msg)
    }
}
