/*
 * Shows one game evaluation in detail (author, star score, posting time, play time, like state)
 * with a list of its replies, and lets a signed-in user like or reply to the evaluation or any
 * reply. Data arrives once through the launching Intent, is copied into the views in initView, and
 * later changes come back through three ViewModel LiveData observers set up in createObserver. A
 * successful reply triggers a reload of the evaluation detail, which rebuilds the reply list, and
 * then a delayed push-permission dialog that waits for onResume if the state is already saved. Any
 * reply or like result marks the screen dirty, so closing it returns RESULT_OK to the caller.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityGameEvaluateBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ext.EvaluateViewAdapter
import com.dravovel.mobileirdc.ui.adapter.GameEvaluateDetailAdapter
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class GameEvaluateDetailActivity : BaseActivity<GameCommentViewModel, ActivityGameEvaluateBinding>() {

    /**
     * Set to true by every reply or like result, whether it succeeded or not; finishActivity reads
     * it to decide whether to return RESULT_OK.
     */
    private var isNeedRefresh = false

    /**
     * True when the push-permission dialog was due while the fragment state was saved; onResume
     * checks it and shows the dialog then.
     */
    private var pushPermissionDialogPending = false

    /**
     * Kept as one instance so the same Runnable posted after a reply can be removed in onDestroy.
     */
    private val showPushPermissionTask = Runnable { showPushPermissionDialog() }

    private lateinit var replyEvaluationAdapter: GameEvaluateDetailAdapter

    private lateinit var gameInfo: SpareadGame
    private lateinit var gameEvaluateBean: GameEvaluateBean

    companion object {
        const val REQUEST_CODE = 3333
        private const val EXTRA_GAME_EVALUATE = "game_evaluate"
        private const val EXTRA_GAME_INFO = "gameInfo"

        /**
         * Both extras are required: initView force-unwraps them, so a launch without either one
         * throws a NullPointerException at startup.
         */
        fun start(context: Activity, gameEvaluateBean: GameEvaluateBean, gameInfo: SpareadGame) {
            val intent = Intent(context, GameEvaluateDetailActivity::class.java)
            intent.putExtra(EXTRA_GAME_EVALUATE, gameEvaluateBean)
            intent.putExtra(EXTRA_GAME_INFO, gameInfo)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).run {
            //设置标题栏
            titleBar(mDatabind.toolbar)
            statusBarDarkFont(true, 0.2F)
            init()
        }

        title = "游戏评价详情页"
        mDatabind.toolbarTitle.text = getString(R.string.game_evaluate_detail)

        mDatabind.run {
            tvUserName.run {
                textSize = 14f
                setTextColor(ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_1c))
                typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            }

            val typeFace =
                Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)

            tvGameEvaluate.run {
                typeface = typeFace
                setTextColor(ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_1c))
                textSize = 13f
            }
        }

        gameInfo = intent.getParcelableExtra(EXTRA_GAME_INFO)!!
        gameEvaluateBean = intent.getParcelableExtra<GameEvaluateBean>(EXTRA_GAME_EVALUATE)!!

        viewModel.getGameEvaluateBean().set(gameEvaluateBean)

        Glide.with(this).load(gameEvaluateBean.user_image)
            .placeholder(R.mipmap.img_user_avatar).into(mDatabind.ivUserAvatar)

        mDatabind.tvUserName.text = gameEvaluateBean.username

        setUserVipState(gameEvaluateBean)

        setUserStar(gameEvaluateBean)

        val createTime = gameEvaluateBean.create_time
        // The span is counted in whole days, so anything created less than a full day ago (in
        // either direction) gives 0 and takes the relative-time branch below.
        val serverTime = TimeUtils.getTimeSpanByNow(
            createTime,
            TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            TimeConstants.DAY
        )

        if (abs(serverTime) > 0) {
            // Older evaluations show only the calendar date of create_time, followed by the posted
            // suffix.
            val date = TimeUtils.getString(createTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 0L, TimeConstants.DAY)
            mDatabind.tvEvaluateTime.text = "$date 发布"
        } else {
            val time =
                (System.currentTimeMillis() - TimeUtils.string2Millis(
                    createTime,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                )) / 1000
            // Seconds since creation choose the unit, e.g. 150 s gives 150/60 = 2 minutes and 7300
            // s gives 7300/3600 = 2 hours, with integer division dropping the remainder.
            if (time < 60) {
                mDatabind.tvEvaluateTime.text = time.toString() + "秒前 发布"
            } else if (time in 60..3599) {
                mDatabind.tvEvaluateTime.text = (time / 60).toString() + "分钟前 发布"
            } else {
                mDatabind.tvEvaluateTime.text = (time / 3600).toString() + "小时前" + " 发布"
            }
        }
        mDatabind.tvGameEvaluate.text = gameEvaluateBean.evaluate

        val gameTime = gameEvaluateBean.game_time
        // game_time is treated as minutes, e.g. 125 gives 125/60 = 2 hours and 125%60 = 5 minutes.
        if (gameTime == 0) {
            mDatabind.tvUserPlayTime.text = "已玩0分钟"
        } else {
            val hour = (gameTime / 60)
            val minute = gameTime % 60
            mDatabind.tvUserPlayTime.text = "已玩${hour}小时${minute}分钟"
        }

        setGameEvaluateLikeInfo(gameEvaluateBean)

        val vipTag = mDatabind.vipTag
        vipTag.run {
            EvaluateViewAdapter.showVipTag(this, gameEvaluateBean)
        }

        // Each reply is paired with the reply in the same next list whose id equals its parent_id;
        // the second value is null when no entry in next has that id. Duplicate ids resolve to the
        // first match.
        val replyEvaluationList = arrayListOf<Pair<GameEvaluateBean, GameEvaluateBean?>>()
        gameEvaluateBean.next?.forEach { evaluate ->
            val replyTo = gameEvaluateBean.next?.firstOrNull { replyEvaluate ->
                replyEvaluate.id == evaluate.parent_id
            }
            replyEvaluationList.add(Pair(evaluate, replyTo))
        }

        mDatabind.relevantReplyListTitle.text = "相关回复(${replyEvaluationList.size}条)"
        if (replyEvaluationList.size > 1) { // 按评论时间从早到晚排列
            // Every key is a span measured against the current time, so ordering by it follows the
            // create_time order.
            replyEvaluationList.sortBy {
                TimeUtils.getTimeSpanByNow(
                    it.first.create_time,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
                    TimeConstants.SEC
                )
            }
        }
        replyEvaluationAdapter = GameEvaluateDetailAdapter(replyEvaluationList)
        mDatabind.relevantReplyList.adapter = replyEvaluationAdapter

        // Without a token, nothing is sent: the user is either routed through the shared
        // push-permission switch (when the stored flag equals 1) or sent to login. With a token,
        // the clicked child view picks between liking and replying to that row's reply.
        replyEvaluationAdapter.setOnItemChildClickListener { _, view, position ->
            if (Config.getToken().isEmpty()) {
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    shareViewModel.createOrderPushPermissionSwitch.value = true
                } else {
                    showLogin()
                }
            } else {
                when (view.id) {
                    R.id.iv_like -> viewModel.setPraiseState(replyEvaluationAdapter.data[position].first)
                    R.id.iv_comment -> sendEvaluate(replyEvaluationAdapter.data[position].first)
                }
            }
        }

        // The empty-hint area and the list are mutually exclusive; the reply observer below
        // switches back to the list after a successful reply.
        if (replyEvaluationList.isNotEmpty()) {
            mDatabind.relevantReplyList.visibility = View.VISIBLE
            mDatabind.noRelevantReplyListArea.visibility = View.GONE
        } else { // 没有回复时隐藏列表，显示空提示区域
            mDatabind.relevantReplyList.visibility = View.GONE
            mDatabind.noRelevantReplyListArea.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {

        // Sets the dirty flag on any outcome; on code 0 it reloads the detail so the new reply
        // appears, otherwise it shows the server's info text.
        viewModel.getGameEvaluateReplyLiveData().observe(this) {
            isNeedRefresh = true
            if (it.code == 0) {
                mDatabind.relevantReplyList.visibility = View.VISIBLE
                mDatabind.noRelevantReplyListArea.visibility = View.GONE
                ToastUtils.showShort("回复成功!")
                viewModel.getGameEvaluateDetail(gameEvaluateBean.id)
                // The dialog shows one second later through the shared main handler, which is why
                // onDestroy removes this task.
                ThreadUtils.getMainHandler().postDelayed(showPushPermissionTask, 1000)
            } else {
                ToastUtils.showShort(it.info)
            }
        }

        // Results for the top evaluation update gameEvaluateBean and its header views; results for
        // any other id are matched to a row of the reply list.
        viewModel.getGameEvaluatePraiseResultLiveData().observe(this) { result ->
            isNeedRefresh = true
            if (result.id == gameEvaluateBean.id) {
                // A confirmed change flips the state locally: isPraise 2 (not liked) becomes 1
                // with praiseNum + 1, and 1 becomes 2 with praiseNum - 1, e.g. 5 likes become 6.
                if (gameEvaluateBean.praiseState == 1) {
                    when (gameEvaluateBean.isPraise) { //1点赞过，2没有点赞过
                        2 -> {
                            gameEvaluateBean.isPraise = 1
                            gameEvaluateBean.praiseNum = gameEvaluateBean.praiseNum + 1
                        }
                        1 -> {
                            gameEvaluateBean.isPraise = 2
                            gameEvaluateBean.praiseNum = gameEvaluateBean.praiseNum - 1
                        }
                    }
                    setGameEvaluateLikeInfo(gameEvaluateBean)
                } else {
                    // The toast reflects the action attempted: isPraise 2 in the result means
                    // cancelling failed, 1 means liking failed.
                    if (result.isPraise == 2) {
                        ToastUtils.showShort(R.string.game_cancel_praise_failed)
                    } else if (result.isPraise == 1) {
                        ToastUtils.showShort(R.string.game_praise_failed)
                    }
                }
            } else {
                // findAdapterIndex returns -1 for an id that matches no row, which routes to the
                // failure toast below.
                val evaluateIndex = findAdapterIndex(result)
                if (evaluateIndex >= 0 && result.praiseState == 1) {
                    when (result.isPraise) { //1点赞过，2没有点赞过
                        2 -> {
                            result.isPraise = 1
                            result.praiseNum = result.praiseNum + 1
                        }
                        1 -> {
                            result.isPraise = 2
                            result.praiseNum = result.praiseNum - 1
                        }
                    }
                    // The row's pair is rebuilt with the updated evaluation and its existing
                    // parent, and notifyItemChanged passes payload 1 so the adapter can do a
                    // partial rebind instead of a full one.
                    replyEvaluationAdapter.data[evaluateIndex] = result to replyEvaluationAdapter.data[evaluateIndex].second
                    replyEvaluationAdapter.notifyItemChanged(evaluateIndex, 1)
                } else {
                    // The change was not confirmed or the id matches no row, so the change cannot
                    // be shown and a failure toast is used.
                    if (result.isPraise == 2) {
                        ToastUtils.showShort(R.string.game_cancel_praise_failed)
                    } else if (result.isPraise == 1) {
                        ToastUtils.showShort(R.string.game_praise_failed)
                    }
                }
            }
        }

        // Rebuilds the reply pairs and the sort exactly as initView does; the two must stay in
        // step or the list order and parent lookup differ after a reply.
        viewModel.getGameEvaluateDetailLiveData().observe(this) { result ->
            val replyList = arrayListOf<Pair<GameEvaluateBean, GameEvaluateBean?>>()
            result.next?.forEach { evaluate ->
                val replyTo = result.next?.firstOrNull { replyEvaluate ->
                    replyEvaluate.id == evaluate.parent_id
                }
                replyList.add(Pair(evaluate, replyTo))
            }
            if (replyList.size > 1) {
                replyList.sortWith(compareBy {
                    TimeUtils.getTimeSpanByNow(
                        it.first.create_time,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
                        TimeConstants.SEC
                    )
                })
            }
            // setList replaces the whole adapter data, so any like changes made locally to rows
            // are replaced by the server's copy.
            replyEvaluationAdapter.setList(replyList)
            mDatabind.relevantReplyListTitle.text = "相关回复(${replyList.size}条)"
        }
    }

    private fun setGameEvaluateLikeInfo(result: GameEvaluateBean) {
        mDatabind.run {
            EvaluateViewAdapter.showEvaluatePraiseCount(tvLikeCount, result)
            EvaluateViewAdapter.showEvaluatePraise(ivLike, result)
        }
    }

    private fun setUserStar(result: GameEvaluateBean) {
        // A null or empty score leaves all five stars as the layout defines them.
        if (!result.score.isNullOrEmpty()) {
            val gradeIvList = listOf(mDatabind.ivStar1, mDatabind.ivStar2, mDatabind.ivStar3, mDatabind.ivStar4, mDatabind.ivStar5)
            val score = (result.score!!.toDouble() / 2).roundToInt()
            val drawableUnSelect = ContextCompat.getDrawable(this, R.drawable.ic_svg_star_unselect)
            val drawableSelect = ContextCompat.getDrawable(this, R.drawable.ic_svg_start_select)

            gradeIvList.forEachIndexed { index, imageView ->
                if (index < score) {
                    imageView.setImageDrawable(drawableSelect)
                } else {
                    imageView.setImageDrawable(drawableUnSelect)
                }
            }
        }
    }

    private fun setUserVipState(result: GameEvaluateBean) {
        mDatabind.run {
            // free_time is checked before vip_time, though both positive cases apply the same gold
            // border and name colour; only when both are 0 or less are the plain colours used.
            val freeTime = result.free_time
            val vipTime = result.vip_time

            // The 2 dp border is applied in every case; only its colour depends on the VIP fields.
            ivUserAvatar.borderWidth = AutoSizeUtils.dp2px(this@GameEvaluateDetailActivity, 2.0f).toFloat()
            EvaluateViewAdapter.showVipTag(vipTag, result)
            when {
                freeTime > 0 -> {
                    ivUserAvatar.borderColor = ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_f6c877)
                    tvUserName.setTextColor(ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_cd942f))
                }
                vipTime > 0 -> {
                    ivUserAvatar.borderColor = ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_f6c877)
                    tvUserName.setTextColor(ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_cd942f))
                }
                else -> {
                    ivUserAvatar.borderColor = ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_d)
                    tvUserName.setTextColor(ContextCompat.getColor(this@GameEvaluateDetailActivity, R.color.color_1c))
                }
            }
        }
    }

    /**
     * Bound to the layout as the click variable in initDataBind, so layout click handlers call
     * these methods.
     */
    inner class ClickProxy {

        fun back() {
            finishActivity()
        }

        /**
         * Uses the same login gate as the reply-row listener, then opens the reply dialog for the
         * top evaluation.
         */
        fun evaluateEnter() {
            if (Config.getToken().isEmpty()) { //登录是否过期
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    shareViewModel.createOrderPushPermissionSwitch.value = true
                } else {
                    showLogin()
                }
            } else {
                sendEvaluate(gameEvaluateBean)
            }
        }

        /**
         * Sends the like toggle for the top evaluation; the outcome returns through the praise
         * observer.
         */
        fun like() {
            if (Config.getToken().isEmpty()) { //登录是否过期
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    shareViewModel.createOrderPushPermissionSwitch.value = true
                } else {
                    showLogin()
                }
            } else {
                viewModel.setPraiseState(gameEvaluateBean)
            }
        }
    }

    /**
     * Both the toolbar back action and the system back button end here, so the result code is set
     * consistently.
     */
    private fun finishActivity() {
        if (isNeedRefresh) {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun onBackPressed() {
        finishActivity()
    }

    private fun showPushPermissionDialog() {
        // Showing a DialogFragment after state is saved would throw, so the request is deferred to
        // onResume.
        if (supportFragmentManager.isStateSaved) {
            pushPermissionDialogPending = true
            return
        }
        pushPermissionDialogPending = false
        // The shared dialog type and the log slide progress are reset before each show, and the
        // dialog reads them from the shared ViewModels.
        shareViewModel.messagePushPermissionType.value = 3
        logViewModel.currentSlideProgress = 0
        MessagePushPermissionDialog().show(supportFragmentManager, "MessagePushPermissionDialog")
    }

    override fun onResume() {
        super.onResume()
        if (pushPermissionDialogPending) {
            showPushPermissionDialog()
        }
    }

    override fun onDestroy() {
        // Removes a pending dialog task so it cannot run against a destroyed activity.
        ThreadUtils.getMainHandler().removeCallbacks(showPushPermissionTask)
        super.onDestroy()
    }

    /**
     * The parameter shadows the field, so the reply targets whichever evaluation was passed in,
     * either the top one or a row's reply.
     */
    fun sendEvaluate(gameEvaluateBean: GameEvaluateBean) {
        ReplyEvaluationDialog(object: ReplyEvaluationDialog.OnReplyListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onReply(info: String) {
                // Replies shorter than 10 characters are rejected locally and never sent; the game
                // logo is sent with each reply.
                if (info.length >= 10) {
                    viewModel.gameEvaluateReply(gameEvaluateBean, info, gameInfo.logo)
                } else {
                    ToastUtils.showShort("评论字数最少10个字")
                }
            }
        }).show(supportFragmentManager, "ReplyEvaluationDialog")
    }

    /**
     * Linear search by id over the current adapter rows; returns the first match or -1.
     */
    private fun findAdapterIndex(result: GameEvaluateBean): Int {
        for ((index, data) in replyEvaluationAdapter.data.withIndex()) {
            if (data.first.id == result.id) {
                return index
            }
        }
        return -1
    }

    override fun layoutId(): Int {
        return R.layout.activity_game_evaluate
    }

    override fun initDataBind() {
        super.initDataBind()
        // Must run after super.initDataBind so mDatabind already exists when the click proxy is
        // attached.
        mDatabind.click = ClickProxy()
    }
}
