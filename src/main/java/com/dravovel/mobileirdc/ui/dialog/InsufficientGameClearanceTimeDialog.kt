/*
 * Shows a 282 by 259 dp popup that compares the user's total hours with the game's remaining hours
 * and lets the user either continue playing or go top up. The caller passes both numbers and a
 * callback. show builds the popup with no animation and returns the concrete instance. Each action
 * button dismisses first and then calls the callback with 1 for continue or 2 for pay. The close
 * icon dismisses without calling the callback at all.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.drawableShape
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 游戏余额不足提示弹窗
 * @param userTime 当前用户总时长
 * @param gameTime 当前游戏剩余时长
 * @param callBack 点击回调 1. 继续游戏  2. 充值
 */
class InsufficientGameClearanceTimeDialog(context: Context,val userTime:Int,val gameTime:Int,val callBack:(type:Int) -> Unit):CenterPopupView(context) {

    companion object{
        /**
         * show() on the built popup returns the base popup type, so the result is cast back to
         * this class. The cast holds because the popup passed to asCustom is an instance of this
         * class.
         */
        fun show(context: Context,userTime:Int,gameTime:Int,callBack:(type:Int) -> Unit):InsufficientGameClearanceTimeDialog{
            return XPopup
                .Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(InsufficientGameClearanceTimeDialog(context,userTime,gameTime,callBack)).show() as InsufficientGameClearanceTimeDialog
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_insufficient_game_clearance_time
    override fun getPopupWidth(): Int {
        return AutoSizeUtils.dp2px(context,282F)
    }

    override fun getPopupHeight(): Int {
        return AutoSizeUtils.dp2px(context,259F)
    }
    override fun onCreate() {
        // Close only dismisses, so the caller receives neither 1 nor 2 when the user leaves this
        // way.
        findViewById<View>(R.id.dialog_close).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(com.jalvirel.game.R.id.tv_title).typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        // One dp in pixels, used as the border width on both time cards.
        val dp1 = AutoSizeUtils.dp2px(context, 1f)
        val view_user_time =  findViewById<View>(R.id.view_user_time)

        // Both time cards share one look: a pale fill, 10dp corners and a 1dp border. Each card is
        // given its own GradientDrawable instance.
        view_user_time.background  = GradientDrawable().apply {
            setShape(drawableShape)
            setColor(ContextCompat.getColor(context, R.color.color_fffae7));
            cornerRadius = AutoSizeUtils.dp2px(context,10F).toFloat()
            setStroke(dp1,ContextCompat.getColor(context,R.color.color_f5e6ac))
        }

        val view_game_time =  findViewById<View>(R.id.view_game_time)
        view_game_time.background  = GradientDrawable().apply {
            setShape(drawableShape)
            setColor(ContextCompat.getColor(context, R.color.color_fffae7));
            cornerRadius = AutoSizeUtils.dp2px(context,10F).toFloat()
            setStroke(dp1,ContextCompat.getColor(context,R.color.color_f5e6ac))
        }

        val tv_user_time_value = findViewById<TextView>(R.id.tv_user_time_value)
        // Prints the value as whole hours with an h suffix, so userTime 3 gives "3h". No unit
        // conversion is done, so the values are shown exactly as passed.
        tv_user_time_value.text = userTime.toString()+"h"
        tv_user_time_value.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        val tv_game_time_value = findViewById<TextView>(R.id.tv_game_time_value)
        tv_game_time_value.text = gameTime.toString()+"h"
        tv_game_time_value.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        val button_continue_game = findViewById<TextView>(R.id.button_continue_game)
        button_continue_game.background = GradientDrawable().apply {
            setShape(drawableShape)
            setColor(ContextCompat.getColor(button_continue_game.context, R.color.color_f2f2f2));
            cornerRadius = AutoSizeUtils.dp2px(button_continue_game.context,19F).toFloat()
        }
        button_continue_game.setTextColor(ContextCompat.getColor(button_continue_game.context, R.color.color_64));
        // dismissWith calls notifyContinue only after the dismiss completes, so callBack(1) runs
        // with the popup already gone.
        button_continue_game.setOnClickListener {
            dismissWith {
               notifyContinue()
            }
        }

        val button_pay = findViewById<TextView>(R.id.button_pay)
        button_pay.background = GradientDrawable().apply {
            setShape(drawableShape)
            setColor(ContextCompat.getColor(button_pay.context, R.color.color_ffd321));
            cornerRadius = AutoSizeUtils.dp2px(button_pay.context,19F).toFloat()
        }
        button_pay.setTextColor(ContextCompat.getColor(button_pay.context, R.color.color_0d));
        // Uses the same order as the continue button but ends in callBack(2).
        button_pay.setOnClickListener {
            dismissWith {
               notifyPay()
            }
        }

    }

    /**
     * 回调通知 提示充值
     */
    private fun notifyPay(){
        // 2 is the pay code listed in the class doc.
        callBack(2)
    }


    /**
     * 回调通知 继续游戏
     */
    private fun notifyContinue(){
        // 1 is the continue code listed in the class doc.
        callBack(1)
    }


}
