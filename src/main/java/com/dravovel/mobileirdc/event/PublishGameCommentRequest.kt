package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/**
 * Publishes a comment for the given game and posts the repository result to [publishLiveData].
 */
internal suspend fun GameCommentViewModel.publishGameCommentRequest(
    game: SpareadGame,
    content: String,
    score: Int,
) {
    // The value is set only after the suspending call returns; if publishGameEvaluate throws,
    // publishLiveData keeps its previous value and observers see nothing.
    publishLiveData.value =
            repository.publishGameEvaluate(
                    gameId = game.id,
                    content = content,
                    gameName = game.name,
                    logo = game.logo,
                    score = score,
            )
}
