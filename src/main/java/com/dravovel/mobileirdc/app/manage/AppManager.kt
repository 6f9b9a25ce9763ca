package com.dravovel.mobileirdc.app.manage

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
     * 手柄状态 in the stream's gamepad message (WebSocketMessages.buildGamePadControlMessage): code is
     * the pressed buttons' flags, value the triggers (left in the low byte, right in the next); the
     * sticks are in ±32766. The message names no device.
     */
    fun buildVirtualHandleData(
        deviceId: Int, code: Int, value: Int,
        leftX: Int, leftY: Int, rightX: Int, rightY: Int
    ): String = WebSocketMessages.buildGamePadControlMessage(
        code, value and 0xFF, value shr 8 and 0xFF, leftX, leftY, rightX, rightY
    )
}
