/*
 * Lets the user edit their nickname in a bottom popup and reports the server's answer. The field
 * is prefilled from the shared user info, and the button sends the trimmed name with the cached
 * head image through the user view model. A LiveData observer, registered on the host activity
 * while the popup is shown and removed on dismiss, receives the result code. On success it
 * refreshes the shared user info, reports a task and closes the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.UserViewModel
import com.dravovel.mobileirdc.ui.activity.PersonalInformationActivity
import androidx.lifecycle.Observer
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ChangeUsernameDialog(context: Context, private val viewModel: UserViewModel, private val shareViewModel: AppViewModel) :
    BottomPopupView(context) {

    /**
     * Set just before a change request is sent, so the observer ignores values delivered before
     * any click, such as the last stored value LiveData gives a newly added observer.
     */
    private var awaitingResult = false
    private val nicknameObserver = Observer<Int?>(::onNicknameChanged)

    /**
     * Handles at most one result per request by clearing the flag first; any code other than 0,
     * including null, shows the failure toast and keeps the popup open.
     */
    private fun onNicknameChanged(code: Int?) {
        if (!awaitingResult) return
        awaitingResult = false
        if(code == null || code!=0) {
            ToastUtils.showShort("修改昵称失败")
            return
        }
        ToastUtils.showShort("修改昵称成功")
        shareViewModel.refreshUserInfo()
        shareViewModel.reportTask(2, 8)
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onChangeNicknameClick(v: View) {
        val nickName = findViewById<EditText>(R.id.edit_nick_name).text.toString().trim()
        if(nickName.isNotEmpty()) {
            // With no cached user info nothing is sent and no toast appears; the flag is raised
            // before the call in case the result arrives synchronously.
            CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.userInfoCreator())?.also {
                awaitingResult = true
                viewModel.changeNickname(it.headImg, nickName)
            }
        } else{
            ToastUtils.showShort("新昵称不能为空")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onDismissClick(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val userInfo = shareViewModel.getUserInfo().value
        var name = userInfo?.nickName ?: ""
        // Caps the prefilled text at 12 characters, so a 15-character name shows its first 12, and
        // a 12-character name is unchanged.
        if(name.length >= 12) {
            name = name.substring(0, 12)
        }
        findViewById<EditText>(R.id.edit_nick_name).setText(name)
        findViewById<EditText>(R.id.edit_nick_name).setSelection(name.length)
        findViewById<TextView>(R.id.tv_dismiss).setOnClickListener(::onDismissClick)
        findViewById<EditText>(R.id.edit_nick_name).filters = arrayOf(NickNameInputFilter())
        findViewById<Button>(R.id.btn_change_nickname).setOnClickListener(::onChangeNicknameClick)

        (context as PersonalInformationActivity).also {
            viewModel.changeNicknameResult().observe(it, nicknameObserver)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Without this, the observer stays tied to the activity and a dismissed popup would still
        // react to later results.
        viewModel.changeNicknameResult().removeObserver(nicknameObserver)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_change_username
}
