/*
 * Fetches a game's DLC list, replaces the view model's cached list with it, then publishes that
 * same data.
 */
package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend
fun loadDlcList(viewModel: GameDetailViewModel, gameId: Int) {
    HttpRequestManger.getInstance().getDlcList(gameId).also {
        val data = it.data
        viewModel.dlcList().clear()
        viewModel.dlcList().addAll(data)
        viewModel.dlcLiveData().value = data
    }
}
