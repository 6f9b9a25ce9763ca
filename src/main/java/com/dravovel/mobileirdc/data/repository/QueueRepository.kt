package com.dravovel.mobileirdc.data.repository

import com.dravovel.mobileirdc.dao.UserInfoDao
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/**
 * Requests that depend on user type read it from the local userInfoDao row, so that row should
 * already exist before these calls.
 */
class QueueRepository(private val httpRequestManger: HttpRequestManger,private val userInfoDao: UserInfoDao):Repository {
    /**
     * Sign and pay-entrance lookups send the ad position, the stored userType and the current app
     * channel.
     */
    suspend fun getSignManage(advertisingSpacePosition:Int):BaseResult<SignManagerBean> = httpRequestManger.getSignManager(advertisingSpacePosition,userInfoDao.getUserInfoData().userType,ChannelManager.getChannel())
    suspend fun getUserGoldCoin():BaseResult<String> = httpRequestManger.getUserGoldCoin()
    suspend fun getPayEntranceAppData(advertisingPosition:Int):BaseResult<PayEntranceAppBean> = httpRequestManger.getPayEntranceApp(advertisingPosition,userInfoDao.getUserInfoData().userType,ChannelManager.getChannel())
    suspend fun getUserCardList():BaseResult<List<UseCardData>> = httpRequestManger.getUserCardList()
    /**
     * The third argument is always passed as an empty string here.
     */
    suspend fun appPay(channel:String, productId:Int, indulgeStatus:Int, adId:Int, positionId:Int):BaseResult<PayDto> = httpRequestManger.getCloudPay(channel,productId,"", indulgeStatus,adId,positionId)
    suspend fun getProductInfo(productType:Int,firstType:Int):BaseResult<List<ProductData>> = httpRequestManger.getProductListPaged(productType,firstType,userInfoDao.getUserInfoData().userType)
    suspend fun queryOrderState(orderNumber:String):BaseResult<String> = httpRequestManger.queryOrderState(orderNumber)
    /**
     * Item-card payment forwards count and inputMoney unchanged; no range or sign checks are made
     * at this layer.
     */
    suspend fun appPayWithCardId(channel:String, itemCardId: Int,cardCount:Int,inputMoney:Double,indulgeStatus:Int,adId:Int,positionId: Int):BaseResult<PayDto> = httpRequestManger.getItemCardPay(channel,itemCardId,cardCount,inputMoney,indulgeStatus,adId,positionId)
    /**
     * The product id is passed as a string, unlike the Int ids used by the payment calls.
     */
    suspend fun getFastQueueProduct(productId:String):BaseResult<AllCardList> = httpRequestManger.getCardList(productId)
    suspend fun getCardActiveList(activeId:Int):BaseResult<AllCardList?> = httpRequestManger.getCardActiveList(activeId)
}
