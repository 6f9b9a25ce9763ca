package com.dravovel.mobileirdc.app.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils

/**
 * Helpers shared by the cloud PC screens: process, installed apps, QQ groups, the teenager-mode
 * password, frame-rate settings, game controllers, the keys that a cloud game must not receive
 * and view geometry.
 */
object CloudPcUtils {

    /** The WIN modifier bits of the special-key lane; the keys themselves are USBKeyBoardMapping.keyCommand codes, as RemoteDesktopManage sends them. */
    private const val MODIFIER_WIN = 0x08 or 0x80

    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName()
        }
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** 是否安装了微信 */
    @JvmStatic
    fun isWeixinAvilible(): Boolean = AppUtils.isAppInstalled("com.tencent.mm")

    /**
     * 加入QQ群，key 为群的加群 key；没有可以处理的 QQ 时返回 false
     */
    @JvmStatic
    fun joinQQGroup(context: Context, key: String): Boolean {
        val intent = Intent()
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** The object's own fields by name, for logging a selected product or card. */
    @JvmStatic
    fun getObjectToMap(obj: Any?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        if (obj == null) return map
        for (field in obj.javaClass.declaredFields) {
            if (java.lang.reflect.Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            map[field.name] = field.get(obj)
        }
        return map
    }

    @JvmStatic
    fun saveTeenagersPassword(password: String) {
        SPStaticUtils.put("teenagers_key", password)
    }

    @JvmStatic
    fun checkTeenagersPassword(password: String): Boolean =
        password.isNotEmpty() && password == SPStaticUtils.getString("teenagers_key")

    /** The frame rate set in the stream settings ("fps", 30 by default), which the remote side renders at. */
    @JvmStatic
    fun getRemoteFps(): Int = SPStaticUtils.getInt("fps", 30)

    /** The frame rate the local renderer is set to show; the same setting as the remote one. */
    @JvmStatic
    fun getLocalFps(): Int = getRemoteFps()

    /** True when a gamepad or joystick is connected. */
    @JvmStatic
    fun detectDevicesIsGameController(): Boolean {
        return InputDevice.getDeviceIds().any { id ->
            val sources = InputDevice.getDevice(id)?.sources ?: 0
            sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD ||
                sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
        }
    }

    private fun hasModifier(specialKeys: List<Byte>, mask: Int): Boolean =
        specialKeys.any { it.toInt() and mask != 0 }

    @JvmStatic
    fun checkHasWINCode(specialKeys: List<Byte>): Boolean = hasModifier(specialKeys, MODIFIER_WIN)

    /** Whether one of the Android keys [keyCodes] is held, by its USBKeyBoardMapping.keyCommand code. */
    private fun isHeld(keys: List<Byte>, specialKeys: List<Byte>, vararg keyCodes: Int): Boolean =
        keyCodes.any { keyCode ->
            USBKeyBoardMapping.keyCommand[keyCode]?.toByte()?.let { it in keys || it in specialKeys } == true
        }

    private fun isAltHeld(keys: List<Byte>, specialKeys: List<Byte>) =
        isHeld(keys, specialKeys, KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_ALT_RIGHT)

    @JvmStatic
    fun checkHasALtAndTabCode(keys: List<Byte>, specialKeys: List<Byte>): Boolean =
        isAltHeld(keys, specialKeys) && isHeld(keys, specialKeys, KeyEvent.KEYCODE_TAB)

    @JvmStatic
    fun checkHasALtAndF4Code(keys: List<Byte>, specialKeys: List<Byte>): Boolean =
        isAltHeld(keys, specialKeys) && isHeld(keys, specialKeys, KeyEvent.KEYCODE_F4)

    @JvmStatic
    fun checkHasCtrlAndAltAndDelCode(keys: List<Byte>, specialKeys: List<Byte>): Boolean =
        isHeld(keys, specialKeys, KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_CTRL_RIGHT) &&
            isAltHeld(keys, specialKeys) && isHeld(keys, specialKeys, KeyEvent.KEYCODE_FORWARD_DEL)

    /** A byte count with a fitting unit, such as "1.500MB". */
    @JvmStatic
    fun byte2FitMemorySize(bytes: Long): String? = ConvertUtils.byte2FitMemorySize(bytes)

    /** Whether the point (in the view's parent coordinates) lies inside the view. */
    fun isTouchPointInView(view: View, x: Float, y: Float): Boolean =
        x >= view.x && x <= view.x + view.width && y >= view.y && y <= view.y + view.height

    /** Whether the two views, laid out in the same parent, overlap. */
    fun checkViewIsOverlapping(first: View, second: View): Boolean =
        first.x < second.x + second.width && second.x < first.x + first.width &&
            first.y < second.y + second.height && second.y < first.y + first.height

    // Tencent cloud gaming
    /** Whether the user's game cards ([UserInfoData.card]: the ids of the games they hold a card for, comma-separated) cover this cloud game. */
    fun checkIsBuyCurrentGame(card: String, cloudGameId: Int): Boolean =
        card.split(',').any { it.trim() == cloudGameId.toString() }
}
