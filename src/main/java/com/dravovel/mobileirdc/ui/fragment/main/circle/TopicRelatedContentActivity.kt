/*
 * Shows the posts of one topic as a paged list, under a header built from the topic id, name and
 * two count strings read from the launching intent, with filter chips that pick the sort order.
 * initData reads the extras, wires the list and the filter, and asks the view model for page 1.
 * The topicContentResult observer then replaces or appends rows depending on pageNum, which the
 * load-more listener, the filter clicks and onActivityResult reset or advance before each request.
 * Like taps go to the view model, and its praise result observer updates the same bean and redraws
 * only that row. noMoreData, worked out from each page's size, decides whether pulling up sends
 * another request.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData
import com.dravovel.mobileirdc.databinding.ActivityTopicRelatedContentBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity
import com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity
import com.dravovel.mobileirdc.ui.adapter.TopicFilterAdapter
import com.dravovel.mobileirdc.ui.adapter.TopicRelatedContentListAdapter
import com.previewlibrary.GPreviewBuilder
import me.jessyan.autosize.utils.AutoSizeUtils

class TopicRelatedContentActivity :
    BaseActivity<GameCommentViewModel, ActivityTopicRelatedContentBinding>(),
    TopicRelatedContentListAdapter.OnTopicCollectionClickListener {
    /**
     * Becomes true when a page's size differs from pageSize; while true the load-more listener
     * only closes the footer instead of requesting.
     */
    private var noMoreData: Boolean = false

    /**
     * Stays 0 when the intent carries no TOPIC_ID extra, because getIntExtra falls back to 0.
     */
    private var topicId = 0
    private var filterAdapter: TopicFilterAdapter? = null

    private var topicName: String = ""

    private val listAdapter = TopicRelatedContentListAdapter()

    /**
     * Page numbers start at 1; the result observer replaces the list when pageNum is 1 and appends
     * otherwise, so every caller must set pageNum before requesting.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Matches the filter item ids: id 1 is logged as the reply-time sort and id 2 as the
     * publish-time sort.
     */
    private var sortType = 1

    private var participationInfo: String = ""
    private var interactionCount: String = ""
    private fun initContentList() {
        // Pull-to-refresh is off and automatic loading at the bottom is off, so later pages arrive
        // only through an explicit pull-up handled by the listener below.
        mbind.gameCommentRefreshLayout.setEnableLoadMore(true)
        mbind.gameCommentRefreshLayout.setEnableRefresh(false)

        mbind.gameCommentRefreshLayout.setEnableAutoLoadMore(false)

        mbind.gameCommentRefreshLayout.setOnLoadMoreListener {
            // pageNum is advanced before the request so that the result observer treats the
            // response as an appended page; loading keeps the sort type of the first page.
            if (!noMoreData) {
                pageNum++
                requestData(topicId, sortType)
            } else {
                // The 200 ms delay still closes the footer animation when there is nothing left,
                // so the pull does not stay open.
                mbind.gameCommentRefreshLayout.finishLoadMore(200)
            }
        }
        mbind.gameCommentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mbind.gameCommentRecyclerView.setHasFixedSize(true)
        mbind.gameCommentRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every row, the last included, gets a 15 dp gap below it, scaled through
                // AutoSizeUtils.
                outRect.bottom = AutoSizeUtils.dp2px(this@TopicRelatedContentActivity, 15f)
            }
        })

        mbind.gameCommentRecyclerView.adapter = listAdapter
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.data[position]
            // Opens the same detail screen, with the same empty string and mode 2, as the comment
            // buttons and onEvaluateClick.
            InvitationDetailActivity.start(
                this@TopicRelatedContentActivity,
                item,
                item.game_id,
                item.game_name,
                "",
                item.topicName,
                2
            )
        }
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.data[position]
            when (view.id) {
                R.id.iv_like -> {
                    logViewModel.trackTopicClick("点赞")
                    logViewModel.trackPraiseClick(
                        item.game_id.toString(),
                        item.game_name,
                        item.topicName,
                        "话题详情页"
                    )
                    logViewModel.reportEvent("543", "", "")
                    // Liking needs a login: with an empty token, a first-install flag of 1 posts
                    // the first-install login event and any other value opens login; with a token
                    // the view model sends the praise and its result arrives in the observer
                    // below.
                    if (Config.getToken().isEmpty()) {
                        if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                            appViewModel.firstInstallLoginEvent.setValue(true)
                        } else {
                            startLogin()
                        }

                    } else {
                        mViewModel.setPraiseState(item)
                    }
                }

                R.id.iv_comment,
                R.id.tv_child_more_evaluate,
                R.id.tv_game_evaluate,
                -> {
                    InvitationDetailActivity.start(
                        this@TopicRelatedContentActivity,
                        item,
                        item.game_id,
                        item.game_name,
                        "",
                        item.topicName,
                        2
                    )
                }

                R.id.start -> {
                    // Only the first comma-separated entry of source_url is checked, and it plays
                    // only if it ends with mp4 before trimming; for "a.mp4,b.jpg" the player gets
                    // "a.mp4", while an image-only value does nothing.
                    if (item.source_url.isNotEmpty()) {
                        val videoUrl = item.source_url.substring(0, item.source_url.length)
                        val videoList = videoUrl.split(",")
                        if (videoList[0].endsWith("mp4")) {
                            CircleVideoPlayActivity.start(
                                this@TopicRelatedContentActivity,
                                videoList[0].trim()
                            )
                        }
                    }
                }
            }
        }
        mbind.gameCommentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the floating join button shows
                // only while the list is still and hides while dragging or settling.
                if (newState == 0) {
                    // 停止运动，停止了
                    mbind.topicFloat.visibility = View.VISIBLE
                } else {
                    mbind.topicFloat.visibility = View.GONE
                }
            }


        })

    }

    /**
     * Adapter callback for an evaluate tap inside a row; it opens the same detail screen as a row
     * click.
     */
    override fun onEvaluateClick(gameEvaluateBean: GameEvaluateBean) {
        InvitationDetailActivity.start(
            this,
            gameEvaluateBean,
            gameEvaluateBean.game_id,
            gameEvaluateBean.game_name,
            "",
            gameEvaluateBean.topicName,
            2
        )
    }

    private fun requestData(topicId: Int, sortType: Int) {
        // The first argument is always 2 here and in onActivityResult; pageNum and pageSize come
        // from the fields, not from parameters.
        mViewModel.requestTopicContent(2, topicId, sortType, pageNum, pageSize)
    }

    override fun initData(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()

        topicId = intent.getIntExtra(TOPIC_ID, 0)
        // getStringExtra returns null for a missing extra, and toString on that null gives the
        // text "null", which would then show in the header.
        topicName = intent.getStringExtra(TOPIC_NAME).toString()
        interactionCount = intent.getStringExtra(NUMBER_OF_INTERACTIONS).toString()
        participationInfo = intent.getStringExtra(PARTICIPATION_INFORMATION).toString()

        logViewModel.trackTopicView(topicName)

        initContentList()
        // The first request passes sort type 1 directly, the same value as the sortType field's
        // default, with pageNum still 1, so the observer fills the list.
        requestData(topicId, 1)

        // Single debouncing ignores quick repeated taps, so back cannot call finish twice.
        ClickUtils.applySingleDebouncing(mbind.topicBack, View.OnClickListener {
            finish()
        })

        ClickUtils.applySingleDebouncing(mbind.topicFloat, View.OnClickListener {
            logViewModel.trackTopicClick("参与话题")
            // Same login check as the like button; with a token the publish screen opens with the
            // topic id and name.
            if (Config.getToken().isEmpty()) {
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    appViewModel.firstInstallLoginEvent.setValue(true)
                } else {
                    startLogin()
                }

            } else {
                PublishInvitationActivity.start(
                    this,
                    2,
                    9999,
                    topicId,
                    topicName
                )
            }

        })

        mbind.publishInvitation.text = topicName
        mbind.interactiveInformation.text =
            "参与 $interactionCount · 互动 $participationInfo"
        // The adapter shares mViewModel.topicFilterList, which loadTopicFilter fills later;
        // topicFilterChanged then redraws the chips.
        filterAdapter = TopicFilterAdapter(this, mViewModel.topicFilterList)
        mbind.topicRelatedContentFilterList.adapter = filterAdapter
        filterAdapter!!.setOnItemClickListener { data, position ->
            val filterData = data as TopicContentFilterData
            if (filterData.id == 1) {
                logViewModel.trackTopicClick("按回复时间")
            } else if (filterData.id == 2) {
                logViewModel.trackTopicClick("按发布时间")
            }
            // Going back to page 1 makes the observer replace the list, and noMoreData is worked
            // out again from that first page.
            pageNum = 1
            sortType = filterData.id
            requestData(topicId, sortType)
        }
        (mbind.topicRelatedContentFilterList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        mViewModel.loadTopicFilter()
        // Registers this activity for the adapter's image and evaluate callbacks, onImageClick and
        // onEvaluateClick.
        listAdapter.setOnTopicCollectionClickListener(this)

    }


    override fun onImageClick(imageInfo: ObservableArrayList<ImageViewInfo>, position: Int) {
        // Opens the image preview at the tapped index, with a numeric indicator and a transition
        // duration of 0.
        GPreviewBuilder.from(this)
            .setData(imageInfo)
            .setCurrentIndex(position)
            .setSingleFling(true)
            .setDrag(true)
            .setDuration(0)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
        logViewModel.trackImagePreview()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.topicContentResult.observe(this, Observer {
            // With pageSize 20, a page of 20 leaves paging open while a page of 7 closes it; if
            // the last page holds exactly 20, one more pull returns an empty page and only then
            // closes it.
            noMoreData = (it.list.size != pageSize)
            if (pageNum != 1) {
                // The footer is closed only on the append path, since page 1 is never started by a
                // pull.
                mbind.gameCommentRefreshLayout.finishLoadMore()
                listAdapter.addData(it.list.toMutableList())
            } else {
                listAdapter.setList(it.list.toMutableList())
            }
        })

        mViewModel.getGameEvaluatePraiseResultLiveData().observe(this, Observer {
            // indexOf finds the row by equality with the returned bean.
            val position = listAdapter.data.indexOf(it)
            // praiseState 1 flips the like flag and count: isPraise 2 with praiseNum 5 becomes 1
            // with 6, and isPraise 1 with 6 becomes 2 with 5.
            if (it.praiseState == 1) {
                if (it.isPraise() == 2) {
                    it.setPraise(1)
                    it.praiseNum = it.praiseNum + 1
                } else if (it.isPraise() == 1) {
                    it.setPraise(2)
                    it.praiseNum = it.praiseNum - 1
                }

                // The same bean instance is mutated, and it is also used to find its index; if the
                // item is no longer in the list, indexOf gives -1 and set and notifyItemChanged are
                // skipped.
                if (position >= 0) listAdapter.data.set(position, it)
                // The adapter position is offset by listAdapter.headerLayoutCount so rows above the data
                // items are skipped; the payload 1 lets the row refresh only the changed part.
                if (position >= 0) listAdapter.notifyItemChanged(
                    position +
                            listAdapter.headerLayoutCount, 1
                )
            } else if (it.praiseState == 2) {
                // praiseState 2 leaves the bean unchanged and only shows a toast, picked by the
                // current isPraise value: 2 gives the cancel-praise message and 1 gives the praise
                // message.
                if (it.isPraise() == 2) {

                    ToastUtils.showShort(R.string.game_cancel_praise_failed)
                } else if (it.isPraise() == 1) {

                    ToastUtils.showShort(R.string.game_praise_failed)
                }
            }
        })

        mViewModel.topicFilterChanged.observe(this, Observer {
            // The whole chip list is redrawn whenever the view model reports a filter change.
            filterAdapter?.notifyDataSetChanged()
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any screen started from here that returns RESULT_OK
        // triggers this reload.
        if (resultCode == RESULT_OK) {
            // After returning with RESULT_OK the list is reloaded from page 1 with sort type 2, so
            // the observer replaces it; the filter chosen on screen is not passed here.
            pageNum = 1
            sortType = 2
            mViewModel.requestTopicContent(2, topicId, sortType, pageNum, pageSize)
        }
    }

    companion object {
        /**
         * These keys are shared by start, which writes the extras, and initData, which reads them
         * back.
         */
        const val TOPIC_ID = "topicId"
        const val PARTICIPATION_INFORMATION = "participationInformation"
        const val NUMBER_OF_INTERACTIONS = "numberOfInteractions"
        const val TOPIC_NAME = "topicName"

        /**
         * Needs an Activity as context and launches with a plain startActivity, passing the id,
         * name and both count strings as extras.
         */
        fun start(
            context: Activity,
            topicId: Int,
            topicName: String,
            numberOfInteractions: String,
            participationInformation: String
        ) {
            val intent = Intent(context, TopicRelatedContentActivity::class.java)
            intent.putExtra(TOPIC_ID, topicId)
            intent.putExtra(TOPIC_NAME, topicName)
            intent.putExtra(NUMBER_OF_INTERACTIONS, numberOfInteractions)
            intent.putExtra(PARTICIPATION_INFORMATION, participationInformation)
            context.startActivity(intent)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_related_content
    }
}
