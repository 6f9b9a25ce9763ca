/*
 * Measures round-trip times to a host over a WebSocket by sending timestamped ping messages on
 * port 20001 and collecting the delays into a shared list. webSocketPingTest opens the socket and
 * registers the adapter. The adapter's onConnected sends the first ping, and each reply or error
 * records one entry before pingFinishCloseSocket decides whether to ping again. After ten recorded
 * entries, the listener receives the list, the socket is closed and pingIsFinish is set.
 */
package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import org.json.JSONObject

class MobileirdcWebSocketPingUtil {

    companion object {
        /**
         * Lazily created single shared instance, so every caller shares one listener, counter and
         * result list.
         */
        val instance: MobileirdcWebSocketPingUtil by lazy { MobileirdcWebSocketPingUtil() }

        /**
         * Connection timeout in milliseconds passed to createSocket.
         */
        const val TIME_OUT: Int = 2000
    }

    private var webSocket : WebSocket? = null
    private var listener: onQueueWebSocketPingListener? = null
    /**
     * Counts recorded entries for the current run, including both replies and errors.
     */
    private var pingCount = 0
    var pingIsFinish = false

    private var port =  "20001"
    private var port2 =  "20002"

    private var tempAddress = ""

    /**
     * Nothing in this class clears it, so entries from earlier runs stay ahead of new ones.
     */
    val webrtcAddressPingTimeList = ArrayList<Float>()
    var socketList = ArrayList<WebSocket>()
    fun webSocketPingTest(ip:String, listener: onQueueWebSocketPingListener) {
        try {
            // An empty ip returns without ever calling the listener.
            if (StringUtils.isEmpty(ip)) return
            var tempIp = "$ip:$port"
            LogUtils.i("webSocketPingTest tempIp = ws://$tempIp/ping")
            this.listener = listener
            webSocket = WebSocketFactory()
                .createSocket(
                    "ws://$tempIp/ping",
                    TIME_OUT
                )
            // Reset before connecting so the ten-entry limit starts fresh for this run.
            pingCount = 0
            webSocket?.addListener(webSocketAdapter)
            // connect blocks until the handshake completes or fails; a failure throws into the
            // catch below, which reports whatever results exist so far.
            webSocket?.connect()
            socketList.add(webSocket!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            pingIsFinish = true
            listener.pingResult(webrtcAddressPingTimeList)
        }
    }

    private val webSocketAdapter = object : WebSocketAdapter() {

        override fun onError(websocket: WebSocket?, cause: WebSocketException?) {
            cause?.printStackTrace()
            LogUtils.i("WebSocketUtil onError: ")
            // A -1 entry marks a failed ping and still counts toward the ten.
            synchronized(webrtcAddressPingTimeList) { webrtcAddressPingTimeList.add(-1f) }
            websocket?.let { pingFinishCloseSocket(it) }
        }

        override fun onStateChanged(websocket: WebSocket?, state: WebSocketState?) {
            LogUtils.i("WebSocket onStateChanged: " + state?.name)
        }

        override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) = sendMessage(getHandshakeMessage())


        override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
            // Only the client close frame is read; -1 and "" stand in when it is absent.
            var closeCode = clientCloseFrame?.closeCode ?: -1
            var closeReason = clientCloseFrame?.closeReason ?: ""
            LogUtils.i("WebSocketUtil closeCode: $closeCode closeReason: $closeReason ")
        }

        override fun onTextMessage(websocket: WebSocket?, text: String?) {
            LogUtils.i("WebSocketUtil onTextMessage: $text")
            if (!StringUtils.isEmpty(text)) {
                var jsonObject = JSONObject(text)
                // The body is parsed again from its string form, which yields the nested object
                // written by getHandshakeMessage.
                val body = JSONObject(jsonObject.optString("body"))
                val timeLong = body.optLong("time")
                // The server echoes the send time, so the delay is the current time minus that
                // value; sent at 1000 and received at 1035 gives 35.
                val time = System.currentTimeMillis() - timeLong
                synchronized(webrtcAddressPingTimeList) { webrtcAddressPingTimeList.add(time.toFloat()) }
            }
            websocket?.let { pingFinishCloseSocket(it) }
        }

        override fun onConnectError(websocket: WebSocket?, e: WebSocketException?) {
            LogUtils.i("WebSocketUtil onConnectError")
        }
    }

    fun getHandshakeMessage(): String {
        val jsonObject = JSONObject()
        jsonObject.put("cmd", "ping")
        val bodyJsonObject = JSONObject()
        // Stamps the send time that onTextMessage later subtracts.
        bodyJsonObject.put("time", System.currentTimeMillis())
        jsonObject.put("body", bodyJsonObject)
        return jsonObject.toString()
    }

    fun sendMessage(msg: String )  {
        // Sends on whatever socket the webSocket field holds now, not on the socket passed to the
        // adapter callback.
        if (msg.length > 0) webSocket?.sendText(msg)
    }

    interface onQueueWebSocketPingListener {
        fun pingResult(list: ArrayList<Float>)
    }


    fun disConnect() {
        pingCount = 0
        webSocket?.clearListeners()
        webSocket?.disconnect()
    }

    // Pings again until 10 replies are counted, then reports the results and closes the socket.
    fun pingFinishCloseSocket(websocket: WebSocket) {
        // With pingCount at 9 before this step, the tenth entry ends the run.
        pingCount++
        if (pingCount < 10) {
            sendMessage(getHandshakeMessage())
        } else {
            listener?.pingResult(webrtcAddressPingTimeList)
            websocket.clearListeners()
            websocket.disconnect()
            socketList.remove(websocket)
            pingIsFinish = true
        }
    }

    fun removeAllSocket() {
        // Each tracked socket is disconnected, but the sockets stay in socketList.
        if (socketList != null && socketList.size > 0) {
            socketList.forEach {
                it?.clearListeners()
                it?.disconnect()
            }
        }
    }
}
