// Stand-in for the app's own servers, which can't be had: its API server, its remote-config host, its log
// server and the HTTP DNS service, in one small HTTP server on 127.0.0.1 (a free port). It keeps users by
// phone, the SMS codes it has "texted" (see sentCode), the tokens it has handed out, and serves the home
// page's tabs and games and the coming games users book (per user) from home_games.json. pointAppConfig() points AppConfig's URL fields at it.
// Payment is a billing service: every order it creates stays unpaid;
// sign-in is kept per user and day, and a redemption code is good once after issueCdKey; game evaluations,
// replies and likes are kept as users send them. The packages on sale come from home_games.json; a user's
// card package holds the cards a test gives with giveCard, and using an unused card marks it used; the real-name check accepts a name with an 18-digit ID
// number whose check digit is right, and the user's info reports them from then on; a user's account-cancellation request is kept until withdrawn. As the KaoPu engine's
// business server it loads the engine (sdkLoading) for a user with the token a room of the dispatch stand-in handed that user.
// A hang-up it takes holds the user's session (room, machine class, the game a room of the dispatch stand-in runs), which findgame answers with.
package backend

import com.dravovel.mobileirdc.data.network.AppConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class BackendServer private constructor(private val server: HttpServer) {

    private class User(val userId: String, val phone: String, val createTime: String) {
        var weChatOpenId = ""
        var qqOpenId = ""
        var channel = ""
    }

    private class Game(val json: JsonObject) {
        val id: Int get() = json["id"].asInt
        val module: Int get() = json["module"].asInt
        val name: String get() = json["name"].asString
        val userKind: String? get() = json["userKind"]?.asString
        /** A coming game (status 4) shows on the home feed to be booked; searches and rankings leave it out. */
        val coming: Boolean get() = json["status"]?.asInt == 4
        /** The home tab (sparead id, the feed's room_id) the game is listed in; null: every tab. */
        val room: Int? get() = json["room"]?.asInt
    }

    /** An evaluation or a reply (parent > 0), as the user sent it, and who liked it. */
    private class Evaluate(val id: Int, val user: User, val params: Map<String, Any?>) {
        val parent: Int get() = params["evaluate_parent_id"]?.toString()?.toIntOrNull() ?: 0
        val gameId: Int get() = params["game_id"]?.toString()?.toIntOrNull() ?: 0
        val createTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(Date())
        val praisedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    private val gson = Gson()
    private val evaluates = ConcurrentHashMap<Int, Evaluate>()
    private val nextEvaluate = AtomicInteger(1)
    private val usersByPhone = ConcurrentHashMap<String, User>()
    private val codesByPhone = ConcurrentHashMap<String, String>()
    private val userIdsByToken = ConcurrentHashMap<String, String>()
    private val nextUserId = AtomicInteger(10001)
    private val nextFile = AtomicInteger(1)
    private val nextOrder = AtomicInteger(1)
    private val orderOwners = ConcurrentHashMap<String, String>()
    private val signedDays = ConcurrentHashMap<String, MutableSet<String>>()
    private val cdKeys = ConcurrentHashMap<String, Int>()
    private val cancellations = ConcurrentHashMap.newKeySet<String>()
    private val walletBalances = ConcurrentHashMap<String, Double>()
    private val cardsByPhone = ConcurrentHashMap<String, MutableList<MutableMap<String, Any>>>()
    private val nextCard = AtomicInteger(1)
    private val withdrawals = ConcurrentHashMap<String, MutableList<Map<String, String>>>()
    private val modules: List<JsonObject>
    private val games: List<Game>
    private val collectedGames = ConcurrentHashMap<String, MutableList<Pair<Int, Int>>>()
    private val preorders: List<JsonObject>
    private val spareads: List<JsonObject>
    private val products: List<JsonObject>
    private val banners: List<JsonObject>
    private val bookersByGame = ConcurrentHashMap<Int, MutableSet<String>>()

    /** detail: the session ratings received (UseEvaluationDialog), each as its request's fields. */
    val sessionRatings: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(ArrayList())

    /** The events the log server has received, by name. */
    val loggedEvents: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val baseUrl: String get() = "http://127.0.0.1:" + server.address.port

    init {
        val text = BackendServer::class.java.getResourceAsStream("home_games.json")!!
            .bufferedReader().use { it.readText() }
        val root = JsonParser.parseString(text).asJsonObject
        modules = root["modules"].asJsonArray.map { it.asJsonObject }
        games = root["games"].asJsonArray.map { Game(it.asJsonObject) }
        preorders = root["preorders"].asJsonArray.map { it.asJsonObject }
        spareads = root["spareads"].asJsonArray.map { it.asJsonObject }
        products = root["products"].asJsonArray.map { it.asJsonObject }
        banners = root["banners"].asJsonArray.map { it.asJsonObject }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", e.toString())
            }
        }
    }

    /** The last code "texted" to [phone], as the phone's owner would read it. */
    fun sentCode(phone: String): String? = codesByPhone[phone]

    fun stop() = server.stop(0)

    /** A test's own call: [code] can be redeemed once for [minutes] of play time. */
    fun issueCdKey(code: String, minutes: Int) {
        cdKeys[code] = minutes
    }

    /** A test's own call: the user of [phone] gets an unused card of [kind] named [name] in the card package; its id. */
    fun giveCard(phone: String, kind: Int, name: String): Int {
        val id = nextCard.getAndIncrement()
        cardsByPhone.getOrPut(phone) { java.util.concurrent.CopyOnWriteArrayList() }
            .add(mutableMapOf("id" to id, "name" to name, "detail" to "", "image" to "", "validTime" to "", "kind" to kind, "cardStatus" to 0))
        return id
    }

    /** Points every server URL of AppConfig at this server. */
    fun pointAppConfig() {
        AppConfig.apiBaseUrl = baseUrl
        AppConfig.h5BaseUrl = "$baseUrl/"
        AppConfig.fallbackServerUrl = baseUrl
        AppConfig.logServerUrl = baseUrl
        AppConfig.updateInfoUrl = baseUrl
        AppConfig.updateInfoTestUrl = baseUrl
        AppConfig.ipLookupUrl = baseUrl
        AppConfig.aliIpLookupUrl = baseUrl
        AppConfig.haimawanIpLookupUrl = baseUrl
        AppConfig.ipipUrl = "$baseUrl/"
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val params = readParams(exchange)
        val user = (exchange.requestHeaders.getFirst("token") ?: params["token"]?.toString())?.let { userIdsByToken[it] }
            ?.let { id -> usersByPhone.values.firstOrNull { it.userId == id } }
        val v1 = "/api/v1/cloud_pc"
        val v2 = "/api/v2/cloud_pc"
        when {
            path == "$v1/sms_send" -> smsSend(exchange, params)
            path == "$v1/app/login_phone" -> loginPhone(exchange, params, bind = false)
            path == "$v1/app/bind_phone" -> loginPhone(exchange, params, bind = true)
            path == "$v1/app/login_fast" -> reply(exchange, 1, "one-click login is not available")
            path == "$v1/app/user_convert" ->
                if (params["token"]?.toString()?.let { userIdsByToken[it] } != null) reply(exchange, 0, "success")
                else reply(exchange, -1, "login expired")
            path == "$v2/app/sparead_list" -> replyV2(exchange, 0, "success", mapOf("Spareads" to spareads))
            path == "$v2/app/sparead_record_list" -> spareadRecords(exchange, params)
            path == "/api/v1/cloud_cron/get_play_game_num" -> playGameNum(exchange, params)
            path == "$v2/app/game/list" -> gameList(exchange, params)
            // detail2: the game library's one type, under which the game list shows every game
            path == "$v2/app/game/gametypes" -> reply(exchange, 0, "success", listOf(mapOf("id" to 1, "name" to "All games")))
            // detail: DLCs, the user's game collection, logging out a session left on a machine
            path.startsWith("$v2/app/game/game_collect_") || path == "$v1/app/get_dlc_list" || path == "$v1/app/logout_remote" ->
                detailPath(exchange, path, params, user)
            path == "$v2/app/game/game_preorder/list" -> preorderList(exchange, params)
            path == "$v2/app/game/game_preorder/preord_users" -> preorderUsers(exchange, params)
            path == "$v2/app/game/game_preorder" -> book(exchange, params)
            path == "$v2/app/game/game_preorders" -> bookingStatuses(exchange, user)
            path.startsWith("$v2/app/game/") && path.substringAfterLast('/').toIntOrNull() != null ->
                gameDetail(exchange, path.substringAfterLast('/').toInt())
            path == "/d" -> send(exchange, 200, "text/plain", "127.0.0.1")
            // detail: a game's welfare task (none for most games) and the user's state of it (a guest's is 0, to pay)
            path == "$v1/app/game_welfare" -> reply(exchange, 0, "success", welfareTasks[params["game_id"]?.toString()?.toIntOrNull()])
            path == "$v1/app/game_welfare_state" -> send(exchange, 200, "application/json",
                gson.toJson(mapOf("count" to welfareState(user, params["game_id"]?.toString()?.toIntOrNull() ?: 0))))
            // the web games' pages (a record's showH5Url)
            path.startsWith("/h5/") -> games.firstOrNull { it.json["showH5Url"]?.asString == path }
                ?.let { send(exchange, 200, "text/html", "<html><head><title>${it.name}</title></head><body><h1>${it.name}</h1></body></html>") }
                ?: send(exchange, 404, "text/plain", "no such page")
            // the banners' pages (a banner's link_url or linkUrl), each titled by its banner
            path.startsWith("/banner/") -> banners.firstOrNull { (it["link_url"] ?: it["linkUrl"]).asString == path }
                ?.let { (it["title"] ?: it["name"]).asString }
                ?.let { send(exchange, 200, "text/html", "<html><head><title>$it</title></head><body><h1>$it</h1></body></html>") }
                ?: send(exchange, 404, "text/plain", "no such page")
            // the web pay pages (ApiConfig's webpay/index.html#/…: the page picks its goods from what follows #)
            path == "/webpay/index.html" -> send(exchange, 200, "text/html", "<html><head><title>充值</title></head><body><h1>充值</h1></body></html>")
            path == "/log" -> {
                loggedEvents.add(params["event"]?.toString() ?: "")
                send(exchange, 200, "text/plain", "ok")
            }
            path == "/Android/cloudpc_pay_config" -> send(exchange, 200, "application/json", """{"close_weixin_pay":0}""")
            path == "/Android/videoCodecSWAccelerationList" -> send(exchange, 200, "application/json", "[]")
            path == "/Android/mouseAbsEventState" -> send(exchange, 200, "application/json", "{}")
            path == "/Android/reportDevTypeTimeOutConfig" ->
                send(exchange, 200, "application/json", """{"timeOut":15,"open":1,"devType":0}""")
            path == "/api/v1/cloud_cron/get_top_ranking_list" -> topRanking(exchange)
            path == "$v1/app/app_list" -> reply(exchange, 0, "success", mapOf("list" to listOfNotNull(offeredUpdate)))
            // account: the offered release's package, at the path of its download_url
            path == offeredUpdate?.get("download_url")?.toString()?.let { java.net.URI(it).path } -> {
                // a range asked for (the downloader first asks for byte 0, to learn the size) is answered 206 with its Content-Range, as a file server does
                val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it) }
                val from = range?.groupValues?.get(1)?.toInt() ?: 0
                val to = range?.groupValues?.get(2)?.toIntOrNull()?.coerceAtMost(offeredPackage.size - 1) ?: (offeredPackage.size - 1)
                if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${offeredPackage.size}")
                exchange.sendResponseHeaders(if (range != null) 206 else 200, (to + 1 - from).toLong())
                // up to the package's half, then the rest (once a test's packageRestHeld lets it go), as a network hands a package over: the downloader tells its progress between
                val half = (offeredPackage.size / 2).coerceIn(from, to + 1)
                exchange.responseBody.use {
                    it.write(offeredPackage, from, half - from)
                    it.flush()
                    if (half <= to) packageRestHeld?.await(10, java.util.concurrent.TimeUnit.SECONDS)
                    it.write(offeredPackage, half, to + 1 - half)
                }
            }
            path == "$v1/app/game_evaluate_list" -> evaluateList(exchange, params)
            // community: one banner page of topic collections, the two topics posts go under
            path == "$v1/app/topic_collection_list" -> reply(exchange, 0, "success", listOf(mapOf("topicCollectionList" to listOf(
                mapOf("topicId" to 1, "topicName" to "攻略", "topicStatus" to 1, "numberOfInteractions" to "0", "participationInformation" to "0"),
                mapOf("topicId" to 2, "topicName" to "闲聊", "topicStatus" to 1, "numberOfInteractions" to "0", "participationInformation" to "0")))))
            path == "$v1/app/game_evaluate_detail" -> {
                val evaluate = params["id"]?.toString()?.toIntOrNull()?.let { evaluates[it] }
                if (evaluate == null) reply(exchange, 1, "no such evaluation")
                else reply(exchange, 0, "success", evaluateJson(evaluate, null))
            }
            path == "/Android/helper" -> send(exchange, 200, "application/json",
                """[{"title":"账号问题","question":[{"q":"收不到验证码怎么办？","a":"请确认手机号正确，60秒后可重新获取。"}]},""" +
                    """{"title":"游戏问题","question":[{"q":"游戏卡顿怎么办？","a":"请切换到更稳定的网络后重试。"}]}]""")
            // session: the cloud PC classes and their rooms, the dispatch centres, the session left running
            path == "$v1/app/machine_list" || path == "$v1/app/server_list" || path == "$v1/dispatch_list" ||
                path == "$v2/server/game/findgame" -> sessionPath(exchange, path, params)
            // detail: the tags offered when rating a session, and the rating (or a plain feedback) sent
            path == "$v1/app/feedback_config_list" -> reply(exchange, 0, "success", listOf(
                mapOf("id" to 1, "label" to "画面卡顿", "star_num" to "1;2;3"),
                mapOf("id" to 2, "label" to "缺少游戏", "star_num" to "1;2;3"),
                mapOf("id" to 3, "label" to "操作延迟", "star_num" to "1;2"),
                mapOf("id" to 4, "label" to "画质清晰", "star_num" to "4;5"),
                mapOf("id" to 5, "label" to "运行流畅", "star_num" to "4;5")))
            path == "$v1/app/feedback_req" || path == "$v1/app/deplane_appraise" -> {
                val score = params["score"]?.toString()?.toDoubleOrNull()?.toInt()
                if (score != null && score !in 1..5) reply(exchange, 1, "score must be 1 to 5")
                else {
                    sessionRatings.add(params + ("user_id" to user?.userId))
                    reply(exchange, 0, "success")
                }
            }
            // pay: no newer app version and no new-user gift on offer; no user has an order of any first type (first recharge, night play)
            path == "/Android/updateInfo" -> send(exchange, 200, "application/json", """{"versionCode":"0"}""")
            path == "/Android/new_cdk_state" -> send(exchange, 200, "application/json", """[{"platform":"android","state":0}]""")
            path == "$v1/app/list_charge_order" -> reply(exchange, 0, "success", mapOf("status" to 0))
            // settings: the machine is kept for the hang-up time (seconds) the stream screen asks for, its session held (holdHangUp); 1 is success
            path == "$v1/app/hang_up" -> {
                holdHangUp(params)
                reply(exchange, 1, "success", hangUps.add((params["second"]?.toString()?.toIntOrNull() ?: 0) to params["ip"]?.toString().orEmpty()).let { "" })
            }
            // home, account and stream: the banners by position, the sensors SDK's remote config, the device's user,
            // the phone check, a session's use, today's reward videos, the often-played games, and the logs (ownPath)
            path == "/config/Android.conf" || path.removePrefix(v1).removePrefix(v2) in OWN_PATHS ||
                path == "/api/v1/cloud_cron/buried_track_sign_up" -> ownPath(exchange, path, params, user)
            // the KaoPu engine's business server: it loads for the user (sn) with the token a room handed that user
            path == "/api/handle/sdkLoading" ->
                if (params["sn"]?.toString().let { it != null && it == dispatch.DispatchServer.kaoPuUser(params["token"]?.toString().orEmpty()) })
                    send(exchange, 200, "application/json", """{"status":200,"data":{"need_upload_decoder":0}}""")
                else send(exchange, 200, "application/json", """{"status":401,"msg":"token not handed out for this user"}""")
            !path.startsWith("/api/") -> send(exchange, 404, "text/plain", "no such path")
            user == null -> reply(exchange, -1, "login expired")
            path == "$v1/user_auth" -> reply(exchange, 0, "success")
            path == "$v1/app/real_name_authentication" -> {
                val idCard = params["id_card"]?.toString().orEmpty()
                if (params["name"]?.toString().isNullOrBlank() || !idCardValid(idCard))
                    send(exchange, 200, "application/json", gson.toJson(mapOf("code" to 1, "message" to "invalid id card", "info" to "身份证号码有误")))
                else reply(exchange, 0, "success").also { realNames[user.userId] = params["name"].toString() to idCard }
            }
            path == "$v1/app/cancellation_submit" ->
                if (cancellations.add(user.userId)) reply(exchange, 0, "success") else reply(exchange, 1, "already applied")
            path == "$v1/app/cancellation_cancel" ->
                if (cancellations.remove(user.userId)) reply(exchange, 0, "success") else reply(exchange, 1, "nothing to cancel")
            path == "$v1/app/cancellation_retrieve" ->
                reply(exchange, 0, "success", gson.toJson(mapOf("is_exists" to (user.userId in cancellations))))
            path == "$v1/app/user_info" -> reply(exchange, 0, "success", userInfo(user))
            path == "$v1/check_sms_code" -> {
                if (takeCode(user.phone, params["code"]?.toString())) reply(exchange, 0, "success")
                else reply(exchange, 1, "wrong code")
            }
            path == "$v1/upload" -> reply(exchange, 0, "success", mapOf("fileUrl" to "$baseUrl/files/${nextFile.getAndIncrement()}"))
            path == "$v1/app/get_signed" ->
                reply(exchange, 0, "success", mapOf("signed" to if (today() in signedDays[user.userId].orEmpty()) 1 else 0))
            path == "$v1/app/sign" || path == "$v1/app/user_sign_free2" -> {
                val days = signedDays.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }
                if (days.add(today())) reply(exchange, 0, "success", mapOf("signCount" to days.size))
                else reply(exchange, 1, "already signed today")
            }
            path == "$v1/app/get_sign_count" ->
                signedDays[user.userId].orEmpty().size.let { reply(exchange, 0, "success", mapOf("signCount" to it, "total" to it, "curent_total" to it % 7)) }
            // welfare: the sign-in week, the punch-in calendar, the tasks and the points mall (welfarePath)
            path.startsWith("$v1/app/welfare/") -> welfarePath(exchange, path.removePrefix("$v1/app/welfare/"), params, user)
            path == "$v1/app/convert_cdkey" -> {
                val minutes = params["cdkey"]?.toString()?.let { cdKeys.remove(it) }
                if (minutes == null) reply(exchange, 1, "invalid or used code")
                else reply(exchange, 0, "success", mapOf("minutes" to minutes)).also { freeSeconds.merge(user.userId, minutes * 60L, Long::plus) }
            }
            path == "$v1/queue_operate" && params["operate"] == "history" ->
                reply(exchange, 0, "success", mapOf("status" to 0))
            path == "$v1/app/game_evaluate" || path == "$v1/app/game_evaluate_reply" -> {
                val text = params["evaluate"]?.toString().orEmpty()
                if (text.isBlank()) reply(exchange, 1, "empty evaluation")
                else {
                    val id = nextEvaluate.getAndIncrement()
                    evaluates[id] = Evaluate(id, user, params)
                    reply(exchange, 0, "success", id.toString())
                }
            }
            path == "$v1/app/game_evaluate_praise" -> {
                val evaluate = params["id"]?.toString()?.toIntOrNull()?.let { evaluates[it] }
                if (evaluate == null) reply(exchange, 1, "no such evaluation")
                else {
                    if (params["operate"] == "1") evaluate.praisedBy.add(user.userId) else evaluate.praisedBy.remove(user.userId)
                    reply(exchange, 0, "success", evaluate.praisedBy.size.toString())
                }
            }
            path == "$v1/app/pay" -> {
                val order = "ORD" + String.format(Locale.ROOT, "%08d", nextOrder.getAndIncrement())
                orderOwners[order] = user.userId
                val resign = gson.toJson(mapOf("order" to order, "product_id" to params["product_id"],
                    "pay_type" to params["pay_type"]))
                reply(exchange, 0, "success", mapOf("orderNumber" to order, "resignData" to resign))
            }
            path == "$v1/app/pay/query" -> {
                val order = params["order_id"]?.toString().orEmpty()
                when {
                    orderOwners[order] != user.userId -> reply(exchange, 1, "no such order", "0")
                    else -> reply(exchange, 1, "unpaid", "0")
                }
            }
            // cards: the user's card package; using an unused card marks it used
            path == "$v1/app/user_card_list" -> reply(exchange, 0, "success", cardsByPhone[user.phone].orEmpty())
            path == "$v1/app/use_card" -> {
                val card = cardsByPhone[user.phone].orEmpty().firstOrNull { it["id"].toString() == params["card_make_id"]?.toString() }
                if (card == null || card["cardStatus"] != 0) reply(exchange, 1, "no such unused card")
                else {
                    card["cardStatus"] = 1
                    reply(exchange, 0, "success")
                }
            }
            // pay: the packages on sale of a classify (0 membership, 1 play time)
            path == "$v1/app/product/query" -> {
                val classify = params["classify"]?.toString()?.toIntOrNull() ?: 0
                reply(exchange, 0, "success", products.filter { it["classify"].asInt == classify })
            }
            // pay: the wallet (red-envelope income) and its withdrawals
            path == "$v1/app/user_red_package" ->
                reply(exchange, 0, "success", mapOf("balance" to (walletBalances[user.userId] ?: 0.0)))
            path == "$v1/app/user_with_draw" -> {
                val money = params["money"]?.toString()?.toDoubleOrNull() ?: 0.0
                val balance = walletBalances[user.userId] ?: 0.0
                if (money < 1 || money > balance) reply(exchange, 1, "balance too low to withdraw")
                else {
                    walletBalances[user.userId] = balance - money
                    withdrawals.getOrPut(user.userId) { java.util.concurrent.CopyOnWriteArrayList() }.add(0,
                        mapOf("date" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date()),
                            "amount" to money.toString(), "status" to "1"))
                    reply(exchange, 0, "success")
                }
            }
            path == "$v1/app/user_with_draw_detail" -> {
                val size = params["page_size"]?.toString()?.toIntOrNull() ?: 20
                val page = params["page"]?.toString()?.toIntOrNull() ?: 0
                val all = withdrawals[user.userId].orEmpty().toList()
                reply(exchange, 0, "success", mapOf("list" to all.drop(page * size).take(size)))
            }
            path.startsWith("$v1/app/hot_key") || path == "$v1/app/check_user_exists_white" -> keys(exchange, path.removePrefix(v1), params, user)
            // home: the web games' partner sign-in
            path == "$v1/app/ch_authentication" || path == "$v1/app/ch_token" -> chPath(exchange, path.removePrefix(v1), params, user)
            // detail: a game's archives and mods (modPath), the user's archive slots (none),
            // the archive or mods picked for the next start, and the claim of a game's welfare task once it is paid for
            path == "$v1/app/mod_list" || path == "$v1/app/using_mod" || path == "$v1/app/use_mod" -> modPath(exchange, path.removePrefix(v1), params, user)
            path == "$v1/app/archive_user_operate" -> reply(exchange, 0, "success", emptyList<Any>())
            path == "$v1/app/use_archive" -> reply(exchange, 0, "success", "").also { archivesInUse[user.userId] = params.mapValues { it.value.toString() } }
            path == "$v1/app/game_welfare_reward" -> {
                val gameId = params["game_id"]?.toString()?.toIntOrNull() ?: 0
                when {
                    welfareTasks[gameId]?.get("id")?.toString() != params["type"]?.toString() -> reply(exchange, 1, "no such task")
                    welfareState(user, gameId) == 0 -> reply(exchange, 1, "the task is not done")
                    !claimedWelfare.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }.add(gameId) -> reply(exchange, 1, "already claimed")
                    else -> {
                        freeSeconds.merge(user.userId, 3600L, Long::plus)
                        welfarePoints.merge(user.userId, 100, Int::plus)
                        reply(exchange, 0, "success")
                    }
                }
            }
            // acct: no common dialog is set up for any state
            path == "$v1/app/dialog_common" -> reply(exchange, 0, "success")
            // kaopu: every game's modifier has two switches (infinite money, a money amount to type in);
            // the user has not bought it (no free time, no uses left)
            path == "$v1/app/cheater_game_config" -> reply(exchange, 0, "success", mapOf("config_id" to 1,
                "game_id" to (params["game_id"]?.toString()?.toIntOrNull() ?: 0), "status" to 1,
                "json_config" to """[{"desc":"无限金钱","hotkey":"F1","id":"1","tooltip":"无限金钱","type":"Button"},""" +
                    """{"desc":"金钱数","hotkey":"F2","id":"2","tooltip":"金钱数","type":"ButtonWithInput","intonly":"1"}]"""))
            path == "$v1/app/user_cheater_game" ->
                reply(exchange, 0, "success", mapOf("available_free_time" to false, "available_num" to 0))
            // publish: every game has the same two topics and no comment hint; the games a post can be
            // about are the visible games whose names hold the keyword; a post is taken when it has text
            path == "$v1/app/topic_list" -> reply(exchange, 0, "success", listOf(mapOf("id" to 1, "name" to "攻略"), mapOf("id" to 2, "name" to "闲聊")))
            path == "$v1/app/comment_hint" -> reply(exchange, 0, "success", "")
            path == "$v1/app/game_list" -> reply(exchange, 0, "success", visibleGames(null)
                .filter { it.name.contains(params["keyword"]?.toString().orEmpty()) }
                .map { mapOf("id" to it.id, "gameName" to it.name, "gameLogo" to (it.json["logo"]?.asString ?: "")) })
            path == "$v1/app/game_comment" ->
                if (params["content"]?.toString().isNullOrEmpty()) reply(exchange, 1, "empty post") else reply(exchange, 0, "success", posts.add(params).let { "" })
            // account: no pay entrance is set up for the user centre's menu (it is built once this answers)
            path == "$v1/app/pay_entrance_app" -> reply(exchange, 0, "success")
            // account: the problem reports users send (description, screenshot addresses, type), kept in problemReports
            path == "$v1/app/feedback" ->
                if (params["content"]?.toString().isNullOrBlank()) reply(exchange, 1, "empty report") else reply(exchange, 0, "success", problemReports.add(params).let { "" })
            // account: the head photo and nickname the user saves
            path == "$v1/app/user_info_update" -> {
                profiles[user.userId] = params["head_img"]?.toString().orEmpty() to params["nick_name"]?.toString().orEmpty()
                reply(exchange, 0, "success")
            }
            // stream: a cloud PC's get-off keeps the session's save (MobileirdcViewModel.saveSteamFileTime)
            path == "$v1/app/disconnect_save" -> reply(exchange, 0, "success", "")
            // stream: the KaoPu stream's use check opens a connect record for the user, whose id is the message (use_detail reads it)
            path == "$v1/app/connect_auth" -> reply(exchange, 0, UUID.randomUUID().toString().also { connects[it] = user.userId to System.currentTimeMillis() })
            else -> send(exchange, 404, "text/plain", "no such path")
        }
    }

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())

    // welfare: a sign-in fills the day of the week the app sends (the round's next day; a missed one with a sign card,
    // which it uses), and the n-th day of a week (Monday first) earns 10 × n points and a punch-in 5; the points a
    // user holds are those earned by the days filled and punch-ins kept, less those spent in the points mall.
    private val roundDays = ConcurrentHashMap<String, MutableSet<String>>()
    private val punchedDays = ConcurrentHashMap<String, MutableSet<String>>()
    private val spentPoints = ConcurrentHashMap<String, Int>()
    private val mallItems = listOf(Triple(1, "加速卡", 100), Triple(2, "1天会员", 300), Triple(3, "60分钟时长", 500))
    private val tasks = listOf(mapOf("taskId" to 1, "taskType" to 1, "actionType" to 2, "targetCount" to 6),
        mapOf("taskId" to 2, "taskType" to 2, "actionType" to 3, "targetCount" to 1), mapOf("taskId" to 3, "taskType" to 3, "actionType" to 4, "targetCount" to 1))
    // the times each task was done and awarded, per user and day ("userId/yyyy-MM-dd") and task id
    private val tasksDone = ConcurrentHashMap<String, ConcurrentHashMap<Int, Int>>()
    private val tasksAwarded = ConcurrentHashMap<String, ConcurrentHashMap<Int, Int>>()

    private fun weekDay(date: String): Int =
        java.util.Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)!! }
            .let { (it.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1 }

    private fun points(userId: String): Int = roundDays[userId].orEmpty().sumOf { 10 * weekDay(it) } +
        5 * punchedDays[userId].orEmpty().size + (welfarePoints[userId] ?: 0) - (spentPoints[userId] ?: 0)

    // detail: game 101's welfare task (id 1) gives 60 minutes of free time and 100 points; it is to pay for until the
    // user has paid for the game (a test's own call payForGame: the billing stand-in leaves every order unpaid),
    // claimable then, and claimed once its reward is taken (game_welfare_reward), per user
    private val welfareTasks = mapOf(101 to mapOf("id" to 1, "rewards" to listOf(mapOf("free_type" to 1, "free_no" to 60),
        mapOf("integral_type" to 1, "integral_on" to 100))))
    private val paidGames = ConcurrentHashMap<String, MutableSet<Int>>()
    private val claimedWelfare = ConcurrentHashMap<String, MutableSet<Int>>()
    private val welfarePoints = ConcurrentHashMap<String, Int>()

    /** A test's own call: the user of [phone] has paid for game [gameId]. */
    fun payForGame(phone: String, gameId: Int) {
        paidGames.getOrPut(usersByPhone.getValue(phone).userId) { ConcurrentHashMap.newKeySet() }.add(gameId)
    }

    /** The user's state of game [gameId]'s welfare task: 0 to pay for (or no task, or a guest), 1 claimable, 2 claimed. */
    private fun welfareState(user: User?, gameId: Int): Int = when {
        user == null || gameId !in welfareTasks || gameId !in paidGames[user.userId].orEmpty() -> 0
        gameId in claimedWelfare[user.userId].orEmpty() -> 2
        else -> 1
    }

    private fun signCards(user: User) = cardsByPhone[user.phone].orEmpty().filter { it["kind"] == SIGN_CARD && it["cardStatus"] == 0 }

    private fun welfarePath(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User) {
        val signed = roundDays[user.userId].orEmpty()
        val monday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1 - weekDay(today())) }
            .let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it.time) }
        val rewards = { integral: Int -> listOf(mapOf("integral_type" to 1, "integral_on" to integral)) }
        when (path) {
            // the days filled this week and whether today's sign is given; the first week a user signs is round 1, later weeks round 2
            "sign_info" -> reply(exchange, 0, "success", mapOf("sign_date" to signed.filter { it >= monday }.sorted().joinToString(","),
                "week" to if (signed.any { it < monday }) 2 else 1, "today_count" to if (today() in signedDays[user.userId].orEmpty()) 1 else 0))
            "sign_day_config" -> reply(exchange, 0, "success", mapOf("value" to gson.toJson(listOf("first", "second").associateWith {
                (1..7).map { day -> mapOf("sort" to day, "welfare_img" to "", "ash_img" to "", "welfare_list" to rewards(10 * day)) } })))
            "every_day_icon" -> reply(exchange, 0, "success", mapOf("value" to gson.toJson((1..7).map { mapOf("sort" to it, "img" to "") })))
            "integral_total" -> reply(exchange, 0, "success", points(user.userId))
            // the user's unused sign cards (a test's own giveCard of kind SIGN_CARD)
            "sign_cards" -> reply(exchange, 0, "success", signCards(user))
            // sign-in, punch-in calendar, task centre and points mall are all on
            "menus" -> reply(exchange, 0, "success", (2..5).map { mapOf("type" to it, "state" to 1) })
            // this month's days: 2 punched in, 1 today while not yet, 0 the rest
            "punch_in_calendar" -> {
                val day = java.util.Calendar.getInstance().apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
                val punched = punchedDays[user.userId].orEmpty()
                reply(exchange, 0, "success", (1..day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)).map { n ->
                    day.set(java.util.Calendar.DAY_OF_MONTH, n)
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.time)
                    mapOf("date" to date, "day" to n, "status" to when { date in punched -> 2; date == today() -> 1; else -> 0 },
                        "description" to "", "icon" to "", "rewards" to rewards(5))
                })
            }
            "clock_in_reward" ->
                if (params["date"]?.toString() != today()) reply(exchange, 1, "only today can be punched in")
                else if (!punchedDays.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }.add(today())) reply(exchange, 1, "already punched in")
                else reply(exchange, 0, "success")
            // the round's next day signed today, or with an unused sign card a day of this week up to today left unfilled
            "sign_latest" -> {
                val day = params["date"]?.toString() ?: today()
                val card = signCards(user).firstOrNull { it["id"].toString() == params["card_id"]?.toString() }
                val days = roundDays.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }
                when {
                    params["card_id"] != null && card == null -> reply(exchange, 1, "no such sign card")
                    card == null && !signedDays.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }.add(today()) ->
                        reply(exchange, 1, "already signed today")
                    card != null && (day < monday || day > today() || day in days) -> reply(exchange, 1, "not a missed day")
                    else -> {
                        days.add(day)
                        card?.set("cardStatus", 1)
                        reply(exchange, 0, "success", "")
                    }
                }
            }
            // the daily tasks (watch reward videos, play, share), each done today up to its target, and each time done
            // awarded once: 10 minutes of free time, 30 for type 3
            "task_items" -> reply(exchange, 0, "success", tasks)
            "task_progress" -> reply(exchange, 0, "success", tasks.map { task ->
                mapOf("taskId" to task["taskId"], "type" to task["taskType"], "count" to (tasksDone["${user.userId}/${today()}"]?.get(task.getValue("taskId")) ?: 0))
            })
            "task_finish", "task_award" -> {
                val task = tasks.firstOrNull { it["taskId"].toString() == params["id"]?.toString() }
                val id = task?.get("taskId") ?: 0
                val done = tasksDone.getOrPut("${user.userId}/${today()}") { ConcurrentHashMap() }
                val awarded = tasksAwarded.getOrPut("${user.userId}/${today()}") { ConcurrentHashMap() }
                when {
                    task == null -> reply(exchange, 1, "no such task")
                    path == "task_finish" && (done[id] ?: 0) >= task.getValue("targetCount") -> reply(exchange, 1, "the task is done for today")
                    path == "task_finish" -> done.merge(id, 1, Int::plus).also { reply(exchange, 0, "success", "") }
                    (awarded[id] ?: 0) >= (done[id] ?: 0) -> reply(exchange, 1, "nothing to award")
                    else -> {
                        awarded.merge(id, 1, Int::plus)
                        freeSeconds.merge(user.userId, if (task["taskType"] == 3) 1800L else 600L, Long::plus)
                        reply(exchange, 0, "success", "")
                    }
                }
            }
            "integral_shop" -> reply(exchange, 0, "success", mapOf("count" to mallItems.size, "list" to mallItems.map { (id, name, cost) ->
                mapOf("id" to id, "name" to name, "rewardDes" to name, "rewardImage" to "", "acquisitionTip" to "${cost}积分") }))
            // an exchange spends the reward's points when the user holds enough
            "integral_exchange" -> {
                val item = mallItems.firstOrNull { it.first.toString() == params["id"]?.toString() }
                val (code, info) = when {
                    item == null -> 1 to "没有该奖励"
                    points(user.userId) < item.third -> 1 to "积分不足"
                    else -> 0 to "兑换成功".also { spentPoints.merge(user.userId, item.third, Int::plus) }
                }
                send(exchange, 200, "application/json", gson.toJson(mapOf("code" to code, "message" to info, "info" to info, "data" to null)))
            }
            else -> send(exchange, 404, "text/plain", "no such path")
        }
    }

    private fun smsSend(exchange: HttpExchange, params: Map<String, Any?>) {
        val phone = params["phone"]?.toString().orEmpty()
        if (!phone.matches(Regex("1\\d{10}"))) {
            reply(exchange, 1, "invalid phone number")
            return
        }
        codesByPhone[phone] = String.format(Locale.ROOT, "%04d", Random.nextInt(10_000)) // the app reads 4-digit codes
        reply(exchange, 0, "success", "")
    }

    /** An 18-digit ID number whose last character is the check digit of the first 17. */
    private fun idCardValid(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dXx]"))) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    /** A code is good once: a right code is used up. */
    private fun takeCode(phone: String, code: String?): Boolean =
        code != null && codesByPhone.remove(phone, code)

    private fun loginPhone(exchange: HttpExchange, params: Map<String, Any?>, bind: Boolean) {
        val phone = params["phone"]?.toString().orEmpty()
        if (!takeCode(phone, params["code"]?.toString())) {
            reply(exchange, -1, "wrong code")
            return
        }
        var firstLogin = 0
        val user = usersByPhone.getOrPut(phone) {
            firstLogin = 1
            User(nextUserId.getAndIncrement().toString(), phone,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date()))
        }
        user.channel = params["channel"]?.toString().orEmpty()
        if (bind) {
            user.weChatOpenId = params["open_id"]?.toString().orEmpty()
            user.qqOpenId = params["qid"]?.toString().orEmpty()
        }
        val token = UUID.randomUUID().toString()
        userIdsByToken[token] = user.userId
        reply(exchange, 0, "success", mapOf("user_id" to user.userId, "token" to token, "firstLogin" to firstLogin))
    }

    private fun userInfo(user: User): Map<String, Any?> = mapOf(
        "userId" to user.userId,
        "phone" to user.phone,
        "nickName" to (profiles[user.userId]?.second ?: "user" + user.userId), "headImg" to profiles[user.userId]?.first.orEmpty(),
        "createTime" to user.createTime,
        "channel" to user.channel,
        "platform" to "android",
        "userType" to 0,
        "freeTime" to (freeSeconds[user.userId] ?: 0L),
        // the checked name, the number as the client shows it, and the birthday the number holds
        "name" to realNames[user.userId]?.first.orEmpty(),
        "idCardClient" to realNames[user.userId]?.second?.let { it.take(1) + "*".repeat(16) + it.takeLast(1) }.orEmpty(),
        "birthday" to realNames[user.userId]?.second?.let { "${it.substring(6, 10)}-${it.substring(10, 12)}-${it.substring(12, 14)}" }.orEmpty()
    )

    private fun visibleGames(userKind: String?): List<Game> =
        games.filter { it.userKind == null || it.userKind == userKind }

    private fun spareadRecords(exchange: HttpExchange, params: Map<String, Any?>) {
        val roomId = params["room_id"]?.toString()?.toIntOrNull()
        val records = visibleGames(params["user_kind"]?.toString()).filter { it.room == null || it.room == roomId }.map { game ->
            val module = modules.first { it["id"].asInt == game.module }
            mapOf(
                "id" to game.id * 10,
                "spareadId" to game.id * 10,
                "spareadModelId" to game.module,
                "gameId" to game.id,
                "showKind" to (game.json["showKind"]?.asInt ?: 1),
                "showH5Url" to game.json["showH5Url"]?.asString?.let { baseUrl + it },
                "game" to gameJson(game),
                "spareadModule" to module
            )
        }
        // a ranking module (type 11) holds the games of the ranking list
        val ranking = modules.filter { it["moduleType"].asInt == 11 }.flatMap { module ->
            rankedGames().map { game ->
                mapOf("id" to game.id * 10 + module["id"].asInt, "spareadId" to game.id * 10 + module["id"].asInt,
                    "spareadModelId" to module["id"].asInt, "gameId" to game.id, "showKind" to 1, "game" to gameJson(game), "spareadModule" to module)
            }
        }
        replyV2(exchange, 0, "success", mapOf("records" to records + ranking))
    }

    private fun gameJson(game: Game): JsonObject = game.json.deepCopy().apply {
        addProperty("gameId", game.id)
        remove("module")
        remove("playerNum")
        remove("showKind")
        remove("room")
    }

    private fun playGameNum(exchange: HttpExchange, params: Map<String, Any?>) {
        val ids = params["game_ids"]?.toString().orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        val list = games.filter { it.id in ids }
            .map { mapOf("game_id" to it.id, "player_num" to (it.json["playerNum"]?.asInt ?: 0)) }
        reply(exchange, 0, "success", list)
    }

    private fun gameDetail(exchange: HttpExchange, id: Int) {
        val game = games.firstOrNull { it.id == id }
        if (game == null) replyV2(exchange, 1, "no such game", null)
        else replyV2(exchange, 0, "success", gameJson(game))
    }

    private fun gameList(exchange: HttpExchange, params: Map<String, Any?>) {
        val search = params["search"]?.toString().orEmpty()
        val count = params["count"]?.toString()?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = params["page"]?.toString()?.toIntOrNull() ?: 0
        val found = visibleGames(params["user_kind"]?.toString())
            .filter { !it.coming && (search.isEmpty() || it.name.contains(search, ignoreCase = true)) }
        val pageGames = found.drop(page * count).take(count).map { gameJson(it) }
        replyV2(exchange, 0, "success", mapOf("games" to pageGames, "total" to found.size))
    }

    private fun rankedGames(): List<Game> =
        games.filter { it.userKind == null && !it.coming }.sortedByDescending { it.json["playerNum"]?.asInt ?: 0 }

    /** One ranking, "Hot now": the games by their player count. */
    private fun topRanking(exchange: HttpExchange) {
        val ranked = rankedGames().map { mapOf("game_id" to it.id, "game_name" to it.name) }
        send(exchange, 200, "application/json", gson.toJson(mapOf("data" to listOf(mapOf("title" to "Hot now", "games" to ranked)))))
    }

    private fun evaluateJson(evaluate: Evaluate, viewer: User?): Map<String, Any?> = mapOf(
        "id" to evaluate.id,
        "parent_id" to evaluate.parent,
        "game_id" to evaluate.gameId,
        "game_name" to evaluate.params["game_name"],
        "user_id" to evaluate.user.userId.toInt(),
        "username" to "user" + evaluate.user.userId,
        "evaluate" to evaluate.params["evaluate"],
        "score" to evaluate.params["score"],
        "topicId" to (evaluate.params["topic_id"]?.toString()?.toIntOrNull() ?: 0),
        "praiseNum" to evaluate.praisedBy.size,
        "isPraise" to if (viewer != null && viewer.userId in evaluate.praisedBy) 1 else 2,
        "create_time" to evaluate.createTime,
        "update_time" to evaluate.createTime,
        "next" to evaluates.values.filter { it.parent == evaluate.id }.sortedBy { it.id }.map { evaluateJson(it, viewer) }
    )

    /** A page of a game's evaluations (not replies), newest first. */
    private fun evaluateList(exchange: HttpExchange, params: Map<String, Any?>) {
        val gameId = params["game_id"]?.toString()?.toIntOrNull() ?: 0
        val topicId = params["topic_id"]?.toString()?.toIntOrNull() ?: 0
        val size = params["page_size"]?.toString()?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = params["page"]?.toString()?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val viewer = exchange.requestHeaders.getFirst("token")?.let { userIdsByToken[it] }
            ?.let { id -> usersByPhone.values.firstOrNull { it.userId == id } }
        // Pages count from 1; game 0 (the circle) lists every game's posts. The page is {page_count, list}.
        val all = evaluates.values.filter {
            it.parent == 0 && (gameId == 0 || it.gameId == gameId) && (topicId == 0 || it.params["topic_id"]?.toString() == topicId.toString())
        }.sortedByDescending { it.id }
        val list = all.drop((page - 1) * size).take(size).map { evaluateJson(it, viewer) }
        reply(exchange, 0, "success", mapOf("page_count" to maxOf(1, (all.size + size - 1) / size), "list" to list))
    }

    /** The coming games, each with its booking count and whether user_id booked it ([booking] 1: only those). */
    private fun preorderList(exchange: HttpExchange, params: Map<String, Any?>) {
        val userId = params["user_id"]?.toString().orEmpty()
        val onlyBooked = params["booking"]?.toString() == "1"
        val list = preorders.map { game ->
            val bookers = bookersByGame[game["gameId"].asInt].orEmpty()
            game.deepCopy().apply {
                addProperty("virtualNum", game["virtualNum"].asInt + bookers.size)
                addProperty("orderStatus", if (userId in bookers) 1 else 0)
            }
        }.filter { !onlyBooked || it["orderStatus"].asInt == 1 }
        replyV2(exchange, 0, "success", list)
    }

    /** The signed-in user's booking state of each coming game (status 1: booked) with its counts. */
    private fun bookingStatuses(exchange: HttpExchange, user: User?) {
        if (user == null) return reply(exchange, -1, "login expired")
        replyV2(exchange, 0, "success", mapOf("list" to preorders.map { game ->
            val bookers = bookersByGame[game["gameId"].asInt].orEmpty()
            mapOf("game_id" to game["gameId"].asInt, "game_name" to game["name"].asString, "status" to if (user.userId in bookers) 1 else 0,
                "actual_num" to bookers.size, "virtual_num" to game["virtualNum"].asInt + bookers.size, "on_line_time" to game["onLineTime"].asString)
        }))
    }

    private fun preorderUsers(exchange: HttpExchange, params: Map<String, Any?>) {
        val gameId = params["game_id"]?.toString()?.toIntOrNull()
        val game = preorders.firstOrNull { it["gameId"].asInt == gameId }
        if (game == null) {
            replyV2(exchange, 1, "no such game", null)
            return
        }
        val bookers = bookersByGame[gameId].orEmpty()
        replyV2(exchange, 0, "success", mapOf("users" to bookers.map { "$baseUrl/files/avatar-$it" },
            "virtual_num" to game["virtualNum"].asInt + bookers.size))
    }

    /** A user books a coming game once. */
    private fun book(exchange: HttpExchange, params: Map<String, Any?>) {
        val gameId = params["game_id"]?.toString()?.toIntOrNull()
        val userId = params["user_id"]?.toString().orEmpty()
        when {
            preorders.none { it["gameId"].asInt == gameId } -> reply(exchange, 1, "no such game")
            userId.isEmpty() -> reply(exchange, -1, "login expired")
            !bookersByGame.getOrPut(gameId!!) { ConcurrentHashMap.newKeySet() }.add(userId) -> reply(exchange, 1, "already booked")
            else -> reply(exchange, 0, "success")
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, message: String, data: Any? = null) =
        send(exchange, 200, "application/json",
            gson.toJson(mapOf("code" to code, "message" to message, "info" to "", "data" to data)))

    private fun replyV2(exchange: HttpExchange, code: Int, message: String, data: Any?) =
        send(exchange, 200, "application/json", gson.toJson(mapOf("code" to code, "message" to message, "data" to data)))

    private fun send(exchange: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The query's parameters, then a form's or a JSON object's (a multipart body is not read). */
    private fun readParams(exchange: HttpExchange): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        exchange.requestURI.rawQuery?.let { params.putAll(decodeForm(it)) }
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body = exchange.requestBody.readBytes()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> params.putAll(decodeForm(String(body, Charsets.UTF_8)))
            type.startsWith("application/json") ->
                JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.entrySet()
                    .forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        }
        return params
    }

    private fun decodeForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
        .associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    // detail: a game's DLCs come from its "dlcList" in home_games.json; a user's collection (collect id, game id)
    // is listed and deleted from, and nothing adds to it; a remote logout only checks the caller is signed in.
    private fun detailPath(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User?) {
        if (path == "$V1/app/get_dlc_list") {
            val game = games.firstOrNull { it.id == params["game_id"]?.toString()?.toIntOrNull() }
            reply(exchange, 0, "success", game?.json?.get("dlcList") ?: emptyList<Any>())
            return
        }
        if (user == null) return reply(exchange, -1, "login expired")
        val mine = collectedGames.getOrPut(user.userId) { java.util.Collections.synchronizedList(ArrayList()) }
        when {
            path == "$V1/app/logout_remote" -> reply(exchange, 0, "success")
            path.startsWith("$V2/app/game/game_collect_delete/") -> {
                val id = path.substringAfterLast('/').toIntOrNull()
                if (mine.removeAll { it.first == id }) reply(exchange, 0, "success") else reply(exchange, 1, "no such collection")
            }
            path.startsWith("$V2/app/game/game_collect_list/") -> replyV2(exchange, 0, "success", mine.toList().mapNotNull { (id, gameId) ->
                games.firstOrNull { it.id == gameId }?.let { g ->
                    mapOf("ID" to id, "GameId" to gameId, "UserId" to user.userId, "Game" to gameJson(g))
                }
            })
            else -> send(exchange, 404, "text/plain", "no such path")
        }
    }

    // session
    /** The dispatch centre (host:port) that the dispatch list and every room name; a test's own call sets it. */
    @Volatile var dispatchAddress = ""
    private val sessionsLeft = ConcurrentHashMap<String, Map<String, Any>>()

    /** A test's own call: [userId] left a session running in room [roomId] ([isCloudGame] 0 is a cloud PC), or hung it up ([isHangUp]). */
    fun leaveSession(userId: String, roomId: Int, configId: Int = 1, isCloudGame: Int = 0, gameId: Int = 0, isHangUp: Boolean = false) {
        sessionsLeft[userId] = mapOf("userId" to userId, "roomId" to roomId, "gameId" to gameId,
            "configId" to configId, "isCloudGame" to isCloudGame, "status" to 1, "isHangUp" to isHangUp)
    }

    /** A test's own call: the session [userId] left or hung up ended on its machine; findgame answers none. */
    fun endSession(userId: String) {
        sessionsLeft.remove(userId)
    }

    /** A hang-up taken holds its user's session hung up: the room at its ip, that room's machine class and the game a room runs for the user. */
    private fun holdHangUp(params: Map<String, Any?>) {
        val userId = params["user_id"]?.toString().orEmpty()
        val room = listOf(room(7, 1), room(8, 1)).firstOrNull { it["app_link_ip"].toString().substringBefore(':') == params["ip"]?.toString() } ?: return
        leaveSession(userId, room.getValue("id") as Int, room.getValue("configId") as Int, params["is_cloud_game"]?.toString()?.toIntOrNull() ?: 0,
            dispatch.DispatchServer.gameInPlay(userId)?.toIntOrNull() ?: 0, isHangUp = true)
    }

    /** A test's own call: the address (host:port) room id links to instead of the dispatch centre, as for a room elsewhere or one that does not answer. */
    val roomAddresses = ConcurrentHashMap<Int, String>()

    private fun room(id: Int, configId: Int) = mapOf("id" to id, "name" to "room-$id", "configId" to configId,
        "app_link_ip" to (roomAddresses[id] ?: dispatchAddress), "wsAddress" to dispatchAddress, "busy" to 0, "status" to 1)

    private fun sessionPath(exchange: HttpExchange, path: String, params: Map<String, Any?>) {
        val machine = mapOf("id" to 1, "vip_cost" to 2, "normal_cost" to 4, "name" to "standard",
            "Environment" to 0, "home_intrd" to "", "title_context" to emptyList<Any>())
        when {
            path.endsWith("/machine_list") -> {
                val roomId = params["room_id"]?.toString()?.toIntOrNull() ?: 0
                val rooms = listOf(room(7, 1), room(8, 1)).filter { roomId == 0 || it["id"] == roomId }
                reply(exchange, 0, "success", if (rooms.isEmpty()) emptyList()
                else listOf(mapOf("configId" to 1, "name" to "standard", "configInfo" to machine, "roomList" to rooms)))
            }
            path.endsWith("/server_list") ->
                reply(exchange, 0, "success", if (params["config_id"]?.toString() == "1") listOf(room(7, 1), room(8, 1)) else emptyList())
            path.endsWith("/dispatch_list") -> reply(exchange, 0, "success", mapOf("list" to
                if (dispatchAddress.isEmpty()) emptyList() else listOf(mapOf("name" to "dispatch", "dispatchAddress" to dispatchAddress))))
            else -> replyV2(exchange, 0, "success", params["user_id"]?.toString()?.let { sessionsLeft[it] })
        }
    }

    // keys: the shared key layouts (categories, uploads and who collected which) and the white list
    // of users who may upload one (every registered user, by phone)
    private class SharedKeyboard(val id: Int, val categoryId: Int, val name: String, val keyboard: String)
    private val keyCategories = listOf(1 to "动作", 2 to "射击", 3 to "角色扮演", 4 to "其他")
    private val sharedKeyboards = java.util.concurrent.CopyOnWriteArrayList<SharedKeyboard>()
    private val nextKeyboard = AtomicInteger(1)
    private val keyboardCollectors = ConcurrentHashMap<String, MutableSet<Int>>()

    private fun keys(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User) {
        fun row(k: SharedKeyboard) = mapOf("id" to k.id, "hotkeyName" to k.name, "keyboard" to k.keyboard,
            "isCollect" to (k.id in keyboardCollectors[user.userId].orEmpty()))
        val collected = keyboardCollectors.getOrPut(user.userId) { ConcurrentHashMap.newKeySet() }
        when (path) {
            "/app/check_user_exists_white" ->
                params["customer_id"]?.toString().let { id ->
                    reply(exchange, 0, "success", gson.toJson(mapOf("exists" to usersByPhone.values.any {
                        it.phone == id })))
                }
            "/app/hot_key/list" -> reply(exchange, 0, "success", keyCategories.map { (id, name) ->
                mapOf("id" to id, "name" to name, "detailCount" to sharedKeyboards.count { it.categoryId == id }) })
            "/app/hot_key/upload" -> {
                val category = params["category_id"]?.toString()?.toIntOrNull()
                val name = params["hotkey_name"]?.toString().orEmpty()
                val keyboard = params["keyboard"]?.toString().orEmpty()
                when {
                    keyCategories.none { it.first == category } -> reply(exchange, 1, "no such category")
                    name.isBlank() || keyboard.isBlank() -> reply(exchange, 1, "name and layout are required")
                    else -> SharedKeyboard(nextKeyboard.getAndIncrement(), category!!, name, keyboard).let {
                        sharedKeyboards.add(it)
                        reply(exchange, 0, "success", it.id)
                    }
                }
            }
            "/app/hot_key_detail/list" -> {
                val category = params["category_id"]?.toString()?.toIntOrNull()
                val name = params["name"]?.toString()
                reply(exchange, 0, "success", sharedKeyboards.filter {
                    (category == null || it.categoryId == category) && (name == null || it.name.contains(name))
                }.map(::row))
            }
            "/app/hot_key_detail/get" -> sharedKeyboards.firstOrNull { it.id.toString() == params["id"]?.toString() }
                ?.let { reply(exchange, 0, "success", row(it)) } ?: reply(exchange, 1, "no such layout")
            "/app/hot_key/collect" -> {
                val id = params["id"]?.toString()?.toIntOrNull()
                when {
                    sharedKeyboards.none { it.id == id } -> reply(exchange, 1, "no such layout")
                    params["operate"]?.toString() == "1" -> { collected.add(id!!); reply(exchange, 0, "success") }
                    else -> { collected.remove(id); reply(exchange, 0, "success") }
                }
            }
            "/app/hot_key_detail/my_list" -> reply(exchange, 0, "success", sharedKeyboards.filter { it.id in collected }
                .map { mapOf("id" to it.id, "hotKeyDetailId" to it.id, "hotkeyName" to it.name, "keyboard" to it.keyboard) })
            else -> send(exchange, 404, "text/plain", "no such path")
        }
    }

    companion object {
        private const val V1 = "/api/v1/cloud_pc"
        private const val V2 = "/api/v2/cloud_pc"
        private val OWN_PATHS = setOf("/app/banner", "/app/get_user_by_imei", "/app/is_valid_phone", "/app/use_detail",
            "/app/video_stimulate_queue_query", "/app/game/game_often_list", "/app/game/game_add_often", "/app/user_task")

        /** The kind of card (giveCard) that signs a missed day of the sign-in week. */
        const val SIGN_CARD = 6

        /** Starts a server on a free port of 127.0.0.1. */
        @JvmStatic
        fun start(): BackendServer =
            BackendServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)).also { it.server.start() }
    }

    // home: the web games' partner sign-in. The card kept for the partner has no name or number here
    // (the user's real-name data is not handed to the partner); its bind info is kept per user as the app stores it (kind 2) and
    // read back (kind 1). The partner token's web_game_config asks for the simple game page (sdw_simple 1).
    private val chBindInfo = ConcurrentHashMap<String, String>()

    private fun chPath(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User) {
        if (path == "/app/ch_token") {
            send(exchange, 200, "application/json", """{"web_game_config":{"sdw_simple":1}}""")
            return
        }
        if (params["kind"]?.toString() == "2") chBindInfo[user.userId] = params["bind_info"]?.toString().orEmpty()
        val bindInfo = chBindInfo[user.userId].orEmpty()
        reply(exchange, 0, "success", mapOf("is_bind" to if (bindInfo.isEmpty()) 0 else 1, "name" to "", "number" to "", "bind_info" to bindInfo))
    }

    // publish: the invitations posted, as sent
    val posts = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())

    // detail: game 102 has one mod, which every user here has bought; the mods each user picked for a game's next start
    private val modsInUse = ConcurrentHashMap<String, MutableMap<Int, String>>()

    private fun modPath(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User) {
        val gameId = params["game_id"]?.toString()?.toIntOrNull() ?: 0
        val picked = modsInUse.getOrPut(user.userId) { ConcurrentHashMap() }
        when (path) {
            "/app/mod_list" -> reply(exchange, 0, "success", if (gameId != 102) emptyList() else listOf(mapOf(
                "id" to 31, "name" to "Stone Keep HD", "type" to 2, "game_name" to "Stone Keep", "want_to_play_num" to 5,
                "img_url" to "", "game_id" to 102, "price" to "6.00", "is_buy" to 1, "want_to_play_status" to 0,
                "create_time" to "2024-05-01 10:00:00", "tags" to emptyList<String>()), mapOf(
                "id" to 41, "name" to "Stone Keep 通关存档", "type" to 1, "game_name" to "Stone Keep", "want_to_play_num" to 3,
                "img_url" to "", "game_id" to 102, "price" to "0.00", "is_buy" to 1, "want_to_play_status" to 0,
                "create_time" to "2024-05-02 10:00:00", "tags" to emptyList<String>())))
            "/app/use_mod" -> {
                picked[gameId] = params["ids"]?.toString().orEmpty()
                reply(exchange, 0, "success", "")
            }
            else -> reply(exchange, 0, "success", picked.flatMap { (game, ids) ->
                ids.split(",").filter { it.isNotBlank() }.map { mapOf("id" to it.trim().toInt(), "game_id" to game) }
            })
        }
    }

    // account: each user's saved head photo and nickname, by user id
    private val profiles = ConcurrentHashMap<String, Pair<String, String>>()

    /** account: the release the app list offers (version_code, version_name, update_content, update_type, download_url); null offers none. */
    @Volatile var offeredUpdate: Map<String, Any>? = null

    /** account: the offered release's package, served at its download_url. */
    @Volatile var offeredPackage: ByteArray = ByteArray(0)

    /** account: a test's own call: the package's second half waits until this latch opens (ten seconds at most); null sends it whole. */
    @Volatile var packageRestHeld: java.util.concurrent.CountDownLatch? = null

    // account: the name and ID number each user passed the real-name check with, by user id
    private val realNames = ConcurrentHashMap<String, Pair<String, String>>()

    /** account: the problem reports received, each as its request's fields. */
    val problemReports: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(ArrayList())

    /** settings: the hang-up requests received, as (second, ip). */
    val hangUps: MutableList<Pair<Int, String>> = java.util.Collections.synchronizedList(ArrayList())

    // play time: the seconds each user has left, from the codes redeemed
    private val freeSeconds = ConcurrentHashMap<String, Long>()

    // stream: the connect records the use checks opened, by connect id: the user and when it opened
    private val connects = ConcurrentHashMap<String, Pair<String, Long>>()

    /** detail: the archive each user picked for the next start, as its request's fields (archive_type, archive_official_id, archive_private_id), by user id. */
    val archivesInUse = ConcurrentHashMap<String, Map<String, String>>()

    /** pay: a test's own call: the signed-up user of [phone] has [amount] yuan of red-envelope income in the wallet. */
    fun giveWalletBalance(phone: String, amount: Double) {
        walletBalances[usersByPhone.getValue(phone).userId] = amount
    }

    // home, account and stream (ownPath): the games each user played, by user id, newest last, as the
    // game screens report them (game_add_often); no reward video is kept as watched.
    private val playedGames = ConcurrentHashMap<String, MutableList<Int>>()

    private fun ownPath(exchange: HttpExchange, path: String, params: Map<String, Any?>, user: User?) {
        when {
            // the sensors SDK's remote config: nothing switched off or changed
            path == "/config/Android.conf" -> send(exchange, 200, "application/json", """{"v":"1","configs":{}}""")
            // the banners of a position (1 home, 2 the cloud game's leaving dialog), links on this server
            path.endsWith("/app/banner") -> {
                val position = params["position"]?.toString()?.toIntOrNull()
                reply(exchange, 0, "success", banners.filter { it["position"].asInt == position }.map { banner ->
                    banner.deepCopy().apply {
                        listOf("link_url", "linkUrl").filter { has(it) }.forEach { addProperty(it, baseUrl + this[it].asString) }
                    }
                })
            }
            // the device is known by the token it sends: registered when a user holds it, with that user's sign-in counts
            path.endsWith("/app/get_user_by_imei") -> user?.let { signedDays[it.userId] }.orEmpty().size.let {
                reply(exchange, 0, "success", mapOf("is_register" to if (user == null) 0 else 1, "total" to it, "curent_total" to it % 7))
            }
            // the often-played games of user_id, newest first, as home records for the user's kind
            path.endsWith("/app/game/game_often_list") -> {
                val ids = playedGames[params["user_id"]?.toString().orEmpty()].orEmpty().toList().asReversed()
                val visible = visibleGames(params["user_kind"]?.toString())
                replyV2(exchange, 0, "success", ids.mapNotNull { id -> visible.firstOrNull { it.id == id } }.map { game ->
                    mapOf("id" to game.id * 10, "spareadId" to game.id * 10, "spareadModelId" to game.module, "gameId" to game.id,
                        "showKind" to (game.json["showKind"]?.asInt ?: 1), "game" to gameJson(game),
                        "spareadModule" to modules.first { it["id"].asInt == game.module })
                })
            }
            path.endsWith("/app/game/game_add_often") -> {
                val gameId = params["game_id"]?.toString()?.toIntOrNull()
                val userId = params["user_id"]?.toString().orEmpty()
                if (games.none { it.id == gameId } || userId.isEmpty()) reply(exchange, 1, "no such game")
                else playedGames.getOrPut(userId) { java.util.concurrent.CopyOnWriteArrayList() }.let { played ->
                    played.remove(gameId!!)
                    played.add(gameId)
                    reply(exchange, 0, "success")
                }
            }
            path.endsWith("/buried_track_sign_up") -> reply(exchange, 0, "success")
            user == null -> reply(exchange, -1, "login expired")
            // the app asks the user to verify a phone when is_valid holds: every user here signed up by phone
            path.endsWith("/app/is_valid_phone") -> reply(exchange, 0, "success", gson.toJson(mapOf("is_valid" to user.phone.isEmpty())))
            // the seconds since the user's connect record opened (none: no time used), and the user's free time left; no coins are sold here
            path.endsWith("/app/use_detail") -> reply(exchange, 0, "success", mapOf("timeValue" to (connects[params["connect_id"]]?.takeIf { it.first == user.userId }
                ?.let { (System.currentTimeMillis() - it.second) / 1000 } ?: 0L), "freeTime" to (freeSeconds[user.userId] ?: 0L),
                "vipTime" to 0, "vipResidueTime" to 0, "residueCoin" to 0, "residueCyCoin" to 0))
            path.endsWith("/app/video_stimulate_queue_query") -> reply(exchange, 0, "success", mapOf("today_count" to 0))
            // a task step reported: a log with no read path
            else -> reply(exchange, 0, "success")
        }
    }
}
