/*
 * Holds the user's card package: it fetches the full card list through HttpRequestManger when
 * created, caches it, and publishes only the cards for the current page. A card shows on a page
 * when its cardStatus equals the page index and its kind is one of the five CardPackageAdapter
 * kinds. The page index starts at 0. changPageIndex re-filters the cached list without a request,
 * while refreshUseCardList fetches the list again and re-filters it. Using a card sends its id to
 * the server and posts the raw result to its own LiveData, and the list is not reloaded here.
 */
package com.dravovel.mobileirdc.ui.activity.card_package

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.adapter.CardPackageAdapter

class CardPackageViewModel : BaseViewModel() {

    // 全部卡片列表
    private val userCardListLiveData: MutableLiveData<List<UseCardData>> = MutableLiveData()

    /**
     * Filtered cards for the current page, exposed read-only as currentItemUserCardDataLiveData.
     */
    private val _currentItemUserCardDataLiveData: MutableLiveData<List<UseCardData>> =
        MutableLiveData()

    // 页码
    private val _pageIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)

    // 使用卡包结果
    private val _useUserCardListResultLiveData: MutableLiveData<BaseResult<Any>> = MutableLiveData()


    init {
        // The first load starts as soon as the ViewModel is created, so the screen can observe
        // data without triggering a load.
        getUseCardList()
    }

    private fun getUseCardList() {
        rxLifeScope.launch {
            val userCardListBaseResult = HttpRequestManger.getInstance().getUserCardList()
            val userCardList = userCardListBaseResult.data

            // The full list is cached so that switching pages can filter locally instead of
            // refetching.
            userCardListLiveData.value = userCardList

            // 筛选数据
            val currentItemUserCardData = userCardList.filter { useCardDat ->
                val cardStatus = useCardDat.cardStatus
                // The page index is read again for each card, so a page change made during the
                // request is used by this filter.
                val pageIndexLiveData = _pageIndexLiveData.value
                val kind = useCardDat.kind // 卡片类型

                pageIndexLiveData != null
                        && cardStatus == pageIndexLiveData
                        && (kind == CardPackageAdapter.VIP
                        || kind == CardPackageAdapter.VICE_ACCOUNTS || kind == CardPackageAdapter.BANDWIDTH || kind == CardPackageAdapter.STORAGE || kind == CardPackageAdapter.TERMINAL)
            }
            // On the first load, an empty match is not published, and observers then get no value
            // at all. refreshUseCardList instead always publishes, even an empty list.
            if (currentItemUserCardData.isNotEmpty()) {
                _currentItemUserCardDataLiveData.value = currentItemUserCardData
            }
        }
    }

    // 切换页码
    fun changPageIndex(pageIndex: Int) {
        _pageIndexLiveData.value = pageIndex
        // This filters by status and by the five adapter kinds. Before the first load finishes
        // there is no full list, so an empty list is published.
        val currentItemUserCardData =
            userCardListLiveData.value?.filter {
                val kind = it.kind // 卡片类型
                // For example, a VIP card with cardStatus 1 appears only after changPageIndex(1).
                it.cardStatus == pageIndex
                        && (kind == CardPackageAdapter.VIP
                        || kind == CardPackageAdapter.VICE_ACCOUNTS || kind == CardPackageAdapter.BANDWIDTH || kind == CardPackageAdapter.STORAGE || kind == CardPackageAdapter.TERMINAL)
            }
                ?: run { mutableListOf() }
        _currentItemUserCardDataLiveData.value = currentItemUserCardData
    }

    val currentItemUserCardDataLiveData: LiveData<List<UseCardData>>
        get() = _currentItemUserCardDataLiveData

    val pageIndexLiveData: LiveData<Int>
        get() = _pageIndexLiveData

    val useUserCardListResultLiveData: LiveData<BaseResult<Any>>
        get() = _useUserCardListResultLiveData

    // 刷新列表
    fun refreshUseCardList() {
        rxLifeScope.launch {
            val userCardListBaseResult = HttpRequestManger.getInstance().getUserCardList()
            val userCardList = userCardListBaseResult.data

            userCardListLiveData.value = userCardList

            // 筛选数据
            val currentItemUserCardData = userCardList.filter {
                val cardStatus = it.cardStatus
                val pageIndexLiveData = _pageIndexLiveData.value
                val kind = it.kind // 卡片类型

                pageIndexLiveData != null
                        && cardStatus == pageIndexLiveData
                        && (kind == CardPackageAdapter.VIP
                        || kind == CardPackageAdapter.VICE_ACCOUNTS || kind == CardPackageAdapter.BANDWIDTH || kind == CardPackageAdapter.STORAGE || kind == CardPackageAdapter.TERMINAL)
            }
            // Publishing an empty list here clears cards that are no longer on the current page.
            _currentItemUserCardDataLiveData.value = currentItemUserCardData
        }
    }

    fun userCardPackage(useCardData: UseCardData) {
        rxLifeScope.launch {
            // 使用卡包
            val useUserCardListResultLiveData =
                HttpRequestManger.getInstance().useCard(cardMakeId = useCardData.id)
            // The qualified name is needed because the local val has the same name as the
            // property.
            this@CardPackageViewModel._useUserCardListResultLiveData.value =
                useUserCardListResultLiveData
        }
    }

}
