/*
 * Asks the user whether to use a fast-queue card, showing the first card's image and the total
 * card count, with cancel and use buttons. All colours, shapes and text are set in code on top of
 * the inflated layout. The companion show builds the popup with the back key disabled and no
 * animation, so the two buttons are the way to close it. The use button closes the popup, then
 * runs the caller's callback. The card list must not be empty.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * userFastQueueCard runs only from the use button, after dismiss.
 */
class UseFastQueueItemCardDialog(
    context: Context,
    private val userFastQueueCardList: List<UseCardData>,
    private val userFastQueueCard: () -> Unit
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        // The root gets a white rectangle with 12 dp rounded corners.
        findViewById<View>(R.id.dialog_root_layout).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = dp2px(12f).toFloat()
                setShape(shape_rectangle)
            }
        }

        // The card area gets no corner radius, so its corners stay square.
        findViewById<View>(R.id.layout_item_card).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.color_f8))
                setShape(shape_rectangle)
            }
        }

        // first() throws NoSuchElementException on an empty list. Only this card's image is shown,
        // while the count below uses the whole list.
        val dialogItemUiState = userFastQueueCardList.first()

        // 初始化卡片图片
        Glide.with(context).load(dialogItemUiState.image).into(findViewById<ImageView>(R.id.iv_item_card))

        // 初始化标题文字
        findViewById<TextView>(com.jalvirel.game.R.id.tv_title).apply {
            text = "是否使用秒进卡？"
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            textSize = 17F
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
        }

        // 初始化描述文字
        findViewById<TextView>(R.id.tv_message).apply {
            // For example, a list of 3 cards shows "当前可用秒进卡: 3张".
            text = "当前可用秒进卡: ${userFastQueueCardList.size}张"
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
            textSize = 12F
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            gravity = Gravity.CENTER
        }

        // 初始化取消按钮
        findViewById<TextView>(com.jalvirel.game.R.id.btn_cancel).apply {
            // The cancel button is white with a 1 dp grey outline, and its 19 dp radius matches
            // the use button.
            val bgPaint = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                cornerRadius = dp2px(19f).toFloat()
                setShape(shape_rectangle)
                setStroke(dp2px(1f), Color.parseColor("#9E9E9E"))
            }
            background = bgPaint
            text = "取消"
            textSize = 12F
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
            // Cancel only closes the popup and never runs the callback.
            setOnClickListener {
                dismiss()
            }
        }

        // 立即使用按钮
        findViewById<TextView>(R.id.btn_user_card).apply {
            val bgPaint = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                cornerRadius = dp2px(19f).toFloat()
                setShape(shape_rectangle)
            }
            background = bgPaint

            setTextColor(ContextCompat.getColor(context, R.color.color_0d))
            text = "立即使用"
            textSize = 12F
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            gravity = Gravity.CENTER
            // The popup is dismissed before the callback runs, so any popup the callback opens is
            // not stacked on this one.
            setOnClickListener {
                dismiss()
                userFastQueueCard.invoke()
            }
        }
    }

    /**
     * Only the height is fixed, and the width is left to CenterPopupView.
     */
    override fun getPopupHeight(): Int {
        return dp2px(259f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_fast_queue_item_card
    }

    /**
     * dp 转 px
     */
    private fun dp2px(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    companion object {
        fun show(
            context: Context, userFastQueueCardList: List<UseCardData>, userFastQueueCard: () -> Unit
        ): UseFastQueueItemCardDialog {
            // dismissOnBackPressed(false) stops the back key from closing the popup. The cast
            // holds because asCustom receives this class.
            return XPopup.Builder(context).dismissOnBackPressed(false).hasShadowBg(true).popupAnimation(PopupAnimation.NoAnimation).asCustom(
                    UseFastQueueItemCardDialog(
                        context, userFastQueueCardList, userFastQueueCard
                    )
                ).show() as UseFastQueueItemCardDialog
        }
    }
}
