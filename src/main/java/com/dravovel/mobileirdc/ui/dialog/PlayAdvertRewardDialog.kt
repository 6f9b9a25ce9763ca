package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.databinding.PlayAdvertRewardDialogLayoutBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * Before a queue starts: offers a rewarded advert (the user has watched [advertRewardBean]'s
 * today_count of 5 today) or skipping it; the choice goes to the listener and closes the pop-up.
 */
@SuppressLint("ViewConstructor")
class PlayAdvertRewardDialog(
    context: Context,
    private val advertRewardBean: AdvertRewardBean,
    private val listener: OnClickListener
) : CenterPopupView(context) {

    interface OnClickListener {
        fun onPlayAdvert(position: Int)

        fun onSkip(position: Int)
    }

    override fun getImplLayoutId(): Int = R.layout.play_advert_reward_dialog_layout

    override fun onCreate() {
        super.onCreate()
        val binding = PlayAdvertRewardDialogLayoutBinding.bind(contentView)
        binding.tvNum.text = context.getString(R.string.play_advert_reward_count, advertRewardBean.today_count)
        binding.tvSure.text = context.getString(R.string.play_advert_reward_play)
        binding.tvCancel.text = context.getString(R.string.play_advert_reward_skip)
        binding.tvSure.setOnClickListener {
            dismiss()
            listener.onPlayAdvert(0)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener.onSkip(0)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The closed pop-up is not kept, so it does not hold the activity.
        if (PlayAdvertRewardDialog.dialog === this) PlayAdvertRewardDialog.dialog = null
    }

    companion object {
        private var dialog: PlayAdvertRewardDialog? = null

        fun show(context: Context, advertRewardBean: AdvertRewardBean, listener: OnClickListener) {
            val popup = PlayAdvertRewardDialog(context, advertRewardBean, listener)
            dialog = popup
            XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show()
        }

        fun isShow(): Boolean = dialog?.isShow == true
    }
}
