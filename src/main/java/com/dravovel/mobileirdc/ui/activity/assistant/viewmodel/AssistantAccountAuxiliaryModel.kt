package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameSelectBean

/**
 * What the game-account assistant's screens and dialogs on one activity hand each other: the game
 * picked from the game list, the game whose login mode is being chosen, and word that an account
 * was saved or deleted.
 */
class AssistantAccountAuxiliaryModel : ViewModel() {

    @get:JvmName("selectedGameLiveDataValue")
    val selectedGameLiveData = MutableLiveData<GameSelectBean>()

    val currentGame = MutableLiveData<SpareadGame>()

    private val accountChangedLiveData = MutableLiveData<Boolean>()

    fun getSelectedGameLiveData(): MutableLiveData<GameSelectBean> = selectedGameLiveData

    fun getAccountChangedLiveData(): MutableLiveData<Boolean> = accountChangedLiveData
}
