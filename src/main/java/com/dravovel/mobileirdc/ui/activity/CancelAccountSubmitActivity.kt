/*
 * Handles the account cancellation confirmation screen. The layout's confirm action calls the view
 * model's cancellationSubmit, and the observer on cancellationSubmitLiveData reacts to the result:
 * true opens the submitted screen and closes this one, false shows a failure toast. The cancel
 * action just closes the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBinding

class CancelAccountSubmitActivity :
    BaseActivity<CancelAccountModel, ActivityCancelAccountSubmitBinding>() {

    override fun layoutId(): Int = R.layout.activity_cancel_account_submit

    override fun createObserver() {
        super.createObserver()
        viewModel.cancellationSubmitLiveData.observe(this) {
            if (it) {
                startActivity(
                    Intent(
                        this@CancelAccountSubmitActivity,
                        CancelAccountSubmittedActivity::class.java
                    )
                )
                // Closing this screen after starting the next one keeps the confirm step off the
                // back stack.
                finish()
            } else {
                ToastUtils.showShort("注销申请失败!")
            }
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        // The layout's click bindings reach cancelCancelAccount and confirmCancelAccount through
        // this handler object.
        binding.clickHandler = ProxyClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化沉浸式
        ImmersionBar.with(this).apply {
            titleBar(findViewById<Toolbar>(R.id.toolbar))
            // Asks for dark status bar icons; the 0.2f is the alpha argument passed with that
            // request.
            statusBarDarkFont(true, 0.2f)
            init()
        }
    }


    inner class ProxyClick {
        fun cancelCancelAccount() {
            finish()
        }

        fun confirmCancelAccount() {
            viewModel.cancellationSubmit()
        }
    }
}
