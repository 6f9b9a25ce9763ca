/*
 * Each row is first bound by BaseBindAdapter, then given its modePath as the shown name and two
 * click routes to one optional GameLoginModeListener: the whole row selects and the edit view
 * edits. The listener may be set at any time, because each click reads it when it happens.
 */
package com.dravovel.mobileirdc.ui.activity.assistant.adapter

import android.content.Context
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.ItemGameLoginModeListBinding
import com.dravovel.mobileirdc.ui.activity.assistant.bean.LoginModeBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter

/**
 * The login modes of a game in the login-mode picker: tapping a row selects its mode, its edit button
 * opens the mode's account settings.
 */
class SelectGameLoginModeAdapter(context: Context, items: ObservableArrayList<LoginModeBean>) :
    BaseBindAdapter<LoginModeBean, ItemGameLoginModeListBinding>(context, items) {

    interface GameLoginModeListener {
        fun editGameLoginMode(loginModeBean: LoginModeBean)
        fun selectGameLoginMode(loginModeBean: LoginModeBean)
    }

    private var gameLoginModeListener: GameLoginModeListener? = null

    fun setGameLoginModeListener(listener: GameLoginModeListener) {
        gameLoginModeListener = listener
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_game_login_mode_list

    override fun bindItem(holder: RecyclerView.ViewHolder, binding: ItemGameLoginModeListBinding, item: LoginModeBean, position: Int) {
        super.bindItem(holder, binding, item, position)
        // The name view is found directly instead of through the binding, and it shows modePath,
        // not modeSwitch.
        holder.itemView.findViewById<TextView>(R.id.login_mode_name).text = item.modePath
        holder.itemView.setOnClickListener { gameLoginModeListener?.selectGameLoginMode(item) }
        // The edit view's own listener takes its taps, so tapping edit does not also select the
        // row.
        holder.itemView.findViewById<TextView>(R.id.login_mode_edit).setOnClickListener {
            gameLoginModeListener?.editGameLoginMode(item)
        }
    }
}
