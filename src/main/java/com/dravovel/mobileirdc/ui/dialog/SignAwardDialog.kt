/*
 * Shows a centered popup announcing a daily sign-in reward card, choosing the image, label, colour
 * and "+detail" amount from the reward's kind, then closing itself after three seconds. The
 * companion show builds it through XPopup with outside taps and back presses both ignored, so the
 * timed dismiss in onCreate closes it unless a caller dismisses the returned instance. Its width
 * is capped through getMaxWidth.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.EveryDaySignData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

import me.jessyan.autosize.utils.AutoSizeUtils

class SignAwardDialog(context: Context, val everyDaySignData: EveryDaySignData) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_award
    }

    override fun onCreate() {
        // kind picks the branch: 1 and 3 each set their own card image, label and colour, and any
        // other value leaves the layout's defaults in place, though the close timer still runs.
        val cardType = everyDaySignData.kind
        val cardName = findViewById<TextView>(R.id.tv_award_card_name)
        val cardInfo = findViewById<TextView>(R.id.tv_award_card_info)
        cardName.setTypeface(Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL));
        cardInfo.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
        when (cardType) {
            1 -> {
                findViewById<ImageView>(R.id.iv_award).setImageResource(R.mipmap.img_sign_award_card_2)
                cardName.text = "时长卡"
                cardName.setTextColor(ContextCompat.getColor(cardName.getContext(), R.color.color_fbe205))
                cardName.textSize = 16f
                // detail is inserted as-is after a plus sign, so a detail of 30 shows "+30", with
                // no unit added here.
                cardInfo.text = "+${everyDaySignData.detail}"
                cardInfo.setTextColor(ContextCompat.getColor(cardInfo.getContext(), R.color.color_fbe205))
                cardInfo.setTextSize(29f)
            }

            3 -> {
                findViewById<ImageView>(R.id.iv_award).setImageResource(R.mipmap.img_sign_award_card_1)
                cardName.text = "秒进卡"
                cardName.setTextColor(ContextCompat.getColor(cardName.getContext(), R.color.color_05fbb5))
                cardName.textSize = 16f

                cardInfo.text = "+${everyDaySignData.detail}"
                cardInfo.setTextColor(ContextCompat.getColor(cardInfo.getContext(), R.color.color_05fbb5))
                cardInfo.setTextSize(29f)
            }

            else -> {}
        }
        // Close automatically after three seconds
        postDelayed({
            dismiss()
        }, 3000)
    }

    override fun getMaxWidth(): Int {
        // Converts 239 dp to pixels, so the popup never grows wider than that on any density.
        return AutoSizeUtils.dp2px(context, 239f)
    }

    companion object {
        /**
         * The result of show is cast back to SignAwardDialog, which holds because the popup handed
         * to asCustom is an instance of this class.
         */
        fun show(context: Context, everyDaySignData: EveryDaySignData): SignAwardDialog {
            // Scale-and-fade entry lasting 600 ms, with both outside-touch and back-press
            // dismissal turned off.
            return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).animationDuration(600).asCustom(
                SignAwardDialog(
                    context,
                    everyDaySignData
                )
            ).show() as SignAwardDialog
        }
    }
}
