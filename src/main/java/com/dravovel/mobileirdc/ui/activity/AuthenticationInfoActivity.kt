/*
 * Shows a user's verified identity: the name and ID card values arrive as string extras under the
 * companion keys and are copied into two text views, and a click proxy bound to the layout lets
 * the user leave or start AuthenticationPhoneActivity to update the details.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBinding

class AuthenticationInfoActivity :
    BaseActivity<AboutAppViewModel, ActivityAuthenticationInfoBinding>() {
    companion object {
        const val name = "Name"
        const val idCard = "idCard"
    }

    override fun layoutId(): Int {
        return R.layout.activity_authentication_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        mDataBind.clickListener = ProxyClick()
        mDataBind.authenticationInfoNameTv.text = intent.getStringExtra(name)
        mDataBind.authenticationInfoCardTv.text = intent.getStringExtra(idCard)
    }

 inner class ProxyClick {
        fun back() {
            finish()
        }
        fun update() {
            // Starts the next screen with no extras, so it receives neither the name nor the ID
            // card shown here.
            val intent = Intent(this@AuthenticationInfoActivity, AuthenticationPhoneActivity::class.java)
            startActivity(intent)
        }
    }
}
