/*
 * Shows one game post with its replies, lets a logged-in user like the post or a reply and reply
 * to either, and tells the caller whether anything was sent. start() packs the post as a Gson JSON
 * extra. initViews parses it back, renders the header, the time label, the play time and the body
 * (plain text with media, or HTML), and builds the reply adapter. createObserver reacts to the
 * view model's reply, praise and refreshed-detail results. A successful reply triggers a reload of
 * the detail and a delayed push-permission prompt, which is kept pending while fragment state is
 * saved. The replyPosted flag decides RESULT_OK when back is pressed.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList

import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.databinding.ActivityInvitationBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ext.EvaluateViewAdapter
import com.dravovel.mobileirdc.ui.adapter.GameEvaluateDetailAdapter
import com.dravovel.mobileirdc.ui.adapter.GameEvaluateDetailImagesAdapter
import com.dravovel.mobileirdc.ui.dialog.MessagePushPermissionDialog
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog
import com.dravovel.mobileirdc.ui.view.ImagePreviewLoader
import com.makeramen.roundedimageview.RoundedImageView
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.ZoomMediaLoader
import com.zzhoujay.richtext.RichText

import kotlin.math.absoluteValue

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 游戏测评详情页面 (邀请帖子详情页面)
 */
class InvitationDetailActivity :
    BaseActivity<GameCommentViewModel, ActivityInvitationBinding>() {

    /**
     * Parsed from the "game_evaluate" extra in initViews; its id tells the main post apart from
     * replies in praise results and is sent when reloading the detail.
     */
    private lateinit var gameEvaluateBean: GameEvaluateBean
    /**
     * Holds (reply, parent) pairs; the parent is null when a reply's parent_id matches no reply in
     * the same list.
     */
    private lateinit var replyEvaluationAdapter: GameEvaluateDetailAdapter
    /**
     * Set when the push-permission prompt had to wait because fragment state was already saved;
     * onResume retries while it is true.
     */
    private var pushPermissionDialogPending = false
    private var gameId: Int? = null
    private var gameName = ""
    private var gameLogo = ""
    private var topicName: String = ""
    /**
     * Read from the launcher extra; 1 and 2 pick entrySource, and 1 also autoplays a video post.
     */
    private var entryMode = 0

    /**
     * 进入来源
     */
    private var entrySource: String = ""
    /**
     * Set by every reply or praise result, whether or not it succeeded; finishWithResult turns it
     * into RESULT_OK.
     */
    private var replyPosted = false

    /**
     * 常量
     */
    companion object Launcher {
        /**
         * Request code for startActivityForResult; the caller receives RESULT_OK only when
         * replyPosted was set before finishing.
         */
        const val REQUEST_CODE = 3333

        /**
         * 文章详情页跳转
         */
        fun start(
            context: Activity,
            gameEvaluateBean: GameEvaluateBean,
            gameId: Int,
            gameName: String,
            gameLogo: String,
            topicName: String?,
            entryMode: Int = 1
        ) {
            val intent = Intent(context, InvitationDetailActivity::class.java)
            // The bean travels as a JSON string and is parsed back with Gson in initViews, so both
            // ends rely on the same field names.
            intent.putExtra("game_evaluate", Gson().toJson(gameEvaluateBean))
            intent.putExtra("gameId", gameId)
            intent.putExtra("gameName", gameName)
            intent.putExtra("gameLogo", gameLogo)
            intent.putExtra("topicName", topicName)
            intent.putExtra("extra_entry_mode", entryMode)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun createObserver() {

        // On code 0 this shows the list and fetches the whole detail again, so the new reply
        // arrives through the detail observer below instead of being inserted locally.
        mViewModel.getGameEvaluateReplyLiveData().observe(this) {
            replyPosted = true
            if (it.code == 0) {//回复结果
                // Game fields for logging come from the view model's last reply request; if that
                // value is null, gameId becomes the text "null" and both names become empty.
                val gameScoreBean = mViewModel.replyEvaluateLiveData.value
                val gameId = gameScoreBean?.game_id.toString()
                val gameName = gameScoreBean?.game_name ?: ""
                val topicName = gameScoreBean?.topicName ?: ""
                logViewModel.logTopicReply(gameId, gameName, topicName, "话题详情页")
                mDatabind.relevantReplyList.visibility = View.VISIBLE
                mDatabind.noRelevantReplyListArea.visibility = View.GONE
                ToastUtils.showShort("回复成功!")
                mViewModel.getGameEvaluateDetail(
                    gameEvaluateBean.id
                )

                // Waits 1000 ms after a successful reply, then re-checks the notification state,
                // so the permission dialog shows only while notifications are still reported as 0;
                // if the screen was left (its state saved) meanwhile, it shows when it resumes.
                ThreadUtils.getMainHandler().postDelayed({ showPushPermissionDialog() }, 1000)
            } else {
                // A non-zero code only shows the server's info text and leaves the list unchanged.
                ToastUtils.showShort(it.info)
            }
        }

        //点赞, 取消点赞 回调
        mViewModel.getGameEvaluatePraiseResultLiveData().observe(this) {
            replyPosted = true
            // Results are matched by id: the main post's id updates the header like button, and
            // any other id is looked up in the reply list.
            if (it.id == gameEvaluateBean.id) {//主贴
                // This branch checks getPraiseState() on the held main-post bean and flips it:
                // isPraise 2 becomes 1 with praiseNum plus one, and 1 becomes 2 with minus one, so
                // 2 with 10 likes becomes 1 with 11.
                if (gameEvaluateBean.getPraiseState() == 1) {
                    if (gameEvaluateBean.isPraise == 2) {
                        gameEvaluateBean.isPraise = 1
                        gameEvaluateBean.praiseNum = gameEvaluateBean.praiseNum + 1
                    } else if (gameEvaluateBean.isPraise == 1) {
                        gameEvaluateBean.isPraise = 2
                        gameEvaluateBean.praiseNum = gameEvaluateBean.praiseNum - 1
                    }
                    bindLikeState(gameEvaluateBean)
                } else {
                    // The failure toast is chosen by the emitted isPraise: 2 shows the
                    // cancel-failed string and 1 shows the praise-failed string.
                    if (it.isPraise == 2) {
                        ToastUtils.showLong(R.string.game_cancel_praise_failed)
                    } else if (it.isPraise == 1) {
                        ToastUtils.showLong(R.string.game_praise_failed)
                    }
                }
            } else {//回复评论
                // A reply not found in the adapter, or a failed request, only shows a toast.
                val indexOfBean = indexOfReply(it)
                if (indexOfBean >= 0 && it.getPraiseState() == 1) {
                    if (it.isPraise == 2) {
                        it.isPraise = 1
                        it.praiseNum = it.praiseNum + 1
                    } else if (it.isPraise == 1) {
                        it.isPraise = 2
                        it.praiseNum = it.praiseNum - 1
                    }
                    // The pair is rebuilt from the mutated bean and its old parent, then only that
                    // row is refreshed with payload 1.
                    replyEvaluationAdapter.data[indexOfBean] = Pair(
                        it,
                        replyEvaluationAdapter.data[indexOfBean].second
                    )
                    replyEvaluationAdapter.notifyItemChanged(indexOfBean, 1)
                } else {
                    if (it.isPraise == 2) {
                        ToastUtils.showLong(R.string.game_cancel_praise_failed)
                    } else if (it.isPraise == 1) {
                        ToastUtils.showLong(R.string.game_praise_failed)
                    }
                }
            }
        }

        //获取回复回调
        mViewModel.getGameEvaluateDetailLiveData().observe(this) {
            // Rebuilds the pairs as initViews does; a null result or a null next list gives an
            // empty list, and setList then clears the adapter.
            val replies = mutableListOf<Pair<GameEvaluateBean, GameEvaluateBean?>>()
            if (it != null && it.next != null) {
                it.next.forEach { bean ->
                    val parent = it.next.firstOrNull { parent -> parent.id == bean.parent_id }
                    replies.add(Pair(bean, parent))
                }
            }
            if (replies.size > 1) {
                // create_time strings compare lexicographically, which matches time order while
                // they share the fixed-width pattern parsed in initViews.
                replies.sortWith(compareBy { reply -> reply.first.create_time })
            }
            replyEvaluationAdapter.setList(replies)
            mDatabind.relevantReplyListTitle.text = "相关回复(${replies.size}条)"
        }
    }

    /**
     * The header count and icon both come from EvaluateViewAdapter; this runs at startup and after
     * each main-post toggle.
     */
    private fun bindLikeState(bean: GameEvaluateBean) {
        EvaluateViewAdapter.showEvaluatePraiseCount(mDatabind.tvLikeCount, bean)
        EvaluateViewAdapter.showEvaluatePraise(mDatabind.ivLike, bean)
    }

    /**
     * 封装界面事件
     */
    inner class ActionHandler {

        /**
         * Back goes through finishWithResult so the caller learns whether a reply or praise result
         * came in.
         */
        fun onBackClick() {
            finishWithResult()
        }

        //回复楼主
        fun onReplyClick() {
            // Without a token the user is routed to login: the preference "is_first_install_app"
            // equal to 1 raises the app-wide login dialog, and any other value calls startLogin().
            // The same gate guards liking and the reply-list clicks.
            if (Config.getToken().isEmpty()) {
                //判断是否首次安装应用
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    appViewModel.showLoginDialog.value = true
                } else {
                    startLogin()
                }
            } else {
                showReplyDialog(gameEvaluateBean)
            }
        }

        //给楼主点赞
        fun onPraiseMainClick() {
            // Both analytics events fire before the login check, so they are recorded even when
            // the user is then sent to log in.
            logViewModel.logTopicPraise(
                gameId.toString(),
                gameName,
                topicName,
                entrySource
            )
            logViewModel.logTopicDetailClick(
                gameId.toString(),
                gameName,
                "点赞主贴",
                topicName,
                entrySource
            )
            if (Config.getToken().isEmpty()) {
                //判断是否首次安装应用
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    appViewModel.showLoginDialog.value = true
                } else {
                    startLogin()
                }
            } else {
                // Only the request is sent here; the count on screen changes when the praise
                // observer receives the result.
                mViewModel.setPraiseState(gameEvaluateBean)
            }
        }
    }

    /**
     * 弹出回复框
     */
    fun showReplyDialog(gameEvaluateBean: GameEvaluateBean) {
        // The same dialog serves the main post and the replies: the bean passed in is the reply
        // target, and gameLogo goes along with the request.
        val dialog = ReplyEvaluationDialog(object : ReplyEvaluationDialog.OnReplyListener {
            override fun onReply(info: String) {
                logViewModel.logTopicDetailClick(
                    gameId.toString(),
                    gameName,
                    "发送",
                    topicName,
                    entrySource
                )
                mViewModel.replyEvaluate(gameEvaluateBean, info, gameLogo)
            }
        })
        dialog.show(supportFragmentManager, "ReplyEvaluationDialog")
    }

    override fun initClickListeners() {
        super.initClickListeners()
        //事件处理
        mDatabind.setClick(ActionHandler())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Places the toolbar below the status bar and requests dark status-bar text.
        ImmersionBar.with(this)
            .titleBar(mDatabind.toolbar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        mDatabind.toolbarTitle.text = getString(R.string.game_evaluate_detail)

        //显示发帖人的用户名
        mDatabind.tvUserName.textSize = 14f
        mDatabind.tvUserName.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_1c
            )
        )
        mDatabind.tvUserName.typeface =
            Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)

        mDatabind.tvGameEvaluate.typeface =
            Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        //显示正文
        mDatabind.tvGameEvaluate.setTextColor(
            ContextCompat.getColor(
                this, R.color.color_1c
            )
        )

        mDatabind.tvGameEvaluate.textSize = 13f

        // The string extras are read with !!, so a launch lacking gameName, gameLogo, topicName or
        // game_evaluate throws here; start() puts all of them.
        gameId = intent.getIntExtra("gameId", 0)
        gameName = intent.getStringExtra("gameName")!!
        gameLogo = intent.getStringExtra("gameLogo")!!
        topicName = intent.getStringExtra("topicName")!!
        entryMode = intent.getIntExtra("extra_entry_mode", 0)
        // Any other entry mode leaves entrySource empty in every log call.
        when (entryMode) {
            1 -> entrySource = "游戏圈子页"
            2 -> entrySource = "话题详情页"
        }
        gameEvaluateBean =
            Gson().fromJson<GameEvaluateBean>(
                intent.getStringExtra("game_evaluate")!!,
                GameEvaluateBean::class.java
            )
        val requestOptions = Glide.with(this)
        requestOptions.load(gameEvaluateBean.user_image)
            .placeholder(R.mipmap.img_user_avatar).into(mDatabind.ivUserAvatar)
        mDatabind.tvUserName.text = gameEvaluateBean.username

        //用户身份徽章
        styleAuthorInfo(gameEvaluateBean)

        //发帖时间
        val creatTime = gameEvaluateBean.create_time
        // With unit 86400000 the span is counted in whole days, so any nonzero value means at
        // least a day has passed, and only the date is shown.
        val diffTime =
            TimeUtils.getTimeSpanByNow(
                creatTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
                86400000
            )
        if (diffTime.absoluteValue > 0L) {
            mDatabind.tvEvaluateTime.text =
                TimeUtils.getString(
                    creatTime,
                    TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                    0,
                    86400000
                ) + " 发布"
        } else {
            // Within a day the label comes from milliseconds: 150000 ms is 150 s, which falls in
            // 60..3599 and shows 2 minutes, while 7300000 ms is 7300 s and shows 2 hours.
            val diff = System.currentTimeMillis() - TimeUtils.string2Millis(
                creatTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            )
            val televantDiff = diff / 1000
            if (televantDiff < 60) {
                mDatabind.tvEvaluateTime.text = televantDiff.toString() + "秒前 发布"
            } else if (televantDiff in 60..3599) {
                mDatabind.tvEvaluateTime.text = (televantDiff / 60).toString() + "分钟前 发布"
            } else {
                mDatabind.tvEvaluateTime.text = (televantDiff / 3600).toString() + "小时前 发布"
            }
        }

        //游玩时长
        val gameTime = gameEvaluateBean.game_time
        // Values under 30 get a fixed label; otherwise the value is split by 60 into the hour and
        // minute parts, so 95 shows 1 and 35.
        if (gameTime < 30) {
            mDatabind.tvUserPlayTime.text = "初试牛刀"
        } else {
            val hour = gameTime / 60
            val min = gameTime % 60
            val strTime = "$hour" + "小时" + "$min" + "分钟"
            mDatabind.tvUserPlayTime.text = "已玩$strTime"
        }

        //点赞数量
        bindLikeState(gameEvaluateBean)

        // Each reply is paired with the first reply in the same next list whose id equals its
        // parent_id.
        val replies = mutableListOf<Pair<GameEvaluateBean, GameEvaluateBean?>>()
        if (gameEvaluateBean.next != null) {
            gameEvaluateBean.next.forEach {
                val parent =
                    gameEvaluateBean.next.firstOrNull { parent -> parent.id == it.parent_id }
                replies.add(Pair(it, parent))
            }
        }
        mDatabind.relevantReplyListTitle.text = "相关回复(" + replies.size + "条)"

        if (replies.size > 1) {
            replies.sortWith(compareBy { reply -> reply.first.create_time })
        }

        //回复列表
        replyEvaluationAdapter = GameEvaluateDetailAdapter(
            replies
        )
        mDatabind.relevantReplyList.adapter = replyEvaluationAdapter
        // A tap on the like icon sends a praise request for that row's bean, and a tap on the
        // comment icon opens the reply dialog for it; both pass the login gate first.
        replyEvaluationAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (Config.getToken().isEmpty()) {
                //判断是否首次安装应用
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    appViewModel.showLoginDialog.value = true
                } else {
                    startLogin()
                }
            } else {
                if (view.id == R.id.iv_like) {  //点赞
                    logViewModel.logTopicDetailClick(
                        gameId.toString(),
                        gameName,
                        "点赞评论",
                        topicName,
                        entrySource
                    )
                    logViewModel.logTopicPraise(
                        gameId.toString(),
                        gameName,
                        topicName,
                        entrySource
                    )
                    // The row changes only when the praise result comes back and indexOfReply
                    // finds it by id.
                    mViewModel.setPraiseState(replyEvaluationAdapter.data[position].first)
                } else if (view.id == R.id.iv_comment) {  //回复
                    showReplyDialog(replyEvaluationAdapter.data[position].first)
                }
            }
        }
        // Tapping anywhere else on a row replies to that row.
        replyEvaluationAdapter.setOnItemClickListener { adapter, _, position ->
            if (Config.getToken().isEmpty()) {
                //判断是否首次安装应用
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    appViewModel.showLoginDialog.value = true
                } else {
                    startLogin()
                }
            } else {
                showReplyDialog(replyEvaluationAdapter.data[position].first)
            }
        }

        //评测文章标题
        if (gameEvaluateBean.title.isNullOrEmpty()) {
            mDatabind.gameEvaluateTitle.visibility = View.GONE
        } else {
            mDatabind.gameEvaluateTitle.visibility = View.VISIBLE
            mDatabind.gameEvaluateTitle.text = gameEvaluateBean.title
        }

        // When is_editor() returns 0, evaluate is plain text and source_url lists media; otherwise
        // evaluate is rendered as HTML and both media areas stay hidden.
        if (gameEvaluateBean.is_editor() == 0) {
            if (!gameEvaluateBean.evaluate.isNullOrEmpty()) {
                mDatabind.tvGameEvaluate.text = gameEvaluateBean.evaluate
            }

            //图片视频列表
            if (!gameEvaluateBean.source_url.isNullOrEmpty()) {
                var urls = gameEvaluateBean.source_url
                urls = urls.substring(0, urls.length)
                // Only the first entry picks the mode: if it ends in "mp4" (case-sensitive), the
                // player uses that URL alone. Otherwise every entry becomes a trimmed image, so
                // "a.jpg, b.jpg" yields two images.
                val urlList = urls.split(",")
                if (urlList[0].endsWith("mp4", false)) {//第一个为mp4
                    mDatabind.imageList.visibility = View.GONE
                    mDatabind.videoArea.visibility = View.VISIBLE
                    mDatabind.videoShow.loadCoverImage(urlList[0].trim(), R.drawable.img_video_place_holder)
                    mDatabind.videoShow.setUpLazy(
                        urlList[0].trim(),
                        true,
                        null,
                        null,
                        ""
                    )
                    mDatabind.videoShow.titleTextView.visibility = View.GONE
                    mDatabind.videoShow.backButton.visibility = View.GONE
                    mDatabind.videoShow.fullscreenButton.setOnClickListener {
                        mDatabind.videoShow.startWindowFullscreen(
                            this,
                            false,
                            true
                        )
                    }
                    mDatabind.videoShow.setLockLand(true)
                    //适配横竖屏切换的功能
                    mDatabind.videoShow.setAutoFullWithSize(true)
                    mDatabind.videoShow.setReleaseWhenLossAudio(false)
                    mDatabind.videoShow.setShowFullAnimation(false)
                    mDatabind.videoShow.setIsTouchWiget(false)
                    // Autoplays only for entry mode 1; other modes wait for the user to start the
                    // video.
                    if (entryMode == 1) {
                        mDatabind.videoShow.startPlayLogic()
                    }
                } else {
                    mDatabind.imageList.visibility = View.VISIBLE
                    mDatabind.videoArea.visibility = View.GONE

                    // The preview loader is registered before the adapter exists, so
                    // GPreviewBuilder can load images once a thumbnail is tapped.
                    ZoomMediaLoader.getInstance().init(ImagePreviewLoader())

                    val imageList: ObservableArrayList<ImageViewInfo> =
                        ObservableArrayList<ImageViewInfo>()
                    for (url in urlList) {
                        imageList.add(ImageViewInfo(url.trim()))
                    }

                    val adapter = GameEvaluateDetailImagesAdapter(this, imageList)
                    mDatabind.imageList.adapter = adapter
                    // The preview opens at the tapped position over the same list, with a numeric
                    // index indicator, and each opening is logged.
                    adapter.setOnItemClickListener { _, position ->
                        GPreviewBuilder.from(this)
                            .setData(imageList)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start()
                        logViewModel.logImagePreview()
                    }
                }
            }
        } else {
            mDatabind.imageList.visibility = View.GONE
            mDatabind.videoArea.visibility = View.GONE
            if (!gameEvaluateBean.evaluate.isNullOrEmpty()) {
                // RichText gets its cache directory before fromHtml; onDestroy calls recycle to
                // release it.
                RichText.initCacheDir(this)
                RichText.fromHtml(gameEvaluateBean.evaluate).into(mDatabind.tvGameEvaluate)
            }
        }

        // Visibility follows the initial reply count; after this only a successful reply switches
        // it.
        if (replies.isNotEmpty()) {
            mDatabind.relevantReplyList.visibility = View.VISIBLE
            mDatabind.noRelevantReplyListArea.visibility = View.GONE
        } else {
            mDatabind.relevantReplyList.visibility = View.GONE
            mDatabind.noRelevantReplyListArea.visibility = View.VISIBLE
        }
        logViewModel.logTopicDetailView(
            gameId.toString(),
            gameName,
            entrySource
        )
    }

    /**
     * The video player and RichText are released together with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDatabind.videoShow.currentPlayer.release()
        RichText.recycle()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground.
        mDatabind.videoShow.currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        // Retries a prompt that showPushPermissionDialog deferred, once fragment transactions can
        // be committed again.
        if (pushPermissionDialogPending) {
            showPushPermissionDialog()
        }
    }

    private fun showPushPermissionDialog() {
        // Showing a DialogFragment after state is saved would throw, so the request is kept in the
        // flag until onResume.
        if (supportFragmentManager.isStateSaved) {
            pushPermissionDialogPending = true
            return
        }
        pushPermissionDialogPending = false
        // Proceeds only when JPush reports notifications as 0; it posts scene 3 to the shared app
        // view model and logs the popup before showing the dialog.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            appViewModel.pushPermissionScene.value = 3
            logViewModel.logPushPermissionPopup(0)
            if (JPushInterface.isNotificationEnabled(this) == 0) {
                MessagePushPermissionDialog().show(supportFragmentManager,"MessagePushPermissionDialog")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invitation
    }

    private fun finishWithResult() {
        // Without any reply or praise result, the activity finishes with the default
        // RESULT_CANCELED.
        if (replyPosted) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    /**
     * Linear search by bean id over the adapter pairs; -1 when no row matches, which the praise
     * observer answers with a failure toast.
     */
    private fun indexOfReply(target: GameEvaluateBean): Int {
        var index = 0
        for ((first) in replyEvaluationAdapter.data) {
            if (first.id == target.id) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * 用户身份徽章
     */
    private fun styleAuthorInfo(bean: GameEvaluateBean) {
        val freeTime = bean.free_time
        val vipTime = bean.vip_time
        val ivUserAvatar: RoundedImageView = mDatabind.ivUserAvatar
        val vipTag = mDatabind.vipTag
        val tvUserName: TextView = mDatabind.tvUserName

        // Applies the avatar border, 2 dp converted to pixels in color_d, and the name color.
        ivUserAvatar.setBorderWidth(AutoSizeUtils.dp2px(this,2f).toFloat())
        ivUserAvatar.setBorderColor(ContextCompat.getColor(this, R.color.color_d))
        tvUserName.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_1c
            )
        )
    }

}
