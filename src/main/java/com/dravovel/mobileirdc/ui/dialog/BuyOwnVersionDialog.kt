package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogBuyOwnVersionBinding
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

/** Asks the user to buy their own copy of the game: "buy" hands on to [onBuy], either button closes. */
class BuyOwnVersionDialog(private val onBuy: () -> Unit) : BaseVmDialog<BaseViewModel, DialogBuyOwnVersionBinding>() {

    inner class OnClickEventListener {
        fun onClick(v: View) {
            if (v == mBinding.toBuy) onBuy()
            dismiss()
        }
    }

    override fun onBindLayout(): Int = R.layout.dialog_buy_own_version

    override fun initView() {
        mBinding.listener = OnClickEventListener()
    }
}
