/*
 * Reads the user from shareViewModel's user-info LiveData and redraws nickname, user id and avatar
 * on each emission. Clicks go through PersonalClickHandler: the nickname row opens
 * ChangeUsernameDialog in an XPopup holding both view models, and copying reads the LiveData's
 * current value, so it copies whatever user was last emitted.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityPersonalInformationBinding
import com.dravovel.mobileirdc.event.UserViewModel
import com.dravovel.mobileirdc.ui.dialog.ChangeUsernameDialog
import com.lxj.xpopup.XPopup

/**
 * The user's own information: head photo, nickname (which the user may change) and user id (which
 * the user may copy).
 */
class PersonalInformationActivity : BaseActivity<UserViewModel, ActivityPersonalInformationBinding>() {

    override fun layoutId(): Int = R.layout.activity_personal_information

    override fun initDataBind() {
        super.initDataBind()
        binding.clickListener = PersonalClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "个人信息"
        // This second handler instance serves the plain click listeners; the class holds no state,
        // so it acts exactly like the one given to data binding.
        val handler = PersonalClickHandler()
        binding.toolbarBack.setOnClickListener { handler.back() }
        binding.itemNickname.setOnClickListener { handler.changeNickname() }
        binding.itemUserId.setOnClickListener { handler.copyUserId() }
    }

    override fun createObserver() {
        super.createObserver()
        shareViewModel.getUserInfo().observe(this) { user ->
            findViewById<TextView>(R.id.tv_nickname).text = "昵称：${user?.nickName.orEmpty()}"
            findViewById<TextView>(R.id.tv_user_id).text = "用户ID：${user?.userId.orEmpty()}"
            // The image is loaded only when a head-image URL is present; otherwise the view keeps
            // what it already shows.
            if (!user?.headImg.isNullOrEmpty()) {
                Glide.with(this).load(user?.headImg).into(findViewById<ImageView>(R.id.iv_avatar))
            }
        }
    }

    inner class PersonalClickHandler {
        fun back() = finish()

        fun changeNickname() {
            XPopup.Builder(this@PersonalInformationActivity)
                .asCustom(ChangeUsernameDialog(this@PersonalInformationActivity, viewModel, shareViewModel))
                .show()
        }

        fun copyUserId() {
            // A missing user or user id gives an empty string here, which is copied as is.
            ClipboardUtils.copyText(shareViewModel.getUserInfo().value?.userId.orEmpty())
            ToastUtils.showShort("复制成功")
        }
    }
}
