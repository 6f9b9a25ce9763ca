/*
 * Holds the discover screen's state as LiveData and fills it from HttpRequestManger inside
 * viewModelScope coroutines. Recommendations are paged, and the page number and sort field persist
 * between calls. Errors are swallowed or sent as a one-shot failure event. Archive mods are loaded
 * per page, and the one matching an id and type becomes the selection that seeds the want-to-play
 * flag, which toggleWantToPlay flips after a successful update.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.ArchiveOfficialPackage
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DiscoverViewModel : BaseViewModel() {

    companion object {
        const val PAGE_SIZE = 6
    }

    /**
     * One-based page of recommendations; it and sortField carry over between
     * loadPlayContentRecommends calls.
     */
    private var page = 1
    private var sortField = "create_time"
    private val playContentRecommends = MutableLiveData<List<PlayContentRecommendData>>()
    private val playContentRecommendsFailed = SingleLiveEvent<Boolean>()
    private val archiveMods = MutableLiveData<List<ArchiveModBean>>()
    private val archiveOfficialPackages = MutableLiveData<List<ArchiveOfficialPackage>>()
    /**
     * Starts false, so the non-null assertion in toggleWantToPlay holds.
     */
    private val wantToPlay = MutableLiveData(false)
    private val selectedArchiveMod = MutableLiveData<ArchiveModBean?>()
    fun getSelectedArchiveMod(): LiveData<ArchiveModBean?> = selectedArchiveMod
    /**
     * A failed request returns early and leaves every earlier value in place.
     */
    fun loadArchiveModList(page: Int, id: Int, type: Int) {
        viewModelScope.launch {
            val beans = try {
                HttpRequestManger.getInstance().getArchiveModList(page).data
            } catch (e: Throwable) {
                return@launch
            }
            val find = beans.find { it.id == id && it.type == type }
            // With no bean matching both id and type, find is null and the flag becomes false.
            wantToPlay.value = find?.wantToPlayStatus == 1
            selectedArchiveMod.value = find
            archiveMods.value = beans
        }
    }

    fun getArchiveOfficialPackages(): LiveData<List<ArchiveOfficialPackage>> = archiveOfficialPackages

    fun getArchiveMods(): LiveData<List<ArchiveModBean>> = archiveMods
    fun getPlayContentRecommends(): LiveData<List<PlayContentRecommendData>> =
        playContentRecommends
    fun getPlayContentRecommendsFailed(): LiveData<Boolean> = playContentRecommendsFailed

    fun loadPlayContentRecommends(
        refresh: Boolean = false,
        fromCache: Boolean = false,
        loadMore: Boolean = false
    ) {
        viewModelScope.launch {
            val previousPage = page
            // fromCache or refresh wins over loadMore: page 3 with loadMore gives 4, but page 3
            // with refresh and loadMore gives 1.
            page = if (fromCache || refresh) {
                1
            } else {
                if (loadMore) {
                    // Only the increment matters here; the next line yields the new value.
                    page++
                }
                page
            }
            // The first page is sorted by a randomly chosen field; later pages reuse that field
            val sortList = mutableListOf<String>()
            sortList.add("create_time")
            sortList.add("sell_num")
            sortList.add("want_to_play_num")
            val sort = if (page == 1) sortList.random() else sortField
            // On any failure the page counter is restored and only the failure is published, so
            // the shown list stays as it is.
            val result = try {
                HttpRequestManger.getInstance()
                    .getPlayContentRecommendList(page, PAGE_SIZE, fromCache, sort).data.list
            } catch (e: Throwable) {
                page = previousPage
                playContentRecommendsFailed.value = true
                return@launch
            }
            // Saved only on success, so a failed first page leaves the earlier sort for later
            // pages.
            sortField = sort
            // Publishes just this page's items, not a list accumulated across pages.
            playContentRecommends.value = result
        }
    }

    fun getWantToPlay(): LiveData<Boolean> = wantToPlay
    fun toggleWantToPlay(id: Int, type: Int) {
        viewModelScope.launch {
            val code = try {
                HttpRequestManger.getInstance().updateWantToPlay(id, type).code
            } catch (e: Throwable) {
                -1
            }
            // A code of 0 means success; the flag is flipped locally instead of reread, and a
            // thrown error maps to -1, leaving it unchanged.
            if (code == 0) {
                wantToPlay.value = !wantToPlay.value!!
            }
        }
    }
}
