/*
 * Runs one Janus video-room session over WebRTC for remote control. createConnect builds
 * audio-and-data peer connection parameters, then creates a VideoRoomClient for signaling and a
 * PeerConnectionClient2 for media, and connects to the server. Signaling callbacks (publisher
 * joined, remote JSEP) and peer connection callbacks (local SDP, ICE candidates, video tracks) are
 * posted to one handler and passed to the other client, keyed by a Janus handle id. Data-channel
 * text is base64-decoded and forwarded to the registered listener, along with ICE, stats and close
 * events. setPositionVector must supply a free slot and a renderer before a remote video track
 * arrives, and disconnect tears both clients down on the main thread.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import android.os.Handler
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.EncodeUtils
import com.timmy.mylibrary.AppRTCAudioManager
import com.timmy.mylibrary.DataChannelParameters
import com.timmy.mylibrary.MySurfaceViewRenderer
import com.timmy.mylibrary.PeerConnectionClient2
import com.timmy.mylibrary.PeerConnectionParameters
import com.timmy.mylibrary.VideoRoomClient
import com.timmy.mylibrary.callback.PeerConnectionEvents
import com.timmy.mylibrary.callback.PeerConnectionEventsAdapter
import com.timmy.mylibrary.janus.JanusCommon
import com.timmy.mylibrary.janus.JanusRTCEvents2
import com.timmy.mylibrary.util.JanusJsonUtil
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.WebrtcLog
import java.math.BigInteger
import java.util.Vector

/**
 * Acts both as the helper behind the BaseConnectControlHelp contract and as the JanusRTCEvents2
 * sink that VideoRoomClient reports to, because createConnect passes this to it.
 */
class ConnectControlHelp : BaseConnectControlHelp, JanusRTCEvents2 {

    private var mContext: Context? = null

    private var videoRoomClient: VideoRoomClient? = null
    private var peerConnectionClient: PeerConnectionClient2? = null
    private var appRTCAudioManager: AppRTCAudioManager? = null
    private var connectControlHelpListener: ConnectControlHelpListener? = null

    /**
     * Checked first by disconnectInternal, and while true the whole teardown is skipped.
     */
    private var disConnect = false

    /**
     * Set in startCall; every delay printed in the logs is measured from this moment.
     */
    private var callStartedTimeMs: Long = 0

    /**
     * Set in onIceConnected once any handle reports an ICE connection.
     */
    private var iceConnected: Boolean = false

    /**
     * Handle ids by renderer position; a slot holding BigInteger.ZERO counts as free, and
     * attachRemoteRenderer only looks at slot 0.
     */
    private val positionVector: Vector<BigInteger> = Vector()

    /**
     * Matched to positionVector by index; filled by setPositionVector and emptied by
     * releaseConnectControlHelp.
     */
    private val surfaceViewRenderers = Vector<MySurfaceViewRenderer>()

    /**
     * Passed into PeerConnectionParameters; nothing in this class changes it from the H264
     * Baseline default.
     */
    private var videoCodec = VIDEO_CODEC_H264_BASELINE

    companion object {
        const val VIDEO_CODEC_VP8 = "VP8"
        const val VIDEO_CODEC_VP9 = "VP9"
        const val VIDEO_CODEC_H264 = "H264"
        const val VIDEO_CODEC_H264_BASELINE = "H264 Baseline"
        const val VIDEO_CODEC_H264_HIGH = "H264 High"
    }

    /**
     * The order matters: the listener and clients must exist before startCall, since signaling
     * events from connectToServer lead to createPeerConnection and createOffer on
     * peerConnectionClient.
     */
    override fun createConnect(
        context: Context, roomUrl: String,
        roomId: Long,
        eglBase: EglBase, coturnSwitch: Int,
        connectControlHelpListener: ConnectControlHelpListener
    ) {

        this.mContext = context

        this.connectControlHelpListener = connectControlHelpListener

        // Maps the stored preference, default 0, to the hwCodec flag: 0, 3 and any unlisted value
        // give true, while 1, 2 and 4 give false. For example, a stored 2 sends false into
        // getPeerConnectionParameters.
        val codecTypeId = SPStaticUtils.getInt("video_codec_sw_acceleration", 0)
        val swRenderCodec = if (codecTypeId == 0) {
            true
        } else {
            if (codecTypeId == 1 || codecTypeId == 2) {
                false
            } else if (codecTypeId == 3) {
                true
            } else if (codecTypeId == 4) {
                false
            } else {
                true
            }
        }
        val peerConnectionParameters =
            getPeerConnectionParameters(getDataChannelParameters(), swRenderCodec)

        // Because this is passed as the listener, signaling events come back through the
        // JanusRTCEvents2 overrides below.
        videoRoomClient = VideoRoomClient(this)
        // peerConnectionEvents is the object through which media events (local SDP, ICE, tracks,
        // data) come back to this class.
        peerConnectionClient = PeerConnectionClient2(
            context.applicationContext,
            eglBase,
            peerConnectionParameters,
            peerConnectionEvents
        )
        // The factory has to exist before onPublisherJoinedInternal calls createPeerConnection.
        peerConnectionClient!!.createPeerConnectionFactory(PeerConnectionFactory.Options())

        startCall(roomUrl, roomId)
    }

    override fun unRegisterConnectControlHelpListener() {
        this.connectControlHelpListener = null
    }

    /**
     * A null candidate marks the end of gathering and is sent as a trickle-complete for that
     * handle instead of a candidate.
     */
    private fun sendIceCandidate(candidate: IceCandidate?, id: BigInteger) {
        if (candidate != null) {
            videoRoomClient?.trickleCandidate(id, candidate)
        } else {
            videoRoomClient?.trickleCandidateComplete(id)
        }
    }

    /**
     * Sends the local SDP for one handle, choosing sendOffer or sendAnswer by its type. The delta
     * is measured when the event fired, not when this posted runnable runs.
     */
    private fun sendLocalDescription(sdp: SessionDescription, delta: Long, id: BigInteger) {
        if (videoRoomClient != null) {
            printLogMessage("Sending " + sdp.type + ", delay=" + delta + "ms")

            WebrtcLog.i("PeerConnectionEvents onLocalDescription sdp.type: " + sdp.type + " handleId: " + id + " delta: " + delta)

            if (sdp.type == SessionDescription.Type.OFFER) {
                videoRoomClient?.sendOffer(id, sdp)
            } else {
                videoRoomClient?.sendAnswer(id, sdp)
            }
        } else {
            WebrtcLog.i("PeerConnectionEvents onLocalDescription videoRoomClient null")
        }
    }


    // Implementation of JanusRTCEvents2 with application layer events.
    override fun onPublisherJoined(handleId: BigInteger?) {
        // Posting moves the work from the signaling callback onto the handler's thread, where peer
        // connection calls are made.
        handler.post { this.onPublisherJoinedInternal(handleId) }
    }

    override fun onLeft(handleId: BigInteger?) {
    }

    override fun onRemoteJsep(handleId: BigInteger?, jsep: JSONObject?) {
        handler.post { this.onRemoteJsepInternal(handleId, jsep) }
    }

    /**
     * Forwarded directly, without going through the handler.
     */
    override fun onWebSocketDisconnect() {
        connectControlHelpListener?.onWebSocketDisconnect()
    }

    override fun onChannelError(errorMessage: String?) {
        printLogMessage("onChannelError: $errorMessage")
    }

    override fun onChannelClose(reason: String) {
        WebrtcLog.i("JanusRTCEvents2 onChannelClose ")
        connectControlHelpListener?.onChannelClose(reason)
    }

    override fun onNotification(notificationMessage: String?) {
        printLogMessage("notificationMessage: $notificationMessage")
    }

    override fun onSlowLinkMessage(errorMessage: String?, isSlowLink: Boolean) {
    }

    /**
     * A joined publisher gets a new peer connection for its handle, then an offer. The offer comes
     * back through onLocalDescription and is sent to the server by sendLocalDescription.
     */
    private fun onPublisherJoinedInternal(handleId: BigInteger?) {
        WebrtcLog.i("onPublisherJoinedInternal handleId :$handleId")
        printLogMessage(
            "Creating peer connection, delay=" + (System.currentTimeMillis() - callStartedTimeMs) + "ms"
        )
        peerConnectionClient?.createPeerConnection(null, handleId)
        printLogMessage("Creating OFFER...")
        peerConnectionClient?.createOffer(handleId)
    }

    /**
     * Applies the server's SDP to the peer connection for the handle. An ANSWER completes the
     * offer made in onPublisherJoinedInternal, and an OFFER is set as the remote offer. Stats
     * events are then enabled for that handle with a period argument of 100, whose reports reach
     * the listener through onPeerConnectionStatsReady.
     */
    private fun onRemoteJsepInternal(handleId: BigInteger?, jsep: JSONObject?) {
        WebrtcLog.i("onRemoteJsepInternal handleId :$handleId  jsep: $jsep")
        printLogMessage(
            "onPublisherRemoteJsepInternal, delay="
                    + (System.currentTimeMillis() - callStartedTimeMs) + "ms"
        )
        // Set remote description on the peer connection
        if (peerConnectionClient == null) {
            WebrtcLog.e("Received remote SDP for non-initilized peer connection.")
            return
        } else {
            // Any type other than ANSWER or OFFER sets nothing, but stats are still enabled below.
            val sdp = JanusJsonUtil.parseSessionDescription(jsep)
            val type = sdp.type
            if (type == SessionDescription.Type.ANSWER) {
                peerConnectionClient?.setRemoteAnswer(handleId, sdp)
                printLogMessage("Creating ANSWER...")
            } else if (type == SessionDescription.Type.OFFER) {
                peerConnectionClient?.setRemoteOffer(handleId, sdp)
            }
            peerConnectionClient?.enableStatsEvents(true, 100, handleId)
        }
    }

    private fun printLogMessage(message: String) {
        WebrtcLog.i("message: $message")
    }

    /**
     * Records the start time before connecting, so the later delay logs are measured from the
     * connection attempt. It then starts the audio manager with a device-change callback that does
     * nothing.
     */
    private fun startCall(roomUrl: String, roomId: Long) {
        callStartedTimeMs = System.currentTimeMillis()
        val connectionParametersRoom = JanusCommon.RoomConnectionParameters(roomUrl, roomId, "", 1)
        videoRoomClient?.connectToServer(connectionParametersRoom)
        // Create and start the audio manager.
        appRTCAudioManager = AppRTCAudioManager.create(mContext?.applicationContext)
        appRTCAudioManager?.start { _, _ ->
        }
    }

    /**
     * Disconnects signaling first, then closes and disposes the peer connection, then stops audio.
     * Nulling the fields turns later null-safe calls, such as sendDataByText or events arriving
     * late, into no-ops.
     */
    private fun disconnectInternal() {
        if (disConnect) return
        videoRoomClient?.disconnect()
        peerConnectionClient?.close()
        peerConnectionClient?.dispose()
        appRTCAudioManager?.stop()
        videoRoomClient = null
        peerConnectionClient = null
        appRTCAudioManager = null
    }

    override fun disconnect() {
        // Runs at once when already on the main thread, and otherwise posts to the main looper.
        if (ThreadUtils.isMainThread()) {
            disconnectInternal();
        } else {
            ThreadUtils.getMainHandler().post {
                disconnectInternal();
            }
        }
    }

    /**
     * Flips the first local audio track between enabled and muted; without a local stream or audio
     * track nothing happens.
     */
    override fun setAudioEnabled() {
        peerConnectionClient?.getLocalStream()?.audioTracks?.firstOrNull()?.let {
            it.setEnabled(!it.enabled())
        }
    }

    override fun setAudioEnabled(audioState: Boolean) {
        peerConnectionClient?.getLocalStream()?.audioTracks?.firstOrNull()?.let {
            it.setEnabled(audioState)
        }
    }

    /**
     * Extends the adapter, so only the callbacks below are handled and the rest keep the adapter's
     * behavior.
     */
    private val peerConnectionEvents: PeerConnectionEvents = object : PeerConnectionEventsAdapter() {
        override fun onIceConnectionChange(state: String) {
            connectControlHelpListener?.onIceConnectionChange(state)
        }

        override fun onIceConnected(handleId: BigInteger) {
            WebrtcLog.i("PeerConnectionEvents onIceConnected handleId: $handleId")
            val delta = (System.currentTimeMillis() - callStartedTimeMs)
            printLogMessage("ICE connected, delay=" + delta + "ms")
            iceConnected = true
        }

        // Losing ICE ends the whole session through disconnect, not just this connection.
        override fun onIceDisconnected() {
            super.onIceDisconnected()
            disconnect()
        }

        override fun onPeerConnectionClosed() {
            super.onPeerConnectionClosed()
            connectControlHelpListener?.onPeerConnectionClosed()
        }

        // The handle id is dropped, so the listener cannot tell which handle produced the reports.
        override fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?, handleId: BigInteger?) {
            connectControlHelpListener?.onPeerConnectionStatsReady(reports)
        }

        // Posted so that renderer attachment runs on the handler's thread.
        override fun onVideoTrack(handleId: BigInteger) {
            handler.post {
                attachRemoteRenderer(handleId)
            }
        }

        override fun onLocalDescription(
            sdp: SessionDescription,
            handleId: BigInteger
        ) {
            WebrtcLog.i("PeerConnectionEvents onLocalDescription sdp: $sdp handleId: $handleId")
            val delta = (System.currentTimeMillis() - callStartedTimeMs)
            // The delta is taken before posting, so it does not include the time the post waits in
            // the queue.
            handler.post { sendLocalDescription(sdp, delta, handleId) }
        }

        override fun onIceCandidate(
            candidate: IceCandidate?,
            handleId: BigInteger
        ) {
            handler.post { sendIceCandidate(candidate, handleId) }
            WebrtcLog.i("PeerConnectionEvents onIceCandidate candidate: $candidate handleId: $handleId")
        }

        override fun onDataChannelMessage(dataChannelMessage: String) {
            LogUtils.i("onDataChannelMessage: $dataChannelMessage")
            // Incoming text is base64; it is decoded to bytes and converted back to a string
            // before reaching the listener.
            connectControlHelpListener?.onDataChannelMessage(ConvertUtils.bytes2String(EncodeUtils.base64Decode(dataChannelMessage)))
        }

        override fun onVideoTrackEnded(handleId: BigInteger?) {
            super.onVideoTrackEnded(handleId)
        }

        override fun onPeerConnectionError(description: String) {
            WebrtcLog.i("PeerConnectionEvents onPeerConnectionError description: $description")
        }
    }

    /**
     * Binds a remote video track to renderer 0 only if slot 0 is free. Example: with slots [0] and
     * renderers [r0], a track on handle 42 stores 42 in slot 0 and makes r0 visible; a later track
     * on handle 43 finds slot 0 taken and is ignored.
     */
    private fun attachRemoteRenderer(handleId: BigInteger) {
        if (positionVector.isEmpty()) return
        if (positionVector[0] == BigInteger.ZERO) {
            if (surfaceViewRenderers.isNotEmpty()) {
                positionVector[0] = handleId
                val remoteRenderer = surfaceViewRenderers[0]
                remoteRenderer.setVisibility(View.VISIBLE)
                peerConnectionClient?.setRemoteRenderer(handleId, remoteRenderer)
            }
        }
    }

    /**
     * Builds parameters for a session with no local video call, zero capture size, frame rate and
     * bitrate, and OPUS audio. Only the codec name, the hardware flag and the data channel
     * settings come from outside.
     */
    private fun getPeerConnectionParameters(
        dataChannelParameters: DataChannelParameters,
        hWCodecEnable: Boolean
    ): PeerConnectionParameters {
        val videoCallEnabled = false
        val captureToTexture: Boolean = false
        val flexfecEnabled: Boolean = false
        val videoWidth: Int = 0
        val videoHeight: Int = 0
        val videoFps: Int = 0
        val videoMaxBitrate: Int = 0
        val videoCodec: String = this.videoCodec
        val hwCodec: Boolean = hWCodecEnable
        val captureToTextureEnabled: Boolean = captureToTexture
        val audioStartBitrate: Int = 0
        val audioCodec: String = "OPUS"
        val noAudioProcessing: Boolean = false
        val aecDump: Boolean = false
        val useOpenSLES: Boolean = false
        val disableBuiltInAEC: Boolean = false
        val disableBuiltInAGC: Boolean = false
        val disableBuiltInNS: Boolean = false
        val disableWebRtcAGCAndHPF: Boolean = false
        val enableRtcEventLog: Boolean = false
        val baseness: Boolean = false
        val tracing: Boolean = false
        return PeerConnectionParameters(
            videoCallEnabled, captureToTextureEnabled, flexfecEnabled,
            videoWidth, videoHeight, videoFps, videoMaxBitrate, videoCodec,
            hwCodec, noAudioProcessing,
            audioStartBitrate, audioCodec,
            aecDump, useOpenSLES, disableBuiltInAEC,
            disableBuiltInAGC, disableBuiltInNS, disableWebRtcAGCAndHPF,
            enableRtcEventLog, baseness, tracing,
            dataChannelParameters
        )
    }

    /**
     * Requests ordered delivery with an empty protocol string; these settings are passed into
     * getPeerConnectionParameters.
     */
    private fun getDataChannelParameters(): DataChannelParameters {
        val ordered = true
        val negotiated = -1
        val maxRetrMs = -1
        val protocol = ""
        val createDcLabel = false
        val maxRetrTime = -1

        val dataChannelParameters = DataChannelParameters(
            ordered,
            negotiated,
            maxRetrMs,
            protocol,
            createDcLabel,
            maxRetrTime,
        )
        return dataChannelParameters
    }

    /**
     * Sends the bytes through peerConnectionClient and does nothing after disconnect has cleared
     * it.
     */
    override fun sendDataByText(toByteArray: ByteArray, ordered: Boolean) {
        peerConnectionClient?.sendData(toByteArray)
    }

    override fun startVideoSource() {
        peerConnectionClient?.startVideoSource()
    }

    override fun enableStatsEvents() {
    }

    /**
     * Copies the contents rather than keeping the caller's vectors. It must run before
     * onVideoTrack, or attachRemoteRenderer returns on the empty slot list.
     */
    override fun setPositionVector(positionVector: Vector<BigInteger>, surfaceViewRenderers: Vector<MySurfaceViewRenderer>) {
        this.positionVector.clear()
        this.positionVector.addAll(positionVector)
        this.surfaceViewRenderers.clear()
        this.surfaceViewRenderers.addAll(surfaceViewRenderers)
    }

    /**
     * Releases and hides every renderer and then empties the list, so later video tracks find no
     * renderer to attach. positionVector keeps its handle ids.
     */
    override fun releaseConnectControlHelp() {
        surfaceViewRenderers.forEach {
            it.release()
            it.setMirror(false)
            it.setVisibility(View.INVISIBLE)
        }
        surfaceViewRenderers.clear()
    }

    /**
     * Returns null before createConnect and after disconnectInternal.
     */
    fun getPeerConnectionClient(): PeerConnectionClient2? {
        return peerConnectionClient
    }

    /**
     * Handler on which the signaling and peer connection callbacks are posted
     */
    private val handler = Handler {
        // Every message falls to else and returns false, so only posted runnables do work here.
        // They run on the looper of the thread that constructed this object.
        when (it.what) {
            else -> false
        }

    }
}
