/*
 * Turns key, mouse-button and pointer input into keyboard and mouse messages built by
 * WebSocketMessages, Base64-encoded and handed as UTF-8 bytes to a registered
 * RemoteDesktopManageListener. One shared instance from get() keeps the held keys and mouse-button
 * flags. Key and button events are serialized to JSON and queued as KeyPollTask objects on lazily
 * created TaskExecutor queues, and the JSON each task hands back is posted to mHandler, whose
 * handleMessage builds and sends the final message. Pointer moves skip the queues and send at once
 * using the stored button flags. build() sets the cloud-game and absolute-mouse modes, nothing is
 * delivered until setRemoteDesktopManageListener is called, and release() drops the listener,
 * stops the queues and clears pending handler messages.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Handler
import android.os.Message
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.app.utils.CloudPcUtils
import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task.KeyPollTask
import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task.TaskExecutor
import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task.TaskStateListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is private, so the one instance comes from get() and every user of this class
 * shares the same held-key lists and button flags.
 */
class RemoteDesktopManage private constructor() {

    /**
     * Created and started on the first button event; release() stops it and sets it back to null,
     * so the next event creates a new one.
     */
    private var mouseTaskQueue: TaskExecutor? = null

    /**
     * Created on first key use by addKeyEventMessage or sendKeyMessage, and reset to null by
     * release() in the same way as the mouse queue.
     */
    private var keyTaskQueue: TaskExecutor? = null
    /**
     * Set by build(); when true, addKeyEventMessage clears all held keys whenever one of the
     * CloudPcUtils combination checks matches.
     */
    private var currentIsCloudGame = false
    /**
     * These three flags go out together in every relative or button-state mouse report;
     * handleMessage and the changeMouse*KeyState setters change them.
     */
    private var mouseLeftKeyIsPress = false
    private var mouseMiddleKeyIsPress = false
    private var mouseRightKeyIsPress = false
    /**
     * Chooses the absolute builder instead of the relative one for zero-coordinate button events
     * in handleMessage.
     */
    private var mouseAbsEventState = false
    private var remoteDesktopManageListener: RemoteDesktopManageListener? = null
    /**
     * Built without a Looper argument, so it is bound to the Looper of the thread that first calls
     * get(). That thread must have a Looper, and all queued key and mouse messages are built and
     * sent on it.
     */
    private val mHandler: Handler = Handler { msg -> handleMessage(msg) }
    /**
     * Ordinary held key codes in press order, capped at six by addKeyEventMessage; index 0 is the
     * oldest and is dropped first.
     */
    private val defaultPressKeyList = ArrayList<Byte>()
    /**
     * Modifier codes, combined by OR into one byte whenever a key report is built.
     */
    private val specialPressKeyList = ArrayList<Byte>()
    /**
     * Codes the rocker currently contributes, kept so they can be taken out of defaultPressKeyList
     * as a group.
     */
    private val rockerKeyCodeList = ArrayList<Byte>()


    /**
     * Called from a mouse task's completion callback; posting to mHandler moves building and
     * sending onto the handler's thread.
     */
    private fun sendMouseMessage(json: String) {
        val msg = Message()
        msg.what = HANDLER_MESSAGE_WHAT_SEND_MOUSE_MESSAGE
        msg.obj = json
        mHandler.sendMessage(msg)
    }

    /**
     * Every branch returns false, so Handler still runs its own handleMessage after this callback.
     */
    private fun handleMessage(msg: Message) = when (msg.what) {
        HANDLER_MESSAGE_WHAT_SEND_KEY_MESSAGE -> {
            val listenerJosn = msg.obj as String
            val jsonObject = JSONObject(listenerJosn)
            val id = jsonObject.getInt(JSON_ID)
            val keyCodeJsonArray = jsonObject.get(JSON_KEYCODE) as JSONArray
            val specialKeyCodes = jsonObject.getInt(JSON_SPECIAL_KYECODE)
            // Example: keys [4, 5] with modifier byte 5 become ctrl_key=5, key_0=4, key_1=5 and
            // key_2 to key_5=0, because optInt gives 0 for missing slots.
            val codes = JSONObject()
            codes.put("ctrl_key",specialKeyCodes)
            for (i in 0..5) {
                codes.put("key_$i",keyCodeJsonArray.optInt(i).toByte())
            }

            val results = WebSocketMessages.buildKeyboardEventMessage(codes)
            remoteDesktopManageListener?.let {
                val s = WebSocketMessages.encodeUtf8Base64(results).toByteArray(Charsets.UTF_8)
                it.sendDataByText(s)
            }
            false
        }

        HANDLER_MESSAGE_WHAT_SEND_MOUSE_MESSAGE -> {
            val listenerJosn = msg.obj as String
            val jsonObject = JSONObject(listenerJosn)
            val mouslLeftKey = jsonObject.getInt(JSON_MOUSELEFTKEY)
            val keyIsPress = jsonObject.getInt(JSON_KEYISPRESS)
            val mousePointX = jsonObject.getInt(JSON_POINTX)
            val mousePointY = jsonObject.getInt(JSON_POINTY)
            // Codes 0, 1 and 2 map to right, left and middle; any other value changes no button
            // flag.
            when (mouslLeftKey) {
                0 -> mouseRightKeyIsPress = keyIsPress == 1
                1 -> mouseLeftKeyIsPress = keyIsPress == 1
                2 -> mouseMiddleKeyIsPress = keyIsPress == 1
            }
            // Zero coordinates mean a button-only event: the report carries all three stored
            // button flags with no position, absolute or relative per mouseAbsEventState.
            // Otherwise an absolute event at (x, y) is sent with only this event's left-button and
            // press flags.
            if (mousePointX == 0 && mousePointY == 0) {
                val results = if (mouseAbsEventState) WebSocketMessages.buildMouseAbsEvent2Message(
                    mouseLeftKeyIsPress,
                    mouseRightKeyIsPress,
                    mouseMiddleKeyIsPress,
                    mousePointX,
                    mousePointY
                )
                else WebSocketMessages.buildMouseEvent2Message(
                    mouseLeftKeyIsPress,
                    mouseRightKeyIsPress,
                    mouseMiddleKeyIsPress,
                    mousePointX,
                    mousePointY
                )
                remoteDesktopManageListener?.let {
                    val s = WebSocketMessages.encodeUtf8Base64(results).toByteArray(Charsets.UTF_8)
                    it.sendDataByText(s)
                }
            } else {
                val results = WebSocketMessages.buildMouseAbsEventMessage(mouslLeftKey == 1, keyIsPress == 1, mousePointX, mousePointY)
                remoteDesktopManageListener?.let {
                    val s = WebSocketMessages.encodeUtf8Base64(results).toByteArray(Charsets.UTF_8)
                    it.sendDataByText(s)
                }
            }
            false
        }

        else -> false
    }

    /**
     * The held keys are serialized to a JSON string here, so the queued task carries the state at
     * call time rather than at run time. Modifiers are ORed: [0x01, 0x04] gives 0x05.
     */
    private fun sendKeyMessage(keyid: Long, keyIsPress: Int) {
        var specialKeyCode: Byte = 0
        specialPressKeyList.forEach {
            specialKeyCode = (specialKeyCode.toInt() or it.toInt()).toByte()
        }
        val jsonObject = JSONObject()
        jsonObject.put(JSON_ID, keyid)
        jsonObject.put(JSON_KEYISPRESS, keyIsPress)
        jsonObject.put(JSON_KEYCODE, JSONArray(defaultPressKeyList))
        jsonObject.put(JSON_SPECIAL_KYECODE, specialKeyCode)
        val listenerJosn = jsonObject.toString()
        val listener = object : TaskStateListener {
            override fun onSuccess(json: String) {
                val msg = Message()
                msg.what = HANDLER_MESSAGE_WHAT_SEND_KEY_MESSAGE
                msg.obj = json
                mHandler.sendMessage(msg)
            }

        }
        val task = KeyPollTask(listenerJosn, listener)
        // Needed here as well because addRockerKeyEventMessage and resetAllCode reach this method
        // without going through addKeyEventMessage.
        if (keyTaskQueue == null) {
            keyTaskQueue = TaskExecutor(1)
            keyTaskQueue?.start2()
        }
        keyTaskQueue?.enqueue(task)

    }


    companion object {

        private var instance: RemoteDesktopManage? = null
            private set

        private fun createInstance(): RemoteDesktopManage {
            if (instance == null) {
                instance = RemoteDesktopManage()
            }
            return instance!!
        }

        /**
         * Synchronized on the companion, so two threads cannot both see a null instance and create
         * two.
         */
        @Synchronized
        fun get(): RemoteDesktopManage {
            return createInstance()
        }


        const val MOUSE_SLEEP_TIME = 10
        const val JSON_KEYISPRESS = "keyIsPress"
        const val JSON_POINTX = "pointX"
        const val JSON_POINTY = "pointY"
        const val JSON_ID = "id"
        const val JSON_MOUSELEFTKEY = "mouseLeftKey"
        const val JSON_KEYCODE = "keyCode"
        const val JSON_SPECIAL_KYECODE = "specialKyeCode"
        /**
         * These what codes tell handleMessage which JSON layout msg.obj holds.
         */
        const val HANDLER_MESSAGE_WHAT_SEND_MOUSE_MESSAGE = 999
        const val HANDLER_MESSAGE_WHAT_SEND_KEY_MESSAGE = 998
    }

    /**
     * Single-key form. A specialKyeCode of 0 is still tracked as a modifier entry, though ORing it
     * sets no bit.
     */
    @Synchronized
    fun addKeyEventMessage(id: Long, isPress: Int, keyCode: Byte, specialKyeCode: Byte) {
        addKeyEventMessage(id, isPress, byteArrayOf(keyCode), byteArrayOf(specialKyeCode))
    }

    @Synchronized
    fun addKeyEventMessage(id: Long, isPress: Int, defaultKeyCodeArray: ByteArray?, specialKyeCodeArray: ByteArray?) {

        if (keyTaskQueue == null) {
            keyTaskQueue = TaskExecutor(1)
            keyTaskQueue?.start2()
        }

        // -1: no key given, 0: keys already in that state, 1: key state changed
        var isNeedUpdata = -1
        if (isPress == 1) {
            defaultKeyCodeArray?.forEach { keyCode ->
                if (defaultPressKeyList.contains(keyCode).not()) {
                    // A seventh distinct key evicts the oldest: held [1,2,3,4,5,6] plus 7 gives
                    // [2,3,4,5,6,7].
                    if (defaultPressKeyList.size == 6) {
                        defaultPressKeyList.removeAt(0)
                    }
                    defaultPressKeyList.add(keyCode)
                    isNeedUpdata = 1
                } else {
                    // Pressing a key that is already held, or releasing one that is not, leaves
                    // the flag at 0, so pressing key 4 twice sends only one report.
                    if (isNeedUpdata == -1) isNeedUpdata = 0
                }
            }
            specialKyeCodeArray?.forEach { specialKeyCode ->
                if (specialPressKeyList.contains(specialKeyCode).not()) {
                    specialPressKeyList.add(specialKeyCode)
                    isNeedUpdata = 1
                } else {
                    if (isNeedUpdata == -1) isNeedUpdata = 0
                }
            }
        } else {
            defaultKeyCodeArray?.forEach { keyCode ->
                if (defaultPressKeyList.contains(keyCode)) {
                    defaultPressKeyList.remove(keyCode)
                    isNeedUpdata = 1
                } else {
                    if (isNeedUpdata == -1) isNeedUpdata = 0
                }
            }
            specialKyeCodeArray?.forEach { specialKeyCode ->
                if (specialPressKeyList.contains(specialKeyCode)) {
                    specialPressKeyList.remove(specialKeyCode)
                    isNeedUpdata = 1
                } else {
                    if (isNeedUpdata == -1) isNeedUpdata = 0
                }
            }
        }
        // Clearing happens before the send below, so a matched combination goes out as a report
        // with no keys held. If no given key changed state, nothing is sent at all.
        if (currentIsCloudGame) {
            if (CloudPcUtils.checkHasWINCode(specialPressKeyList)) {
                defaultPressKeyList.clear()
                specialPressKeyList.clear()
            }
            if (CloudPcUtils.checkHasALtAndTabCode(defaultPressKeyList, specialPressKeyList)) {
                defaultPressKeyList.clear()
                specialPressKeyList.clear()
            }
            if (CloudPcUtils.checkHasALtAndF4Code(defaultPressKeyList, specialPressKeyList)) {
                defaultPressKeyList.clear()
                specialPressKeyList.clear()
            }
            if (CloudPcUtils.checkHasCtrlAndAltAndDelCode(defaultPressKeyList, specialPressKeyList)) {
                defaultPressKeyList.clear()
                specialPressKeyList.clear()
            }
        }
        if (isNeedUpdata == 1) {
            sendKeyMessage(id, isPress)
        }
    }

    /**
     * Button events are queued in call order on their own queue; their coordinates decide in
     * handleMessage whether a button-state or an absolute report is sent.
     */
    @Synchronized
    fun addMouseBtnMessage(id: Long, mouseLeftKey: Int, keyIsPress: Int, x: Int, y: Int) {
        if (mouseTaskQueue == null) {
            mouseTaskQueue = TaskExecutor(1)
            mouseTaskQueue?.start2()
        }
        val jsonObject = JSONObject()
        jsonObject.put(JSON_ID, id)
        jsonObject.put(JSON_MOUSELEFTKEY, mouseLeftKey)
        jsonObject.put(JSON_KEYISPRESS, keyIsPress)
        jsonObject.put(JSON_POINTX, x)
        jsonObject.put(JSON_POINTY, y)
        val listenerJosn = jsonObject.toString()
        val task = KeyPollTask(listenerJosn) { listenerJosn1 -> sendMouseMessage(listenerJosn1) }
        mouseTaskQueue?.enqueue(task)
    }

    /**
     * Replaces the previous rocker keys: rocker [4, 5] followed by new [5, 6] leaves 5 and 6 in
     * defaultPressKeyList, then a press report is sent. The six-key cap is not applied here.
     */
    fun addRockerKeyEventMessage(rockerKeyCodeArray: ByteArray) {
        defaultPressKeyList.removeAll(rockerKeyCodeList)
        rockerKeyCodeList.clear()
        defaultPressKeyList.addAll(rockerKeyCodeArray.toList())
        rockerKeyCodeList.addAll(rockerKeyCodeArray.toList())
        sendKeyMessage(System.currentTimeMillis(), 1)
    }

    /**
     * Only stores the two flags, so it must be called before events for the modes to apply to
     * them.
     */
    fun build(currentIsCloudGame: Boolean, mouseAbsEventState: Boolean) {
        this.currentIsCloudGame = currentIsCloudGame
        this.mouseAbsEventState = mouseAbsEventState
    }

    /**
     * Changes local state only; the new flag goes out with the next moveMouse, moveMouseByAbsolute
     * or button-state report.
     */
    fun changeMouseLeftKeyState(mouseLeftKeyIsPress: Boolean) {
        this.mouseLeftKeyIsPress = mouseLeftKeyIsPress
    }

    fun changeMouseRightKeyState(mouseRightKeyIsPress: Boolean) {
        this.mouseRightKeyIsPress = mouseRightKeyIsPress
    }

    fun changeMouseMiddleKeyState(mouseMiddleKeyIsPress: Boolean) {
        this.mouseMiddleKeyIsPress = mouseMiddleKeyIsPress
    }

    /**
     * Sends immediately on the calling thread, not through the queues or mHandler, so it can
     * overtake button events that are still queued.
     */
    fun moveMouse(moveX: Int, moveY: Int) {
        val results = WebSocketMessages.buildMouseEvent2Message(mouseLeftKeyIsPress,
            mouseRightKeyIsPress, mouseMiddleKeyIsPress, moveX, moveY)
        remoteDesktopManageListener?.let {
            val s = WebSocketMessages.encodeUtf8Base64(results).toByteArray(Charsets.UTF_8)
            it.sendDataByText(s)
        }
    }

    /**
     * The two flags mark each axis as relative; both default to false.
     */
    fun moveMouseByAbsolute(moveX: Int, moveY: Int, is_x_relative: Boolean = false, is_y_relative: Boolean = false) {
        val results = WebSocketMessages.buildMouseAbsEvent2Message(mouseLeftKeyIsPress,
            mouseRightKeyIsPress, mouseMiddleKeyIsPress, moveX, moveY, is_x_relative, is_y_relative)
        remoteDesktopManageListener?.let {
            val s = WebSocketMessages.encodeUtf8Base64(results).toByteArray(Charsets.UTF_8)
            it.sendDataByText(s)
        }
    }

    /**
     * The held-key lists and button flags are kept. Later events recreate the queues, but nothing
     * is delivered until a listener is set again.
     */
    fun release() {
        remoteDesktopManageListener = null
        mouseTaskQueue?.let {
            it.stopAll()
            mouseTaskQueue = null
        }
        keyTaskQueue?.let {
            it.stopAll()
            keyTaskQueue = null
        }
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The null call sends nothing, since its flag stays -1, but it still creates the key queue and
     * runs the cloud-game checks; the release report is sent explicitly afterwards.
     */
    fun remoteAllRockerKeyEventMessage() {
        defaultPressKeyList.removeAll(rockerKeyCodeList)
        rockerKeyCodeList.clear()
        addKeyEventMessage(System.currentTimeMillis(), 0, null as ByteArray?, null)
        sendKeyMessage(System.currentTimeMillis(), 0)
    }

    /**
     * Sends a release report with no keys and a zero modifier byte.
     */
    fun resetAllCode() {
        defaultPressKeyList.clear()
        specialPressKeyList.clear()
        sendKeyMessage(System.currentTimeMillis(), 0)
    }

    fun setRemoteDesktopManageListener(remoteDesktopManageListener: RemoteDesktopManage.RemoteDesktopManageListener) {
        this.remoteDesktopManageListener = remoteDesktopManageListener
    }

    /**
     * This class only calls the ByteArray form.
     */
    interface RemoteDesktopManageListener {
        fun sendDataByText(byteStr: String)
        fun sendDataByText(byteArray: ByteArray)
    }

}
