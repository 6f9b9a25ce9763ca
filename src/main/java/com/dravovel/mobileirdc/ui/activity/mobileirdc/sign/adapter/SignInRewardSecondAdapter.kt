package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean

/**
 * Lists the sign-in rewards of the dialogs (today's first) as one line each; [Context] is kept for the item
 * views. A RecyclerView that gets it and has no layout manager yet is given a vertical list.
 */
class SignInRewardSecondAdapter(
    private val context: Context,
    private val rewards: List<SingleSignRewardBean>
) : RecyclerView.Adapter<SignInRewardSecondAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = rewards[position].rewardDes
    }

    override fun getItemCount(): Int = rewards.size
}
