package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import com.timmy.mylibrary.MySurfaceViewRenderer
import org.webrtc.EglBase
import java.math.BigInteger
import java.util.Vector

/**
 * A stream connection of [MobileirdcFragment]: [ConnectControlHelp] (Janus video room) or
 * [WebRtcConnectControlHelper] (AppRTC room). Each implements the steps its engine has; the rest do nothing.
 */
interface BaseConnectControlHelp {
    /** Joins room [roomId] at [roomUrl]; [coturnSwitch] 1 relays through the TURN server. */
    fun createConnect(
        context: Context, roomUrl: String,
        roomId: Long,
        eglBase: EglBase, coturnSwitch: Int,
        connectControlHelpListener: ConnectControlHelpListener
    )

    fun disconnect()

    fun releaseConnectControlHelp()

    fun unRegisterConnectControlHelpListener() {}

    fun requestDisconnect() {}

    fun notifyConnected() {}

    fun stopCall() {}

    fun setAudioEnabled() {}

    fun setAudioEnabled(audioState: Boolean) {}

    fun enableMicrophone() {}

    fun enableStatsEvents() {}

    fun startVideoSource() {}

    fun setPositionVector(positionVector: Vector<BigInteger>, surfaceViewRenderers: Vector<MySurfaceViewRenderer>) {}

    /** Sends [toByteArray] over the data channel; an engine that only has [sendData] sends it there. */
    fun sendDataByText(toByteArray: ByteArray, ordered: Boolean) {
        sendData(toByteArray, ordered)
    }

    fun sendData(data: ByteArray, ordered: Boolean) {}
}
