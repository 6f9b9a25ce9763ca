/*
 * Events that a WebRTC peer connection reports to its screen. These cover local and remote session
 * descriptions, ICE candidates, connection state changes, stats, mute and video readiness, errors,
 * log lines, received messages, and the end of the call. Implementations must accept null
 * descriptions, candidates, reports and messages.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

interface PeerConnectionCallback {
    fun onStatusChanged(newStatus: String)
    fun onRemoteDescription(sdp: SessionDescription?)
    fun onLocalDescription(sdp: SessionDescription?)
    fun onIceCandidate(candidate: IceCandidate?)
    fun sendIceCandidate(candidate: IceCandidate?)
    fun onConnected()
    fun onDisconnected()
    fun onConnecting()
    fun onReconnecting()
    fun onStatsReport(reports: Array<out StatsReport>?)
    fun onMuteChanged(isMuted: Boolean)
    fun onVideoReady()
    fun onErrorMessage(message: String)
    fun onRoomError(message: String)
    fun onLogMessage(message: String)
    fun onMessageReceived(message: String?)
    fun onPeerConnectionError(errorMessage: String)
    fun onCallEnded()
}
