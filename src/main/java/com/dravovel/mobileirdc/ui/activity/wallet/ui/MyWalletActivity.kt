/*
 * Shows the wallet balance and a paged list of withdrawal records, and opens a withdrawal dialog
 * either from a button or on its own when launched with jump mode 1. Setup requests the balance
 * and page 0, and the observers write the answers into the views. Load-more steps the shared page
 * counter forward. That counter tells the records observer whether to replace the list or append
 * to it. A finished withdrawal closes the dialog and reloads both the balance and the records from
 * page 0.
 */
package com.dravovel.mobileirdc.ui.activity.wallet.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityMyWalletBinding
import com.dravovel.mobileirdc.ui.activity.wallet.conponent.AmountUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.activity.wallet.adapter.WithdrawalRecordAdapter
import com.dravovel.mobileirdc.ui.activity.wallet.ui.dialog.WithdrawalDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

/**
 * Acts as its adapter's load-more listener, so scrolling to the end of the list calls onLoadMore.
 */
class MyWalletActivity : BaseActivity<MyWalletViewModel, ActivityMyWalletBinding>(),
    OnLoadMoreListener {
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val withdrawalRecordAdapter: WithdrawalRecordAdapter by lazy { WithdrawalRecordAdapter() }
    private var withdrawalDialog: WithdrawalDialog? = null
    /**
     * Zero-based page index shared by the first-page request, load-more and the records observer.
     */
    private var pageInfo = PageInfo()
    /**
     * -1 means no action; 1 means the dialog opens once the balance first arrives.
     */
    var jumpMode = -1

    private fun getWithdrawalRecords() {
        // The extra is read again on each reload; it is cleared once jump mode 1 has opened the
        // withdrawal dialog, so later reloads do not reopen it.
        jumpMode = intent.getIntExtra(EXTRA_JUMP_MODE, -1)
        // Resetting before the request makes the observer treat the answer as page 0 and replace
        // the list.
        pageInfo.reset()
        viewModel.requestWithdrawalRecords(PAGE_SIZE, pageInfo.getPage())
    }

    private fun initLoadMore() {
        withdrawalRecordAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Loads the next page on its own when the list end is reached, but not when the first page
        // does not fill the screen.
        withdrawalRecordAdapter.loadMoreModule.isAutoLoadMore = true
        withdrawalRecordAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun loadMore() {
        // Re-enables loading before moving the page forward, so the observer's end or complete
        // call applies to this request.
        withdrawalRecordAdapter.loadMoreModule.isEnableLoadMore = true
        pageInfo.nextPage()
        viewModel.requestWithdrawalRecords(PAGE_SIZE, pageInfo.getPage())
    }

    override fun createObserver() {
        viewModel.walletInfo().observe(this@MyWalletActivity) {
            val customTypeface: Typeface = Typeface.createFromAsset(assets, "font/hyyakuhei_85w.ttf")
            mDatabind.currentRevenue.typeface = customTypeface
            // Shows the balance rounded to two decimals; the click handler later parses this text
            // to test for zero.
            mDatabind.currentRevenue.text = AmountUtils.keepTwoDecimalPlaces(it.balance!!).toString()
            // Passes the unrounded balance on as a string.
            settingsViewModel.updateWalletBalance(it.balance.toString())
            // 跳转模式为1时直接弹出提现弹窗
            if (jumpMode == 1) {
                // The field and the intent extra are both cleared, so a later balance update or
                // reload does not show the dialog again.
                jumpMode = -1
                intent.removeExtra(EXTRA_JUMP_MODE)
                withdrawalDialog?.show(supportFragmentManager, "withdrawalDialog")
            }
        }

        // 观察提现记录数据
        viewModel.withdrawalRecords().observe(this@MyWalletActivity) { data ->
            data?.let {
                // The no-data view appears only when page 0 is empty; an empty later page leaves
                // the list shown.
                if (data.isEmpty() && pageInfo.isFirstPage()) {
                    mDatabind.redEnvelopesWithdrawalNoData.visibility = View.VISIBLE
                    mDatabind.redEnvelopesWithdrawalRecords.visibility = View.GONE
                } else {
                    mDatabind.redEnvelopesWithdrawalNoData.visibility = View.GONE
                    mDatabind.redEnvelopesWithdrawalRecords.visibility = View.VISIBLE
                }

                // Page 0 replaces the adapter's items, and later pages are appended.
                if (pageInfo.isFirstPage()) {
                    withdrawalRecordAdapter.setList(data.toList())
                } else {
                    withdrawalRecordAdapter.addData(data.toList())
                }
                // With PAGE_SIZE 20 the limit is 10: a page of 9 marks the end and stops loading,
                // while a page of 10 to 20 allows the next request.
                if (data.size < PAGE_SIZE / 2) {
                    withdrawalRecordAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    withdrawalRecordAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        // 同步钱包金额和提现记录
        settingsViewModel.withdrawalResult().observe(this) {
            // A finished withdrawal closes the dialog shown (on a recreated screen, the one its
            // fragment manager restored) and reloads both balance and records from page 0.
            (supportFragmentManager.findFragmentByTag("withdrawalDialog") as? WithdrawalDialog)?.dismiss()
            viewModel.requestWalletInfo()
            getWithdrawalRecords()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(mDatabind.toolbar)
            statusBarDarkFont(true, 0.2F)
            init()
        }
        setTitle("我的钱包")
        mDatabind.clickListener = OnClickEventListener()
        mDatabind.redEnvelopesWithdrawalRecords.adapter = withdrawalRecordAdapter
        viewModel.requestWalletInfo()
        initLoadMore()
        getWithdrawalRecords()
        // The one dialog instance is reused by the button and by jump mode 1.
        withdrawalDialog = WithdrawalDialog()
        mDatabind.withdrawalNotice.text = "账号余额1元以上时才能提现哦"
    }

    override fun layoutId(): Int = R.layout.activity_my_wallet

    override fun onLoadMore() = loadMore()

    inner class OnClickEventListener {
        fun onClickEvent(view: View) {
            when (view.id) {
                com.jalvirel.game.R.id.toolbar_back -> this@MyWalletActivity.finish()
                R.id.withdrawal -> {
                    // A displayed balance of zero shows a toast and returns without opening the
                    // dialog.
                    if (mDatabind.currentRevenue.text.toString().toDouble() == 0.0) {
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("当前余额达不到提现要求!")
                        return
                    }
                    withdrawalDialog?.show(supportFragmentManager, "withdrawalDialog")
                }
            }
        }
    }

    inner class PageInfo {
        private var page = 0
        fun getPage() = page

        fun isFirstPage(): Boolean {
            return page == 0
        }

        fun nextPage() {
            page++
        }

        fun reset() {
            page = 0
        }

        fun setPage(page: Int) {
            this.page = page
        }
    }

    companion object {
        const val PAGE_SIZE = 20
        const val EXTRA_JUMP_MODE = "Jump_mode"
        /**
         * Launches the screen with the given jump mode; 1 opens the withdrawal dialog once the
         * balance has loaded.
         */
        fun start(context: Context, jumpMode: Int) {
            val intent = Intent(context, MyWalletActivity::class.java)
            intent.putExtra(EXTRA_JUMP_MODE, jumpMode)
            context.startActivity(intent)
        }
    }
}
