/*
 * Wraps the game-review calls of the HTTP request manager for callers, one suspend method per
 * request: review status, replies, publishing, paged listing, detail, and like or unlike. Every
 * method except publishing forwards its arguments unchanged and returns the manager's result.
 * Publishing first uploads a local image file, then sends the returned URL with the review.
 */
package com.dravovel.mobileirdc.datasource

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import java.io.File

/**
 * @desc   : 游戏评价
 */
class GameCommentRemoteDataSource(private val httpRequestManager: HttpRequestManger) {
    //评价状态(显示)获取
    suspend fun getEvaluateStatus(evaluateId: Int, type: Int) =
        httpRequestManager.evaluateStatus(evaluateId, type)
    //回复评价
    suspend fun replyToEvaluate(
        game_ids: Int, evaluate: String, game_name: String,
        game_logo: String, username: String, evaluate_parent_id: Int,
    ) = httpRequestManager.replyEvaluate(
        game_ids, evaluate, game_name, game_logo, username, evaluate_parent_id
    )

    //发布评论
    suspend fun publishGameEvaluate(
        gameId: Int, evaluate: String, gameName: String,
        gameLogo: String, score: Int, sourceUrl: String, topicId: Int, videoImgUrl: String,
    ): BaseResult<String> {
        // Stays empty when there is no image path, so the review is then published with an empty
        // file URL.
        var fileUrl = ""
        // videoImgUrl is read as a local file path, not a remote address.
        if (videoImgUrl.isNotEmpty()) {
            // The upload goes through HttpRequestManger.instance(), not the manager passed to the
            // constructor, and finishes before publishing starts.
            val response = HttpRequestManger.instance().uploadFile(File(videoImgUrl))
            // Only the uploaded file's URL from the response is kept for the publish request.
            fileUrl = response.data.fileUrl
        }

        // sourceUrl is passed on unchanged; only videoImgUrl is uploaded and replaced by its URL.
        return httpRequestManager.publishEvaluate(
            gameId, evaluate, gameName, gameLogo, score, sourceUrl, topicId, fileUrl
        )
    }

    //获取评论列表
    suspend fun getGameEvaluates(gameId: Int, topicId: Int, pageIndex: Int, pageSize: Int) =
        httpRequestManager.gameEvaluates(gameId, topicId, pageIndex, pageSize)

    //评论详情
    suspend fun getGameEvaluateDetail(evaluateId: Int) = httpRequestManager.gameEvaluateDetail(evaluateId)

    //点赞或取消
    suspend fun operateEvaluate(operate: Int, evaluateId: Int) =
        httpRequestManager.operateEvaluate(operate, evaluateId)
}
