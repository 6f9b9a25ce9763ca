/*
 * Shows a paged, pull-to-refresh feed of game posts and lets the user like, reply to, open,
 * preview and publish posts. initView builds the adapter, then setupList wires it into the list,
 * then loadPage asks the view model for the first page. createObserver turns the view model
 * results back into list updates: it replaces or appends pages, toggles like counts and reloads
 * after a reply. The page and hasNextPage fields are shared by the refresh, load-more and result
 * paths. Actions that need an account check for a token first and otherwise prompt for login.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionListBean
import com.dravovel.mobileirdc.databinding.FragmentGameCircleBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity
import com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity
import com.dravovel.mobileirdc.ui.adapter.GameCircleListAdapter
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog
import com.previewlibrary.GPreviewBuilder
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Description:游戏圈
 */
class GameCircleFragment :
    BaseFragment<GameCommentViewModel, FragmentGameCircleBinding>() {

    /**
     * Created in initView before setupList runs, because setupList assigns it to the RecyclerView
     * and registers its click listeners; reaching it earlier throws, since it is lateinit.
     */
    private lateinit var gameCircleListAdapter: GameCircleListAdapter

    /**
     * pauseTime and resumeTime are wall-clock milliseconds, and their difference is logged as the
     * stay time on each pause.
     */
    private var pauseTime: Long = 0

    private var resumeTime: Long = 0

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance() = GameCircleFragment()
    }

    /**
     * Recomputed from each page result and read by the load-more listener to decide whether to
     * request the next page.
     */
    private var hasNextPage = false
    private val pageSize = 20
    private var page = 1

    private fun setupList() {
        with(mDatabind.fragmentGameCommentSrl) {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            // With no next page, the gesture is ended without a request, so page never advances
            // past the last page the server reported.
            setOnLoadMoreListener {
                if (hasNextPage) {
                    page++
                    loadPage()
                } else {
                    finishLoadMore(200)
                }
            }
            // Refresh resets to page 1, so the result observer replaces the list instead of
            // appending to it.
            setOnRefreshListener {
                page = 1
                loadPage()
                logViewModel.logCircleRefresh()
            }
        }

        with(mDatabind.recyclerViewGameComment) {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item gets a 15dp bottom gap, converted to pixels, and no other side is
                    // changed.
                    outRect.bottom = AutoSizeUtils.dp2px(this@GameCircleFragment.context, 15f)
                }
            })
            adapter = gameCircleListAdapter
            // Tapping anywhere on a row opens the post detail for the bean at that adapter
            // position.
            gameCircleListAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = gameCircleListAdapter.data[position]
                InvitationDetailActivity.start(
                    requireActivity(),
                    bean,
                    bean.game_id,
                    bean.game_name,
                    "",
                    bean.topicName
                )
            }
            gameCircleListAdapter.setOnItemChildClickListener { adapter, view, position ->
                val bean = gameCircleListAdapter.data[position]
                when (view.id) {
                    R.id.like_area -> {
                        logViewModel.logClickEvent("点赞")
                        logViewModel.logCirclePraise(
                            bean.game_id.toString(),
                            bean.game_name,
                            bean.topicName,
                            "游戏圈子页"
                        )
                        // Liking needs a token. Without one, the stored "is_first_install_app"
                        // value picks between the shared login dialog (value 1) and starting login
                        // on the host activity. The safe cast does nothing if the host is not a
                        // BaseActivity.
                        if (Config.getToken().isEmpty()){
                            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                                shareViewModel.showLoginDialog().value = true
                            } else {
                                (this@GameCircleFragment.context as? BaseActivity<*, *>)?.startLogin()
                            }
                        } else {
                            // The outcome arrives later through the praise result observer, which
                            // updates the row.
                            mViewModel.setPraiseState(bean)
                        }
                    }
                    R.id.comment_area -> {
                        // A null reply list counts as zero. Posts that already have replies open
                        // the detail screen, and posts with none open the reply dialog directly.
                        if ((bean.next?.size ?: 0) > 0) {
                            InvitationDetailActivity.start(
                                requireActivity(),
                                bean,
                                bean.game_id,
                                bean.game_name,
                                "",
                                bean.topicName
                            )
                        } else {
                            showReplyDialog(bean)
                        }
                    }
                    R.id.tv_child_more_evaluate, R.id.tv_game_evaluate -> {
                        InvitationDetailActivity.start(
                            requireActivity(),
                            bean,
                            bean.game_id,
                            bean.game_name,
                            "",
                            bean.topicName
                        )
                    }
                    R.id.start -> {
                        // source_url is split on commas, and only the first entry is checked. If
                        // it contains "mp4", it is played after trimming its whitespace.
                        if (bean.source_url.isNotEmpty()) {
                            val sourceUrl = bean.source_url.substring(0, bean.source_url.length)
                            val split = sourceUrl.split(",")
                            if (split[0].contains("mp4")) {
                                CircleVideoPlayActivity.start(requireActivity(), split[0].trim())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same token gate as the like button. The dialog only forwards the typed text to
     * replyEvaluate, and the reload happens in the reply result observer.
     */
    private fun showReplyDialog(bean: GameEvaluateBean) {
        if (Config.getToken().isEmpty()) {
            if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                shareViewModel.showLoginDialog().value = true
            } else {
                (context as? BaseActivity<*, *>)?.startLogin()
            }
        } else {
            val dialog = ReplyEvaluationDialog(object : ReplyEvaluationDialog.OnReplyListener {
                override fun onReply(info: String) {
                    logViewModel.logReplyDialogClick(
                        bean.game_id.toString(),
                        bean.game_name,
                        "发送",
                        "",
                        "游戏圈子页"
                    )
                    mViewModel.replyEvaluate(bean, info, "")
                }
            })
            dialog.show(requireActivity().supportFragmentManager, "ReplyEvaluationDialog")
        }
    }

    private fun loadPage() {
        // Requests the current page with a page size of 20. The other arguments are fixed, so
        // every load asks for the same feed.
        mViewModel.requestTopicContent(1, 0, 2, page, pageSize)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.topicContentResult.observe(this, Observer {
            // Example: with page_count 3, page 2 leaves more to load, while page 3 sets
            // hasNextPage to false.
            hasNextPage = it.page_count > page
            if (page != 1) {
                // Pages after the first are appended. Page 1 also ends any open load-more state
                // along with the refresh, then replaces the whole list.
                mDatabind.fragmentGameCommentSrl.finishLoadMore()
                gameCircleListAdapter.addData(it.list.toList())
            } else {
                mDatabind.fragmentGameCommentSrl.finishLoadMore()
                mDatabind.fragmentGameCommentSrl.finishRefresh()
                gameCircleListAdapter.setList(it.list.toList())
            }
        })

        // On success (praiseState 1), isPraise flips between 2 and 1 and the count follows it. For
        // example, isPraise 2 with praiseNum 5 becomes isPraise 1 with praiseNum 6. On failure
        // (praiseState 2), nothing changes, and a toast picked by the current isPraise is shown.
        mViewModel.getGameEvaluatePraiseResultLiveData().observe(this, Observer {
            val indexOf = gameCircleListAdapter.data.indexOf(it)
            if (it.praiseState == 1) {
                if (it.isPraise == 2) {
                    it.isPraise = 1
                    it.praiseNum += 1
                } else if (it.isPraise == 1) {
                    it.isPraise = 2
                    it.praiseNum -= 1
                }

                // indexOf is -1 when the returned bean is not in the adapter data; set and
                // notifyItemChanged are then skipped.
                if (indexOf >= 0) gameCircleListAdapter.data.set(indexOf, it)

                // The data index is shifted by the header count because adapter positions include
                // headers. The payload 1 marks this as a partial update.
                if (indexOf >= 0) gameCircleListAdapter.notifyItemChanged(indexOf + gameCircleListAdapter.headerLayoutCount, 1)
            } else if (it.praiseState == 2) {
                if (it.isPraise == 2) {
                    ToastUtils.showShort(R.string.game_cancel_praise_failed)
                } else if (it.isPraise == 1) {
                    ToastUtils.showShort(R.string.game_praise_failed)
                }
            }
        })
        // Fires after the requestTopicCollectionList call from initView completes and hands the
        // loaded collections to the adapter.
        mViewModel.topicCollectionLoaded().observe(this, Observer {
            gameCircleListAdapter.setTopicCollectionList(mViewModel.topicCollectionList())
        })
        mViewModel.getGameEvaluateReplyLiveData().observe(this, Observer {
            // On code 0, the replied bean is read back from the view model for logging, with
            // empty-string fallbacks when it is null. The feed then reloads from page 1 so the new
            // reply shows, and any other code shows the server's info text.
            if (it.code == 0) {
                val bean = mViewModel.replyEvaluateLiveData.value
                logViewModel.logCommentSuccess(
                    bean?.game_id.toString(),
                    bean?.game_name ?: "",
                    bean?.topicName ?: "",
                    "游戏圈子页"
                )
                page = 1
                loadPage()
            } else {
                ToastUtils.showShort(it.info)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar { statusBarDarkFont(false, 0.2f) }

        // The listener routes adapter callbacks that are not plain clicks: topic tags and
        // collections open the related-content screen, and images open a full-screen preview at
        // the tapped index.
        gameCircleListAdapter = GameCircleListAdapter(object :
            GameCircleListAdapter.OnEvaluateActionListener {
            override fun onEvaluateClick(bean: GameEvaluateBean) {
                TopicRelatedContentActivity.start(
                    requireActivity(),
                    bean.topicId,
                    bean.topicName,
                    "${bean.topicPersonNum}",
                    "${bean.topicHotNum}"
                )
            }

            override fun onTopicCollectionClick(topicCollectionListBean: TopicCollectionListBean) {
                logViewModel.logTopicCollectionClick(topicCollectionListBean.topicName)
                TopicRelatedContentActivity.start(
                    requireActivity(),
                    topicCollectionListBean.topicId,
                    topicCollectionListBean.topicName,
                    topicCollectionListBean.numberOfInteractions,
                    topicCollectionListBean.participationInformation
                )
            }

            override fun onImageClick(list: ObservableArrayList<ImageViewInfo>, i: Int) {
                GPreviewBuilder.from(requireActivity())
                    .setData(list)
                    .setCurrentIndex(i)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setDuration(0)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start()
                logViewModel.logImagePreview()
            }

        })

        // setupList must follow adapter creation, and the first loadPage comes after both so the
        // result has an adapter to fill.
        setupList()

        loadPage()

        // Debounced so repeated taps open only one publish screen. It uses the same token gate as
        // liking.
        ClickUtils.applySingleDebouncing(mDatabind.publishInvitation) {
            logViewModel.logClickEvent("发帖")
            if (Config.getToken().isEmpty()){
                if (SPStaticUtils.getInt("is_first_install_app") == 1) {
                    shareViewModel.showLoginDialog().value = true
                } else {
                    (context as? BaseActivity<*, *>)?.startLogin()
                }
            } else {
                PublishInvitationActivity.start(requireActivity(), 1,  9998, 0, "")
            }
        }

        mViewModel.requestTopicCollectionList()
    }

    override fun layoutId() = R.layout.fragment_game_circle

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // Reloads from page 1 so the observer replaces the data and the new post is shown.
            page = 1
            mViewModel.requestTopicContent(1, 0, 2, page, pageSize)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        // The value is the time in milliseconds since the last onResume, sent as a string.
        val time: String = (pauseTime - resumeTime).toString()
        logViewModel.logCircleStayTime(time)
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume, not only in initView.
        immersionBar { statusBarDarkFont(false, 0.2f) }
        logViewModel.logCircleShow()
        resumeTime = System.currentTimeMillis()
    }

}
