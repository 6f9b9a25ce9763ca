/*
 * Fetches a game's details by id. When data is present, it stores the game and its id in the view
 * model and publishes it. Null data leaves everything unchanged.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend
fun loadGameDetailByGameId(viewModel: GameDetailViewModel, gameId: Int) {
    HttpRequestManger.getInstance().getGameDetailByGameId(gameId).also {
        it.data?.let { spareadGame ->
            viewModel.setSpareadGame(spareadGame)
            viewModel.setGameId(spareadGame.id)
            viewModel.spareadGameLiveData().value = spareadGame
        }
    }
}
