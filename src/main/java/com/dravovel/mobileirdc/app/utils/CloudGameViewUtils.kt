/*
 * Sets a game's booking button and its count label from the locally stored booking record for that
 * game, then sizes an optional image badge to match the label. The record is read once and drives
 * both parts. The login token decides the button before the record does. The label and badge are
 * touched only when a record exists.
 */
package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.StringUtils
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import me.jessyan.autosize.utils.AutoSizeUtils

object CloudGameViewUtils {

    /**
     * 修改预约按钮的状态,和额外展示数字的状态
     */
    fun changePlayGameView(gameId: Int, tv: TextView, cd: CardView, number: TextView, view: ImageView?, context: Context){
        // The lookup returns its result directly on the calling thread. A null result means there
        // is no stored record, which leaves the label and badge unchanged.
        val gameBookingStatusBean =
                AppDatabase.getInstance().bookingStatusDao().findByGameId(gameId)
        // With no token the button always offers booking, even if a stored record has status 1.
        if (Config.getToken().isEmpty()) {
            tv.text = "预约"
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            cd.isClickable = true
        } else if (gameBookingStatusBean != null && gameBookingStatusBean.status == 1) {
            tv.text = "已预约"
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_10_black))
            cd.isClickable = false
        } else {
            tv.text = "预约"
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            cd.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            cd.isClickable = true

        }
        if (gameBookingStatusBean != null) {
            if (!StringUtils.isEmpty(gameBookingStatusBean.on_line_time))
                number.text = gameBookingStatusBean.on_line_time + "/已预约" + gameBookingStatusBean.virtual_num
            else
                number.text = "敬请期待"
            /**
             * 设置预约状态的ui基本属性
             */
            if(view!=null){
                val layoutParams = view.layoutParams
                view.background = ContextCompat.getDrawable(context, R.drawable.fillet_new_game_banner)
                // Example: a virtual_num of 999999 gives 150dp and 1000000 gives 240dp. The
                // placeholder check below overrides both.
                if (gameBookingStatusBean.virtual_num < 1000000) {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 150f)
                } else {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 240f)
                }
                // The label holds the placeholder exactly when on_line_time was empty, so in that
                // case the badge narrows to 90dp.
                if (number.text.toString() == "敬请期待") {
                    layoutParams.width = AutoSizeUtils.dp2px(context, 90f)
                }
                layoutParams.height = AutoSizeUtils.dp2px(context, 24f)
                // Reassigning the params object is what makes the view apply the new size.
                view.layoutParams = layoutParams
            }

        }

    }
}
