/*
 * Wraps the remote data source for game evaluations so callers can toggle praise, publish, list,
 * fetch and reply to evaluations through suspend calls. Every method switches to Dispatchers.IO
 * with withContext before calling the data source, so it can be called from the main thread.
 * User-written text is masked by SensitiveWordFilter before sending.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.app.utils.SensitiveWordFilter
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.datasource.GameCommentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("WeakerAccess")
class GameCommentRepository(private val gameCommentRemoteDataSource: GameCommentRemoteDataSource) {

    /**
     * Sends operation code 1 when isPraise is 2 and code 2 for any other value, such as 0 or 1;
     * the bean is not changed here, so callers must update it from the result.
     */
    suspend fun setPraiseState(gameEvaluateBean: GameEvaluateBean): BaseResult<String> = withContext(Dispatchers.IO) {
        gameCommentRemoteDataSource.operateEvaluate(
            if (gameEvaluateBean.isPraise == 2) 1 else 2,
            gameEvaluateBean.id
        )
    }

    suspend fun publishGameEvaluate(
        gameId: Int, evaluate: String, gameName: String,
        gameLogo: String, score: Int
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        // Only the masked text is sent, never the raw input.
        val replaceSensitiveEvaluate = SensitiveWordFilter.replaceSensitiveWords(evaluate, '*')
        // The last three arguments are always an empty string, 0 and an empty string.
        gameCommentRemoteDataSource.publishGameEvaluate(gameId, replaceSensitiveEvaluate, gameName, gameLogo, score, "", 0, "")
    }

    suspend fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int): BaseResult<GameEvaluateBeanList> =
        withContext(Dispatchers.IO) {
            // The second argument is fixed at 0 for every page request.
            gameCommentRemoteDataSource.getGameEvaluates(gameId, 0, pageIndex, pageSize)
        }

    suspend fun getGameEvaluateDetail(evaluateId: Int): BaseResult<GameEvaluateBean> = withContext(Dispatchers.IO) {
        gameCommentRemoteDataSource.getGameEvaluateDetail(evaluateId)
    }

    suspend fun gameEvaluateReply(
        game_ids: Int, evaluate: String, game_name: String, game_logo: String,
        username: String, evaluate_parent_id: Int
    ): BaseResult<String> = withContext(Dispatchers.IO) {
        // Only evaluate is masked; username and the other fields go out unchanged.
        val replaceSensitiveEvaluate = SensitiveWordFilter.replaceSensitiveWords(evaluate, '*')
        gameCommentRemoteDataSource.replyToEvaluate(
            game_ids,
            replaceSensitiveEvaluate,
            game_name,
            game_logo,
            username,
            evaluate_parent_id
        )
    }

    companion object {
        fun newInstance() =
            GameCommentRepository(
                GameCommentRemoteDataSource(HttpRequestManger.getInstance())
            )
    }
}
