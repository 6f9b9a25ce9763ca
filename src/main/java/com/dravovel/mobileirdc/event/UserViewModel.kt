package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * The user's own profile edits: the nickname (with the head photo it is saved together with).
 */
class UserViewModel : BaseViewModel() {

    private val changeNicknameResult = MutableLiveData<Int?>()

    /** The server's code for the last nickname change; null when the request failed. */
    fun changeNicknameResult(): LiveData<Int?> = changeNicknameResult

    fun changeNickname(headImg: String, nickName: String) {
        rxLifeScope.launch({
            changeNicknameResult.value = HttpRequestManger.getInstance().updateUserInfo(headImg, nickName).code
        }, {
            changeNicknameResult.value = null
        })
    }
}
