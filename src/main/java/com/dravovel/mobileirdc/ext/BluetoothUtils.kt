/*
 * Provides Bluetooth checks used elsewhere: doesClassMatch tells whether a device's BluetoothClass
 * suits one of the PROFILE_* codes, and getDeviceType maps a peripheral's class to a small
 * input-type code. Both are stateless, read only the given BluetoothClass, and can be called in
 * any order.
 */
package com.dravovel.mobileirdc.ext

import com.blankj.utilcode.util.LogUtils
import android.bluetooth.BluetoothClass

object BluetoothUtils {

    const val PROFILE_A2DP = 1
    const val PROFILE_HEADSET = 0
    const val PROFILE_HID = 3
    const val PROFILE_PANU = 4
    const val PROFILE_NAP = 5
    const val PROFILE_OPP = 2
    const val PROFILE_A2DP_SINK = 6

    const val PERIPHERAL_NON_KEYBOARD_NON_POINTING = 0x500

    const val PERIPHERAL_KEYBOARD = 0x540

    const val PERIPHERAL_POINTING = 0x580

    const val PERIPHERAL_KEYBOARD_POINTING = 0x5C0


    /**
     * Tests the profile codes one after another, and the first matching block returns. A profile
     * code that none of the blocks handles gives false. Most blocks accept the device when it
     * advertises the listed service bit, and otherwise look for its exact deviceClass in a fixed
     * list. For example, a device with no RENDER service whose deviceClass is
     * AUDIO_VIDEO_HEADPHONES matches PROFILE_A2DP.
     */
    fun doesClassMatch(bluetoothClass: BluetoothClass, profile: Int): Boolean {

        if (profile == PROFILE_A2DP) {
            if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) {
                return true
            }
            return when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO -> true
                else -> false
            }
        }


        if (profile == PROFILE_A2DP_SINK) {
            if (bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)) {
                return true
            }
            return when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX, BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO, BluetoothClass.Device.AUDIO_VIDEO_VCR -> true
                else -> false
            }
        }


        if (profile == PROFILE_HEADSET) {

            if (bluetoothClass.hasService(BluetoothClass.Service.RENDER)) {
                return true
            }

            return when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET, BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> true
                else -> false
            }
        }


        if (profile == PROFILE_HID) {
            // Masks deviceClass with the major peripheral bits, so any minor subtype (keyboard,
            // pointing, or none) passes.
            return bluetoothClass.deviceClass and BluetoothClass.Device.Major.PERIPHERAL == BluetoothClass.Device.Major.PERIPHERAL
        }


        if (profile == PROFILE_OPP) {
            if (bluetoothClass.hasService(BluetoothClass.Service.OBJECT_TRANSFER)) {
                return true
            }
            return when (bluetoothClass.deviceClass) {
                BluetoothClass.Device.COMPUTER_UNCATEGORIZED, BluetoothClass.Device.COMPUTER_DESKTOP, BluetoothClass.Device.COMPUTER_SERVER, BluetoothClass.Device.COMPUTER_LAPTOP, BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA, BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA, BluetoothClass.Device.COMPUTER_WEARABLE,
                BluetoothClass.Device.PHONE_UNCATEGORIZED, BluetoothClass.Device.PHONE_CELLULAR, BluetoothClass.Device.PHONE_CORDLESS, BluetoothClass.Device.PHONE_SMART, BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY, BluetoothClass.Device.PHONE_ISDN -> true
                else -> false
            }
        }


        // NAP and PANU share one test. Without the NETWORKING service, the device still matches
        // when both bits of 0x300 are set in deviceClass. Otherwise it falls through to false.
        if (profile == PROFILE_NAP || profile == PROFILE_PANU) {
            if (bluetoothClass.hasService(BluetoothClass.Service.NETWORKING)) {
                return true
            } else if (bluetoothClass.deviceClass and 0x300 == 0x300) {
                return true
            }
        }

        return false
    }


    /**
     * Get the Input Peripheral Device type
     * int keyboard = 1;  &lt; keyboard or keypad
     * int pointing = 2;  &lt; mouse or trackpad
     * int joystick = 3;  &lt; joy stick or game pad
     *
     * @param  bc  bluetooth class
     * @return type -
     */

    fun getDeviceType(bc: BluetoothClass?): Int {
        // 0 is the result for a null class and for any major class other than PERIPHERAL.
        var type = 0
        if (null == bc) {
            return type
        }
        val devClass = bc.majorDeviceClass
        if (BluetoothClass.Device.Major.PERIPHERAL == devClass) {
            // Needs the full deviceClass to equal one of the PERIPHERAL_* constants exactly. For
            // example, 0x5C0 gives 1 and 0x580 gives 2. Every other peripheral class, including
            // plain 0x500, ends up as 3.
            when (bc.deviceClass) {
                PERIPHERAL_KEYBOARD, PERIPHERAL_KEYBOARD_POINTING -> {
                    type = 1
                    LogUtils.e("外设信息", "当前蓝牙连接设备是键盘")
                }

                PERIPHERAL_POINTING -> {
                    type = 2
                    LogUtils.e("外设信息", "当前蓝牙连接设备是鼠标")
                }

                else -> {
                    type = 3
                    LogUtils.e("外设信息", "当前蓝牙连接设备是手柄")
                }
            }
        }
        return type
    }


}
