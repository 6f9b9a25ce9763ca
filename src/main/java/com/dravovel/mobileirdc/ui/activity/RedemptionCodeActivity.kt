/*
 * Reads the typed code, checks it locally, then sends it through HttpRequestManger inside
 * rxLifeScope. Code 0 closes the screen; any other code shows the server's message and leaves the
 * screen open for another try; a thrown error shows a network toast. The companion start opens
 * this screen from any Context.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBinding

/**
 * The user types a redemption code and exchanges it for what it grants.
 */
class RedemptionCodeActivity : BaseActivity<EmptyViewModel, ActivityRedemptionCodeBinding>() {

    override fun layoutId(): Int = R.layout.activity_redemption_code

    override fun initDataBind() {
        super.initDataBind()
        binding.clickHandler = RedemptionClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "兑换码"
    }

    inner class RedemptionClickHandler {
        fun onBackClick() = finish()

        fun onSubmitClick() {
            // Trimming makes a code of only spaces count as empty, so it is refused before any
            // request is made.
            val code = binding.editRedemptionCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入兑换码")
                return
            }
            rxLifeScope.launch({
                val result = HttpRequestManger.getInstance().exchangeRedemptionCode(code)
                if (result.code == 0) {
                    ToastUtils.showShort("兑换成功")
                    // The screen closes only on code 0, so after a refusal the typed code stays in
                    // the field to be corrected.
                    finish()
                } else {
                    ToastUtils.showShort(result.message)
                }
            }, {
                ToastUtils.showShort("网络错误, 兑换失败")
            })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RedemptionCodeActivity::class.java))
        }
    }
}
