/*
 * Shows one welfare task for the current game. initView copies the welfare id, the rewards, the
 * game id and name, and the task state from the activity-scoped GameDetailViewModel. onResume asks
 * this fragment's view model for task info, and the taskCount value it publishes drives
 * updateState. State 0, 1 or 2 picks the button look and what a debounced click does: 0 opens a
 * web page with a pay entry item, and 1 requests the reward. A reward result with code 0 shows a
 * dialog, and its callback fetches task info again, so the button moves to its next state.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.WelfareRewordBean
import com.dravovel.mobileirdc.databinding.FragmentGameWelfareBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.adapter.GameDetailWelfareAdapter
import com.dravovel.mobileirdc.ui.dialog.GameWelfareRewardAcquisitionDialog

class GameWelfareFragment : BaseFragment<GameWelfareViewModel, FragmentGameWelfareBinding>() {

    companion object {
        fun newInstance() = GameWelfareFragment()
    }

    /**
     * While this is null, no task-info or reward request is ever sent, both on resume and on
     * click.
     */
    private var welfareId: Int? = null
    private var gameId = 0
    /**
     * 0 means go, 1 means claimable and 2 means claimed. Null or any other value leaves the button
     * as it is, and a click then only logs.
     */
    private var welfareState: Int? = null

    private val gameDetailViewModel: GameDetailViewModel by activityViewModels()

    /**
     * The same list instance is given to the adapter and to the reward dialog, and it is filled
     * only once, in initView.
     */
    private val rewardList = ObservableArrayList<WelfareRewordBean>()

    private var gameName = ""

    /**
     * Each entry is a reward's title followed by its description. The list's toString form, such
     * as "[AB, CD]", is sent in the click log.
     */
    private val rewardTexts = arrayListOf<String>()

    /**
     * 前往按钮态
     */
    private fun setGoToButtonState() {
        mDatabind.welfareProgress.text = "0/1"
        mDatabind.gameWelfareButton.text = "前往"
        mDatabind.gameWelfareButton.setTextColor(resources.getColor(R.color.color_0d, null))
        mDatabind.gameWelfareButton
            .setBackgroundResource(R.drawable.shape_game_welfare_button_go_to_bg)
    }

    /**
     * 可领取按钮态
     */
    private fun setClaimableButtonState() {
        mDatabind.welfareProgress.text = "1/1"
        mDatabind.gameWelfareButton.text = "领取"
        mDatabind.gameWelfareButton.setTextColor(resources.getColor(R.color.white, null))
        mDatabind.gameWelfareButton
            .setBackgroundResource(R.drawable.shape_game_welfare_button_unclaimed_bg)
    }

    /**
     * 已领取按钮态
     */
    private fun setClaimedButtonState() {
        mDatabind.welfareProgress.text = "1/1"
        mDatabind.gameWelfareButton.text = "已领取"
        mDatabind.gameWelfareButton.setTextColor(resources.getColor(R.color.white, null))
        mDatabind.gameWelfareButton
            .setBackgroundResource(R.drawable.shape_game_welfare_button_received_bg)
    }

    /**
     * The log records the button text before anything is done, so it captures the state the user
     * saw when tapping.
     */
    private fun onRewardButtonClick(view: View) {
        logViewModel.reportGameWelfareClick(
            gameId.toString(),
            gameName,
            mDatabind.title.text.toString(),
            rewardTexts.toString(),
            mDatabind.gameWelfareButton.text.toString()
        )
        when (welfareState) {
            0 -> {
                // Only the game id and the default device group id come from runtime values; every
                // other argument is a fixed literal.
                val payItem = PayEntranceAppBean(
                    0,
                    100009,
                    -1,
                    Config.defaultDeviceGroupId(),
                    -1,
                    "",
                    -1,
                    -1,
                    "",
                    gameId.toString(),
                    "",
                    -1,
                    "",
                    "",
                    "",
                    ""
                )
                requireContext().let {
                    BannerWebViewActivity.start(it, payItem)
                }
            }
            1 -> {
                // The outcome is not returned here; it arrives through rewardResult, which
                // createObserver handles.
                welfareId?.let { mViewModel.getGameWelfareReward(gameId, it) }
            }
        }
    }

    private fun updateState(welfareState: Int) {
        // The state is stored before the view is restyled, so the next click acts on the newest
        // state.
        this.welfareState = welfareState

        when (this.welfareState) {
            0 -> setGoToButtonState()
            1 -> setClaimableButtonState()
            2 -> setClaimedButtonState()
        }
    }


    override fun createObserver() {
        mViewModel.rewardResult.observe(this) {
            // 0 表示领取成功
            if (it.code == 0) {
                // 弹出弹窗
                val welfareRewardAcquisitionDialog =
                    GameWelfareRewardAcquisitionDialog(
                        rewardList,
                        object :
                            GameWelfareRewardAcquisitionDialog.GameWelfareRewardAcquisitionListener {
                            // Fetching task info again lets taskCount push the updated state into
                            // updateState.
                            override fun onRewardAcquired() {
                                welfareId?.let { id ->
                                    mViewModel.getTaskInfo(gameId, id)
                                }
                            }
                        }
                    )

                welfareRewardAcquisitionDialog
                    .show(
                        requireActivity().supportFragmentManager,
                        "GameWelfareRewardAcquisitionDialog"
                    )
            } else {
                // For any non-zero code, the message the server returned is shown instead of the
                // dialog.
                ToastUtils.showShort(it.info)
            }
        }

        mViewModel.taskCount.observe(this) {
            updateState(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // These LiveData values are read once. Later changes in GameDetailViewModel are not
        // observed by this fragment.
        welfareId = gameDetailViewModel.gameWelfareId().value
        val visible = gameDetailViewModel.hasGameWelfare().value
        if (visible == true) {
            mDatabind.taskArea.visibility = View.VISIBLE

            gameDetailViewModel.gameWelfareRewards().value?.let {
                rewardList.addAll(it)
            }

            val welfareRewardListAdapter =
                GameDetailWelfareAdapter(requireContext(), rewardList)

            mDatabind.gameWelfareRewardList.adapter = welfareRewardListAdapter

            // The `!!` throws if the shared game, its id or its name is null while the welfare
            // area is visible.
            gameId = gameDetailViewModel.spareadGame().value?.id!!
            gameName = gameDetailViewModel.spareadGame().value?.name!!
            // welfareState is assigned even when the value is null, but updateState runs only for
            // a non-null state.
            gameDetailViewModel.gameWelfareState().value.let {
                welfareState = it

                it?.let { state ->
                    updateState(state)
                }
            }
        } else mDatabind.taskArea.visibility = View.GONE

        // When welfare is hidden, rewardList is empty, so rewardTexts stays empty and gameId stays
        // 0.
        rewardList.forEach {
            rewardTexts.add(it.rewardTitle + it.rewardDes)
        }

        // Debouncing keeps rapid taps from sending duplicate reward requests or opening the page
        // several times.
        ClickUtils.applyGlobalDebouncing(mDatabind.gameWelfareButton) {
            onRewardButtonClick(it)
        }
    }

    override fun layoutId() = R.layout.fragment_game_welfare

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This refreshes on every resume, for example after returning from the web page opened in
        // state 0, so the button shows the current state.
        welfareId?.let { mViewModel.getTaskInfo(gameId, it) }
        logViewModel.reportGameWelfareExposure(
            gameId.toString(),
            gameName,
            mDatabind.title.text.toString()
        )
    }
}
