package com.dravovel.mobileirdc.ui.activity.game.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/** A game's archive list on its detail page: the user's archive slots of that game. */
class GameDetailFragmentViewModel : BaseViewModel() {

    private val archiveList = MutableLiveData<List<ArchiveListItem<*>>>()

    fun archiveListLiveData(): LiveData<List<ArchiveListItem<*>>> = archiveList

    /** A failed request gives an empty list, so the page still hears back. */
    fun loadArchiveList(gameId: Int) {
        viewModelScope.launch {
            val operates = runCatching { HttpRequestManger.getInstance().getArchiveUserOperateList().data }
                .getOrNull().orEmpty()
            archiveList.value = operates.filter { it.gameId == gameId }
                .map { ArchiveListItem(ArchiveListItem.ARCHIVE_LIST_TO_USER, it) }
        }
    }
}
