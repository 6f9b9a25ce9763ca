/*
 * Fills a list from HelpCenterViewModel's help-text LiveData and routes the layout's clicks
 * through an inner handler given to data binding. initView attaches the adapter before asking the
 * view model to load, and createObserver pushes each emitted list into the adapter, so every later
 * emission replaces the rows shown.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityHelpCenterBinding
import com.dravovel.mobileirdc.event.HelpCenterViewModel
import com.dravovel.mobileirdc.ui.activity.feebback.ui.ProblemSuggestionsDialog

/**
 * The help centre: the common questions from the remote config, the official account to contact,
 * and the way into problem feedback.
 */
class HelpCenterActivity : BaseActivity<HelpCenterViewModel, ActivityHelpCenterBinding>() {

    private val helpCenterAdapter = HelpCenterAdapter()

    override fun layoutId(): Int = R.layout.activity_help_center

    override fun initDataBind() {
        super.initDataBind()
        binding.clickHandler = HelpCenterClickHandler()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarTitle.text = "帮助中心"
        binding.faqRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.faqRecyclerView.adapter = helpCenterAdapter
        viewModel.getHelpText()
    }

    override fun createObserver() {
        super.createObserver()
        // A null emission becomes an empty list, which clears the rows instead of keeping the
        // earlier ones.
        viewModel.helpTextLivaData.observe(this) { helpCenterAdapter.setList(it ?: emptyList()) }
    }

    inner class HelpCenterClickHandler {
        fun onBackClick() = finish()

        fun onTextClick() {
            // The copied text is the app title with 游戏 appended as one string, confirmed by a
            // short toast.
            ClipboardUtils.copyText(getString(R.string.app_title) + "游戏")
            ToastUtils.showShort("复制成功")
        }

        fun onSubmitClick() {
            ProblemSuggestionsDialog.newInstance().show(supportFragmentManager, "ProblemSuggestionsDialog")
        }
    }
}
