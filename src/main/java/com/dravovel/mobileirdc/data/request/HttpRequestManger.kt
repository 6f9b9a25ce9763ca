package com.dravovel.mobileirdc.data.request

import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.network.BukayunParseException
import wechat.WeChatAccessToken
import wechat.WeChatUserInfo
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.AppListData
import com.dravovel.mobileirdc.data.model.bean.GameWelfareBean
import com.dravovel.mobileirdc.data.model.bean.CommentStatus
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.MouseAbsEventState
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.model.bean.ReportDevTypeTimeOutConfig
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import com.dravovel.mobileirdc.data.model.bean.TopRankingInfoBean
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.FaceTicketResponse
import com.dravovel.mobileirdc.data.model.bean.BaseResultV2
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.CollectRoomBean
import com.dravovel.mobileirdc.data.model.bean.DispatchList
import com.dravovel.mobileirdc.data.model.bean.DlcBean
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.GameListForType
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewCdKeyState
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.GameCollectionDetailsBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.PlayGameNumBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean
import com.dravovel.mobileirdc.data.model.bean.QueryOrderTypeBean
import com.dravovel.mobileirdc.data.model.bean.RegisteredUserBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.data.model.bean.UploadData
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.network.AppConfig
import com.dravovel.mobileirdc.data.network.AppConfig.ApiPaths
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import rxhttp.toClass
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp

/**
 * The app's requests to its own API (AppConfig.apiBaseUrl + ApiPaths), its remote config files
 * (AppConfig.updateInfoUrl + the /Android/ paths), its log server and the HTTP DNS lookup. Each
 * method sends its request through RxHttp and parses the reply with the parser named after its bean.
 * The login token is added to each request by RxHttpManager's param hook.
 */
class HttpRequestManger {

    companion object {
        fun getInstance(): HttpRequestManger = HttpRequestManagerFactory()

        fun instance(): HttpRequestManger = HttpRequestManagerFactory()

        @get:JvmName("instanceValue")
        val instance: HttpRequestManger get() = HttpRequestManagerFactory()

        /** The platform code this app sends: 2 is Android. */
        private const val PLATFORM = 2

        private const val PING_TIMEOUT_MS = 3000
    }

    private fun api(path: String): String = AppConfig.apiBaseUrl + path

    private fun config(path: String): String = AppConfig.updateInfoUrl + path

    // ---- account -------------------------------------------------------------------------

    /** Asks the server to text a login code to [phone]; [type] is the code's use. */
    suspend fun sendSmsCode(phone: String, type: Int, platform: Int): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.SMS_SEND))
            .add("phone", phone)
            .add("type", type)
            .add("platform", platform)
            .toParser(StringResultParser()).await()

    /** Texts a code to [phone] for the identity check of the logged-in user. */
    suspend fun sendSmsCodeByKind(phone: String): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.SMS_SEND))
            .add("phone", phone)
            .add("type", 3)
            .add("platform", PLATFORM)
            .toParser(CodeResultParser()).await()

    /** Checks a code texted to the logged-in user's phone. */
    suspend fun checkSmsCode(code: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CHECK_SMS_CODE))
            .add("code", code)
            .toParser(EmptyResultParser()).await()

    /** Logs in with a phone number and the code texted to it. */
    suspend fun loginByPhoneCode(phone: String, code: String, channel: String, platform: Int): BaseResult<LoginData> =
        RxHttp.postForm(api(ApiPaths.LOGIN_PHONE))
            .add("phone", phone)
            .add("code", code)
            .add("channel", channel)
            .add("platform", platform)
            .toParser(LoginDataParser()).await()

    /** Logs in with a phone number and code, binding the WeChat or QQ account the user came with. */
    suspend fun loginPhone(
        phone: String, code: String, weChatOpenId: String, qqOpenId: String,
        kind: Int, type: Int, channel: String
    ): BaseResult<LoginData> =
        RxHttp.postForm(api(ApiPaths.BIND_PHONE))
            .add("phone", phone)
            .add("code", code)
            .add("open_id", weChatOpenId)
            .add("qid", qqOpenId)
            .add("kind", kind)
            .add("type", type)
            .add("channel", channel)
            .toParser(LoginResultParser()).await()

    /** Logs in with the operator's one-click token. */
    suspend fun loginFast(loginToken: String): BaseResult<LoginData> =
        RxHttp.postForm(api(ApiPaths.LOGIN_FAST))
            .add("login_token", loginToken)
            .add("platform", PLATFORM)
            .toParser(LoginDataParser3()).await()

    /** The logged-in user's profile. */
    suspend fun getUserInfoData(): BaseResult<UserInfoData> =
        RxHttp.get(api(ApiPaths.USER_INFO))
            .toParser(UserInfoDataParser()).await()

    /** Whether the user's phone may log in on [platform]; data is a JSON object as a string. */
    suspend fun isValidPhone(platform: Int): BaseResult<String> =
        RxHttp.get(api(ApiPaths.IS_VALID_PHONE))
            .add("platform", platform)
            .toParser(StringResultParser2()).await()

    suspend fun cancellationSubmit(): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CANCELLATION_SUBMIT)).toParser(ObjectResultParser()).await()

    suspend fun cancellationCancel(): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CANCELLATION_CANCEL)).toParser(ObjectResultParser2()).await()

    suspend fun cancellationRetrieve(): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CANCELLATION_RETRIEVE)).toParser(ObjectResultParser3()).await()

    /** Code 0 outside the hours in which minors may not play. */
    suspend fun checkIndulge(): BaseResult<Any> =
        RxHttp.get(api(ApiPaths.CHECK_INDULGE)).toParser(ObjectResultParser4()).await()

    suspend fun checkUserExistsWhite(customerId: String): BaseResult<String> =
        RxHttp.get(api(ApiPaths.CHECK_USER_EXISTS_WHITE))
            .add("customer_id", customerId)
            .toParser(StringResultParser2()).await()

    suspend fun buriedTrackSignUp(userInfoId: String, customerId: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.BURIED_TRACK_SIGN_UP))
            .add("user_id", userInfoId)
            .add("customer_id", customerId)
            .toParser(ObjectResultParserB()).await()

    /** Reports a task step ([taskType], [taskValue]) the user has done. */
    suspend fun userTask(taskType: Int, taskValue: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.USER_TASK))
            .add("task_type", taskType)
            .add("task_value", taskValue)
            .toParser(ObjectResultParserC()).await()

    // ---- games ---------------------------------------------------------------------------

    /** The home page's records for a machine room, for the user's kind ("svip" or "normal"). */
    suspend fun getSpareadRecordList(roomId: Int, cacheMode: CacheMode, userKind: String): BaseResultV2<SpareadRecordListData> =
        RxHttp.get(api(ApiPaths.SPREAD_RECORD_LIST))
            .add("room_id", roomId)
            .add("user_kind", userKind)
            .setCacheMode(cacheMode)
            .toParser(SpareadRecordListResultParser()).await()

    /** The home page's records for a page type (7 is the beginners' page). */
    suspend fun getCloudGameList(pageType: Int, cacheMode: CacheMode, userKind: String): BaseResultV2<SpareadRecordListData> =
        RxHttp.get(api(ApiPaths.SPREAD_RECORD_LIST))
            .add("page_type", pageType)
            .add("user_kind", userKind)
            .setCacheMode(cacheMode)
            .toParser(SpareadRecordListResultParser()).await()

    /** Players now in each of the games [gameIds] ("3,7,9"). */
    suspend fun getPlayGameNum(gameIds: String): BaseResult<List<PlayGameNumBean>> =
        RxHttp.get(api(ApiPaths.PLAY_GAME_NUM))
            .add("game_ids", gameIds)
            .toParser(PlayGameNumListParser()).await()

    suspend fun getGameDetailByGameId(gameId: Int): BaseResultV2<SpareadGame> =
        RxHttp.get(api(ApiPaths.GAME_BASE + gameId))
            .toParser(SpareadGameResultParser()).await()

    suspend fun getGameDetailByGameId1(gameId: Int): BaseResultV2<SpareadGame> =
        RxHttp.get(api(ApiPaths.GAME_BASE + gameId))
            .toParser(SpareadGameClassParser()).await()

    suspend fun getGameDetail(id: Int): BaseResultV2<SpareadGame> =
        RxHttp.get(api(ApiPaths.GAME_BASE + id))
            .toParser(BaseResultV2SpareadGameParser()).await()

    fun getGameDetailByGameIdAsync(gameId: Int, scope: CoroutineScope): Deferred<BaseResultV2<SpareadGame>> =
        scope.async { getGameDetailByGameId(gameId) }

    /** A page of games of a type and tag, matching [search], for the user's kind. */
    suspend fun getGameListForType(
        platform: Int, type: Int, tag: Int, count: Int, page: Int, search: String, userKind: String
    ): BaseResultV2<GameListForType> =
        RxHttp.get(api(ApiPaths.GAME_LIST))
            .add("platform", platform)
            .add("type", type)
            .add("tag", tag)
            .add("count", count)
            .add("page", page)
            .add("search", search)
            .add("user_kind", userKind)
            .toParser(GameListForTypeResultParser()).await()

    suspend fun getGameListForType(
        type: Int, tag: Int, count: Int, page: Int, search: String, userKind: String
    ): BaseResultV2<GameListForType> = getGameListForType(0, type, tag, count, page, search, userKind)

    suspend fun getSpareadGameList(
        type: Int, tag: Int, count: Int, page: Int, search: String, userKind: String
    ): BaseResultV2<GameListForType> = getGameListForType(0, type, tag, count, page, search, userKind)

    suspend fun addGameOften(userId: String, gameId: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.GAME_ADD_OFTEN))
            .add("user_id", userId)
            .add("game_id", gameId)
            .toParser(ObjectResultParserFour()).await()

    suspend fun deleteGameCollect(id: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.GAME_COLLECT_DELETE + id))
            .toParser(ObjectResultParserThree()).await()

    suspend fun updateWantToPlay(id: Int, type: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.GAME_PREORDER))
            .add("id", id)
            .add("type", type)
            .toParser(ObjectResultParserTwo()).await()

    // ---- cards and orders ------------------------------------------------------------------

    suspend fun convertCard(cardId: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CONVERT_CARD))
            .add("card_id", cardId)
            .toParser(VoidResultParser()).await()

    suspend fun autoUseCard(id: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.AUTO_USE_CARD))
            .add("id", id)
            .toParser(VoidDataParser()).await()

    suspend fun useCard(cardMakeId: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.USE_CARD))
            .add("card_make_id", cardMakeId)
            .toParser(UnitResultParser()).await()

    /** data "1" once the order [orderId] is paid. */
    suspend fun queryOrderStatus(orderId: String): BaseResult<String> =
        RxHttp.get(api(ApiPaths.PAY_QUERY))
            .add("order_id", orderId)
            .toParser(StringResultParser3()).await()

    /** Whether the user has signed in today (data.signed 1) or not (0). */
    suspend fun getSignedStatus(): BaseResult<SignedBean> =
        RxHttp.get(api(ApiPaths.SIGNED)).toParser(SignedResultParser()).await()

    suspend fun exchangeRedemptionCode(code: String): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CONVERT_CDKEY))
            .add("cdkey", code)
            .toClass<BaseResult<Any?>>().await()

    // ---- identity ---------------------------------------------------------------------------

    /** The real-name check's raw JSON reply; [kind] 1 checks the name and number, 2 starts a face check. */
    suspend fun getAuthIdCard(kind: Int, name: String, idNumber: String): String =
        RxHttp.postForm(api(ApiPaths.AUTH_IDCARD_REQ))
            .add("kind", kind)
            .add("name", name)
            .add("id_card", idNumber)
            .toParser(StringParser()).await()

    // ---- feedback and files -------------------------------------------------------------------

    suspend fun submitFeedback(text: String, images: List<String>, kind: Int): BaseResult<Any> =
        RxHttp.postJson(api(ApiPaths.FEEDBACK_REQ))
            .add("content", text)
            .add("images", images)
            .add("kind", kind)
            .toParser(BaseResultObjectParser()).await()

    suspend fun uploadImage(file: File): BaseResult<UploadData> =
        RxHttp.postForm(api(ApiPaths.UPLOAD))
            .addFile("file", file)
            .toParser(UploadDataParser()).await()

    suspend fun uploadFile(file: File): BaseResult<UploadData> =
        RxHttp.postForm(api(ApiPaths.UPLOAD))
            .addFile("file", file)
            .toParser(UploadDataParser2()).await()

    suspend fun uploadLogFile(file: File, userId: String): BaseResult<UploadData> =
        RxHttp.postForm(api(ApiPaths.UPLOAD))
            .add("user_id", userId)
            .addFile("file", file)
            .toParser(UploadDataParser()).await()

    // ---- remote config ------------------------------------------------------------------------

    /** The cloud-PC pay switches, as JSON. */
    suspend fun getCloudPcPayConfig(): String =
        RxHttp.get(config(ApiPaths.ANDROID_CLOUDPC_PAY_CONFIG)).toParser(StringParser2()).await()

    /** The device models that must decode video in software. */
    suspend fun getVideoCodecSWAccelerationList(): List<String> =
        RxHttp.get(config(ApiPaths.ANDROID_VIDEO_CODEC_SW_ACCELERATION_LIST)).toClass<List<String>>().await()

    /** The iOS-side switches of [type] for [version]; data is a JSON object as a string. */
    suspend fun getAppIosList(type: Int, version: String): BaseResult<String> =
        RxHttp.get(api(ApiPaths.APP_IOS_LIST))
            .add("type", type)
            .add("version", version)
            .toParser(StringResultParser4()).await()

    // ---- HTTP DNS and logs ------------------------------------------------------------------

    /** The addresses of [host] from the HTTP DNS service, ";"-separated. */
    suspend fun getDnsAddress(host: String): String =
        RxHttp.get(AppConfig.ipLookupUrl + "/d")
            .add("dn", host)
            .toParser(StringParser4()).await()

    /** Sends one analytics event with its parameters to the log server. */
    suspend fun sendLogInfo(eventName: String, logType: Int? = 0, map: Map<String, Any?> = emptyMap()): String =
        RxHttp.postJson(AppConfig.logServerUrl + "/log")
            .add("event", eventName)
            .add("type", logType)
            .add("params", map)
            .toParser(StringParser5()).await()

    suspend fun sendLogInfo(eventName: String, paramsMap: Map<String, Any?>, code: Int = 0): String =
        sendLogInfo(eventName, code, paramsMap)

    /** Sends an event that carries one number. */
    suspend fun sendSimpleLog(eventName: String, value: Int): String =
        sendLogInfo(eventName, 0, mapOf("value" to value))

    // ---- entrances, banners and orders -------------------------------------------------------

    /** The entrance (ad slot or pay button) at [position] for the user's type and channel. */
    suspend fun getPayEntranceApp(position: Int, userType: Int, channel: String): BaseResult<PayEntranceAppBean> =
        RxHttp.get(api(ApiPaths.PAY_ENTRANCE_APP))
            .add("position", position)
            .add("user_type", userType)
            .add("channel", channel)
            .toParser(PayEntranceAppParser()).await()

    suspend fun getBannerData(position: Int, userType: Int, pageId: Int): BaseResult<List<BannerData>> =
        RxHttp.get(api(ApiPaths.BANNER))
            .add("position", position)
            .add("user_type", userType)
            .add("page_id", pageId)
            .toParser(BannerListParser()).await()

    /** The home banners, kept in the cache so the home page shows them at once next time. */
    suspend fun getBannerDataCached(cacheMode: CacheMode, userType: Int): BaseResult<List<BannerData>> =
        RxHttp.get(api(ApiPaths.BANNER))
            .add("position", 1)
            .add("user_type", userType)
            .setCacheMode(cacheMode)
            .toParser(BannerListParser()).await()

    /** Whether the user has a charge order of [firstType]. */
    suspend fun getChargeOrderByFirstType(firstType: Int): BaseResult<QueryOrderTypeBean> =
        RxHttp.get(api(ApiPaths.LIST_CHARGE_ORDER))
            .add("first_type", firstType)
            .toParser(QueryOrderTypeResultParser()).await()

    // ---- machines, rooms and sessions ----------------------------------------------------------

    /** The machine configurations of the room [roomId], each with its rooms. */
    suspend fun getMachineListByRoomId(roomId: Int): BaseResult<List<MachineDataBean>> =
        RxHttp.get(api(ApiPaths.MACHINE_LIST))
            .add("room_id", roomId)
            .toParser(MachineDataListResultParser()).await()

    suspend fun getMachineList(roomId: Int = 0): BaseResult<List<MachineDataBean>> =
        RxHttp.get(api(ApiPaths.MACHINE_LIST))
            .add("room_id", roomId)
            .toParser(MachineDataListResultParserTwo()).await()

    /** The rooms of the machine configuration [configId]. */
    suspend fun getServerList(configId: Int): BaseResult<List<ServerListBean>> =
        RxHttp.get(api(ApiPaths.SERVER_LIST))
            .add("config_id", configId)
            .toClass<BaseResult<List<ServerListBean>>>().await()

    /** The dispatch (queue) servers. */
    suspend fun getDispatchList(): BaseResult<DispatchList> =
        RxHttp.get(api(ApiPaths.DISPATCH_LIST)).toParser(DispatchListParser()).await()

    /** The session [userId] left running, if any. */
    suspend fun getFindGameInfo(userId: String): BaseResultV2<CloudGameReconnectState> =
        RxHttp.get(api(ApiPaths.FIND_GAME))
            .add("user_id", userId)
            .toParser(CloudGameReconnectResultParser()).await()

    suspend fun getCloudGameReconnectState(userId: String): BaseResultV2<CloudGameReconnectState> =
        getFindGameInfo(userId)

    /** The use so far of the session [connectId]. */
    suspend fun getUseDetail(connectId: String): BaseResult<UseDetailData> =
        RxHttp.get(api(ApiPaths.USE_DETAIL))
            .add("connect_id", connectId)
            .toParser(UseDetailResultParser()).await()

    suspend fun requestUseDetail(connectId: String): BaseResult<UseDetailData> = getUseDetail(connectId)

    // ---- keyboards ----------------------------------------------------------------------------

    suspend fun getKeyboardCategory(): BaseResult<List<KeyboardCategoryBean>> =
        RxHttp.get(api(ApiPaths.HOT_KEY_LIST)).toParser(KeyboardCategoryListResultParser()).await()

    // ---- more keyboards -------------------------------------------------------------------------

    /** The layout of the shared keyboard [id]; data.keyboard is its JSON. */
    suspend fun getCustomKeyboardDetail(id: Int): BaseResult<ServerCustomKeyboard> =
        RxHttp.get(api(ApiPaths.HOT_KEY_DETAIL_GET))
            .add("id", id)
            .toClass<BaseResult<ServerCustomKeyboard>>().await()

    suspend fun getCustomKeyboardByCategoryId(categoryId: Int): BaseResult<List<ServerCustomKeyboard>> =
        RxHttp.get(api(ApiPaths.HOT_KEY_DETAIL_LIST))
            .add("category_id", categoryId)
            .toParser(ServerCustomKeyboardListParser()).await()

    suspend fun getKeyboardListByName(name: String): BaseResult<List<ServerCustomKeyboard>> =
        RxHttp.get(api(ApiPaths.HOT_KEY_DETAIL_LIST))
            .add("name", name)
            .toParser(ServerCustomKeyboardListParser()).await()

    suspend fun searchGameKeyboard(gameName: String): BaseResult<List<ServerCustomKeyboard>> =
        getKeyboardListByName(gameName)

    /** Collects (operate 1) or drops (0) the shared keyboard [hotKeyId]. */
    suspend fun hotKeyCollect(hotKeyId: Int, operate: Int): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.HOT_KEY_COLLECT))
            .add("id", hotKeyId)
            .add("operate", operate)
            .toParser(BaseResultObjectAltParser()).await()

    suspend fun collect(hotKeyId: Int, operate: Int): BaseResult<Any> = hotKeyCollect(hotKeyId, operate)

    suspend fun collectKeyboard(id: Int): BaseResult<Any> = hotKeyCollect(id, 1)

    suspend fun cancelCollectKeyboard(id: Int): BaseResult<Any> = hotKeyCollect(id, 0)

    suspend fun deleteCollectById(id: Int): BaseResult<Any> = hotKeyCollect(id, 0)

    /** Shares the user's keyboard layout [keyboardJson] under [keyboardName] in [categoryId]. */
    suspend fun uploadKeyboard(categoryId: Int, keyboardJson: String, keyboardName: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.HOT_KEY_UPLOAD))
            .add("category_id", categoryId)
            .add("keyboard", keyboardJson)
            .add("hotkey_name", keyboardName)
            .toParser(BaseResultObjectExtraParser()).await()

    // ---- cards, products and config ---------------------------------------------------------------

    /** The item cards the user holds. */
    suspend fun getUseCardList(): BaseResult<List<UseCardData>> =
        RxHttp.get(api(ApiPaths.USER_CARD_LIST)).toParser(UseCardListResultParser()).await()

    suspend fun getUserCardList(): BaseResult<List<UseCardData>> = getUseCardList()

    suspend fun getProductDetailList(productType: Int, firstType: Int, userType: Int): OpenMemberBean =
        RxHttp.get(api(ApiPaths.PRODUCT_LIST))
            .add("product_type", productType)
            .add("first_type", firstType)
            .add("user_type", userType)
            .toParser(SettingBeanParser()).await()

    /** Whether the user of this device (sent in the common headers) is registered. */
    suspend fun getRegisteredUserByImei(): BaseResult<RegisteredUserBean> =
        RxHttp.get(api(ApiPaths.USER_BY_IMEI)).toClass<BaseResult<RegisteredUserBean>>().await()

    /** Today's count of watched reward videos. */
    suspend fun getAdvertReward(): BaseResult<AdvertRewardBean> =
        RxHttp.get(api(ApiPaths.VIDEO_STIMULATE_QUEUE_QUERY)).toParser(AdvertRewardResultParser()).await()

    suspend fun getAdvertPictureList(userType: Int): BaseResult<List<AdvertPictureBean>> =
        RxHttp.get(api(ApiPaths.BANNER))
            .add("position", 2)
            .add("user_type", userType)
            .toParser(AdvertPictureListParser()).await()

    suspend fun getGameTypes(): BaseResult<List<GameTypeData>> =
        RxHttp.get(api(ApiPaths.GAME_TYPES)).toClass<BaseResult<List<GameTypeData>>>().await()

    /** The newest version on the config host. */
    suspend fun getUpdateInfo(): UpdateDataInfo =
        RxHttp.get(config(ApiPaths.ANDROID_UPDATE_INFO)).toParser(UpdateDataInfoParser()).await()

    suspend fun getNewCdKeyStateList(): List<NewCdKeyState> =
        RxHttp.get(config(ApiPaths.ANDROID_NEW_CDK_STATE)).toParser(CdKeyStateListParser()).await()

    // ---- session token, collections and saves ------------------------------------------------------

    /** Checks the stored token: code -1 means it has expired (RxHttpManager's logger watches this path). */
    suspend fun submitUserAuth(): BaseResult<Any> =
        RxHttp.get(api(ApiPaths.USER_AUTH)).toParser(BaseResultObjectParser()).await()

    suspend fun queryOrderState(orderNo: String): BaseResult<String> = queryOrderStatus(orderNo)

    /** The games [userId] collected. */
    suspend fun getGameCollectList(userId: String): BaseResultV2<List<MyCollectBean>> =
        RxHttp.get(api(ApiPaths.GAME_COLLECT_LIST + userId)).toParser(MyCollectListResultV2Parser()).await()

    /** The gang-up rooms the user collected. */
    suspend fun gangUpCollectList(): BaseResult<List<CollectRoomBean>> =
        RxHttp.get(api(ApiPaths.COLLECT_ROOM)).toClass<BaseResult<List<CollectRoomBean>>>().await()

    /** Collects the room [roomId], or drops it when [cancel]. */
    suspend fun collectRoom(roomId: Int, cancel: Boolean): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.COLLECT_ROOM))
            .add("room_id", roomId)
            .add("operate", if (cancel) 0 else 1)
            .toParser(ObjectDataParser()).await()

    /** Keeps the user's save of [gameId] when the session is cut; data is the time it was kept. */
    suspend fun disconnectSave(gameId: Int): BaseResult<String?> =
        RxHttp.postForm(api(ApiPaths.DISCONNECT_SAVE))
            .add("game_id", gameId)
            .toClass<BaseResult<String?>>().await()

    /** The packages of [classify] on sale for the user's type; [status] picks current or coming ones. */
    suspend fun queryAppSetMeal(status: Int, classify: Int, userType: Int): BaseResult<List<PaySetMealBean>> =
        RxHttp.get(api(ApiPaths.PRODUCT_QUERY))
            .add("status", status)
            .add("classify", classify)
            .add("user_type", userType)
            .toParser(SetMealListResultParser()).await()

    /** The games [userId] played lately, as home records for the user's kind. */
    suspend fun getGameOftenList(userId: String, userKind: String): BaseResultV2<List<SpareadRecordListData.SpareadRecord>> =
        RxHttp.get(api(ApiPaths.GAME_OFTEN_LIST))
            .add("user_id", userId)
            .add("user_kind", userKind)
            .toParser(SpareadRecordListParser()).await()

    /** The coming games users can book. */
    suspend fun getNewGameBookingList(): BaseResultV2<List<NewGameBooking>> =
        RxHttp.get(api(ApiPaths.GAME_PREORDER_LIST)).toParser(NewGameBookingListParser()).await()

    /**
     * Measures the latency to the room server [bean] (a TCP connect to its link address) into its
     * pingValue, in ms; 0 when the server can't be reached.
     */
    suspend fun getTimeOut(bean: ServerListBean): ServerListBean = withContext(Dispatchers.IO) {
        val host = bean.app_link_ip.substringBefore(':')
        val port = bean.app_link_ip.substringAfter(':', "80").toIntOrNull() ?: 80
        bean.pingValue = try {
            Socket().use { socket ->
                val start = System.nanoTime()
                socket.connect(InetSocketAddress(host, port), PING_TIMEOUT_MS)
                maxOf((System.nanoTime() - start) / 1_000_000f, 1f)
            }
        } catch (e: IOException) {
            0f
        }
        bean
    }

    /** Books the coming game [gameId] for [userId], to be told at [contact]; [type] "1" books from the game list. */
    suspend fun postNewGameBooking(
        gameId: Int, gameName: String, contact: String, gamePreorderId: Int, userId: String, type: String
    ): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.GAME_PREORDER_ALT))
            .add("game_id", gameId)
            .add("game_name", gameName)
            .add("contact", contact)
            .add("game_preorder_id", gamePreorderId)
            .add("user_id", userId)
            .add("type", type)
            .toClass<BaseResult<Any?>>().await()

    /** Reports a problem of kind [qsType] with the screenshots already uploaded to [images]. */
    suspend fun uploadFeedback(text: String, images: List<String>, qsType: Int): BaseResult<Any> =
        RxHttp.postJson(api(ApiPaths.FEEDBACK))
            .add("content", text)
            .add("images", images)
            .add("qs_type", qsType)
            .toParser(BaseResultObjectParser()).await()

    /** Texts a login code to [phone]. */
    suspend fun sendSms(phone: String): BaseResult<String> = sendSmsCode(phone, 1, PLATFORM)

    /** The shared keyboard layouts the user collected. */
    suspend fun getMyCollectKeyboardList(): BaseResult<List<CollectCustomKeyboard>> =
        RxHttp.get(api(ApiPaths.MY_HOT_KEY_DETAIL_LIST)).toParser(CollectCustomKeyboardListParser()).await()

    suspend fun getCollectKeyboardList(): BaseResult<List<CollectCustomKeyboard>> = getMyCollectKeyboardList()

    /** The tags offered when rating a session. */
    suspend fun getFeedBackList(userId: Int): BaseResult<List<GameFeedBackBean>> =
        RxHttp.get(api(ApiPaths.FEEDBACK_CONFIG_LIST))
            .add("user_id", userId)
            .toParser(GameFeedBackListParser()).await()

    /** The pop-up [dialogId] for the user's type and channel. */
    suspend fun getPublicAdvertising(dialogId: Int, userType: Int, channel: String): BaseResult<PayEntranceAppBean> =
        RxHttp.get(api(ApiPaths.BOUNCE))
            .add("id", dialogId)
            .add("user_type", userType)
            .add("channel", channel)
            .toParser(PayEntranceAppParser()).await()

    /** Asks to pay [money] yuan of the user's balance out to [account] at [bank] in [name]'s name. */
    suspend fun getUserWithDraw(token: String, name: String, account: String, bank: String, money: Double): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.USER_WITH_DRAW))
            .add("token", token)
            .add("name", name)
            .add("account", account)
            .add("bank", bank)
            .add("money", money)
            .toParser(BaseResultObjectParser()).await()

    // ---- pay: the wallet ----------------------------------------------------------------------

    /** The user's wallet balance. */
    suspend fun getUserRedPackage(token: String): BaseResult<com.dravovel.mobileirdc.ui.activity.wallet.bean.WalletInfoBean> =
        RxHttp.get(api(ApiPaths.USER_RED_PACKAGE))
            .add("token", token)
            .toClass<BaseResult<com.dravovel.mobileirdc.ui.activity.wallet.bean.WalletInfoBean>>().await()

    /** Page [page] (from 0) of the user's withdrawals, newest first, [pageSize] a page. */
    suspend fun getUserWithDrawDetail(token: String, pageSize: Int, page: Int): BaseResult<com.dravovel.mobileirdc.ui.activity.wallet.bean.WithdrawalRecordBean.DataDTO> =
        RxHttp.get(api(ApiPaths.USER_WITH_DRAW_DETAIL))
            .add("token", token)
            .add("page_size", pageSize)
            .add("page", page)
            .toClass<BaseResult<com.dravovel.mobileirdc.ui.activity.wallet.bean.WithdrawalRecordBean.DataDTO>>().await()

    // ---- pay: sign-in ------------------------------------------------------------------------

    /** How many days the user has signed in, in all and in the current 7-day round. */
    suspend fun getSignCount(): BaseResult<com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignCountBean> =
        RxHttp.get(api(ApiPaths.SIGN_COUNT)).toParser(SignCountParser()).await()

    /** Signs the user in for today. */
    suspend fun signIn(): BaseResult<com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignResultBean> =
        RxHttp.postForm(api(ApiPaths.SIGN)).toParser(SignResultParser()).await()
    // ---- data and cloud PC queue -----------------------------------

    /** The sign-in manager entry at [position] for the user's type and channel. */
    suspend fun getSignManager(position: Int, userType: Int, channel: String): BaseResult<SignManagerBean> =
        RxHttp.get(api(ApiPaths.SIGN_MANAGER))
            .add("position", position)
            .add("user_type", userType)
            .add("channel", channel)
            .toParser(SignManagerParser()).await()

    /** The same as [getSignManager] for the channel this app was installed from. */
    suspend fun getSignManagerByChannel(position: Int, userType: Int): BaseResult<SignManagerBean> =
        getSignManager(position, userType, ChannelManager.getChannel())

    /** The user's gold coins, as text. */
    suspend fun getUserGoldCoin(): BaseResult<String> =
        RxHttp.get(api(ApiPaths.USER_GOLD_COIN)).toParser(StringResultParser()).await()

    /** Orders product [productId] through the pay [channel]. */
    suspend fun getCloudPay(
        channel: String, productId: Int, cardId: String, indulgeStatus: Int, adId: Int, positionId: Int
    ): BaseResult<PayDto> =
        RxHttp.postForm(api(ApiPaths.PAY))
            .add("channel", channel)
            .add("product_id", productId)
            .add("card_id", cardId)
            .add("indulge_status", indulgeStatus)
            .add("ad_id", adId)
            .add("position_id", positionId)
            .add("platform", PLATFORM)
            .toParser(PayResultParser()).await()

    /** Orders [cardCount] item cards [itemCardId], paying [inputMoney] through the pay [channel]. */
    suspend fun getItemCardPay(
        channel: String, itemCardId: Int, cardCount: Int, inputMoney: Double,
        indulgeStatus: Int, adId: Int, positionId: Int
    ): BaseResult<PayDto> =
        RxHttp.postForm(api(ApiPaths.PAY))
            .add("channel", channel)
            .add("item_card_id", itemCardId)
            .add("card_count", cardCount)
            .add("money", inputMoney)
            .add("indulge_status", indulgeStatus)
            .add("ad_id", adId)
            .add("position_id", positionId)
            .add("platform", PLATFORM)
            .toParser(PayResultParser()).await()

    /** The products of [productType] under [firstType] for the user's type. */
    suspend fun getProductListPaged(productType: Int, firstType: Int, userType: Int): BaseResult<List<ProductData>> =
        RxHttp.get(api(ApiPaths.PRODUCT_LIST))
            .add("product_type", productType)
            .add("first_type", firstType)
            .add("user_type", userType)
            .toParser(ProductListResultParser()).await()

    /** The item cards on sale for [productId] (the fast-queue card). */
    suspend fun getCardList(productId: String): BaseResult<AllCardList> =
        RxHttp.get(api(ApiPaths.CARD_LIST))
            .add("product_id", productId)
            .toParser(AllCardListParser()).await()

    /** The item cards of activity [activeId]. */
    suspend fun getCardActiveList(activeId: Int): BaseResult<AllCardList> =
        RxHttp.get(api(ApiPaths.CARD_ACTIVE_LIST))
            .add("active_id", activeId)
            .toParser(AllCardListResultParser()).await()

    /** The user's last queue, if the server kept one. */
    suspend fun getQueueHistory(userId: String): BaseResult<QueueHistoryInfo> =
        RxHttp.get(api(ApiPaths.QUEUE_OPERATE))
            .add("user_id", userId)
            .add("operate", "history")
            .toParser(QueueHistoryInfoParser()).await()

    /** The ranking lists; [showHot] 1 adds the hot ranking. */
    suspend fun getTopRankingList(cacheMode: CacheMode, showHot: Int): TopRankingInfoBean =
        RxHttp.get(api(ApiPaths.TOP_RANKING_LIST))
            .add("is_show_hot", showHot)
            .setCacheMode(cacheMode)
            .toParser(ResultBeanParser()).await()

    /** Whether the stream takes absolute mouse positions (remote config). */
    suspend fun getMouseAbsEventState(): MouseAbsEventState =
        RxHttp.get(config(ApiPaths.ANDROID_MOUSE_ABS_EVENT_STATE)).toParser(MouseAbsEventStateParser()).await()

    /** When and how to report the device type (remote config). */
    suspend fun getReportDevTypeTimeOutConfig(): ReportDevTypeTimeOutConfig =
        RxHttp.get(config(ApiPaths.ANDROID_REPORT_DEV_TYPE_TIMEOUT_CONFIG))
            .toParser(ReportDevTypeTimeOutConfigParser()).await()

    /** Who has booked game [gameId]. */
    suspend fun getNewBookingUser(gameId: Int): BaseResultV2<NewBookingUserBean> =
        RxHttp.get(api(ApiPaths.PREORD_USERS))
            .add("game_id", gameId)
            .toParser(NewBookingUserParser()).await()

    /** The mods of game (or tag) [gameId]. */
    suspend fun getArchiveModList(gameId: Int): BaseResult<List<ArchiveModBean>> =
        RxHttp.get(api(ARCHIVE_MOD_LIST))
            .add("game_id", gameId)
            .toParser(ArchiveModListParser()).await()

    /** Marks mods [ids] (comma separated) as used in game [modId]. */
    suspend fun uploadUseMod(modId: Int, ids: String): BaseResult<Any> =
        RxHttp.postForm(api(ARCHIVE_MOD_USE))
            .add("game_id", modId)
            .add("ids", ids)
            .toParser(EmptyResultParser()).await()

    /** Whether evaluation [evaluateId] is shown, for display [type]. */
    suspend fun evaluateStatus(evaluateId: Int, type: Int): BaseResult<CommentStatus> =
        RxHttp.get(api(ApiPaths.GAME_EVALUATE))
            .add("id", evaluateId)
            .add("type", type)
            .toParser(CommentStatusParser()).await()

    /** The session that room server [host] holds for [userId]; the message carries it. */
    suspend fun getSessionStr(host: String, userId: String, isGpu: Boolean): BaseResult<String> =
        RxHttp.get("http://$host$ROOM_SESSION")
            .add("user_id", userId)
            .add("is_gpu", if (isGpu) 1 else 0)
            .toParser(StringResultParser()).await()

    /** Logs [userId] out of room server [host]. */
    suspend fun logoutRemote(host: String, userId: String, isGpu: Boolean): BaseResult<String> =
        RxHttp.postForm("http://$host$ROOM_LOGOUT")
            .add("user_id", userId)
            .add("is_gpu", if (isGpu) 1 else 0)
            .toParser(StringResultParser()).await()

    /** Publishes an evaluation of game [gameId] with its score, media ([sourceUrl]) and topic. */
    suspend fun publishEvaluate(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, score: Int,
        sourceUrl: String, topicId: Int, videoImgUrl: String
    ): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.GAME_EVALUATE))
            .add("game_id", gameId)
            .add("evaluate", evaluate)
            .add("game_name", gameName)
            .add("game_logo", gameLogo)
            .add("score", score)
            .add("source_url", sourceUrl)
            .add("topic_id", topicId)
            .add("video_img_url", videoImgUrl)
            .toParser(StringResultParser()).await()

    /** Replies to evaluation [evaluateParentId] of game [gameId]. */
    suspend fun replyEvaluate(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, username: String, evaluateParentId: Int
    ): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.GAME_EVALUATE_REPLY))
            .add("game_id", gameId)
            .add("evaluate", evaluate)
            .add("game_name", gameName)
            .add("game_logo", gameLogo)
            .add("username", username)
            .add("evaluate_parent_id", evaluateParentId)
            .toParser(StringResultParser()).await()

    /** A page of the evaluations of game [gameId] (under [topicId] when not 0). */
    suspend fun gameEvaluates(gameId: Int, topicId: Int, pageIndex: Int, pageSize: Int): BaseResult<GameEvaluateBeanList> =
        RxHttp.get(api(ApiPaths.GAME_EVALUATE_LIST))
            .add("game_id", gameId)
            .add("topic_id", topicId)
            .add("page", pageIndex)
            .add("page_size", pageSize)
            .toParser(GameEvaluateListResultParser()).await()

    /** One evaluation with its replies. */
    suspend fun gameEvaluateDetail(evaluateId: Int): BaseResult<GameEvaluateBean> =
        RxHttp.get(api(ApiPaths.GAME_EVALUATE_DETAIL))
            .add("id", evaluateId)
            .toParser(GameEvaluateResultParser()).await()

    /** Likes ([operate] 1) or unlikes (2) evaluation [evaluateId]. */
    suspend fun operateEvaluate(operate: Int, evaluateId: Int): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.GAME_EVALUATE_PRAISE))
            .add("operate", operate)
            .add("id", evaluateId)
            .toParser(StringResultParser()).await()

    /** The releases of this app, newest first. */
    suspend fun getAppList(): BaseResult<AppListData?> =
        RxHttp.get(api(ApiPaths.APP_LIST))
            .add("platform", PLATFORM)
            .toParser(AppListParser()).await()
    // ---- stream: the cloud PC stream screen -------------------------------------------

    /** The user's cloud save of [gameId] for the store operation [operate]. */
    suspend fun getUserSaveFileStatus(operate: Int, gameId: Int): BaseResult<com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus?> =
        RxHttp.get(api(ApiPaths.USER_STORE_OPERATE))
            .add("operate", operate)
            .add("game_id", gameId)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus?>>().await()

    /** Keeps the session's machine at [ip] for [second] seconds while the user is away ("hang up"). */
    suspend fun setHangUp(second: Int, ip: String, token: String, userId: String, isCloudGame: Boolean): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/hang_up"))
            .add("second", second)
            .add("ip", ip)
            .add("token", token)
            .add("user_id", userId)
            .add("is_cloud_game", if (isCloudGame) 1 else 0)
            .toParser(BaseResultObjectParser()).await()


    /** Starts the Tencent cloud game for the SDK's client session [clientSession]; data is the server session. */
    suspend fun getTencentGameOperate(clientSession: String): BaseResult<com.dravovel.mobileirdc.data.model.bean.TencentCloudSessionBean> =
        RxHttp.postForm(api(ApiPaths.TENCENT_GAME_OPERATE))
            .add("client_session", clientSession)
            .toParser(BeanResultParser()).await()
    // detail: game detail screen

    /** The DLCs of the game [gameId]. */
    suspend fun getDlcList(gameId: Int): BaseResult<List<DlcBean>> =
        RxHttp.get(api(ApiPaths.DLC_LIST))
            .add("game_id", gameId)
            .toParser(ItemListParser()).await()
    // home
    /** The game collections of home module [id]. */
    suspend fun getCompilationList(cacheMode: CacheMode, id: Int): GameCollectionDetailsBean.ListData =
        RxHttp.get(api(ApiPaths.COMPILATION_LIST))
            .add("id", id)
            .setCacheMode(cacheMode)
            .toClass<GameCollectionDetailsBean.ListData>().await()

    /** The coming games users can book, [booking] 1 only those the user booked. */
    suspend fun getNewGameBookingList(booking: Int, userId: String, cacheMode: CacheMode, vipType: String): BaseResultV2<List<NewGameBooking>> =
        RxHttp.get(api(ApiPaths.GAME_PREORDER_LIST))
            .add("booking", booking)
            .add("user_id", userId)
            .add("vip_type", vipType)
            .setCacheMode(cacheMode)
            .toParser(NewGameBookingListParser()).await()

    /** The signed-in user's booking state of each coming game, with its counts. */
    suspend fun getGameBookingStatusList(): BaseResultV2<com.dravovel.mobileirdc.data.model.bean.GameBooKingStatusList> =
        RxHttp.get(api(ApiPaths.GAME_PREORDERS)).toParser(GameBookingStatusListParser()).await()
    // ---- account (login, user conversion, help centre) -------------------------------------

    /** Logs in with the WeChat ([weChatOpenId]) or QQ ([qqOpenId]) account the user signed in with. */
    suspend fun loginByOpenId(
        platform: Int, type: Int, channel: String, weChatOpenId: String, qqOpenId: String
    ): BaseResult<LoginData> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/login_open_id"))
            .add("platform", platform)
            .add("type", type)
            .add("channel", channel)
            .add("open_id", weChatOpenId)
            .add("qid", qqOpenId)
            .toParser(LoginDataParser()).await()

    /** Logs in with [phone] and its code from this device; a refused code throws with the server's code. */
    suspend fun login(phone: String, code: String, deviceId: String): LoginData {
        val url = api(ApiPaths.LOGIN_PHONE)
        val result = RxHttp.postForm(url)
            .add("phone", phone)
            .add("code", code)
            .add("device_id", deviceId)
            .add("platform", PLATFORM)
            .toParser(LoginDataParser()).await()
        if (result.code == 0 && result.data != null) return result.data
        val response = okhttp3.Response.Builder().request(okhttp3.Request.Builder().url(url).build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message(result.message).build()
        throw BukayunParseException(result.code, result.message, response)
    }

    /** Binds [phone] to the logged-in account with the code texted to it. */
    suspend fun verifyPhone(phone: String, code: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.BIND_PHONE))
            .add("phone", phone)
            .add("code", code)
            .add("type", 3)
            .toParser(BaseResultObjectParser()).await()

    /** Moves the account behind [token] over to this app. */
    suspend fun convertUser(token: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/user_convert"))
            .add("token", token)
            .toParser(BaseResultObjectParser()).await()

    /** Saves the user's head photo and nickname. */
    suspend fun updateUserInfo(headImg: String, nickName: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.USER_INFO_UPDATE))
            .add("head_img", headImg)
            .add("nick_name", nickName)
            .toParser(BaseResultObjectParser()).await()

    /** The messages and articles sent to the user, newest first. */
    suspend fun getMessageList(): BaseResult<List<MessageNotifyBean>> =
        RxHttp.get(api(ApiPaths.ARTICLE_MESSAGE_LIST)).toParser(MessageNotifyListResultParser()).await()

    /** The help centre's sections, from the remote config. */
    suspend fun getHelpText(): List<HelperDataInfo> =
        RxHttp.get(config(ApiPaths.ANDROID_HELPER)).toClass<List<HelperDataInfo>>().await()

    /** WeChat's sign-in: the access token for the code the WeChat app handed back. */
    suspend fun getWeChatAccessToken(appId: String, secret: String, code: String): WeChatAccessToken =
        RxHttp.get(AppConfig.WX_ACCESS_TOKEN_URL)
            .add("appid", appId)
            .add("secret", secret)
            .add("code", code)
            .add("grant_type", "authorization_code")
            .toClass<WeChatAccessToken>().await()

    /** WeChat's sign-in: the signed-in user's profile. */
    suspend fun getWeChatUserInfo(accessToken: String, openId: String): WeChatUserInfo =
        RxHttp.get(AppConfig.WX_USER_INFO_URL)
            .add("access_token", accessToken)
            .add("openid", openId)
            .toClass<WeChatUserInfo>().await()

    // ---- home -----------------------------------------------------------------

    /** The home page's tabs. */
    suspend fun getSpareadList(): BaseResultV2<com.dravovel.mobileirdc.data.model.bean.v2.SpareadData> =
        RxHttp.get(api(ApiPaths.SPREAD_LIST)).toParser(SpareadResultV2Parser()).await()
    // account: the real-name check
    /** Sends the name and ID number to the real-name check; [kind] 3 checks them, 4 changes them. */
    suspend fun requestAuthIdCard(kind: Int, name: String, idCard: String): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.REAL_NAME_AUTHENTICATION))
            .add("kind", kind)
            .add("name", name)
            .add("id_card", idCard)
            .toClass<BaseResult<Any?>>().await()

    /** The face check's ticket for [userId], from the KYC service, for the auth token the server gave. */
    suspend fun getApiTicket(accessToken: String, userId: String): FaceTicketResponse =
        RxHttp.get(AppConfig.KYC_TICKET_URL)
            .add("access_token", accessToken)
            .add("type", "NONCE")
            .add("version", "1.0.0")
            .add("user_id", userId)
            .toClass<FaceTicketResponse>().await()
    // ---- detail: game detail, evaluations -------------------------------------------------

    /** When the Steam cloud save of [gameId] was last written (the user's last disconnect). */
    suspend fun getSteamFileTime(gameId: Int): BaseResult<com.dravovel.mobileirdc.data.model.bean.SteamFileTime?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/steam_file_time"))
            .add("game_id", gameId)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.SteamFileTime?>>().await()

    /** The user's rating of the session [connectId] after it ended, with the tags chosen. */
    suspend fun submitUseEvaluation(connectId: String, content: String, title: String, score: Int, feedbackIds: String): BaseResult<Any> =
        RxHttp.postJson(api(ApiPaths.DEPLANE_APPRAISE))
            .add("connect_id", connectId)
            .add("content", content)
            .add("title", title)
            .add("score", score)
            .add("feedback_ids", feedbackIds)
            .toParser(BaseResultObjectParser()).await()

    /** Claims the new user's gift package (the welfare a new user of a brand channel may take). */
    suspend fun getNewPkg(): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.NEW_PKG)).toClass<BaseResult<Any?>>().await()
    // ---- home: the splash ping of the room servers ---------------------------------------

    /**
     * Pings the room server [bean] when its machine room is switched on (Tencent rooms by
     * [tencent], the own ones by [bukayun]); a room switched off is reported with pingValue -1.
     */
    suspend fun requestPing(
        bean: ServerListBean, bukayun: Boolean, tencent: Boolean, easyPlay: Boolean, kaopuyun: Boolean
    ): ServerListBean {
        val roomOn = if (bean.tecentSwitch == 1) tencent else bukayun
        if (!roomOn) return bean.apply { pingValue = -1f }
        return getTimeOut(bean)
    }

    // ---- home: the web games' partner sign-in ----------------------------------------------

    /** The user's real-name card kept for the web-game partner: [kind] 1 reads it, 2 stores [bindInfo] with it. */
    suspend fun queryChAuthentication(kind: Int, bindInfo: String = ""): BaseResult<com.dravovel.mobileirdc.data.model.bean.ReceiveChAuthentication> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/ch_authentication"))
            .add("kind", kind)
            .add("bind_info", bindInfo)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.ReceiveChAuthentication>>().await()

    /** The partner token for this user, as the JSON text the server gives (with its web_game_config). */
    suspend fun requestToken(): String =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/ch_token")).toClass<String>().await()

    /** The partner's real-name check of [name] and ID [number]: 1 when it passed (its reply's code 0), else 0. */
    suspend fun partnerIdentityCert(name: String, number: String): Int {
        val reply = RxHttp.get(AppConfig.IDENTITY_CERT_URL)
            .add("name", name)
            .add("id_card", number)
            .add("token", requestToken())
            .toClass<String>().await()
        return if (org.json.JSONObject(reply).optInt("code", -1) == 0) 1 else 0
    }
    // ---- user: discover, user centre, welfare ---------------------------------------

    /** One page of the discover feed's play-content recommendations, sorted by [sort]; [fromCache] lets the server answer from its cache. */
    suspend fun getPlayContentRecommendList(page: Int, pageSize: Int, fromCache: Boolean, sort: String): BaseResult<com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendResult> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V2_BASE + "/app/play_content/recommend_list"))
            .add("page", page)
            .add("page_size", pageSize)
            .add("from_cache", fromCache)
            .add("sort", sort)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendResult>>().await()

    /** The user's sign-in record: the date last signed, the week and how often today. */
    suspend fun signInfo(): BaseResult<com.dravovel.mobileirdc.data.model.bean.SignInfoBean> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/sign_info"))
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.SignInfoBean>>().await()

    /** The 7-day sign-in round's config; its "value" holds the WelfareSignBean as a JSON string. */
    suspend fun signDayConfigParams(): BaseResult<Any?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/sign_day_config"))
            .toClass<BaseResult<Any?>>().await()

    /** The icons of the week's days; its "value" holds the EveryDayIconBean list as a JSON string. */
    suspend fun everyDayIconParams(): BaseResult<Any?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/every_day_icon"))
            .toClass<BaseResult<Any?>>().await()

    /** The welfare centre's menus (type 2 sign-in, 3 punch-in calendar, 4 task centre, 5 points mall) and their state. */
    suspend fun welfareMenus(): BaseResult<Any?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/menus"))
            .toClass<BaseResult<Any?>>().await()

    /** The punch-in calendar's days of this month. */
    suspend fun punchInCalendar(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig>> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/punch_in_calendar"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.PunchInCalendarConfig>>>().await()

    /** Clocks in today on the punch-in calendar. */
    suspend fun clockInCalendar(): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/clock_in"))
            .toClass<BaseResult<Any?>>().await()

    /** Claims the punch-in reward of [date]. */
    suspend fun clockInCalendarReward(date: String?): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/clock_in_reward"))
            .add("date", date)
            .toClass<BaseResult<Any?>>().await()

    /** The task centre's tasks. */
    suspend fun taskCenterItems(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TaskCenterItem>> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/task_items"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TaskCenterItem>>>().await()

    /** The user's progress on the task centre's tasks. */
    suspend fun taskProgress(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TaskProgress>> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/task_progress"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TaskProgress>>>().await()

    /** Marks task [id] done. */
    suspend fun taskCenterFinish(id: Int?): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/task_finish"))
            .add("id", id)
            .toClass<BaseResult<Any?>>().await()

    /** Claims the reward of task [id]. */
    suspend fun taskCenterAward(id: Int?): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/task_award"))
            .add("id", id)
            .toClass<BaseResult<Any?>>().await()

    /** One page of the points mall. */
    suspend fun integralShopList(page: Int?, pageSize: Int?): BaseResult<com.dravovel.mobileirdc.data.model.bean.IntegralShopList> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/integral_shop"))
            .add("page", page)
            .add("page_size", pageSize)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.IntegralShopList>>().await()

    /** Exchanges points for the points-mall reward [id]. */
    suspend fun integralExchange(id: Int?): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/integral_exchange"))
            .add("id", id)
            .toClass<BaseResult<Any?>>().await()

    /** Signs in for [date]: today, or a missed day of the round with the supplementary sign card [day]. */
    suspend fun signLatest(date: String?, day: Int?): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/sign_latest"))
            .add("date", date)
            .add("card_id", day)
            .toClass<BaseResult<Any?>>().await()

    /** The user's unused supplementary sign cards. */
    suspend fun signCardList(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.UseCardData>?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/sign_cards"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.UseCardData>?>>().await()
    // detail: a game's mods, the user's archives and their upload, a game's welfare task
    /** The mods of game [gameId], as the mod page lists them. */
    suspend fun getGameModList(gameId: Int): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.GameModData>> =
        RxHttp.get(api(ARCHIVE_MOD_LIST))
            .add("game_id", gameId)
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.GameModData>>>().await()

    /** The user's archive slots of every game. */
    suspend fun getArchiveUserOperateList(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.ArchiveUserOperate>> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/archive_user_operate"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.ArchiveUserOperate>>>().await()

    /** Picks the archive the next session loads: [archiveType] 1 the official [officialId], 2 the private [privateId]. */
    suspend fun uploadArchive(archiveType: Int, privateId: Int = 0, officialId: Int = 0): BaseResult<String> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/use_archive"))
            .add("archive_type", archiveType)
            .add("archive_private_id", privateId)
            .add("archive_official_id", officialId)
            .toClass<BaseResult<String>>().await()

    /** The welfare task of game [gameId]; null data when the game has none. */
    suspend fun getGameWelfare(gameId: Int): BaseResult<GameWelfareBean?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/game_welfare"))
            .add("game_id", gameId)
            .toClass<BaseResult<GameWelfareBean?>>().await()

    /** Claims the reward of welfare task [type] of game [gameId]. */
    suspend fun getGameWelfareReward(gameId: Int, type: Int): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/game_welfare_reward"))
            .add("game_id", gameId)
            .add("type", type)
            .toClass<BaseResult<Any?>>().await()

    /** The state of welfare task [type] of game [gameId]. */
    suspend fun getTaskInfo(gameId: Int, type: Int): com.dravovel.mobileirdc.data.model.bean.TaskInfoResult =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/game_welfare_state"))
            .add("game_id", gameId)
            .add("type", type)
            .toClass<com.dravovel.mobileirdc.data.model.bean.TaskInfoResult>().await()

    /** [uploadArchive] as the in-game archive panel names it. */
    suspend fun uploadArchivePackage(archiveType: Int, archivePrivateId: Int = 0, archiveOfficialId: Int = 0): BaseResult<String> =
        uploadArchive(archiveType, archivePrivateId, archiveOfficialId)

    /** The mods user [userId] has in use, of every game. */
    suspend fun getUsingMod(userId: String): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.UsingModBean>> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/using_mod"))
            .add("user_id", userId)
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.UsingModBean>>>().await()

    /** Puts mods [ids] (comma separated) to use in game [gameId] from the next start. */
    suspend fun useMod(gameId: Int, ids: String): BaseResult<Any> = uploadUseMod(gameId, ids)

    /** The modifier (cheats) offer of game [gameId]. */
    suspend fun getCheaterGameConfig(gameId: Int): BaseResult<com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/cheater_game_config"))
            .add("game_id", gameId)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.CheaterGameConfig?>>().await()

    /** Whether the user may use the modifier of game [gameId] now, free or from paid uses. */
    suspend fun getUserCheaterGame(gameId: Int): BaseResult<com.dravovel.mobileirdc.data.model.bean.UserCheaterGameStatus> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/user_cheater_game"))
            .add("game_id", gameId)
            .toClass<BaseResult<com.dravovel.mobileirdc.data.model.bean.UserCheaterGameStatus>>().await()

    /** Spends one use of the modifier of game [gameId]. */
    suspend fun useCheaterGame(gameId: Int): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/use_cheater_game"))
            .add("game_id", gameId)
            .toClass<BaseResult<Any?>>().await()

    /** The game types the beginner guide offers, each with its games. */
    suspend fun getBeginnerGameList(): List<com.dravovel.mobileirdc.data.model.bean.BeginnerGame> =
        RxHttp.get(config(ApiPaths.ANDROID_BEGINNER_GAME_LIST))
            .toClass<List<com.dravovel.mobileirdc.data.model.bean.BeginnerGame>>().await()
    // ---- acct: the common dialog the server shows for a state ----

    /** The common dialog for [status] as the server sets it for users of [userType]; data is null when there is none. */
    suspend fun queryDialogCommon(status: Int, userType: Int): BaseResult<com.dravovel.mobileirdc.data.model.bean.DialogCommonBean> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/dialog_common"))
            .add("status", status)
            .add("user_type", userType)
            .toParser(DialogCommonParser()).await()

    /** The games recommended after booking game [gameId]. */
    suspend fun getBookingRecommend(gameId: Int): BaseResultV2<com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend> =
        RxHttp.get(api(ApiPaths.PREORD_RECOMMEND))
            .add("game_id", gameId)
            .toParser(NewBookingRecommendParser()).await()
    // ---- data: the login client's calls, the operator sign-in's payloads, the Haima queue ----

    /** [loginPhone]'s login data; a refused code throws BukayunParseException with the server's code. */
    suspend fun bindPhone(
        phone: String, code: String, weChatOpenId: String, qqOpenId: String, kind: Int, type: Int, channel: String
    ): LoginData = loginDataOf(loginPhone(phone, code, weChatOpenId, qqOpenId, kind, type, channel), ApiPaths.BIND_PHONE)

    /** [loginByOpenId]'s login data for the WeChat or QQ account; a refusal throws BukayunParseException. */
    suspend fun checkUserTencentLoginState(kind: Int, type: Int, channel: String, weChatOpenId: String, qqOpenId: String): LoginData =
        loginDataOf(loginByOpenId(kind, type, channel, weChatOpenId, qqOpenId), ApiPaths.CLOUD_PC_V1_BASE + "/app/login_open_id")

    private fun loginDataOf(result: BaseResult<LoginData>, path: String): LoginData {
        if (result.code == 0 && result.data != null) return result.data
        val response = okhttp3.Response.Builder().request(okhttp3.Request.Builder().url(api(path)).build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message(result.message).build()
        throw BukayunParseException(result.code, result.message, response)
    }

    /** The server's plain text of the operator sign-in's encrypted [encryptStr] from [channel]. */
    suspend fun decryptPayload(channel: Int, encryptStr: String): String =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/ch_decrypt"))
            .add("channel", channel)
            .add("data", encryptStr)
            .toClass<String>().await()

    /** Posts [jsonObject] as the JSON body to [url]; the reply as text. */
    suspend fun postJson(url: String, jsonObject: com.google.gson.JsonObject): String =
        RxHttp.postJson(url)
            .addAll(jsonObject.entrySet().associate { it.key to it.value })
            .toClass<String>().await()

    /** Hands the partner's user (its [openid], profile and [phone]) over, signed with [sign] at [time]. */
    suspend fun submitUserInfo(
        openid: String, nick: String, avatar: String, sex: Int, phone: String, time: Long, channel: String, sign: String
    ): String =
        RxHttp.postForm(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/ch_user_info"))
            .add("openid", openid)
            .add("nick", nick)
            .add("avatar", avatar)
            .add("sex", sex)
            .add("phone", phone)
            .add("time", time)
            .add("channel", channel)
            .add("sign", sign)
            .toClass<String>().await()

    /** The Haima cloud service's queue of a phone game: [data] is the base64 request, [sign] HaiMaYunConfig's sign of it. */
    suspend fun requestHaimaQueueInfo(bid: String, data: String, cid: Int, tstamp: Long, sign: String):
        com.dravovel.mobileirdc.data.model.bean.BaseHaiMaYunResult<com.dravovel.mobileirdc.data.model.bean.HaiMaYunQueueInfo> =
        RxHttp.postForm(AppConfig.haimawanIpLookupUrl + "/s/rest/api")
            .add("bid", bid)
            .add("data", data)
            .add("cid", cid)
            .add("tstamp", tstamp)
            .add("sign", sign)
            .toParser(HaiMaYunQueueInfoParser()).await()
    // pay: the welfare centre's points total
    /** The user's points total. */
    suspend fun totalIntegral(): BaseResult<Int?> =
        RxHttp.get(api(ApiPaths.CLOUD_PC_V1_BASE + "/app/welfare/integral_total"))
            .toClass<BaseResult<Int?>>().await()
    // ---- kaopu: the KaoPu stream's session (its id comes back as the message), its hang-up, and the game played ----

    /** Opens the use of the machine at [ip] for [userId]; the message is the connect id. */
    suspend fun requestSession(ip: String, userId: String, isCloudGame: Boolean): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.CONNECT_AUTH))
            .add("ip", ip)
            .add("user_id", userId)
            .add("is_cloud_game", if (isCloudGame) 1 else 0)
            .toClass<BaseResult<Any?>>().await()

    suspend fun requestHangup(second: Int, ip: String, token: String, userId: String, isCloudGame: Boolean): BaseResult<Any> =
        setHangUp(second, ip, token, userId, isCloudGame)

    /** Adds [gameId] to the user's often-played games, with the way the user signs in to it. */
    suspend fun uploadCloudGame(userId: String, gameId: Int, loginModeType: String): BaseResult<Any> =
        RxHttp.postForm(api(ApiPaths.GAME_ADD_OFTEN))
            .add("user_id", userId)
            .add("game_id", gameId)
            .add("login_mode_type", loginModeType)
            .toParser(ObjectResultParserFour()).await()
    // publish: posting an invitation to a game's circle, with its pictures or video uploaded first
    /** Posts an invitation; [attachments] holds the uploaded files' addresses, comma-joined. */
    suspend fun publishInvitation(
        gameId: Int, gameName: String, channelName: String, content: String, type: Int,
        attachments: String, topicId: Int, coverPath: String
    ): BaseResult<Any?> =
        RxHttp.postForm(api(ApiPaths.GAME_COMMENT))
            .add("game_id", gameId)
            .add("game_name", gameName)
            .add("channel_name", channelName)
            .add("content", content)
            .add("type", type)
            .add("images", attachments)
            .add("topic_id", topicId)
            .add("cover", coverPath)
            .toClass<BaseResult<Any?>>().await()

    /** The topics an invitation about [gameId] can be posted under. */
    suspend fun getInvitationTopicList(gameId: Int, topicId: Int): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean>?> =
        RxHttp.get(api(INVITATION_TOPIC_LIST))
            .add("game_id", gameId)
            .add("topic_id", topicId)
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TopicOfConversationBean>?>>().await()

    /** The hint the comment box shows for [gameId]. */
    suspend fun getInvitationHint(gameId: Int): BaseResult<String?> =
        RxHttp.get(api(INVITATION_HINT))
            .add("game_id", gameId)
            .toClass<BaseResult<String?>>().await()

    /** One page of the games an invitation under [topicId] can be about, matching [keyword]. */
    suspend fun getInvitationGameList(topicId: Int, keyword: String, pageSize: Int, page: Int): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.CircleGameListBean>?> =
        RxHttp.get(api(ApiPaths.APP_GAME_LIST))
            .add("topic_id", topicId)
            .add("keyword", keyword)
            .add("page_size", pageSize)
            .add("page", page)
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.CircleGameListBean>?>>().await()

    // circle: the topic page's posts
    /** A page of the posts under topic [topicId] of kind [type], ordered by [sortType] (1 last reply, 2 publish time). */
    suspend fun topicEvaluates(type: Int, topicId: Int, sortType: Int, pageIndex: Int, pageSize: Int): BaseResult<GameEvaluateBeanList> =
        RxHttp.get(api(ApiPaths.GAME_EVALUATE_LIST))
            .add("type", type)
            .add("topic_id", topicId)
            .add("sort_type", sortType)
            .add("page", pageIndex)
            .add("page_size", pageSize)
            .toParser(GameEvaluateListResultParser()).await()

    // community: the game circle's topic collections
    /** The topic collections the game circle shows as banner pages (AppConfig.ApiPaths names no such path). */
    suspend fun getTopicCollectionList(): BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean>?> =
        RxHttp.get(api("/api/v1/cloud_pc/app/topic_collection_list"))
            .toClass<BaseResult<List<com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean>?>>().await()
}

/** Paths that AppConfig.ApiPaths does not name: the mod list and its use, and the room server's HTTP side. */
private const val ARCHIVE_MOD_LIST = "/api/v1/cloud_pc/app/mod_list"
private const val ARCHIVE_MOD_USE = "/api/v1/cloud_pc/app/use_mod"
private const val ROOM_SESSION = "/session"
private const val ROOM_LOGOUT = "/logout"

/** publish: paths that AppConfig.ApiPaths does not name: the topics and comment hint of an invitation. */
private const val INVITATION_TOPIC_LIST = "/api/v1/cloud_pc/app/topic_list"
private const val INVITATION_HINT = "/api/v1/cloud_pc/app/comment_hint"
