/*
 * Lets the user write a post of at least six characters, attach gallery media, pick a game and a
 * topic, and publish it. Typing goes through afterTextChanged, which enables the button and
 * updates the counter. Media picked in onAddClick is compressed into a cache folder, and the
 * output paths collect in compressedPaths. A video's result arrives later through the
 * "video_compress" event. ActionHandler.onPublishClick either uploads compressedPaths first and
 * publishes from the uploadResult observer, or publishes at once. The publishResult observer then
 * reports RESULT_OK and closes the screen. The view-model lists selectedPhotos and topicList are
 * shared by the adapters, the observers and the click handlers.
 */
package com.dravovel.mobileirdc.ui.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import callback.SelectCallback
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ClickUtils
import com.qualaria.gallery.Gallery
import com.qualaria.gallery.models.album.entity.Photo
import com.qualaria.gallery.ui.PreviewActivity
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.FileCleanUtils
import com.dravovel.mobileirdc.app.utils.VideoFrameUtils
import com.dravovel.mobileirdc.data.model.bean.CircleGameListBean
import com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean
import com.dravovel.mobileirdc.databinding.ActivityPublishInvitationBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ext.compress.image.CompressListener
import com.dravovel.mobileirdc.ext.compress.image.ImageCompressor
import com.dravovel.mobileirdc.ext.compress.image.RenameListener
import com.dravovel.mobileirdc.ext.compress.video.VideoCompress
import com.dravovel.mobileirdc.ext.guide.model.GuideStep
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder
import com.dravovel.mobileirdc.ui.adapter.CommentGalleryAdapter
import com.dravovel.mobileirdc.ui.adapter.InvitationTopicAdapter
import com.dravovel.mobileirdc.ui.dialog.InvitationGameSelectListDialog
import com.dravovel.mobileirdc.ui.dialog.PublishCommentExitDialog
import com.dravovel.mobileirdc.ui.dialog.VideoCompressDialog
import com.timmy.customlayout.shape_rectangle
import com.timmy.customlayout.state_disabled
import com.timmy.customlayout.state_enabled
import com.timmy.customlayout.state_selected
import com.timmy.customlayout.state_unselected
import engine.AlbumImageEngine
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager as EventBus
import guide.GuideManager
import me.jessyan.autosize.utils.AutoSizeUtils
import tracker.GalleryTracker
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Acts as its own TextWatcher for the comment field and as the gallery adapter's listener for add,
 * preview and remove actions.
 */
class PublishInvitationActivity : BaseActivity<GameCommentViewModel, ActivityPublishInvitationBinding>(),
    TextWatcher, CommentGalleryAdapter.GalleryOperateListener {

    /**
     * Intent extra keys that start writes and initView reads back.
     */
    companion object {
        private const val ENTRY_MODE_KEY = "entryMode"
        private const val GAME_ID_KEY = "gameId"
        private const val TOPIC_ID_KEY = "topicId"
        private const val TOPIC_NAME_KEY = "topicName"

        /**
         * Request code passed to startActivityForResult. The caller gets RESULT_OK only after a
         * publish whose code is 0.
         */
        const val REQUEST_CODE = 2

        /**
         * Needs an Activity rather than a plain Context because the screen is opened for a result.
         */
        fun start(
            context: Activity,
            entryMode: Int,
            gameId: Int,
            topicId: Int,
            topicName: String
        ) {
            val intent = Intent(context, PublishInvitationActivity::class.java)
            intent.putExtra(ENTRY_MODE_KEY, entryMode)
            intent.putExtra(GAME_ID_KEY, gameId)
            intent.putExtra(TOPIC_ID_KEY, topicId)
            intent.putExtra(TOPIC_NAME_KEY, topicName)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_publish_invitation
    }

    private val starViews: MutableList<ImageView> = ArrayList()

    lateinit var commentGalleryAdapter: CommentGalleryAdapter

    var topicAdapter: InvitationTopicAdapter? = null

    /**
     * Starts as the intent's gameId, is replaced by the game picked in the selection dialog, and
     * goes back to gameId when the choice is cleared. It is forced non-null when topics are
     * requested and when publishing.
     */
    private var selectedGameId: Int? = null

    /**
     * Value 1 or 2 picks the page label used in logs. Only 2 also applies the view model's
     * topicPosition as the selected topic.
     */
    private var entryMode: Int = 0

    var gameId: Int? = null

    /**
     * Starts from the intent. Just before publishing it is overwritten with the id of the topic
     * selected in topicAdapter, if one is selected.
     */
    var topicId: Int = 0

    private var topicName: String = ""

    /**
     * Multiplied by 2 to form the type argument of publishInvitation.
     */
    private var selectedTopicPosition: Int = -1

    var gameName: String = ""

    /**
     * Filled with the chosen game's icon string in the game dialog callback, and cleared with the
     * game.
     */
    var channelName: String = ""

    /**
     * Read from the field in onPublishClick and kept, so the uploadResult observer can still
     * publish the same text after the asynchronous upload.
     */
    private var commentText: String = ""

    /**
     * Label sent with every log call made from this screen.
     */
    private var pageName: String = ""

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        // The button enables at 6 or more characters, matching the rule in onPublishClick.
        mDatabind.btnPublishComment.isEnabled = s.length >= 6
        // At exactly 1000 characters the count is styled: "1000" is drawn at size 11 in
        // color_fa6400, followed by a plain "/1000".
        if (s.length == 1000) {
            SpanUtils.with(mDatabind.contentLength)
                .append("${s.length}")
                .setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(App.instance, R.color.color_fa6400))
                .append("/1000")
                .create()
        } else {
            // Any other length is shown as plain text, for example 12 characters gives "12/1000".
            mDatabind.contentLength.text = "${s.length}/1000"
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun initDataBind() {
        super.initDataBind()
        // The layout's data binding calls the ActionHandler methods for the return and publish
        // buttons.
        mDatabind.clickListener = ActionHandler()
    }

    private var videoCompressDialog: VideoCompressDialog? = null

    override fun createObserver() {
        super.createObserver()
        // A code of 0 counts as success. Any other code shows the server's info text and keeps the
        // screen open.
        viewModel.publishResult().observe(this) {
            if (it.code == 0) {
                // Sets the page label and header icon again, the same way initView does for this
                // entry mode.
                when (entryMode) {
                    1 -> {
                        pageName = "游戏圈子页"
                        GuideIconBinder.loadResource(
                            mDatabind.headIcon,
                            R.mipmap.public_game_icon
                        )
                    }
                    2 -> {
                        pageName = "话题详情页"
                        GuideIconBinder.loadResource(
                            mDatabind.headIcon,
                            R.mipmap.public_game_icon
                        )
                    }
                }
                logViewModel.logPublishSuccess(selectedGameId!!.toString(), gameName, topicName, pageName)
                ToastUtils.showShort("发布成功")
                // Lets the activity that opened this screen through start see that a post was
                // published.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtils.showShort(it.info)
            }
            // Ends the loading state that onPublishClick started, whatever the outcome.
            dismissLoading()
        }

        // Fires after uploadFiles. The local compressed copies are deleted first, and the
        // delivered upload value is then passed where a direct publish passes an empty string.
        viewModel.uploadResult().observe(this) {
            FileCleanUtils.deleteDirectory(createCacheDirectory())
            // selectedTopicPosition is 0 after initView, so type here is 0 * 2 = 0.
            val type = selectedTopicPosition * 2
            // A selected position of -1 means no topic is chosen, and the intent's topicId is kept
            // in that case.
            if (topicAdapter?.getSelectedPosition() != -1) {
                topicId = topicAdapter?.getItems()?.get(topicAdapter?.getSelectedPosition()!!)?.id!!
            }
            viewModel.publishInvitation(
                selectedGameId!!,
                gameName,
                channelName,
                commentText,
                type,
                it,
                topicId,
                processedPath
            )
        }

        // The Boolean carried by this event tells whether the video started in onAddClick
        // compressed successfully.
        EventBus.observe(this, "video_compress") { compressed: Boolean ->
            if (compressed) {
                // 压缩成功
                compressedPaths.add(compressedVideoPath)
                // With maxPhotoCount at 9, the add footer disappears once nine items are selected.
                // Otherwise the list is just redrawn.
                if (viewModel.selectedPhotos().size == maxPhotoCount) {
                    commentGalleryAdapter.setShowFooter(false)
                } else {
                    commentGalleryAdapter.notifyDataSetChanged()
                }
            } else {
                // 压缩异常
                LogUtils.e("视频压缩异常!")
                // On failure the selection and the first-frame path are cleared, so a publish
                // sends neither the video nor its cover.
                viewModel.selectedPhotos().clear()
                processedPath = ""
                commentGalleryAdapter.notifyDataSetChanged()
                ToastUtils.showShort("视频压缩失败")
            }
            // The dialog is dismissed on both success and failure and the field is cleared, so a
            // later video selection shows a new one.
            videoCompressDialog?.dismiss()
            videoCompressDialog = null
        }

        // The server hint replaces the layout's hint only when it is non-empty.
        viewModel.commentHint().observe(this) {
            if (!it.isNullOrEmpty()) {
                mDatabind.etGameComment.setHint(it)
            }
        }

        // The list is refreshed in every mode. The delivered position is applied as the selection
        // only when the screen was opened in mode 2.
        viewModel.topicPosition().observe(this) {
            topicAdapter?.notifyDataSetChanged()
            if (entryMode == 2) {
                topicAdapter?.setSelectedPosition(it)
            }
        }

    }

    /**
     * Target of the layout's click bindings. It is an inner class so it can read and write the
     * activity's state.
     */
    inner class ActionHandler {
        fun onReturnClick() {
            logViewModel.logClick(selectedGameId.toString(), gameName, "返回", topicName, pageName)
            showPublishCommentExitDialog()
        }

        /**
         * The topic name is resolved before logging so the log carries the current choice. The
         * text is then read and the length rule is checked.
         */
        fun onPublishClick() {
            if (topicAdapter?.getSelectedPosition() != -1) {
                topicName = topicAdapter?.getItems()?.get(topicAdapter?.getSelectedPosition()!!)?.name.toString()
            }
            logViewModel.logClick(selectedGameId.toString(), gameName, "发布", topicName, pageName)

            commentText = mDatabind.etGameComment.text.toString()
            showLoading("发布中...")
            if (commentText.length >= 6) {
                // When compressed files exist, publishing waits for the upload and continues in
                // the uploadResult observer. Otherwise the post goes out at once with no media
                // value.
                if (compressedPaths.size > 0) {
                    viewModel.uploadFiles(compressedPaths)
                } else {
                    // Same type and topic steps as in the uploadResult observer, so both publish
                    // paths send the same fields.
                    val type = selectedTopicPosition * 2
                    if (topicAdapter?.getSelectedPosition() != -1) {
                        topicId = topicAdapter?.getItems()?.get(topicAdapter?.getSelectedPosition()!!)?.id!!
                    }
                    viewModel.publishInvitation(
                        selectedGameId!!,
                        gameName,
                        channelName,
                        commentText,
                        type,
                        "",
                        topicId,
                        processedPath
                    )
                }
            } else {
                ToastUtils.showShort("评论字数最少6个字")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(mDatabind.toolbar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        mDatabind.toolbarTitle.text = getString(R.string.post_posts)

        // Background for each button state: a pill with a 24 dp corner radius, converted to
        // pixels, grey color_f2f3f6 when disabled and color_0d when enabled.
        val pairs = listOf(
            intArrayOf(state_disabled) to GradientDrawable().apply {
                shape = shape_rectangle
                cornerRadius = AutoSizeUtils.dp2px(
                    this@PublishInvitationActivity,
                    24.0f
                ).toFloat()
                setColor(
                    ContextCompat.getColor(
                        this@PublishInvitationActivity,
                        R.color.color_f2f3f6
                    )
                )
            },
            intArrayOf(state_enabled) to GradientDrawable()
                .apply {
                    shape = shape_rectangle
                    cornerRadius = AutoSizeUtils.dp2px(
                        this@PublishInvitationActivity,
                        24.0f
                    ).toFloat()
                    setColor(ContextCompat.getColor(this@PublishInvitationActivity, R.color.color_0d))
                }
        )
        // Fold adds each pair to one StateListDrawable in list order. StateListDrawable uses the
        // first state set that matches, so the order of the pairs matters.
        mDatabind.btnPublishComment.background = pairs.fold(StateListDrawable()) { drawable, pair ->
            drawable.apply { addState(pair.first, pair.second) }
        }

        // Text color for each state, paired by index in the ColorStateList below: color_C2C2C2
        // when disabled and color_ffd321 when enabled.
        val colorPairs = listOf(
            intArrayOf(state_disabled) to ContextCompat.getColor(
                this,
                R.color.color_C2C2C2
            ),
            intArrayOf(state_enabled) to ContextCompat.getColor(
                this,
                R.color.color_ffd321
            )
        )
        mDatabind.btnPublishComment.setTextColor(
            ColorStateList(
                colorPairs.map { it.first }.toTypedArray(),
                colorPairs.map { it.second }.toIntArray()
            )
        )

        // Starts disabled because the field is empty. afterTextChanged enables it at six
        // characters.
        mDatabind.btnPublishComment.isEnabled = false

        val unselectedStar = ContextCompat.getDrawable(this, R.drawable.ic_svg_star_unselect)
        val selectedStar = ContextCompat.getDrawable(this, R.drawable.ic_svg_start_select)
        starViews.forEach { imageView ->
            imageView.setImageDrawable(StateListDrawable().apply {
                addState(intArrayOf(state_unselected), unselectedStar)
                addState(intArrayOf(state_selected), selectedStar)
            })
        }

        // Missing extras fall back to mode 1 and ids of 0. A missing topic name becomes the text
        // "null", because toString is called on a null String?.
        entryMode = intent.getIntExtra(ENTRY_MODE_KEY, 1)
        gameId = intent.getIntExtra(GAME_ID_KEY, 0)
        selectedGameId = gameId
        topicId = intent.getIntExtra(TOPIC_ID_KEY, 0)
        topicName = intent.getStringExtra(TOPIC_NAME_KEY).toString()
        when (entryMode) {
            1 -> {
                pageName = "游戏圈子页"
                GuideIconBinder.loadResource(
                    mDatabind.headIcon,
                    R.mipmap.public_game_icon
                )
            }
            2 -> {
                pageName = "话题详情页"
                GuideIconBinder.loadResource(
                    mDatabind.headIcon,
                    R.mipmap.public_game_icon
                )
            }
        }
        logViewModel.logPageView(selectedGameId.toString(), gameName, pageName)
        // Fixes the position used to compute the publish type at 0.
        selectedTopicPosition = 0

        mDatabind.etGameComment.addTextChangedListener(this)

        // The adapter is handed the view model's selectedPhotos list itself, so changes made to
        // that list elsewhere in this class show up after a notify or footer change.
        commentGalleryAdapter = CommentGalleryAdapter(this, viewModel.selectedPhotos())
        mDatabind.picturesToBeSubmittedList.adapter = commentGalleryAdapter
        commentGalleryAdapter.setShowFooter(true)
        commentGalleryAdapter.setOperateListener(this)

        // Topics are loaded for the starting game and topicId. The adapter below shares topicList,
        // and the topicPosition observer redraws it.
        viewModel.requestTopicList(selectedGameId!!, topicId)
        topicAdapter = InvitationTopicAdapter(this, viewModel.topicList())
        mDatabind.topicConversationList.adapter = topicAdapter
        (mDatabind.topicConversationList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // This listener only logs the tapped topic's name.
        topicAdapter!!.setOnItemClickListener { data, position ->
            logViewModel.logClick(
                selectedGameId.toString(),
                gameName,
                "话题",
                (data as TopicOfConversationBean).name,
                pageName
            )
        }
        // Starts with no topic selected. -1 is the value the publish code checks for.
        topicAdapter?.setSelectedPosition(-1)

        // Three guide pages are shown in order. Each page moves on with its
        // post_guidance_next_button and cannot be cancelled.
        GuideManager.with(this)
            .setLabel("page")
            .setAlwaysShow(false)
            .addPage(
                GuideStep.newInstance()
                    .setLayout(R.layout.view_post_guidance_first, R.id.post_guidance_next_button)
                    .setCancelable(false)
            )
            .addPage(
                GuideStep.newInstance()
                    .setLayout(R.layout.view_post_guidance_second, R.id.post_guidance_next_button)
                    .setCancelable(false)
            )
            .addPage(
                GuideStep.newInstance()
                    .setLayout(R.layout.view_post_guidance_third, R.id.post_guidance_next_button)
                    .setCancelable(false)
            )
            .show()

        viewModel.requestCommentHint(selectedGameId!!)

        // Debouncing keeps repeated taps from stacking dialogs. A pick updates the game fields,
        // the header and the clear icon, then reloads topics for the new game with the same
        // topicId.
        ClickUtils.applyGlobalDebouncing(mDatabind.postTips) { view: View ->
            InvitationGameSelectListDialog(topicId, object : InvitationGameSelectListDialog.GameSelectListener {
                override fun onGameSelected(gameInfo: CircleGameListBean) {
                    this@PublishInvitationActivity.gameName = gameInfo.name.toString()
                    this@PublishInvitationActivity.selectedGameId = gameInfo.id
                    this@PublishInvitationActivity.channelName = gameInfo.icon.toString()
                    mDatabind.tvGameName.text = gameInfo.name
                    GuideIconBinder.loadRoundUrl(mDatabind.headIcon, gameInfo.icon, 8.0f)
                    mDatabind.gameClean.setImageResource(R.mipmap.more_game_clean)
                    viewModel.requestTopicList(selectedGameId!!, topicId)
                    logViewModel.logClick(selectedGameId.toString(), gameName, "选择游戏", "", pageName)
                }
            }).show(supportFragmentManager, "InvitationGameSelectListDialog")
        }

        // Clearing the game brings back the default icon and the intent's gameId, empties the name
        // and channel, and reloads the topics for that game.
        ClickUtils.applyGlobalDebouncing(mDatabind.gameClean) {
            GuideIconBinder.loadResource(mDatabind.headIcon, R.mipmap.public_game_icon)
            mDatabind.tvGameName.text = ""
            selectedGameId = gameId
            gameName = ""
            channelName = ""
            viewModel.requestTopicList(gameId!!, topicId)
            mDatabind.gameClean.setImageResource(R.mipmap.more_game)
        }

    }

    /**
     * Opens the album with the current selection preselected, so a new pick replaces it. The
     * selection is capped at maxPhotoCount, and videos must be 10 to 300 seconds and at most 1000
     * * 1024 * 1024 = 1,048,576,000 bytes.
     */
    override fun onAddClick() {
        logViewModel.logClick(selectedGameId.toString(), gameName, "图片", topicName, pageName)
        Gallery.createAlbum(
            this, false, false,
            AlbumImageEngine.getInstance()
        )
            .setFileProviderAuthority("fileprovider")
            .setComplexSelector(true, 1, 9)
            .setCount(maxPhotoCount)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .setVideoMinSecond(10)
            .setVideoMaxSecond(300)
            .setVideoMaxSize(1000 * 1024 * 1024)
            .setSelectedPhotos(viewModel.selectedPhotos())
            .start(object : SelectCallback {
                // The whole selection is replaced, and compressedPaths is reset so it is rebuilt
                // only from this pick. The first item's type decides between the video branch and
                // the image branch.
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    viewModel.selectedPhotos().clear()
                    viewModel.selectedPhotos().addAll(photos)
                    val temp = viewModel.selectedPhotos()[0]
                    compressedPaths.clear()
                    if (temp.type.contains("video")) {
                        // The compress dialog is shown whenever none is currently open.
                        if (videoCompressDialog == null) {
                            videoCompressDialog = VideoCompressDialog()
                            videoCompressDialog?.show(supportFragmentManager, "VideoCompressDialog")
                        }
                        // The first frame's path is sent as the last publishInvitation argument.
                        processedPath = VideoFrameUtils.getFirstFramePath(temp.path)
                        val compressCachePath = createCacheDirectory()
                        // The output name is the cache folder plus "out_VID_", then a
                        // yyyyMMdd_HHmmss timestamp formatted in the configured locale, then
                        // ".mp4".
                        compressedVideoPath =
                            "${compressCachePath}out_VID_${SimpleDateFormat(
                                "yyyyMMdd_HHmmss",
                                resolveLocale()
                            ).format(Date())}.mp4"
                        // This call only starts the work. Its outcome arrives through the
                        // "video_compress" event, which adds compressedVideoPath to
                        // compressedPaths on success.
                        VideoCompress.compressVideoMedium(temp.path, compressedVideoPath)
                    } else {
                        showLoading("图片压缩中...")
                        // Images are compressed into the same cache folder that the uploadResult
                        // observer deletes after uploading.
                        ImageCompressor.with(this@PublishInvitationActivity)
                            .load(collectPhotoPaths())
                            .ignoreBy(100)
                            .setTargetDir(createCacheDirectory())
                            .setFocusAlpha(false)
                            .filter { path: String? ->
                                // GIF files are not compressed
                                !TextUtils.isEmpty(path) &&
                                    !path?.lowercase(Locale.getDefault())?.endsWith(".gif")!!
                            }
                            .setRenameListener(object : RenameListener {
                                // Output files keep their source file names inside the cache
                                // folder.
                                override fun rename(filePath: String): String = File(filePath).name
                            })
                            .setCompressListener(object : CompressListener {
                                // Each output is appended to compressedPaths. When the count
                                // reaches maxPhotoCount (9), the add footer is hidden; otherwise
                                // the list is redrawn.
                                override fun onSuccess(files: List<File>) {
                                    files.forEach { file ->
                                        compressedPaths.add(file.absolutePath)
                                    }
                                    if (compressedPaths.size == maxPhotoCount) {
                                        commentGalleryAdapter.setShowFooter(false)
                                    } else {
                                        commentGalleryAdapter.notifyDataSetChanged()
                                    }
                                    dismissLoading()
                                }

                                // On error the selection is emptied and the list redrawn, so
                                // nothing half-compressed is offered for publishing.
                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                    viewModel.selectedPhotos().clear()
                                    commentGalleryAdapter.notifyDataSetChanged()
                                    ToastUtils.showShort("图片压缩失败")
                                    dismissLoading()
                                }
                            }).launch()
                    }
                }

                override fun onCancel() {}
            })
    }

    override fun onPhotoClick(item: Photo, position: Int) {
        PreviewActivity.start(this, -1, position)
    }

    /**
     * compressedPaths follows the selection by index, so the entry at the same position is
     * removed. The size check covers a list that is shorter than the selection, for example when
     * GIFs were filtered out. The footer comes back because a slot is free again.
     */
    override fun onPhotoRemove(item: Photo, position: Int) {
        viewModel.selectedPhotos().remove(item)
        if (position < compressedPaths.size) {
            compressedPaths.removeAt(position)
        }
        commentGalleryAdapter.setShowFooter(true)
        GalleryTracker.onPhotoRemoved(position)
    }

    /**
     * Asks for confirmation only when text or media would be lost. An empty form closes at once.
     */
    private fun showPublishCommentExitDialog() {
        val commentLength = mDatabind.etGameComment.text
        if (commentLength.length > 0 || viewModel.selectedPhotos().size > 0) {
            PublishCommentExitDialog.show(this) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Set in onAddClick before compression starts, and added to compressedPaths when the success
     * event arrives.
     */
    private var compressedVideoPath: String = ""

    /**
     * First-frame path of the selected video. It is empty for image posts and after a failed
     * compression.
     */
    private var processedPath: String = ""

    /**
     * Paths sent by uploadFiles. A non-empty list sends publishing through the upload step.
     */
    val compressedPaths: MutableList<String> = ArrayList()

    override fun onBackPressed() {
        showPublishCommentExitDialog()
    }

    /**
     * Source paths of the current selection, in selection order, which are fed to the image
     * compressor.
     */
    private fun collectPhotoPaths(): List<String> {
        val imagePaths = mutableListOf<String>()
        viewModel.selectedPhotos().forEach { photo ->
            imagePaths.add(photo.path)
        }
        return imagePaths
    }

    /**
     * Builds the compression folder under external storage with a trailing slash, so file names
     * can be appended directly. mkdirs leaves an existing folder in place.
     */
    private fun createCacheDirectory(): String {
        val cachePath = Environment.getExternalStorageDirectory().toString() + "/app/compress/"
        File(cachePath).mkdirs()
        return cachePath
    }

    private val maxPhotoCount = 9

    /**
     * The ".jpg" suffix is appended to the full path, so "a.png" becomes "a.png.jpg". The bitmap
     * is written as JPEG at quality 80, and the path is returned even when writing fails.
     */
    fun convertPngToJpg(pngFilePath: String?): String {
        val jpgFilePath = "$pngFilePath.jpg"
        val bitmap: Bitmap = BitmapFactory.decodeFile(pngFilePath)
        try {
            BufferedOutputStream(FileOutputStream(jpgFilePath)).use { outStream ->
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)) {
                    outStream.flush()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return jpgFilePath
    }

    /**
     * From API 24 the first entry of the configuration's locale list is used. Older versions read
     * the single locale field. The result only sets the locale for the video file timestamp.
     */
    private fun resolveLocale(): Locale? {
        val config = resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getLocaleApi24(config)
        } else {
            getLocaleFromConfig(config)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    fun getLocaleApi24(config: Configuration): Locale? {
        return config.locales[0]
    }

    private fun getLocaleFromConfig(config: Configuration): Locale {
        return config.locale
    }

    /** The publish button follows the text, by the rule of afterTextChanged. */
    fun updateSubmitState() {
        mDatabind.btnPublishComment.isEnabled = mDatabind.etGameComment.text.length >= 6
    }
}
