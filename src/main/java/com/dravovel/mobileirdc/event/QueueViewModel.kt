/*
 * Loads the data the queue screen needs and publishes each result through its own LiveData:
 * advertising slots, VIP and SVIP product lists, gold products and balance, fast-queue cards and
 * payment orders. Most request methods launch a coroutine on rxLifeScope, wait for a
 * QueueRepository or HttpRequestManger call, then set the matching private holder, which the UI
 * reads through a read-only LiveData view. Card use and card purchase are handed to
 * userCardPackageCoroutine, autoUseCardCoroutine and buyItemCardCoroutine, which receive this view
 * model and write their results through the internal accessors. A payment started by buyProduct or
 * buyFastQueueItemCard arrives on getAppPayData, and its PayDto is what rotationQueryOrderState
 * polls.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.repository.QueueRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

class QueueViewModel : ViewModel() {
    /**
     * Built on first access through QueueRepositoryInitializer, so no repository exists until a
     * request method or card coroutine first reads it.
     */
    internal val queueRepository by lazy(QueueRepositoryInitializer)

    private val _queueItemCardPayButtonDialogProductData: MutableLiveData<AllCardList> =
        MutableLiveData<AllCardList>()
    private val _appPayData = SingleLiveEvent<BaseResult<PayDto>>()
    private val _userGoldCoinLiveData = SingleLiveEvent<Double>()
    private val _allGoldProductData = SingleLiveEvent<List<ProductData>>()
    private val _vipProductData: MutableLiveData<List<ProductData>> =
        MutableLiveData<List<ProductData>>()
    private val _sVipProductData: MutableLiveData<List<ProductData>> =
        MutableLiveData<List<ProductData>>()
    private val _queryOrderIsPaySuccess = SingleLiveEvent<Boolean>()
    private val _buyItemCardResult = SingleLiveEvent<Int>()
    /**
     * Starts with an empty list, so reading the value before getUserFastQueueItemCard finishes
     * gives an empty list instead of null.
     */
    private val _fastQueueCardListData = SingleLiveEvent<List<UseCardData>>().apply { value = ArrayList() }
    private val _autoUseCardLiveData = SingleLiveEvent<BaseResult<Any>>()
    private val _useUserCardListResultLiveData = SingleLiveEvent<BaseResult<Any>>()
    private val _queueEvent = SingleLiveEvent<String>()
    private val _fastQueueAdvertisingSpaceResultData = SingleLiveEvent<PayEntranceAppBean>()
    private val _vipQueueAdvertisingSpaceResultData = SingleLiveEvent<PayEntranceAppBean>()
    private val _sVipQueueAdvertisingSpaceResultData = SingleLiveEvent<PayEntranceAppBean>()
    private val _itemCardPageGoldPayAdvertisingSpaceResultData = SingleLiveEvent<PayEntranceAppBean>()

    // 检查实名认证状态
    val isRealNameLiveEvent = SingleLiveEvent<UserInfoData>()
    val isInLimitTimeRangeLiveData = SingleLiveEvent<Boolean>()
    val isEnterGameTypeLiveEvent = SingleLiveEvent<Boolean>()

    // 获取快速上号广告位请求接口的结果
    val fastQueueAdvertisingSpaceResultData: LiveData<PayEntranceAppBean> =
        _fastQueueAdvertisingSpaceResultData

    fun getVipQueueAdvertisingSpaceResultData(): LiveData<PayEntranceAppBean> =
        _vipQueueAdvertisingSpaceResultData

    fun getSVipQueueAdvertisingSpaceResultData(): LiveData<PayEntranceAppBean> =
        _sVipQueueAdvertisingSpaceResultData

    fun getItemCardPageGoldPayAdvertisingSpaceResultData(): LiveData<PayEntranceAppBean> =
        _itemCardPageGoldPayAdvertisingSpaceResultData


    // 获取快速上号卡道具
    fun getFastQueueCardListData(): LiveData<List<UseCardData>> =
        _fastQueueCardListData

    fun getQueryOrderIsPaySuccess(): LiveData<Boolean> = _queryOrderIsPaySuccess
    fun getQueueEvent(): LiveData<String> = _queueEvent

    // 获取快速上号的广告位
    fun getFastQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            // Only request.data is passed on. The response code is not looked at, so observers get
            // whatever data the call returns.
            val request = queueRepository.getPayEntranceAppData(3)
            _fastQueueAdvertisingSpaceResultData.value = request.data
        }
    }

    // 获取会员畅玩广告位
    fun getVipQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            val request = queueRepository.getPayEntranceAppData(4)
            _vipQueueAdvertisingSpaceResultData.value = request.data
        }
    }

    // 获取SVip广告位
    fun getSVipQueueAdvertisingSpaceState() {
        rxLifeScope.launch {
            val request = queueRepository.getPayEntranceAppData(5)
            _sVipQueueAdvertisingSpaceResultData.value = request.data
        }
    }
    // 获取金币支付页广告位
    fun getItemCardPageGoldPayAdvertisingSpaceState() {
        rxLifeScope.launch {
            val request = queueRepository.getPayEntranceAppData(6)
            _itemCardPageGoldPayAdvertisingSpaceResultData.value = request.data
        }
    }
    // 获取会员畅玩的商品数据
    fun getVipProductData(): LiveData<List<ProductData>> = _vipProductData

    // 获取Super Vip的商品数据
    fun getSVipProductData(): LiveData<List<ProductData>> = _sVipProductData

    // 获取金币商品的数据
    fun getAllGoldProductData(): LiveData<List<ProductData>> = _allGoldProductData

    // 获取使用上号卡的结果
    val useUserCardListResultLiveData: LiveData<BaseResult<Any>> =
        _useUserCardListResultLiveData

    // 获取购买道具支付dialog里单个商品的数据
    fun getQueueItemCardPayButtonDialogProductData(): LiveData<AllCardList> =
        _queueItemCardPayButtonDialogProductData

    fun getAutoUseCardLiveData(): LiveData<BaseResult<Any>> =
        _autoUseCardLiveData

    val buyItemCardResult: LiveData<Int> = _buyItemCardResult
    // the names the card coroutines (UserCardPackageCoroutine, AutoUseCardCoroutine, BuyItemCardCoroutine) set
    internal val userCardPackageLiveData get() = _useUserCardListResultLiveData
    internal val autoUseCardLiveData get() = _autoUseCardLiveData
    internal val buyItemCardLiveData get() = _buyItemCardResult
    /**
     * Returns the same object as getAppPayData, but typed as the mutable SingleLiveEvent, so
     * callers can set it.
     */
    fun get_appPayData(): SingleLiveEvent<BaseResult<PayDto>> = _appPayData
    fun getUserGoldCoinLiveData(): LiveData<Double> = _userGoldCoinLiveData
    fun getAppPayData(): LiveData<BaseResult<PayDto>> = _appPayData

    // 轮询订单支付状态,最多10秒
    fun rotationQueryOrderState(payDto: PayDto) {
        // Queries the order every 500 ms inside a 10 s window. Success needs both code 0 and data
        // equal to "1", and anything else keeps the loop going. At most about 20 queries fit
        // (10000 / 500), fewer when each request takes time.
        rxLifeScope.launch {
            var isPaySuccess = false
            withTimeoutOrNull(10000L) {
                while (!isPaySuccess && isActive) {
                    val queryOrderStatus =
                        HttpRequestManger.getInstance().queryOrderStatus(payDto.orderNumber)
                    if (queryOrderStatus.code == 0 && queryOrderStatus.data.equals("1")) {
                        isPaySuccess = true
                    }
                    // This also runs after success, so the loop ends and true is published only
                    // after one more 500 ms pause. The delay is also where the timeout can cancel
                    // the loop between queries.
                    delay(500L)
                }
            }
            // On success this publishes true. When time runs out withTimeoutOrNull returns null
            // instead of throwing, so false is published in that case.
            _queryOrderIsPaySuccess.setValue(isPaySuccess)
        }
    }

    /**
     * Uses value, so under LiveData's rules it must be called on the main thread.
     */
    fun setQueueEvent(event: String) {
        _queueEvent.value = event
    }

    fun userCardPackage(useCardData: UseCardData) {
        rxLifeScope.launch {
            // Passes this view model so the coroutine can publish through userCardPackageLiveData.
            userCardPackageCoroutine(useCardData, this@QueueViewModel)
        }
    }

    fun autoUseCard(useCardData: UseCardData) {
        rxLifeScope.launch {
            autoUseCardCoroutine(useCardData, this@QueueViewModel)
        }
    }

    fun getQueueVipProductData(productId: Int) {
        rxLifeScope.launch {
            // VIP and SVIP use the same call shape and differ only in the holder they fill, so
            // observers tell the two apart by which LiveData fires.
            val request = queueRepository.getProductInfo(0, productId)
            _vipProductData.value = request.data
        }
    }

    fun getQueueSVipProductData(productId: Int) {
        rxLifeScope.launch {
            val request = queueRepository.getProductInfo(0, productId)
            _sVipProductData.value = request.data
        }
    }

    fun getUserGoldCoin() {
        rxLifeScope.launch {
            val request = queueRepository.getUserGoldCoin()
            // request.data is parsed as a JSON object string. getDouble throws if gold_coin is
            // missing or not a number, and then no balance is published.
            _userGoldCoinLiveData.value = JSONObject(request.data).getDouble("gold_coin")
        }
    }

    // 获取gold的商品数据
    fun getGoldProductList() {
        rxLifeScope.launch {
            // This overload always asks for product id 25, while the one below takes the id from
            // the caller. Both fill the same holder, so the last one to return wins.
            val request = queueRepository.getProductInfo(0, 25)
            _allGoldProductData.value = request.data
        }
    }

    fun getGoldProductList(activeId: Int) {
        rxLifeScope.launch {
            val request = queueRepository.getProductInfo(0, activeId)
            _allGoldProductData.value = request.data
        }
    }

    fun getQueueItemCardPayButtonDialogProduct(activeId: Int) {
        rxLifeScope.launch {
            val request = queueRepository.getCardActiveList(activeId)
            _queueItemCardPayButtonDialogProductData.value = request.data
        }
    }

    fun getUserFastQueueItemCard() {
        rxLifeScope.launch {
            val request = queueRepository.getUserCardList()
            val cardListData = request.data
                .filter { it.kind == 3 && it.cardStatus == 0 }
            _fastQueueCardListData.value = cardListData
        }
    }

    fun buyFastQueueItemCard(
        channel: String,
        itemCardId: Int,
        cardCount: Int,
        inputMoney: Double,
        indulgeStatus: Int,
        adId: Int,
        positionId: Int,
    ) {
        rxLifeScope.launch {
            // Shares _appPayData with buyProduct, so one observer of getAppPayData sees the orders
            // from both purchase paths.
            _appPayData.value =
                queueRepository.appPayWithCardId(
                    channel,
                    itemCardId,
                    cardCount,
                    inputMoney,
                    indulgeStatus,
                    adId,
                    positionId
                )
        }
    }


    fun buyProduct(channel: String, productId: Int, indulgeStatus: Int, adId: Int, positionId: Int) {
        rxLifeScope.launch {
            _appPayData.value =
                queueRepository.appPay(channel, productId, indulgeStatus, adId, positionId)
        }
    }

    fun buyItemCard(itemCardId: Int) {
        // The second lambda runs when the first fails. It publishes -99 on buyItemCardResult, so
        // observers get a result even when the purchase throws.
        rxLifeScope.launch({
            buyItemCardCoroutine(itemCardId, this@QueueViewModel)
        }, {
            _buyItemCardResult.value = -99
        })
    }

    fun checkIndulge() {
        rxLifeScope.launch {
            val request = HttpRequestManger.getInstance().checkIndulge()
            // Any nonzero code counts as being inside the limited time range. Only code 0
            // publishes false.
            isInLimitTimeRangeLiveData.value = request.code != 0
        }
    }

    fun checkIsRealName() {

        rxLifeScope.launch {
            val userInfoRequest = HttpRequestManger.getInstance().getUserInfoData()
            userInfoRequest.data?.let {
                // Unlike the other methods, this uses postValue. It publishes only when data is
                // non-null, so a missing user gives observers no event at all.
                isRealNameLiveEvent.postValue(it)
            }
        }
    }

}
