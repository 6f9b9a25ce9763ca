/*
 * Loads the archive mod list on the IO dispatcher and exposes it as read-only LiveData; callers
 * observe archiveMods and call loadArchiveModList to fill it.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArchiveModViewModel : BaseViewModel() {
    private val _archiveMods = MutableLiveData<List<ArchiveModBean>>()
    val archiveMods: LiveData<List<ArchiveModBean>> = _archiveMods

    fun loadArchiveModList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; a thrown request or a
            // null data field posts an empty list, so observers never receive null.
            _archiveMods.postValue(
                runCatching {
                    HttpRequestManger.getInstance().getArchiveModList(1).data
                }.getOrNull() ?: arrayListOf()
            )
        }
    }
}
