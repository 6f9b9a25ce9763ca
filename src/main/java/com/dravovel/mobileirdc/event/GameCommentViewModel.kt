package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository

class GameCommentViewModel : BaseViewModel() {

    /**
     * The repository instance is fetched on first use, not when the ViewModel is built.
     */
    private val gameCommentRepositoryDelegate: Lazy<GameCommentRepository> =
        lazy { GameCommentRepository.newInstance() }

    private val gameCommentRepository get() = gameCommentRepositoryDelegate.value

    private val gameEvaluateListLiveData = MutableLiveData<GameEvaluateBeanList>()

    private val gameEvaluatePraiseResultLiveData = MutableLiveData<GameEvaluateBean>()

    private val publishGameCommentResultLiveData = MutableLiveData<BaseResult<String>>()

    private val gameEvaluateDetailLiveData = MutableLiveData<GameEvaluateBean>()

    private val gameEvaluateReplyLiveData = MutableLiveData<BaseResult<String>>()

    fun gameEvaluateReply(
        gameEvaluateBean: GameEvaluateBean, evaluate: String,
        game_logo: String,
    ) {
        // rxLifeScope ties each request to this ViewModel, so a request still running is cancelled
        // when the ViewModel is cleared and its LiveData is never set.
        rxLifeScope.launch {
            val evaluateResult = gameCommentRepository.gameEvaluateReply(
                gameEvaluateBean.game_id, evaluate, gameEvaluateBean.game_name,
                game_logo, gameEvaluateBean.username,
                gameEvaluateBean.id
            )
            // Unlike the other results this one is exposed as MutableLiveData, so the screen can
            // also write to or clear it.
            getGameEvaluateReplyLiveData().value = evaluateResult
        }
    }

    private val gameEvaluateBean = ObservableField<GameEvaluateBean>()
    fun getGameEvaluateBean(): ObservableField<GameEvaluateBean> = gameEvaluateBean

    fun getGameEvaluateDetail(evaluateId: Int) {
        rxLifeScope.launch {
            val evaluateResult = gameCommentRepository.getGameEvaluateDetail(evaluateId)
            // Only the data field is forwarded, so observers cannot tell a failed request from one
            // that returned no data.
            gameEvaluateDetailLiveData.value = evaluateResult.data
        }
    }

    fun getGameEvaluateDetailLiveData(): LiveData<GameEvaluateBean> =
        gameEvaluateDetailLiveData

    fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int) {
        rxLifeScope.launch {
            val evaluateResult = gameCommentRepository.getGameEvaluateList(gameId, pageIndex, pageSize)
            // Same as the detail call: the result code is dropped and only the list data reaches
            // observers.
            gameEvaluateListLiveData.value = evaluateResult.data
        }
    }

    fun getGameEvaluateListLiveData(): LiveData<GameEvaluateBeanList> =
        gameEvaluateListLiveData

    fun getGameEvaluatePraiseResultLiveData(): LiveData<GameEvaluateBean> =
        gameEvaluatePraiseResultLiveData

    fun getGameEvaluateReplyLiveData(): MutableLiveData<BaseResult<String>> =
        gameEvaluateReplyLiveData

    fun getPublishGameCommentResultLiveData(): LiveData<BaseResult<String>> =
        publishGameCommentResultLiveData

    fun publishGameComment(
        cloudGame: SpareadGame,
        evaluate: String,
        score: Int,
    ) {
        // The value is set only after the suspending call returns; if publishGameEvaluate throws,
        // the LiveData keeps its previous value and observers see nothing.
        rxLifeScope.launch {
            publishGameCommentResultLiveData.value = gameCommentRepository.publishGameEvaluate(
                cloudGame.id, evaluate, cloudGame.name, cloudGame.logo, score
            )
        }
    }

    fun setPraiseState(gameEvaluateBean: GameEvaluateBean) {
        rxLifeScope.launch {
            var baseResult = gameCommentRepository.setPraiseState(gameEvaluateBean)
            // code 0 means the request succeeded
            if (baseResult.code == 0) {
                // The bean passed in is changed in place, so any list or view still holding it
                // sees the new praiseState before the LiveData below fires.
                gameEvaluateBean.praiseState = 1
            } else {
                // Any non-zero code stores 2 rather than leaving praiseState as it was.
                gameEvaluateBean.praiseState = 2
            }
            gameEvaluatePraiseResultLiveData.value = gameEvaluateBean
        }

    }

    // detail: the invitation page's reply
    /** The post or reply that the last reply answered; the page logs its game and topic. */
    val replyEvaluateLiveData = MutableLiveData<GameEvaluateBean>()

    fun replyEvaluate(gameEvaluateBean: GameEvaluateBean, evaluate: String, gameLogo: String) {
        replyEvaluateLiveData.value = gameEvaluateBean
        gameEvaluateReply(gameEvaluateBean, evaluate, gameLogo)
    }

    // publish: the invitation screen's pictures or video, topics, hint, game list and posting
    private val invitationPhotos = androidx.databinding.ObservableArrayList<com.qualaria.gallery.models.album.entity.Photo>()
    private val invitationTopics = androidx.databinding.ObservableArrayList<com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean>()
    private val invitationPublishResult = MutableLiveData<BaseResult<Any?>>()
    private val invitationUploadResult = MutableLiveData<String>()
    private val invitationHint = MutableLiveData<String?>()
    private val invitationTopicPosition = MutableLiveData<Int>()

    /** The games an invitation can be about, one page at a time. */
    val gameListLiveData = MutableLiveData<List<com.dravovel.mobileirdc.data.model.bean.CircleGameListBean>?>()

    fun selectedPhotos() = invitationPhotos

    fun topicList() = invitationTopics

    fun publishResult(): LiveData<BaseResult<Any?>> = invitationPublishResult

    /** The uploaded files' addresses, comma-joined, once every file is up. */
    fun uploadResult(): LiveData<String> = invitationUploadResult

    fun commentHint(): LiveData<String?> = invitationHint

    /** Where the topic the screen was opened with stands in the loaded topics (-1 when absent). */
    fun topicPosition(): LiveData<Int> = invitationTopicPosition

    fun publishInvitation(
        gameId: Int, gameName: String, channelName: String, content: String, type: Int,
        attachments: String, topicId: Int, coverPath: String
    ) {
        rxLifeScope.launch {
            invitationPublishResult.value = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .publishInvitation(gameId, gameName, channelName, content, type, attachments, topicId, coverPath)
        }
    }

    fun uploadFiles(paths: List<String>) {
        rxLifeScope.launch {
            val request = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
            invitationUploadResult.value = paths.map { request.uploadFile(java.io.File(it)).data.fileUrl }.joinToString(",")
        }
    }

    fun requestTopicList(gameId: Int, topicId: Int) {
        rxLifeScope.launch {
            val topics = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .getInvitationTopicList(gameId, topicId).data.orEmpty()
            invitationTopics.clear()
            invitationTopics.addAll(topics)
            invitationTopicPosition.value = topics.indexOfFirst { it.id == topicId }
        }
    }

    fun updateGameTopic(gameId: Int, topicId: Int) = requestTopicList(gameId, topicId)

    fun requestCommentHint(gameId: Int) {
        rxLifeScope.launch {
            invitationHint.value = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .getInvitationHint(gameId).data
        }
    }

    fun loadGameList(topicId: Int, keyword: String, pageSize: Int, page: Int) {
        rxLifeScope.launch {
            gameListLiveData.value = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .getInvitationGameList(topicId, keyword, pageSize, page).data
        }
    }

    // circle: the circle's video screen
    /**
     * Called once the circle's video screen starts playing; that screen shows only the video its
     * URL extra names, so there is nothing more for it to load.
     */
    fun fetchData() {
    }

    // circle: the topic page
    /** The last page of the topic's posts that came back. */
    val topicContentResult = MutableLiveData<GameEvaluateBeanList>()

    /** The topic page's sort choices; [topicFilterChanged] fires once they are filled. */
    val topicFilterList = androidx.databinding.ObservableArrayList<com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData>()
    val topicFilterChanged = MutableLiveData<Boolean>()

    fun requestTopicContent(type: Int, topicId: Int, sortType: Int, pageIndex: Int, pageSize: Int) {
        rxLifeScope.launch {
            val result = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .topicEvaluates(type, topicId, sortType, pageIndex, pageSize)
            result.data?.let { topicContentResult.value = it }
        }
    }

    /** Sort by last reply (1) or by publish time (2). */
    fun loadTopicFilter() {
        topicFilterList.clear()
        topicFilterList.add(com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData(1, "按回复时间"))
        topicFilterList.add(com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData(2, "按发布时间"))
        topicFilterChanged.value = true
    }

    // community: the game circle's topic collections
    private val circleTopicCollections = androidx.databinding.ObservableArrayList<com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean>()
    private val circleTopicCollectionLoaded = MutableLiveData<Boolean>()

    /** The circle's topic collections, one banner page each. */
    fun topicCollectionList() = circleTopicCollections

    /** Fires once [topicCollectionList] is filled. */
    fun topicCollectionLoaded(): LiveData<Boolean> = circleTopicCollectionLoaded

    fun requestTopicCollectionList() {
        rxLifeScope.launch {
            val pages = com.dravovel.mobileirdc.data.request.HttpRequestManger.getInstance()
                .getTopicCollectionList().data.orEmpty()
            circleTopicCollections.clear()
            circleTopicCollections.addAll(pages)
            circleTopicCollectionLoaded.value = true
        }
    }
}
