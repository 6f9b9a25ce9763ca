/*
 * A screen where the user rates a game with stars and writes a text comment, then submits both
 * through the view model, returning RESULT_OK to the launching activity on success. start() packs
 * the game, the play time in minutes and an initial score into intent extras. initView reads those
 * extras, builds the state-based backgrounds, and applies the initial score through
 * ProxyClick.clickStart. clickStart stores startIndex, and onPublishComment later doubles it into
 * the submitted score. Publish results come back through the observer registered in
 * createObserver. Every back path goes through showPublishCommentExitDialog, which asks for
 * confirmation only when comment text exists.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ActivityPublishCommentBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.dialog.PublishCommentExitDialog
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disabled
import com.timmy.customlayout.state_enabled
import com.timmy.customlayout.state_selected
import com.timmy.customlayout.state_unselected
import me.jessyan.autosize.utils.AutoSizeUtils

class PublishCommentActivity : BaseActivity<GameCommentViewModel, ActivityPublishCommentBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_publish_comment
    }

    override fun createObserver() {
        super.createObserver()
        // Every publish result lands here, so a failed attempt leaves the screen open for another
        // try.
        mViewModel.getPublishGameCommentResultLiveData().observe(this) {
            handlePublishResult(it)
        }
    }

    override fun initDataBind() {
        super.initDataBind()
        // initView reaches clickStart through this handler with a safe call, so the initial score
        // is applied only if the handler is already set when initView runs.
        mDatabind.clickHandler = ProxyClick()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(mDatabind.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        mDatabind.toolbarTitle.text = getString(R.string.publish_comment)

        // A StateListDrawable uses the first entry whose states match, so the grey disabled shape
        // shows while the button is disabled and the yellow one once it is enabled.
        mDatabind.btnPublishComment.background = StateListDrawable().apply {
            addState(
                intArrayOf(state_disabled),
                GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = AutoSizeUtils.dp2px(this@PublishCommentActivity, 23f).toFloat()
                    setColor(ContextCompat.getColor(this@PublishCommentActivity, R.color.color_e7))
                },
            )
            addState(
                intArrayOf(state_enabled),
                GradientDrawable().apply {
                    shape = shape_rectangle
                    cornerRadius = AutoSizeUtils.dp2px(this@PublishCommentActivity, 23f).toFloat()
                    setColor(ContextCompat.getColor(this@PublishCommentActivity, R.color.color_f9d64a))
                },
            )
        }
        mDatabind.btnPublishComment.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(state_disabled),
                    intArrayOf(state_enabled),
                ),
                intArrayOf(
                    ContextCompat.getColor(
                        this, R.color.color_9e
                    ),
                    ContextCompat.getColor(
                        this, R.color.color_35
                    )
                )
            )
        )
        // The button stays disabled until clickStart receives a positive star count.
        mDatabind.btnPublishComment.isEnabled = false

        mDatabind.viewContent.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(this@PublishCommentActivity, 10f).toFloat()
            setColor(ContextCompat.getColor(this@PublishCommentActivity, R.color.white))
        }

        // List order matters: position i is treated as star i + 1 by clickStart.
        startViewList.add(mDatabind.ivStar1)
        startViewList.add(mDatabind.ivStar2)
        startViewList.add(mDatabind.ivStar3)
        startViewList.add(mDatabind.ivStar4)
        startViewList.add(mDatabind.ivStar5)

        // The same two drawables are shared by every star's state list
        val unselectDrawable = ContextCompat.getDrawable(this, R.drawable.ic_svg_star_unselect)
        val selectDrawable = ContextCompat.getDrawable(this, R.drawable.ic_svg_start_select)
        // Each star switches between the two drawables through its selected state, which
        // clickStart sets.
        startViewList.forEach {
            it.setImageDrawable(
                StateListDrawable().apply {
                    addState(
                        intArrayOf(state_unselected),
                        unselectDrawable
                    )
                    addState(
                        intArrayOf(state_selected),
                        selectDrawable
                    )
                }
            )
        }

        val spareadGame: SpareadGame? = intent.getParcelableExtra(EXTRA_GAME)
        spareadGame?.let {
            mDatabind.tvGameName.text = spareadGame.name
            Glide.with(this).load(it.logo).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        10
                    )
                )
            ).into(mDatabind.tvGameIcon)
        }
        val playTime = intent.getIntExtra(EXTRA_GAME_PLAY_TIME, 0)
        // Longer times are split into hours and minutes, so 135 minutes shows as 2 hours and 15
        // minutes, while 45 minutes shows as minutes only.
        if (playTime == 0) {
            mDatabind.tvGameTime.text = "0分钟"
        } else if (playTime < 60) {
            mDatabind.tvGameTime.text = "已玩${playTime}分钟"
        } else {
            val hour = playTime / 60
            val minutes = playTime % 60
            mDatabind.tvGameTime.text = "已玩${hour}小时${minutes}分钟"
        }

        // With the default of 0, clickStart does nothing, so no star is selected and the button
        // stays disabled.
        val score = intent.getIntExtra(EXTRA_SCORE, 0)
        mDatabind.clickHandler?.clickStart(score)

    }

    /**
     * System back uses the same confirmation as the toolbar back button.
     */
    override fun onBackPressed() {
        showPublishCommentExitDialog()
    }

    inner class ProxyClick {
        fun back() {
            showPublishCommentExitDialog()
        }

        /**
         * startIndex is a star count. For example, 3 selects the first three stars, enables the
         * button and shows starCommentTexts[2]. The value is stored even when it is 0 or less, but
         * the views change only for positive values.
         */
        fun clickStart(startIndex: Int) {
            this@PublishCommentActivity.startIndex = startIndex
            if (startIndex > 0) {
                startViewList.forEachIndexed { i, imageView ->
                    imageView.isSelected = (i + 1 <= startIndex)
                }
                mDatabind.btnPublishComment.isEnabled = (startIndex != 0)
                mDatabind.tvGameCommentStartResult.text = GameDetailActivity.starCommentTexts[startIndex - 1]
            }
        }

        fun onPublishComment() {
            val comment = mDatabind.etGameComment.text.toString()
            // The length is counted in UTF-16 units of the raw text, so spaces count toward the
            // 10-character minimum.
            if (comment.length >= 10) {
                // Doubling maps a 1–5 star rating to a score of 2–10. For example, 4 stars are
                // sent as 8.
                val score = (startIndex * 2)
                mViewModel.publishGameComment(
                    intent.getParcelableExtra(EXTRA_GAME)!!, comment, score
                )
            } else {
                ToastUtils.showShort("评论字数最少10个字")
            }
        }
    }

    private fun handlePublishResult(it: BaseResult<String>) {
        // A code of 0 means success; any other code shows the server-provided info and keeps the
        // screen open.
        if (it.code == 0) {
            ToastUtils.showShort(R.string.game_evaluate_success)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastUtils.showShort(it.info)
        }
    }

    private fun showPublishCommentExitDialog() {
        // Any non-empty text, even whitespace only, triggers the confirmation dialog, and the
        // screen finishes only if the dialog's callback runs.
        if (mDatabind.etGameComment.text.isNotEmpty()) {
            PublishCommentExitDialog.show(this) {
                finish()
            }
        } else {
            finish()
        }
    }

    private val startViewList = mutableListOf<ImageView>()
    /**
     * This is -1 until clickStart first runs, which initView triggers with the intent's score.
     */
    private var startIndex = -1

    companion object {
        /**
         * The launching activity can compare against this code in its activity result callback to
         * detect a published comment.
         */
        const val REQUEST_CODE = 2
        private const val EXTRA_GAME = "game"
        private const val EXTRA_GAME_PLAY_TIME = "game_play_time"
        private const val EXTRA_SCORE = "score"

        /**
         * The context must be an Activity because the screen is started for a result.
         */
        fun start(context: Activity, cloudGame: SpareadGame, gamePlayTime: Int, score: Int) {
            val intent = Intent(context, PublishCommentActivity::class.java)
            intent.putExtra(EXTRA_GAME_PLAY_TIME, gamePlayTime)
            intent.putExtra(EXTRA_GAME, cloudGame)
            intent.putExtra(EXTRA_SCORE, score)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
