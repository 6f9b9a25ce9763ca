/*
 * Turns a login result into a short toast: a Failure shows its own message, and any other result
 * shows one fixed message.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.repository.Resource

object LoginResultHandler : (Resource<LoginData>) -> Unit {

    override fun invoke(result1: Resource<LoginData>) {
        when (result1) {
            is Resource.Failure -> {
                ToastUtils.showShort(result1.message)
            }
            else -> {
                ToastUtils.showShort("服务器异常")
            }
        }
    }
}
