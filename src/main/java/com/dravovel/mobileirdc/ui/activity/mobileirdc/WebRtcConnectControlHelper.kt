/*
 * Runs a WebRTC remote-control session. createConnect builds peer connection settings from a
 * stored codec preference, creates a VideoRoomClient2 for signaling and a PeerConnectionClient for
 * media, then joins the room. Signaling callbacks (remote SDP, remote ICE candidates) feed the
 * peer connection, and peer connection callbacks (local SDP, local candidates) go back out through
 * the room client. Many events are also relayed to a ConnectControlHelpListener. setPositionVector
 * has to run before startCall, because startCall hands the current remote sinks to
 * createPeerConnection. Teardown goes through disconnect, which runs once on the main thread and
 * drops both clients.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.timmy.mylibrary.AppRTCAudioManager
import com.timmy.mylibrary.AppRTCClient
import com.timmy.mylibrary.DataChannelParameters
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.PeerConnectionClient
import com.timmy.mylibrary.PeerConnectionParameters
import com.timmy.mylibrary.VideoRoomClient2
import com.timmy.mylibrary.callback.ProxyVideoSinks

import java.math.BigInteger
import java.util.Vector

import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.WebrtcLog

class WebRtcConnectControlHelper : BaseConnectControlHelp, AppRTCClient.SignalingEvents,
    PeerConnectionClient.PeerConnectionEvents {
    private var peerConnectionClient: PeerConnectionClient? = null
    private var appContext: Context? = null
    private var roomClient: VideoRoomClient2? = null
    private var connectControlListener: ConnectControlHelpListener? = null
    /**
     * Holds one ProxyVideoSinks per renderer given to setPositionVector, in the same order.
     * startCall passes a copy of it to the peer connection, and disconnectSyn clears it.
     */
    private val remoteSinks = Vector<ProxyVideoSinks>()
    /**
     * Replaced as a whole on each setPositionVector call rather than appended to.
     */
    private val positionVector = Vector<BigInteger>()
    private var iceConnected = false
    /**
     * Set to wall-clock milliseconds when connectToRoom starts joining.
     */
    private var callStartedTimeMs: Long = 0
    private var audioManager: AppRTCAudioManager? = null
    private var signalingParameters: AppRTCClient.SignalingParameters? = null
    /**
     * Once true, disconnectSyn does nothing, so repeated disconnect requests close the clients
     * only once. Nothing in this class resets it.
     */
    private var disConnect = false

    /**
     * Builds data channel settings with ordered delivery, both retransmit limits at -1, an empty
     * protocol, not negotiated, and id -1.
     */
    private fun getDataChannelParameters(): DataChannelParameters {
        val ordered = true
        val maxRetransmitTimeMs = -1
        val maxRetransmits = -1
        val protocol: String = ""
        val negotiated = false
        val id = -1
        return DataChannelParameters(
            ordered, maxRetransmitTimeMs, maxRetransmits, protocol, negotiated, id
        )
    }

    /**
     * Every value is fixed except useHwCodec, which createConnect derives from the stored
     * preference. The bare true is passed in the slot right after it.
     */
    private fun getPeerConnectionParameters(
        dataChannelParameters: DataChannelParameters, useHwCodec: Boolean
    ): PeerConnectionParameters {
        val useAudio = true
        val useOpenSLES = false
        val useLegacyAudioDevice = false
        val videoWidth = 0
        val videoHeight = 0
        val videoFps = 0
        val videoMaxBitrate = 0
        val videoSwType = "H264 Baseline"
        val audioStartBitrate = 0
        val audioCodec = "OPUS"
        val noAudioProcessing = false
        val aecDump = false
        val saveInputAudioToFile = false
        val enableLevelControl = false
        val disableBuiltInAEC = false
        val disableBuiltInAGC = false
        val disableBuiltInNS = false
        val disableWebRtcAGCAndHPF = false
        val enableRtcEventLog = false
        return PeerConnectionParameters(
            useAudio,
            useOpenSLES,
            useLegacyAudioDevice,
            videoWidth,
            videoHeight,
            videoFps,
            videoMaxBitrate,
            videoSwType,
            useHwCodec,
            true,
            audioStartBitrate,
            audioCodec,
            noAudioProcessing,
            aecDump,
            saveInputAudioToFile,
            enableLevelControl,
            disableBuiltInAEC,
            disableBuiltInAGC,
            disableBuiltInNS,
            disableWebRtcAGCAndHPF,
            enableRtcEventLog,
            dataChannelParameters
        )
    }

    private fun printLogMessage(msg: String) {
        WebrtcLog.i("message: $msg")
    }

    /**
     * A relay address is added only when useCoturn is true and the current connect config has a
     * non-empty coturn value. In that case it goes in as a one-element list; otherwise the
     * two-argument constructor is used. Example: coturnSwitch 1 with an empty coturn joins without
     * a relay list.
     */
    private fun connectToRoom(roomUrl: String, roomMachineId: Long, useCoturn: Boolean) {
        callStartedTimeMs = System.currentTimeMillis()
        val config = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()
        val coturnIp = config?.coturn
        val roomConnectionParameters = if (coturnIp.isNullOrEmpty() || !useCoturn) {
            AppRTCClient.RoomConnectionParameters(roomUrl, roomMachineId)
        } else {
            AppRTCClient.RoomConnectionParameters(roomUrl, roomMachineId, arrayListOf(coturnIp))
        }
        // Does nothing if roomClient is null; createConnect assigns it before calling here.
        roomClient?.connectToRoom(roomConnectionParameters)
    }

    override fun enableMicrophone() {
        peerConnectionClient?.setAudioEnabled(true)
    }

    override fun createConnect(
        context: Context,
        roomUrl: String,
        roomMachineId: Long,
        eglBase: EglBase,
        coturnSwitch: Int,
        connectControlListener: ConnectControlHelpListener
    ) {
        appContext = context
        this.connectControlListener = connectControlListener
        // Defaults to 0 when the key is absent. Values 0, 3 and anything outside 0–4 give true; 1,
        // 2 and 4 give false. Example: a stored 2 yields hwDecode false.
        val webrtcConfig = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        // allow hw decode
        val hwDecode = if (webrtcConfig == 0) {
            true
        } else if (webrtcConfig == 1 || webrtcConfig == 2) {
            false
        } else if (webrtcConfig == 3) {
            true
        } else if (webrtcConfig == 4) {
            false
        } else {
            true
        }
        val peerConnectionParameters =
            getPeerConnectionParameters(getDataChannelParameters(), hwDecode)
        // Both clients and the factory exist before connectToRoom, so a later startCall callback
        // from the room finds a ready peer connection client.
        roomClient = VideoRoomClient2(this)
        peerConnectionClient = PeerConnectionClient(
            context.applicationContext, eglBase, peerConnectionParameters, this
        )
        peerConnectionClient?.createPeerConnectionFactory(PeerConnectionFactory.Options())
        // Only coturnSwitch 1 enables the relay; any other value joins without it.
        connectToRoom(roomUrl, roomMachineId, coturnSwitch == 1)
    }

    /**
     * Only detaches the listener and does not close the connection. Later callbacks still run, but
     * their listener calls become no-ops.
     */
    override fun releaseConnectControlHelp() {
        connectControlListener = null
    }

    override fun requestDisconnect() {
        disconnect()
    }

    override fun notifyConnected() {
        connectControlListener?.onConnected()
    }


    override fun onDataChannelMessage(msg: String?) {
        // Null and empty messages are dropped rather than relayed.
        if (msg.isNullOrEmpty()) {
            return
        }
        connectControlListener?.onDataChannelMessage(msg)
    }

    // speed switch messages are passed on as they are, all others are base64 decoded first
    override fun onSignalingMessage(msg: String?) {
        if (msg == null) {
            return
        }
        // This is a substring match anywhere in the raw text, so any message containing it skips
        // decoding.
        if (msg.contains("speed_switch")) {
            connectControlListener?.onSignalingMessage(msg)
        } else {
            val fromBase64 = EncodeUtils.base64Decode(msg)
            // The decoded bytes are turned back into a string before they are relayed.
            val decode = ConvertUtils.bytes2String(fromBase64)
            connectControlListener?.onSignalingMessage(decode)
        }
    }

    /**
     * Can be called from any thread. Off the main thread the teardown is posted, so it has not
     * happened yet when this returns.
     */
    override fun disconnect() {
        if (ThreadUtils.isMainThread()) {
            disconnectSyn()
        } else {
            ThreadUtils.getMainHandler().post {
                disconnectSyn()
            }
        }
    }

    private fun disconnectSyn() {
        if (!disConnect) {
            disConnect = true
            // Leaves the room first, then stops the video source, closes the peer connection and
            // clears the sinks. Nulling both clients makes later callbacks that use ?. skip their
            // client calls.
            roomClient?.disconnectFromRoom()
            peerConnectionClient?.setVideoSourceEnabled(false, 0)
            peerConnectionClient?.close()
            remoteSinks.clear()
            roomClient = null
            peerConnectionClient = null
        }
    }

    override fun onSocketMessage(message: String?) {
        if (null == message) {
            return
        }
        connectControlListener?.onSocketMessage(message)
    }

    override fun onRoomLeft() {
        connectControlListener?.onRoomLeft()
    }

    override fun onLocalSdp(sdp: SessionDescription?) {
        // The listener is notified first; the SDP is sent only while the room client still exists.
        connectControlListener?.onLocalSdp(sdp)
        if (roomClient != null) {
            roomClient!!.sendLocalDescription(sdp)
        }
    }

    override fun uploadRelayUrl(relayUrl: String) {
        connectControlListener?.uploadRelayUrl(relayUrl)
    }

    override fun onRemoteIceCandidate(candidate: IceCandidate?) {
        // The listener sees the candidate even after teardown; it is added to the peer connection
        // only if that client still exists.
        connectControlListener?.onRemoteIceCandidate(candidate)
        if (peerConnectionClient == null) {
            return
        }
        peerConnectionClient!!.addRemoteIceCandidate(candidate)
    }

    override fun onRoomConnected() {

    }

    override fun onRoomError() {
        connectControlListener?.onRoomError()
        printLogMessage("onChannelError: onConnectedToRoomErr")

    }

    override fun onChannelError(description: String) {
        printLogMessage("onChannelError: $description")
        connectControlListener?.onChannelError(description)
    }

    // webRTC connect callback

    override fun onConnected() {

    }

    override fun onStatsReady(reports: Array<StatsReport?>?) {
        connectControlListener?.onStatsReady(reports)
    }

    override fun onRemoteDescription(description: SessionDescription?) {
        connectControlListener?.onRemoteDescription(description)
        peerConnectionClient?.setRemoteDescription(description)
    }

    override fun onRoomJoined() {
        connectControlListener?.onRoomJoined()
    }

    override fun onPeerClosed() {
        connectControlListener?.onPeerClosed()
    }


    override fun onIceCandidate(candidate: IceCandidate?) {
        // Each locally gathered candidate goes both to the listener and out through the room
        // client.
        connectControlListener?.onIceCandidate(candidate)
        roomClient?.sendLocalIceCandidate(candidate)
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate?>?) {
        roomClient?.sendLocalIceCandidateRemovals(candidates)
    }

    override fun onSignalingClosed(reason: String) {
        connectControlListener?.onSignalingClosed(reason)
    }

    override fun addRemoteIceCandidates(candidates: Array<out IceCandidate>?) {
        peerConnectionClient?.removeRemoteIceCandidates(candidates)
    }

    override fun setAudioEnabled(enableAudio: Boolean) {
        peerConnectionClient?.setAudioEnabled(enableAudio)
    }

    /**
     * Replaces the contents of both vectors and wraps each renderer in a new sink that targets it.
     * Calling this after startCall does not change the running connection, because startCall took
     * a copy of the sinks.
     */
    override fun setPositionVector(
        positionVector: Vector<BigInteger>,
        surfaceViewRenderers: Vector<MySurfaceViewRenderer>
    ) {
        this.positionVector.clear()
        this.positionVector.addAll(positionVector)
        remoteSinks.clear()
        surfaceViewRenderers.forEach {
            val sink = ProxyVideoSinks()
            sink.setTarget(it)
            remoteSinks.addElement(sink)
        }
    }

    override fun sendData(data: ByteArray, ordered: Boolean) {
        peerConnectionClient?.sendData(data, ordered)
    }

    override fun startVideoSource() {
        peerConnectionClient?.setVideoSourceEnabled(true, 100)
    }

    override fun stopCall() {
        peerConnectionClient?.stopCall()
    }

    /**
     * Maps lost and started call events to false and true on the listener's connection state.
     */
    override fun onConnectionLost() {
        connectControlListener?.onConnectionStateChanged(false)
    }

    override fun onCallStarted() {
        connectControlListener?.onConnectionStateChanged(true)
    }

    /**
     * Stores the parameters, creates the peer connection with a copy of the current remote sinks,
     * then creates an offer. The resulting offer comes back through onLocalSdp, which sends it to
     * the room.
     */
    override fun startCall(signalingParameters: AppRTCClient.SignalingParameters?) {
        connectControlListener?.onCallStarting()
        this.signalingParameters = signalingParameters;
        peerConnectionClient?.createPeerConnection(null, remoteSinks.toList(), null, signalingParameters)

        printLogMessage("Creating OFFER...")
        peerConnectionClient?.createOffer()
    }
}
