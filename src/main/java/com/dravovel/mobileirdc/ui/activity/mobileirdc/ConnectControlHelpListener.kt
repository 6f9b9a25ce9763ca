/*
 * Every callback has an empty body, so a listener overrides only the events it needs;
 * MobileirdcFragment, for one, handles just onIceConnectionChange and onDataChannelMessage.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/** What a [BaseConnectControlHelp] reports of its room, signalling and peer connection; each event defaults to nothing. */
interface ConnectControlHelpListener {
    fun onConnected() {}
    fun onConnectionStateChanged(connected: Boolean) {}
    fun onCallStarting() {}
    fun onDataChannelMessage(message: String?) {}
    fun onSignalingMessage(message: String?) {}
    fun onSocketMessage(message: String?) {}
    fun onRoomJoined() {}
    fun onRoomLeft() {}
    fun onRoomError() {}
    fun onLocalSdp(sdp: SessionDescription?) {}
    fun onRemoteDescription(description: SessionDescription?) {}
    fun onIceCandidate(candidate: IceCandidate?) {}
    fun onRemoteIceCandidate(candidate: IceCandidate?) {}
    /**
     * The state arrives as text: MobileirdcFragment treats "CONNECTED" as the ICE link being up.
     */
    fun onIceConnectionChange(state: String) {}
    fun uploadRelayUrl(relayUrl: String) {}
    fun onStatsReady(reports: Array<StatsReport?>?) {}
    /**
     * Unlike onStatsReady, this array's elements are typed non-null; only the array itself may be
     * null.
     */
    fun onPeerConnectionStatsReady(reports: Array<out StatsReport>?) {}
    fun onPeerClosed() {}
    fun onPeerConnectionClosed() {}
    fun onSignalingClosed(reason: String) {}
    fun onWebSocketDisconnect() {}
    fun onChannelError(description: String?) {}
    fun onChannelClose(reason: String) {}
}
