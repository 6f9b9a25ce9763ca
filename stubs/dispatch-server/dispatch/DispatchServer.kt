// Stand-in for the app's dispatch centre and cloud PC room server, which command other machines and
// can't be had: one plain websocket server on 127.0.0.1 (a free port). On /signal it queues each
// client behind `queueAhead` others, sends the place counting down every `stepMillis`, then hands out
// a device of server kind `dcType` (1: a Tencent cloud game server, 4: a KaoPu one) whose room address is this server; on /ws it logs the client in, gives it that device and
// answers create_desktop with a room on this machine, a KaoPu server's token for the user that logged in
// (kaoPuUser tells whose a token is) and create_session with its game session: a KaoPu server's play-game
// JSON for that user and game; a Tencent server's answer to the SDK's client session (Base64 of its JSON
// offer), Base64 of the JSON the SDK decodes as its ServerSession (an unreadable offer is refused in it);
// the game a room created each user's session for is kept (gameInPlay), as the backend holds a hang-up with it.
// It speaks the cmd/body messages that DisPatchCenterManage and ServerRoomManage send and read.
// dropSessions() closes the room sockets, as a lost cloud PC would.
package dispatch

import org.json.JSONArray
import org.json.JSONObject
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

class DispatchServer(private val queueAhead: Int = 3, private val stepMillis: Long = 200, private val dcType: Int = 0) {

    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    val address: String get() = "127.0.0.1:${server.localPort}"
    private val uids = AtomicLong(1000)
    /** A session's uid is read as a Long, so it is above the Int range as a server's can be */
    private val roomUids = AtomicLong(3_000_000_000)
    private val rooms = CopyOnWriteArrayList<Peer>()
    /** Every cmd the clients sent, in order */
    val received = CopyOnWriteArrayList<String>()
    /** Every message the room clients sent, in order */
    val roomMessages = CopyOnWriteArrayList<JSONObject>()

    init {
        thread(isDaemon = true, name = "dispatch-server") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    fun close() {
        server.close()
        rooms.forEach { it.close(1001, "server_closed") }
    }

    fun dropSessions() = rooms.forEach { it.close(1011, "desktop_lost") }

    private class Peer(val socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        private val output: OutputStream = socket.getOutputStream()

        @Synchronized
        fun send(opcode: Int, payload: ByteArray) {
            output.write(0x80 or opcode)
            when {
                payload.size < 126 -> output.write(payload.size)
                payload.size < 65536 -> { output.write(126); output.write(payload.size shr 8); output.write(payload.size and 0xff) }
                else -> { output.write(127); for (i in 7 downTo 0) output.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            output.write(payload)
            output.flush()
        }

        fun send(json: JSONObject) = runCatching { send(1, json.toString().toByteArray()) }

        fun close(code: Int, reason: String) = runCatching {
            send(8, byteArrayOf((code shr 8).toByte(), code.toByte()) + reason.toByteArray())
        }

        /** The next text frame, or null once the client closes */
        fun read(): String? {
            while (true) {
                val b0 = input.readUnsignedByte()
                val b1 = input.readUnsignedByte()
                var length = (b1 and 0x7f).toLong()
                if (length == 126L) length = input.readUnsignedShort().toLong()
                else if (length == 127L) length = input.readLong()
                val mask = ByteArray(4).also { if (b1 and 0x80 != 0) input.readFully(it) }
                val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                if (b1 and 0x80 != 0) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (b0 and 0x0f) {
                    8 -> { runCatching { send(8, payload) }; return null }
                    9 -> send(10, payload)
                    1 -> return String(payload)
                }
            }
        }
    }

    private fun serve(socket: Socket) {
        val peer = Peer(socket)
        try {
            val path = handshake(peer) ?: return
            when (path) {
                "/signal" -> dispatch(peer)
                "/ws" -> { rooms.add(peer); room(peer) }
                "/ping" -> while (true) peer.send(JSONObject(peer.read() ?: break))
                "/desktop" -> desktop(peer)
            }
        } catch (e: Exception) {
            // the client went away
        } finally {
            rooms.remove(peer)
            runCatching { socket.close() }
        }
    }

    /** The HTTP upgrade; gives the path asked for */
    private fun handshake(peer: Peer): String? {
        val lines = generateSequence { readLine(peer.input).takeIf { it.isNotEmpty() } }.toList()
        val path = lines.firstOrNull()?.split(" ")?.getOrNull(1) ?: return null
        val key = lines.firstOrNull { it.lowercase().startsWith("sec-websocket-key:") }?.substringAfter(":")?.trim() ?: return null
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        val response = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n"
        peer.socket.getOutputStream().apply { write(response.toByteArray()); flush() }
        return path
    }

    private fun readLine(input: DataInputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun message(cmd: String, body: JSONObject? = null) = JSONObject().put("cmd", cmd).also { if (body != null) it.put("body", body) }

    private fun dispatch(peer: Peer) {
        var queue: Thread? = null
        while (true) {
            val json = JSONObject(peer.read() ?: break)
            val cmd = json.optString("cmd")
            received.add(cmd)
            when (cmd) {
                "handshake" -> {
                    val token = json.optJSONObject("body")?.optString("token") ?: ""
                    peer.send(message("handshake", JSONObject().put("code", if (token.isEmpty()) 1 else 0)))
                }
                "check_dc_list" -> {
                    val dcId = json.optJSONObject("body")?.optInt("dc_id") ?: 0
                    peer.send(message("check_dc_list", JSONObject().put("dc_list", JSONArray().put(JSONObject().put("id", dcId)))))
                }
                "nice_dc_list" -> queue = thread(isDaemon = true) {
                    try {
                        for (ahead in queueAhead downTo 1) {
                            peer.send(message("on_queue", JSONObject().put("wait_num", ahead)))
                            Thread.sleep(stepMillis)
                        }
                        peer.send(message("dev_success", JSONObject()
                            .put("hostname", "standin-pc-1").put("config_id", 1).put("dc_type", dcType)
                            .put("ws_addr", address).put("ws_bak_addr", address)
                            .put("webrtc_addr", address).put("webrtc_bak_addr", address).put("coturn", "")))
                    } catch (e: InterruptedException) {
                        // the client left the queue
                    }
                }
                "goodbye" -> { queue?.interrupt(); peer.send(message("goodbye")) }
            }
        }
        queue?.interrupt()
    }

    private fun room(peer: Peer) {
        var uid = 0L
        var hostname = ""
        var user = ""
        while (true) {
            val json = JSONObject(peer.read() ?: break)
            val cmd = json.optString("cmd")
            val body = json.optJSONObject("body") ?: JSONObject()
            received.add(cmd)
            roomMessages.add(json)
            when (cmd) {
                "login" -> if (body.optString("token").isEmpty()) peer.send(message("login", JSONObject().put("code", 1)))
                    else { uid = roomUids.incrementAndGet(); user = body.optString("user_id"); peer.send(message("handshake", JSONObject().put("uid", uid))) }
                "handshake" -> peer.send(message("login", JSONObject().put("code", 0)))
                "request_last_dev" -> { hostname = "standin-pc-1"; peer.send(message("request_last_dev", JSONObject().put("code", 0).put("hostname", hostname))) }
                "request_dev" -> peer.send(message("request_dev", JSONObject().put("code", 0).put("hostname", body.optString("hostname", hostname))))
                "create_desktop" -> peer.send(message("create_desktop", JSONObject().put("code", 0).put("uri", "ws://$address/desktop").put("room", "room-$uid")))
                "get_session_info" -> peer.send(message("get_session_info", JSONObject().put("code", 0).put("session_str", "$hostname-$uid")))
                "logout" -> { peer.send(message("logout")); break }
                // a KaoPu cloud game server (dcType 4): the user's token, then the game session
                "get_third_party_token" -> peer.send(message(cmd, JSONObject().put("code", 0).put("token", kaoPuToken(user))))
                "create_session" -> peer.send(message(cmd, if (dcType == 4) JSONObject().put("code", 0).put("hostname", "standin-kp-1")
                    .put("server_session", kaoPuSession(user, body.optString("game_id"), uid).toString()).put("is_use_before", false)
                // a Tencent game's session for the SDK's client session, ready to stream at once
                else JSONObject().put("code", 0).put("server_session", tencentSession(body.optString("client_session"), user, body.optString("game_id"), uid))
                    .put("is_use_before", true))).also { gamesInPlay[user] = body.optString("game_id") }
            }
        }
    }

    /** The token for the engine's business server that this room hands [user] (one per user). */
    private fun kaoPuToken(user: String): String =
        kaoPuTokens.entries.firstOrNull { it.value == user }?.key ?: ("kp-" + UUID.randomUUID()).also { kaoPuTokens[it] = user }

    /** A KaoPu game's play-game JSON for [user] and [game]: its message server and relay are this machine. */
    private fun kaoPuSession(user: String, game: String, room: Long) = JSONObject()
        .put("sn_user_id", user.toIntOrNull() ?: 0).put("game_id", game.toIntOrNull() ?: 0).put("room_id", room % 1_000_000)
        .put("sc_id", 1).put("ip", "127.0.0.1").put("gl_ip", "127.0.0.1").put("gl_key", "$user-$game")
        .put("token", kaoPuToken(user)).put("start_timer", 0)
        .put("message_server", JSONObject().put("url", "ws://$address/kaopu").put("token", kaoPuToken(user)))
        .put("turns", JSONArray().put(JSONObject().put("turn_id", "1").put("turn_url", "turn:$address")
            .put("turn_user", user).put("turn_password", kaoPuToken(user))))
        .put("decode_strategy", JSONObject().put("decode_format", "h264").put("decode_type", 0))

    /**
     * A Tencent server's answer to [clientSession], the SDK's Base64 JSON offer: Base64 of the JSON the SDK reads
     * as its ServerSession, whose SDP answers the offer's media lines. An offer that can't be read is refused (code 1).
     */
    private fun tencentSession(clientSession: String, user: String, game: String, room: Long): String {
        val offer = runCatching { JSONObject(String(Base64.getDecoder().decode(clientSession))) }.getOrNull()
        val sdp = offer?.optString("sdp").orEmpty()
        val session = if (sdp.isEmpty()) JSONObject().put("code", 1).put("message", "client session unreadable")
        else JSONObject().put("code", 0).put("type", "answer").put("sdp", answer(sdp))
            .put("server_ip", "127.0.0.1").put("user_ip", "127.0.0.1").put("user_id", user).put("game_id", game)
            .put("request_id", "standin-$room").put("region", "local").put("role", "player")
            .put("instance_type", "standin").put("server_version", "standin")
        return Base64.getEncoder().encodeToString(session.toString().toByteArray())
    }

    /** The answer to an offer's SDP: its media sections, this side taking the active DTLS role. */
    private fun answer(offer: String) = offer.lines().filter { it.isNotEmpty() }.joinToString("\r\n", postfix = "\r\n") {
        when {
            it.startsWith("o=") -> "o=- ${Math.abs(offer.hashCode())} 2 IN IP4 127.0.0.1"
            it == "a=setup:actpass" -> "a=setup:active"
            else -> it
        }
    }

    companion object {
        private val kaoPuTokens = ConcurrentHashMap<String, String>()

        /** Whose KaoPu token [token] is, as a room handed it out; null for one no room handed out. */
        fun kaoPuUser(token: String): String? = kaoPuTokens[token]

        private val gamesInPlay = ConcurrentHashMap<String, String>()

        /** The game a room last created [user]'s session for (create_session's game_id); null for a user no room played for. */
        fun gameInPlay(user: String): String? = gamesInPlay[user]
    }

    // stream: the cloud PC's video room (the uri of create_desktop), in the turn/body messages that
    // com.timmy.mylibrary.VideoRoomClient speaks. A join is answered with the client's own joined
    // event and the desktop's (the publisher), each with the TURN server to relay through; keepalives
    // are acknowledged. The desktop sends no media: no WebRTC engine runs here.
    private fun desktop(peer: Peer) {
        val clientId = uids.incrementAndGet()
        val desktopId = uids.incrementAndGet()
        val turn = JSONObject().put("url", "turn:$address").put("user", "standin").put("pass", "standin")
        fun joined(from: Long, ptype: String) = JSONObject().put("turn", "event")
            .put("body", JSONObject().put("videoroom", "joined").put("ptype", ptype).put("from", from).put("to", clientId))
            .put("data", turn)
        while (true) {
            val json = JSONObject(peer.read() ?: break)
            val turnType = json.optString("turn")
            val type = json.optJSONObject("body")?.optString("videoroom") ?: ""
            received.add(if (turnType == "message") type else turnType)
            when {
                turnType == "keepalive" -> peer.send(JSONObject().put("turn", "ack"))
                type == "join" -> { peer.send(joined(clientId, "android")); peer.send(joined(desktopId, "publisher")) }
                type == "leaving" -> break
            }
        }
    }
}
