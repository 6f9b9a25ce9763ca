/*
 * Fetches the sign-in counts and does today's sign-in in viewModelScope coroutines. Each answer
 * whose code is 0 goes into a private MutableLiveData, which the dialog observes through a
 * read-only LiveData getter. On sign-in, a nonzero code or a thrown request becomes a short toast.
 * The count request drops both silently.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean
import kotlinx.coroutines.launch

/** The sign-in dialog's model: the user's sign-in counts and today's sign-in; a refused sign-in shows the server's message. */
class SignViewModel : BaseViewModel() {
    private val signCountData = MutableLiveData<SignCountBean>()
    private val signResultData = MutableLiveData<SignResultBean>()

    fun getSignCountData(): LiveData<SignCountBean> = signCountData

    fun getSignResultData(): LiveData<SignResultBean> = signResultData

    fun requestSignCount() {
        viewModelScope.launch {
            // runCatching keeps a thrown request inside the coroutine. Here its failure is
            // ignored, so observers keep the last count they had.
            runCatching { HttpRequestManger.instance.getSignCount() }
                .onSuccess { if (it.code == 0) signCountData.value = it.data }
        }
    }

    fun signIn() {
        viewModelScope.launch {
            runCatching { HttpRequestManger.instance.signIn() }
                .onSuccess { if (it.code == 0) signResultData.value = it.data else ToastUtils.showShort(it.message) }
                .onFailure { ToastUtils.showShort(it.message) }
        }
    }
}
