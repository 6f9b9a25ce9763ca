package com.dravovel.mobileirdc.app.manage

import org.json.JSONObject

/**
 * Builds the messages the control screens send to the stream: gamepad state and the hang-up time.
 */
object AppManager {

    val Instance: AppManager get() = this

    /** 挂机时长 (ms) as HH:mm:ss */
    fun formatTime(timeMillis: Long): String {
        val seconds = timeMillis / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /**
     * 手柄状态: code is the pressed buttons' flags, value the triggers (left in the low byte,
     * right in the next); the sticks are in ±32766.
     */
    fun buildVirtualHandleData(
        deviceId: Int, code: Int, value: Int,
        leftX: Int, leftY: Int, rightX: Int, rightY: Int
    ): String {
        val body = JSONObject()
            .put("device_id", deviceId)
            .put("buttons", code)
            .put("left_trigger", value and 0xFF)
            .put("right_trigger", value shr 8 and 0xFF)
            .put("thumb_LX", leftX)
            .put("thumb_LY", leftY)
            .put("thumb_RX", rightX)
            .put("thumb_RY", rightY)
        return JSONObject().put("body", body).toString()
    }
}
