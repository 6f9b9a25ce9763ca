/*
 * Turns screen events into backend log reports. Most public methods shape their arguments into an
 * event name, an integer type code and a field map, then pass them to sendLog, which drops null
 * fields and starts the upload on viewModelScope through launchLog. Other methods call
 * package-level send functions, mostly inside launchLog, so anything those calls throw is caught
 * and discarded. Many public names are aliases that produce an identical report. Two mutable
 * fields change later reports: queuing, written by setQueuingState and read by uploadQueueLog, and
 * source, written by setSource and appended by reportLog and recordPayEvent.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch

/**
 * 日志上报: the app-wide view model (BaseApp.getAppViewModelProvider()) through which screens report
 * what the user saw and did. Every report goes to the backend as HttpRequestManger.sendLogInfo(act,
 * type, params) or through the event/ send… functions that build a report of their own; a report
 * that fails is dropped, it never stops the screen.
 */
class LogViewModel : BaseViewModel() {

    /** 滑动进度, kept by the evaluation screen */
    var currentSlideProgress = 0

    /** 是否在排队: attached to queue reports */
    private var queuing = false

    /** 来源: attached to pay reports once a screen sets it */
    private var source: Int? = null

    /**
     * Each report runs as its own coroutine in viewModelScope, so pending uploads are cancelled
     * when the view model is cleared. runCatching swallows any exception from block and discards
     * the result, so callers get neither a result nor an error.
     */
    private fun launchLog(block: suspend () -> Unit) {
        viewModelScope.launch { runCatching { block() } }
    }

    /** 上报一条日志: act is the event name, type its code, params its fields (null values are left out) */
    fun sendLog(act: String, type: Int = 0, params: Map<String, Any?> = emptyMap()) {
        // The fields are copied into a new map before the coroutine starts, so the upload does not
        // read the caller's map later.
        val map = HashMap<String, Any>()
        // Null values are skipped, which lets the result fit HashMap<String, Any>. For example,
        // mapOf("ad_id" to 5, "message" to null) is sent as {ad_id=5}, and an all-null map is sent
        // empty.
        params.forEach { (k, v) -> if (v != null) map[k] = v }
        // The send runs inside launchLog, so a network or serialization failure is dropped rather
        // than reaching the screen.
        launchLog { HttpRequestManger.getInstance().sendLogInfo(act, type, map) }
    }

    /**
     * This overload fixes the type code at 0. A two-argument call with a map resolves here rather
     * than to the defaulted three-parameter form.
     */
    fun sendLog(act: String, params: Map<String, Any?>) = sendLog(act, 0, params)

    /**
     * gameId and gameName go in first and the extra pairs follow them, so an extra with the same
     * key replaces them because mapOf keeps the last value. A null id or name is later dropped by
     * sendLog.
     */
    private fun gameParams(gameId: Any?, gameName: Any?, vararg more: Pair<String, Any?>) =
        mapOf("gameId" to gameId, "gameName" to gameName, *more)

    /**
     * A null object stays null, so its key is dropped by sendLog. Anything else is serialized with
     * a new Gson instance on each call.
     */
    private fun json(any: Any?): String? = any?.let { Gson().toJson(it) }

    // 通用: screens that name the event, its code and its fields
    fun trackEvent(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun trackEvent(act: String, params: Map<String, Any?>) = sendLog(act, 0, params)
    fun track(act: String, params: Map<String, Any?>) = sendLog(act, 0, params)
    fun reportEvent(act: String, type: Int, params: Map<String, Any?> = emptyMap()) = sendLog(act, type, params)
    fun reportEvent(act: String, params: Map<String, Any?>) = sendLog(act, 0, params)
    fun reportAction(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    /**
     * When source has been set, it is added under "source" and overrides any "source" the caller
     * passed. For example, with source=3 and {a=1}, the report is {a=1, source=3}. While source is
     * still null, params are sent unchanged.
     */
    fun reportLog(act: String, type: Int, params: Map<String, Any?>) =
        sendLog(act, type, source?.let { params + ("source" to it) } ?: params)
    fun logEvent(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun logEventWithParams(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun recordLog(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    /**
     * This builds its fields the same way as reportLog, only under a different name.
     */
    fun recordPayEvent(act: String, type: Int, params: Map<String, Any?>) =
        sendLog(act, type, source?.let { params + ("source" to it) } ?: params)
    fun sendEvent(act: String, params: Map<String, Any?>) = sendLog(act, 0, params)
    fun sendEventLog(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun uploadLog(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun uploadLogRecord(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun uploadEventLog(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun reportAppStatus(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun reportLoadingError(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun reportVipDialogEvent(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun trackSpAppStatusEvent(event: String, actionType: Int, eventProperties: Map<String, Any?>) =
        sendLog(event, actionType, eventProperties)
    /**
     * The caller's flag is added as a "sensors" field next to params. It goes to the same sendLog
     * as every other report.
     */
    fun reportCustomEvent(act: String, type: Int, params: Map<String, Any?>, sensors: Boolean) =
        sendLog(act, type, params + ("sensors" to sensors))

    /**
     * This overload differs from the three-parameter reportEvent only by the trailing Boolean,
     * which routes it to reportCustomEvent.
     */
    fun reportEvent(act: String, type: Int, params: Map<String, Any?>, sensors: Boolean) =
        reportCustomEvent(act, type, params, sensors)
    fun reportShowEvent(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)
    fun reportClickEvent(act: String, type: Int, params: Map<String, Any?>) = sendLog(act, type, params)

    // 云游戏首页: the home modules lead to a game, a booking or a record
    fun reportGameClick(game: SpareadGame) = launchLog { sendCloudGameHomeToGameDetailGameLog(game) }
    /**
     * The suspending call runs inside launchLog, so its failure is discarded.
     */
    fun reportBookingClick(booking: NewGameBooking) = launchLog { sendCloudGameHomeToGameDetailBookingLog(booking) }
    fun reportRecordClick(record: SpareadRecordListData.SpareadRecord) =
        launchLog { sendCloudGameHomeToGameDetailRecordLog(record) }
    /**
     * This call is not wrapped in launchLog; it runs directly on the caller's thread and receives
     * this view model. Anything it throws therefore reaches the caller.
     */
    fun reportSpecialModule(spareadId: Int, spareadModelId: Int, gameId: Int, actionId: Int) =
        sendCloudGameSpecialModuleLog(spareadId, spareadModelId, gameId, actionId, this)
    /**
     * When the caller omits gameId and h5Url, the defaults are passed on as they are.
     */
    fun reportSpareadRecord(spareadId: Int, spareadModelId: Int, gameId: Int = 0, h5Url: String = "") =
        launchLog { sendCloudGameModuleLog(spareadId, spareadModelId, gameId, h5Url, this) }

    /** 页面事件码: a page reports only its own code */
    fun reportEvent(code: Int) = sendLog("page_event", code)
    /**
     * This produces the same "click" report as reportClick.
     */
    fun reportEvent(button: String, gameId: String, gameName: String) =
        sendLog("click", 0, gameParams(gameId, gameName, "button" to button))

    // 广告位曝光/点击: position_id is the slot, ad_id the advert
    private fun adShow(position: Int, id: Int) = sendLog("ad_show", 0, mapOf("position_id" to position, "ad_id" to id))
    fun adShowLog(position: Int, id: Int) = adShow(position, id)
    fun reportAdShow(position: Int, id: Int) = adShow(position, id)
    fun uploadAdExposure(position: Int, id: Int) = adShow(position, id)
    fun reportEntrance(position: Int, id: Int) = adShow(position, id)
    fun reportExposure(position: Int, id: Int) = adShow(position, id)
    /**
     * With two Int arguments, logEvent resolves here to an ad exposure. A single Int selects the
     * verification-code overload, and (String, Int, Map) selects the generic one.
     */
    fun logEvent(position: Int, id: Int) = adShow(position, id)
    fun logApp(position: Int, id: Int) = adShow(position, id)
    fun reportAdvertClick() = launchLog { sendUserInfoPageAdvertisingSpaceLog() }
    /**
     * The load result's type becomes the type code. code defaults to 0, and a null message is
     * dropped. For example, logAd(2, "x") sends ad_load with type 2 and {ad_id=x, code=0}.
     */
    fun logAd(type: Int, adId: Any?, code: Int = 0, message: String? = null) =
        sendLog("ad_load", type, mapOf("ad_id" to adId, "code" to code, "message" to message))
    fun logAdEvent(type: Int, adId: Any?, code: Int = 0, message: String? = null) = logAd(type, adId, code, message)
    fun reportAdLog(type: Int, slotId: Any?, isReward: Boolean) =
        sendLog("ad_load", type, mapOf("ad_id" to slotId, "isReward" to isReward))
    /**
     * act is parsed as the type code and falls back to 0 when it is not an integer: "3" gives 3,
     * "show" gives 0. machine and server are kept only when withServer is true; otherwise takeIf
     * yields null and sendLog drops them.
     */
    fun reportAdvertEvent(
        act: String, positionId: String, adType: String, step: String, state: String,
        withServer: Boolean = false, machine: String? = null, server: String? = null
    ) = sendLog(
        "advert_event", act.toIntOrNull() ?: 0, mapOf(
            "position_id" to positionId, "ad_type" to adType, "step" to step, "state" to state,
            "machine" to machine?.takeIf { withServer }, "server" to server?.takeIf { withServer }
        )
    )

    // 启动与主页
    fun logOpenApp(source: Int) = launchLog { openApp(source) }
    fun logTabClick(tab: Int) = launchLog { sendMainBottomClickLog(tab) }
    /**
     * The package-qualified name selects the top-level sendLog. Unqualified, the call would
     * resolve to this class's member sendLog(act, type).
     */
    fun logPageSelected(position: Int) = launchLog { com.dravovel.mobileirdc.event.sendLog("main_page_selected", position) }
    fun logProductType(type: Int) = launchLog { com.dravovel.mobileirdc.event.sendLog("product_type", type) }
    fun logBannerClick(id: Int) = launchLog { sendBannerLog(id) }
    fun homeEntranceClickLog(type: Int) = launchLog { com.dravovel.mobileirdc.event.sendLog("home_entrance_click", type) }
    /**
     * The show and click variants carry the same four fields and differ only in event name.
     */
    fun signEntryShowLog(entrance: String, showCount: String, text: String, state: String) = sendLog(
        "sign_entry_show", 0, mapOf("entrance" to entrance, "showCount" to showCount, "text" to text, "state" to state)
    )
    fun signEntryClickLog(entrance: String, showCount: String, text: String, state: String) = sendLog(
        "sign_entry_click", 0, mapOf("entrance" to entrance, "showCount" to showCount, "text" to text, "state" to state)
    )
    /**
     * This is the same "page_view" event as reportPageShow, plus page and extra.
     */
    fun reportPageView(page: String, gameId: String, gameName: String, extra: String) =
        sendLog("page_view", 0, gameParams(gameId, gameName, "page" to page, "extra" to extra))
    fun reportPageShow(gameId: String, gameName: String) = sendLog("page_view", 0, gameParams(gameId, gameName))
    fun reportSignClick(page: String, gameId: String, gameName: String, extra: String) =
        sendLog("sign_click", 0, gameParams(gameId, gameName, "page" to page, "extra" to extra))
    fun reportGameMallClick(page: String) = sendLog("game_mall_click", 0, mapOf("page" to page))
    /**
     * This overload of reportGameClick takes an id and a name instead of a SpareadGame and goes to
     * a different package function.
     */
    fun reportGameClick(gameId: Int, gameName: String) = launchLog { sendUserCenterOftenLog(gameId, gameName) }

    // 登录、注册、验证码
    fun logEvent(code: Int) = launchLog { sendVerificationCodeLog("", code) }
    fun logEvent(code: Int, message: String) = launchLog { sendVerificationCodeLog(message, code) }
    /**
     * recordEvent, recordResult, reportError and sendErrorLog all send the same login report,
     * passing message before code.
     */
    fun recordEvent(code: Int, message: String) = launchLog { sendLoginLog(message, code) }
    fun recordResult(code: Int, message: String) = launchLog { sendLoginLog(message, code) }
    fun reportError(code: Int, message: String) = launchLog { sendLoginLog(message, code) }
    fun sendErrorLog(code: Int, message: String) = launchLog { sendLoginLog(message, code) }
    /**
     * The source parameter shadows the field. It becomes this report's type code and leaves the
     * pay-report source untouched.
     */
    fun recordSource(source: Int) = sendLog("login_source", source)
    fun recordPageOpen(isRegister: String) = sendLog("login_page_open", 0, mapOf("isRegister" to isRegister))
    fun recordGetCode(isRegister: String) = sendLog("login_get_code", 0, mapOf("isRegister" to isRegister))
    fun recordRegisterState(isRegister: String) = sendLog("register_state", 0, mapOf("isRegister" to isRegister))
    fun logRegister(isRegister: String) = sendLog("register", 0, mapOf("isRegister" to isRegister))
    fun logRegisterState(isRegister: String) = recordRegisterState(isRegister)
    /**
     * The state value itself becomes the type code, with no fields.
     */
    fun updateLoginState(state: Int) = sendLog("login_state", state)

    // 云机连接、排队、重连
    fun reportConnectIp(ip: String, reconnectCount: Int, time: Long) = launchLog { sendReconnectLog(ip, reconnectCount, time) }
    /**
     * This one-argument overload of sendReconnectLog carries only the code.
     */
    fun reportReconnect(code: Int) = launchLog { sendReconnectLog(code) }
    /**
     * gameId is passed before type, the reverse of this method's parameter order.
     */
    fun logReconnect(type: Int, gameId: Int) = launchLog { sendCloudGameReconnectLog(gameId, type) }
    fun logCloudGameReconnect(type: Int, gameId: Int) = logReconnect(type, gameId)
    fun uploadRemoteLog(type: Int, params: Map<String, Any?> = emptyMap()) = sendLog("connect_close", type, params)
    /**
     * Only the connectLogInfo branch of uploadQueueLog reads this flag. It must therefore be set
     * before that report to be reflected in it.
     */
    fun setQueuingState(queuing: Boolean) {
        this.queuing = queuing
    }
    /**
     * The queuing flag is not included in this report; the event, 0 and the code are passed
     * positionally.
     */
    fun reportQueueLog(code: Int, event: QueueInfoEvent? = null) = launchLog { sendQueueLog(event, 0, code) }
    /**
     * Without connectLogInfo this falls back to reportQueueLog. Otherwise it sends a "queue"
     * report with the code as type. A null event makes queueNum null, so that key is dropped.
     */
    fun uploadQueueLog(code: Int, event: QueueInfoEvent? = null, connectLogInfo: Any? = null) = if (connectLogInfo == null) {
        reportQueueLog(code, event)
    } else {
        sendLog("queue", code, mapOf("queueNum" to event?.queueNum, "queuing" to queuing, "connectLogInfo" to connectLogInfo))
    }
    /**
     * Both games are serialized to JSON, and a null game leaves its key out. source here is the
     * argument, defaulting to 0, not the field set by setSource.
     */
    fun reportQueueDialogAction(type: Int, oldGame: Any? = null, newGame: Any? = null, source: Int = 0) =
        sendLog("queue_dialog", type, mapOf("oldGame" to json(oldGame), "newGame" to json(newGame), "source" to source))
    /**
     * The single game is sent under "newGame" and the server info under "server", the same keys
     * the other queue-dialog and click reports use.
     */
    fun reportQueueDialogEvent(type: Int, game: Any? = null, cloudServerSetInfo: Any? = null, source: Int = 0) =
        sendLog("queue_dialog", type, mapOf("newGame" to json(game), "server" to json(cloudServerSetInfo), "source" to source))
    /**
     * reportReconnectEvent and reportSelectServerEvent below send this same "cloud_pc_click"
     * report.
     */
    fun reportClickEvent(type: Int, machine: Any?, server: Any?) =
        sendLog("cloud_pc_click", type, mapOf("machine" to json(machine), "server" to json(server)))
    fun reportReconnectEvent(type: Int, machine: Any?, server: Any?) = reportClickEvent(type, machine, server)
    fun reportSelectServerEvent(type: Int, machine: Any?, server: Any?) = reportClickEvent(type, machine, server)
    /**
     * A null name leaves an empty field map.
     */
    fun reportMachineSelected(name: String?) = sendLog("machine_selected", 0, mapOf("name" to name))
    /**
     * The outcome is encoded only in the type: 1 for success, 0 for failure.
     */
    fun reportConnectResult(success: Boolean) = sendLog("connect_result", if (success) 1 else 0)
    /**
     * The source argument becomes the type code, and the game is serialized to JSON.
     */
    fun reportConnectGame(source: Int, game: Any?, page: String) =
        sendLog("connect_game", source, mapOf("game" to json(game), "page" to page))
    fun selectGameStatusChanged(selected: Boolean) = sendLog("select_game_status", if (selected) 1 else 0)

    // 游戏中
    fun reportStartGame(isReconnect: Boolean, gameId: Int?, uuid: String) =
        launchLog { sendMobileirdcStartGameSuccess(isReconnect, gameId, uuid) }
    /**
     * A null error is sent as an empty message; anything else is converted with toString.
     */
    fun reportLoadingFailed(isReconnect: Boolean, gameId: Int?, uuid: String, error: Any?) =
        launchLog { sendMobileirdcStartGameFailed(isReconnect, gameId, uuid, error?.toString() ?: "") }
    fun reportBackground(uuid: String, progress: Int) = launchLog { sendMobileirdcOnBackground(uuid, progress) }
    fun reportEventTime(type: Int, params: Map<String, Any?> = emptyMap()) = sendLog("game_loading_time", type, params)
    /**
     * Success maps to type 1 and failure to 0. platform defaults to 0 and is sent as
     * gamePlatformType.
     */
    fun reportGameExit(message: String?, success: Boolean, platform: Int = 0) =
        sendLog("game_exit", if (success) 1 else 0, mapOf("message" to message, "gamePlatformType" to platform))
    /**
     * Only perfValue is serialized to JSON; the other values are sent as given, and nulls are
     * dropped.
     */
    fun reportTencentStats(perfValue: Any?, version: Any?, region: Any?, serverIp: Any?) = sendLog(
        "tencent_stats", 0, mapOf("perf" to json(perfValue), "version" to version, "region" to region, "serverIp" to serverIp)
    )
    /**
     * When log is null, the report carries no fields.
     */
    fun logSpeedTestEvent(type: Int, log: Any? = null) = sendLog("game_speed_measurement", type, mapOf("log" to log))
    /**
     * Code 0 marks the start of this event, and code 1, sent by recordEvent below, adds the
     * button.
     */
    fun recordGameStart(gameId: String, gameName: String) = sendLog("network_fluctuation", 0, gameParams(gameId, gameName))
    fun recordEvent(button: String, gameId: String, gameName: String) =
        sendLog("network_fluctuation", 1, gameParams(gameId, gameName, "button" to button))
    /**
     * reportClickEvent with three strings and reportEvent with three strings send this identical
     * report.
     */
    fun reportClick(button: String, gameId: String, gameName: String) =
        sendLog("click", 0, gameParams(gameId, gameName, "button" to button))
    fun reportClickEvent(button: String, gameId: String, gameName: String) = reportClick(button, gameId, gameName)
    /**
     * This has the same fields as reportClick but uses the "exposure" event.
     */
    fun reportExposure(button: String, gameId: String, gameName: String) =
        sendLog("exposure", 0, gameParams(gameId, gameName, "button" to button))
    /**
     * onReconnectRequested and reportReconnectConfirm both send type 1; reportReconnectTipsShow
     * sends type 0.
     */
    fun onReconnectRequested() = sendLog("reconnect_tips", 1)
    fun reportReconnectConfirm() = sendLog("reconnect_tips", 1)
    fun reportReconnectTipsShow() = sendLog("reconnect_tips", 0)

    // 反馈
    fun logFeedbackDialogShow(gameId: Any?, gameName: String?) = sendLog("feedback_list", 0, gameParams(gameId, gameName))
    /**
     * Code 1 marks a click and adds the chosen name; code 0 is the dialog showing.
     */
    fun logFeedbackClick(name: String?, gameId: Any?, gameName: String?) =
        sendLog("feedback_list", 1, gameParams(gameId, gameName, "name" to name))
    /**
     * onShow sends code 0 and onDismiss sends code 1, both under "feedback_complete".
     */
    fun onShow(gameId: Any?, gameName: String?) = sendLog("feedback_complete", 0, gameParams(gameId, gameName))
    fun onDismiss(gameId: Any?, gameName: String?) = sendLog("feedback_complete", 1, gameParams(gameId, gameName))

    // 应用更新
    private fun update(type: Int, vararg more: Pair<String, Any?>) =
        launchLog { sendUpdateLog("app_update", hashMapOf<String, Any?>("type" to type, *more)) }
    /**
     * The update step codes used with update are 0 for dialog shown, 1 for download click, 2 for
     * connected, 3 for completed, 4 for install, 5 for skip, 6 for close and -1 for error.
     */
    fun onDialogShow() = update(0)
    fun onStartDownloadClick() = update(1)
    fun onDownloadConnected() = update(2)
    /**
     * The extra pair is added after "type", so a duplicate key would replace it. This map does not
     * pass through sendLog, so a null time is not filtered here.
     */
    fun onDownloadCompleted(time: Any?) = update(3, "time" to time)
    /**
     * The error's toString is sent, or null when there is no error.
     */
    fun onDownloadError(error: Any?) = update(-1, "error" to error?.toString())
    fun onInstallClick() = update(4)

    // 签到、福利、积分商城
    fun logSignDialogShow(tips: String, reward: String, days: String, title: String) = sendLog(
        "sign_dialog", 0, mapOf("tips" to tips, "reward" to reward, "days" to days, "title" to title)
    )
    /**
     * This matches logSignDialogShow except for type 1.
     */
    fun logSignDialogClick(tips: String, reward: String, days: String, title: String) = sendLog(
        "sign_dialog", 1, mapOf("tips" to tips, "reward" to reward, "days" to days, "title" to title)
    )
    /**
     * All three fields are nullable and are dropped when null.
     */
    fun logSignClick(signName: Any?, rewardType: Any?, type: Any?) =
        sendLog("sign_click", 0, mapOf("signName" to signName, "rewardType" to rewardType, "type" to type))
    /**
     * Show and click use codes 0 and 1, and the click adds the button.
     */
    fun reportSignWelfareDialogShow() = sendLog("sign_welfare_dialog", 0)
    fun reportSignWelfareDialogClick(button: String) = sendLog("sign_welfare_dialog", 1, mapOf("button" to button))
    fun reportWelfareTriggerShow() = sendLog("welfare_trigger", 0)
    fun reportWelfareTriggerClick(button: String) = sendLog("welfare_trigger", 1, mapOf("button" to button))
    /**
     * This is the same event as reportGameWelfareClick but with type 0 and only the title.
     */
    fun reportGameWelfareExposure(gameId: String, gameName: String, title: String) =
        sendLog("game_welfare", 0, gameParams(gameId, gameName, "title" to title))
    fun reportGameWelfareClick(gameId: String, gameName: String, title: String, rewards: String, button: String) =
        sendLog("game_welfare", 1, gameParams(gameId, gameName, "title" to title, "rewards" to rewards, "button" to button))
    /**
     * The item name is the only field.
     */
    fun recordAction(name: String) = sendLog("integral_mall_click", 0, mapOf("name" to name))

    // 分享、推送、支付来源
    fun reportShareLog(platform: Any?, page: String) = launchLog { sendShareLog(platform.toString(), page) }
    /**
     * platform is converted with toString before sending, so a null platform becomes the text
     * "null".
     */
    fun recordShareSource(platform: Any?, page: String) = reportShareLog(platform, page)
    /**
     * The share outcome is carried entirely in the type code.
     */
    fun reportShareResult(type: Int) = sendLog("share_result", type)
    fun recordShareEvent(type: Int) = reportShareResult(type)
    /**
     * The type is passed straight to the package-level push-permission function.
     */
    fun logPushPermissionPopup(type: Int) = launchLog { sendMessagePushPermissionLog(type) }
    /**
     * act is parsed like in reportAdvertEvent, so a non-numeric act gives type 0.
     */
    fun reportPushPermissionEvent(act: String, channel: Any?, type: Int = 0) =
        sendLog("push_permission", act.toIntOrNull() ?: 0, mapOf("channel" to channel, "type" to type))
    /**
     * Once set, the field cannot become null again through this class, so it is appended to every
     * later reportLog and recordPayEvent.
     */
    fun setSource(source: Int) {
        this.source = source
    }

    // 游戏圈子、话题、发帖
    fun logCircleShow() = sendLog("game_circle", 0)
    /**
     * The game-circle codes are 0 for show, 1 for refresh, 2 for stay time and 3 for button click.
     */
    fun logCircleRefresh() = sendLog("game_circle", 1)
    /**
     * A null time leaves no fields.
     */
    fun logCircleStayTime(time: Any?) = sendLog("game_circle", 2, mapOf("time" to time))
    fun logClickEvent(button: String) = sendLog("game_circle", 3, mapOf("button" to button))
    fun logImagePreview() = sendLog("image_preview", 0)
    /**
     * This is an alias that sends the same "image_preview" report.
     */
    fun trackImagePreview() = logImagePreview()
    /**
     * A null topic name leaves no fields.
     */
    fun logTopicCollectionClick(topicName: String?) = sendLog("topic_collection_click", 0, mapOf("topicName" to topicName))
    fun trackTopicClick(button: String) = sendLog("topic_click", 0, mapOf("button" to button))
    fun trackTopicView(topicName: String?) = sendLog("topic_view", 0, mapOf("topicName" to topicName))
    /**
     * logTopicPraise and trackPraiseClick below send this same "topic_praise" report.
     */
    fun logCirclePraise(gameId: String, gameName: String, topicName: String, page: String) =
        sendLog("topic_praise", 0, gameParams(gameId, gameName, "topicName" to topicName, "page" to page))
    fun logTopicPraise(gameId: String, gameName: String, topicName: String, page: String) =
        logCirclePraise(gameId, gameName, topicName, page)
    fun trackPraiseClick(gameId: String, gameName: String, topicName: String, page: String) =
        logCirclePraise(gameId, gameName, topicName, page)
    /**
     * A successful comment uses type 0 and a reply uses type 1.
     */
    fun logCommentSuccess(gameId: String, gameName: String, topicName: String, page: String) =
        sendLog("topic_comment", 0, gameParams(gameId, gameName, "topicName" to topicName, "page" to page))
    /**
     * gameId accepts any value here, and a null id is dropped.
     */
    fun logTopicReply(gameId: Any?, gameName: String, topicName: String, page: String) =
        sendLog("topic_comment", 1, gameParams(gameId, gameName, "topicName" to topicName, "page" to page))
    /**
     * Detail view uses type 0, and detail click, at logTopicDetailClick, uses type 1 with the
     * button and topic.
     */
    fun logTopicDetailView(gameId: String, gameName: String, page: String) =
        sendLog("topic_detail", 0, gameParams(gameId, gameName, "page" to page))
    fun logTopicDetailClick(gameId: String, gameName: String, button: String, topicName: String, page: String) =
        sendLog("topic_detail", 1, gameParams(gameId, gameName, "button" to button, "topicName" to topicName, "page" to page))
    /**
     * Only type 1 is sent for the reply dialog.
     */
    fun logReplyDialogClick(gameId: String, gameName: String, button: String, topicName: String, page: String) =
        sendLog("reply_dialog", 1, gameParams(gameId, gameName, "button" to button, "topicName" to topicName, "page" to page))
    /**
     * The publish page's codes are 0 for view, 1 for click and 2 for success.
     */
    fun logPageView(gameId: String, gameName: String, page: String) =
        sendLog("publish_invitation", 0, gameParams(gameId, gameName, "page" to page))
    fun logClick(gameId: String, gameName: String, button: String, topicName: String, page: String) =
        sendLog("publish_invitation", 1, gameParams(gameId, gameName, "button" to button, "topicName" to topicName, "page" to page))
    /**
     * The topic name and page are attached to the success code.
     */
    fun logPublishSuccess(gameId: String, gameName: String, topicName: String, page: String) =
        sendLog("publish_invitation", 2, gameParams(gameId, gameName, "topicName" to topicName, "page" to page))

    // account: the new update dialog's skip and close buttons
    fun reportUpdateSkipClick() = update(5)
    /**
     * This extends the update step codes with 6 for the close button.
     */
    fun reportUpdateCloseClick() = update(6)

    // stream: the reconnect tips dialogs
    /** 重连提示弹窗显示: its type, the fps and the game start state (bit flags) at that moment */
    fun reportDialogShow(type: Int, fps: Int = 0, gameStartState: Int = 0) =
        launchLog { sendReconnectTips(type, 0, fps, gameStartState, 0) }

    /**
     * This uses the same "reconnect_tips" act as the methods above but adds type, errorCode and
     * connectionState fields, all at code 0.
     */
    fun reportReconnectTips(type: Int, errorCode: Int, connectionState: Int) =
        sendLog("reconnect_tips", 0, mapOf("type" to type, "errorCode" to errorCode, "connectionState" to connectionState))
    // user: the assistant's add-account dialog
    fun reportAccountAddShow(gameId: String, gameName: String) = sendLog("account_add", 0, gameParams(gameId, gameName))
    /**
     * Show uses code 0, and a click uses code 1 and adds the button.
     */
    fun reportAccountAddClick(button: String, gameId: String, gameName: String) =
        sendLog("account_add", 1, gameParams(gameId, gameName, "button" to button))
    // detail: the in-game operation tutorial's page arrows report the game
    fun sendGameId(act: String, gameId: Int) = sendLog(act, 0, mapOf("game_id" to gameId))
}
