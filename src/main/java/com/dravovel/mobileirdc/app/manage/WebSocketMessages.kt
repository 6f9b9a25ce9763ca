/*
 * Builds the JSON text frames the client sends over its WebSocket connections, and each method
 * returns a finished string. Most server commands share one envelope: a "cmd" field naming the
 * command, an optional "cmd_id" beside it, and a "body" object holding the parameters, all keyed
 * by the string constants declared at the top. The methods named Tencent instead emit a flat
 * object keyed by "type", with no envelope. A few builders read shared state rather than
 * arguments: the cached user info, the token from Config and the channel from ChannelManager.
 * Those values must be stored before such messages are built, and the object keeps no state of its
 * own between calls.
 */
package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.EncodeUtils
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.ChannelManager
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import org.json.JSONObject

/**
 * WebSocket消息构造工具类
 * 用于生成各种格式的JSON消息
 */
object WebSocketMessages {
    /**
     * Field names and command values used by the builders below. Changing a string value changes
     * the wire format the server parses, while renaming only the Kotlin name affects callers
     * alone.
     */
    const val axisRight = "axisright"
    /**
     * Holds the same text as the type constant declared further down. The flat gamepad messages
     * and the report bodies use this one and the handshake uses the other, so every one of them
     * writes the key "type".
     */
    const val tencentType = "type"
    const val tellMe = "tell_me"
    const val key = "key"
    const val getSessionInfoCmd = "get_session_info"
    const val newWebrtc = "new_webrtc"
    const val gamePadControl = "game_pad_control"
    const val fps = "fps"
    const val buttons = "buttons"
    const val leftTrigger = "left_trigger"
    const val rightTrigger = "right_trigger"
    const val goodbye = "goodbye"
    const val handshake = "handshake"
    const val heartbeat = "heartbeat"
    const val ontrial = "ontrial"
    const val thumbLY = "thumb_LY"
    const val thumbRX = "thumb_RX"
    const val rtType = "rt"
    const val keyboard = "keyboard"
    const val y = "y"
    const val command = "command"
    const val isKeyDown = "is_key_down"
    const val cmd = "cmd"
    /**
     * Request identifier placed beside cmd rather than inside body. Each builder that takes a
     * cmdId defaults it to 9999.
     */
    const val cmd_id = "cmd_id"
    const val body = "body"
    const val uid = "uid"
    const val login = "login"
    const val type = "type"
    const val request_dev = "request_dev"
    const val hostname = "hostname"
    const val request_last_dev = "request_last_dev"
    const val create_desktop = "create_desktop"
    const val start_fc_game = "start_fc_game"
    const val report_dev_type = "report_dev_type"
    const val mouse_status = "mouse_status"
    const val mouse_event = "mouse_event"
    const val mouse_event_2 = "mouse_event_2"
    const val mouse_abs_event_2 = "mouse_abs_event_2"
    const val isLeft = "is_left"
    const val posX = "pos_x"
    const val posY = "pos_y"
    const val report_user_info = "report_user_info"
    const val change_oss_archive_status = "change_oss_archive_status"
    const val set_dev_free_timeout = "set_dev_free_timeout"
    const val tx_get_history_session = "tx_get_history_session"
    const val is_left_keydown = "is_left_keydown"
    const val is_middle_keydown = "is_middle_keydown"
    const val is_right_keydown = "is_right_keydown"
    const val mouse_abs_event = "mouse_abs_event"
    const val mouse_wheel = "mouse_wheel"
    const val key_event = "key_event"
    const val command_line = "command_line"
    const val wheelValue = "wheel_value"
    const val phone = "phone"
    const val width = "width"
    const val height = "height"
    const val bps = "bps"
    const val logout = "logout"
    const val change_resolution = "change_resolution"
    const val change_bitrate = "change_bitrate"
    const val start_cloud_game = "start_cloud_game"
    const val frozen_queue_status = "frozen_queue_status"
    const val game_id = "game_id"
    const val is_frozen_queue = "is_frozen_queue"
    const val tx_game_id = "tx_game_id"
    const val run_out_of_time = "run_out_of_time"
    const val dynamicRate = "dynamic_rate"
    const val from_channel = "from_channel"
    const val channel = "channel"
    const val JOYPAD_keyboard = "JOYPAD_keyboard"
    const val reboot_and_release = "reboot_and_release"
    const val unexpect = "unexpect"
    const val on_queue = "on_queue"
    const val dev_success = "dev_success"
    const val tx_group_id = "tx_group_id"
    const val dc_id = "dc_id"
    const val username = "username"
    const val password = "password"
    const val mode_path = "mode_path"
    const val client_session = "client_session"
    const val game_platform = "game_platform"
    const val thumbLX = "thumb_LX"
    const val thumbRY = "thumb_RY"
    const val game_notification = "game_notification"
    const val oss_upload_file = "oss_upload_file"
    const val cloudpc_loading = "cloudpc_loading"
    const val create_session = "create_session"
    const val release_session = "release_session"
    const val oss_check_change_file = "oss_check_change_file"
    const val speed_switch = "speed_switch"
    const val code = "code"
    const val check_dc_list = "check_dc_list"
    const val dc_list = "dc_list"
    const val too_long_not_control = "too_long_not_control"
    const val gamepadConnect = "gamepadconnect"
    const val gamepadDisconnect = "gamepaddisconnect"
    const val gamepadKey = "gamepadkey"
    const val axisLeft = "axisleft"
    const val ltType = "lt"
    const val down = "down"
    const val tencentX = "x"
    const val desktop_lost = "desktop_lost"
    const val use_fast_queue_prop = "use_fast_queue_prop"
    const val token = "token"
    const val user_id = "user_id"
    const val restart_cloud_game = "restart_cloud_game"

    /**
     * Button bit flags, each a distinct power of two, so a set of pressed buttons is formed with
     * bitwise or. For example, A plus START gives 4096 or 16 = 4112, the kind of value the buttons
     * field of buildGamePadControlMessage carries.
     */
    const val XINPUT_GAMEPAD_A = 4096
    const val XINPUT_GAMEPAD_B = 8192
    const val XINPUT_GAMEPAD_X = 16384
    const val XINPUT_GAMEPAD_Y = 32768
    const val XINPUT_GAMEPAD_DPAD_UP = 1
    const val XINPUT_GAMEPAD_DPAD_DOWN = 2
    const val XINPUT_GAMEPAD_DPAD_LEFT = 4
    const val XINPUT_GAMEPAD_DPAD_RIGHT = 8
    const val XINPUT_GAMEPAD_START = 16
    const val XINPUT_GAMEPAD_BACK = 32
    const val XINPUT_GAMEPAD_LEFT_THUMB = 64
    const val XINPUT_GAMEPAD_RIGHT_THUMB = 128
    const val XINPUT_GAMEPAD_LEFT_SHOULDER = 256
    const val XINPUT_GAMEPAD_RIGHT_SHOULDER = 512
    /**
     * The same bit values under the names used by mapScanCode and the Tencent key message, so
     * TENCENT_KEY_CODE_A equals XINPUT_GAMEPAD_A (4096) and the two sets can be mixed.
     */
    const val TENCENT_KEY_CODE_A = 4096
    const val TENCENT_KEY_CODE_B = 8192
    const val TENCENT_KEY_CODE_X = 16384
    const val TENCENT_KEY_CODE_Y = 32768
    const val TENCENT_KEY_CODE_START = 16
    const val TENCENT_KEY_CODE_SELECT = 32
    const val TENCENT_KEY_CODE_LS = 64
    const val TENCENT_KEY_CODE_RS = 128
    const val TENCENT_KEY_CODE_L1 = 256
    const val TENCENT_KEY_CODE_R1 = 512
    const val TENCENT_KEY_CODE_UP = 1
    const val TENCENT_KEY_CODE_DOWN = 2
    const val TENCENT_KEY_CODE_LEFT = 4
    const val TENCENT_KEY_CODE_RIGHT = 8

    /**
     * Wraps a caller-built key event body in the key_event envelope. The body's fields are not
     * checked here, so its layout is up to the caller.
     */
    fun buildKeyboardEventMessage(keyboardEventJsonObject: JSONObject): String {
        // 构建完整的消息JSON
        val messageJson = JSONObject().apply {
            put("cmd", WebSocketMessages.key_event)
            put("body", keyboardEventJsonObject)
        }
        return messageJson.toString()
    }


    /**
     * 构建登录消息
     */
    fun buildLoginMessage():String{
        // Reads the user info parcelable cached under "user_info_data". If nothing is cached or
        // the userId is null, user_id is sent as an empty string. The token is fetched from Config
        // at call time, so login has to be built after both values are stored.
        return JSONObject().apply {
            put(cmd, login)
            val userInfoData: UserInfoData? = CacheDoubleStaticUtils.getParcelable("user_info_data", CacheKeys.getUserInfoCreator())
            val userId = userInfoData?.userId?:""
            val body = JSONObject().apply {
                put(token, Config.getToken())
                put(user_id, userId)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }


    /**
     * Carries only the logout command, with no body and no cmd_id.
     */
    fun buildLogoutMessage():String{
        return JSONObject().apply {
            put(cmd, logout)
        }.toString()
    }


    /**
     * One absolute-position event for a single button. isLeft picks the left button (false means
     * the other one), isDown tells press from release, and x and y pass unchanged into pos_x and
     * pos_y.
     */
    fun buildMouseAbsEventMessage(isLeft: Boolean, isDown: Boolean, x: Int, y: Int): String {
        val message = JSONObject().apply {
            put(cmd, mouse_abs_event)
            put(body, JSONObject().apply {
                put(WebSocketMessages.isLeft, isLeft)
                put(isKeyDown, isDown)
                put(posX, x)
                put(posY, y)
            })
        }
        return message.toString()
    }

    /**
     * Carries all three button states at once, so each call must pass the full current state
     * rather than only the button that changed. Both relative flags default to false, so each
     * coordinate is absolute unless the caller marks that axis relative. These two flags are the
     * only keys in the body written as literals instead of constants.
     */
    fun buildMouseAbsEvent2Message(isLeftKeyDown: Boolean, isRightKeyDown: Boolean, isMiddleKeyDown: Boolean, x: Int, y: Int, isXRelative: Boolean = false, isYRelative: Boolean = false): String {
        val message = JSONObject().apply {
            put(cmd, mouse_abs_event_2)
            put(body, JSONObject().apply {
                put(is_left_keydown, isLeftKeyDown)
                put(is_right_keydown, isRightKeyDown)
                put(is_middle_keydown, isMiddleKeyDown)
                put(posX, x)
                put(posY, y)
                put("is_x_relative", isXRelative)
                put("is_y_relative", isYRelative)
            })
        }
        return message.toString()
    }


    /**
     * Same body as buildMouseAbsEvent2Message but without the relative flags, sent under
     * mouse_event_2. The three button flags again describe the whole pressed state.
     */
    fun buildMouseEvent2Message(isLeftKeyDown: Boolean, isRightKeyDown: Boolean, isMiddleKeyDown: Boolean, x: Int, y: Int): String {
        val message = JSONObject().apply {
            put(cmd, mouse_event_2)
            put(body, JSONObject().apply {
                put(is_left_keydown, isLeftKeyDown)
                put(is_right_keydown, isRightKeyDown)
                put(is_middle_keydown, isMiddleKeyDown)
                put(posX, x)
                put(posY, y)
            })
        }
        return message.toString()
    }

    /**
     * The wheel value passes through unchanged, so its sign and scale are whatever the caller
     * supplies.
     */
    fun buildMouseWheelMessage(wheelValue: Int):String{
        val message = JSONObject().apply {
            put(cmd, mouse_wheel)
            val messageBody = JSONObject().apply {
                put(WebSocketMessages.wheelValue, wheelValue)
            }
            put(body, messageBody)
        }
        return message.toString()
    }


    /**
     * A bare command with no body, like the other builders that take no arguments.
     */
    fun buildOntrialMessage():String{
        val message = JSONObject().apply {
            put(cmd, ontrial)
        }
        return message.toString()
    }

    /**
     * 构建检查OSS文件变化消息
     */
    fun buildOssCheckChangeFileMessage():String{
        val message = JSONObject().apply {
            put(cmd, oss_check_change_file)
        }
        return message.toString()
    }


    /**
     * Reports the device type as android along with the registration data passed in. The channel
     * is not a parameter but is read from ChannelManager at call time. registerDay is a Long here,
     * while buildReportUserInfoMessage takes it as an Int.
     */
    fun buildReportDevTypeMessage(
        userId: String,
        registerDay: Long,
        registerChannel: String,
        registerPlatform: String
    ): String {
        // 上报设备类型
        val reportMessage = JSONObject().apply {
            put(cmd, report_dev_type)
            put(body, JSONObject().apply {
                // The key comes from tencentType, whose text is "type", so this body field is
                // named type.
                put(tencentType, "android")
                put(user_id, userId)
                put(channel,ChannelManager.getChannel())
                put("register_day", registerDay)
                put("register_channel", registerChannel)
                put("register_platform", registerPlatform)
            })
        }

        return reportMessage.toString()
    }

    /**
     * A fuller user report that also includes the VIP level and a cloud-game flag. The channel is
     * again read from ChannelManager rather than passed in.
     */
    fun buildReportUserInfoMessage(
        phone: String,
        user_id: String,
        vipLevel:Int,
        registerDay: Int,
        register_channel: String,
        register_platform: String,
        isWarmGame: Boolean)
    : String {
        // 上报用户信息
        val reportMessage = JSONObject().apply {
            put(cmd, report_user_info)
            put(body, JSONObject().apply {
                put(tencentType, "android")
                // The parameters phone and user_id shadow the object's constants of the same
                // names, which is why the keys are qualified with WebSocketMessages. An
                // unqualified name here would use the argument's value as the key.
                put(WebSocketMessages.phone, phone)
                put(WebSocketMessages.user_id, user_id)
                put("vip_level", vipLevel)
                put("register_day", registerDay)
                put("register_channel", register_channel)
                put("register_platform", register_platform)
                put(WebSocketMessages.channel,ChannelManager.getChannel())
                // isWarmGame is written under the key is_cloud_game.
                put("is_cloud_game", isWarmGame)
            })
        }

        return reportMessage.toString()
    }

    /**
     * Requests a device for the given uid and host name. The uid stays a Long number in the JSON.
     */
    fun buildRequestDevMessage(uid: Long, hostName: String): String {
        val message = JSONObject().apply {
            put(cmd, request_dev)
            val messageBody = JSONObject().apply {
                put(WebSocketMessages.uid, uid)
                put(WebSocketMessages.hostname, hostName)
            }
            put(body, messageBody)
        }
        return message.toString()
    }

    /**
     * Same envelope as request_dev but with only the uid in the body.
     */
    fun buildRequestLastDevMessage(uid: Long): String {
        val message = JSONObject().apply {
            put(cmd, request_last_dev)
            val messageBody = JSONObject().apply {
                put(WebSocketMessages.uid, uid)
            }
            put(body, messageBody)
        }
        return message.toString()
    }

    /**
     * Maps ten scan codes to Tencent button bits. Every branch yields an Int, so callers detect an
     * unsupported code by comparing with -1. The codes are not in button order: 22 maps to X and
     * 23 to Y, and 30 and 32 map to L1 and R1. For example, 25 returns 4096 (A) and 31 returns -1.
     */
    open fun mapScanCode(scanCode:Int):Int?{
        // 将扫描码映射为腾讯云手柄按键值，不支持的返回-1
        return when (scanCode) {
            // No direction-pad codes are mapped, so they give -1.
            20 -> TENCENT_KEY_CODE_RS
            21 -> TENCENT_KEY_CODE_LS
            23 -> TENCENT_KEY_CODE_Y
            22 -> TENCENT_KEY_CODE_X
            24 -> TENCENT_KEY_CODE_B
            25 -> TENCENT_KEY_CODE_A
            26 -> TENCENT_KEY_CODE_START
            27 -> TENCENT_KEY_CODE_SELECT
            32 -> TENCENT_KEY_CODE_R1
            30 -> TENCENT_KEY_CODE_L1
            else -> -1
        }
    }


    /**
     * Sends the phone number under tell_me. The literal key "phone" equals the phone constant.
     */
    fun buildTellMeMessage(phone: String):String {
        val message = JSONObject().apply {
            put(cmd, tellMe)
            val messageBody = JSONObject().apply {
                put("phone", phone)
            }
            put(body, messageBody)
        }
        return message.toString()
    }


    fun buildGetSessionInfoMessage():String{
        val message = JSONObject().apply {
            put(cmd, getSessionInfoCmd)
        }
        return message.toString()
    }


    /**
     * Sets the device idle timeout. The token is read from Config at call time, not passed in, and
     * duration is sent as given with no unit conversion.
     */
    fun buildSetDevFreeTimeoutMessage(vipLevel: Int, duration: Int): String {
        val message = JSONObject().apply {
            put(cmd, set_dev_free_timeout)
            val messageBody = JSONObject().apply {
                put(token, Config.getToken())
                put("vip_level", vipLevel)
                put("duration", duration)
            }
            put(body, messageBody)
        }
        return message.toString()
    }


    /**
     * game_id is converted to a string here, so 42 becomes "42". buildCheckDcListMessage sends the
     * same key as a number, so the server receives two JSON types for it.
     */
    fun buildStartCloudGameEvent(gameId: Int):String{
        val message = JSONObject().apply {
            put(cmd, start_cloud_game)
            val messageBody = JSONObject().apply {
                put(game_id, gameId.toString())
            }
            put(body, messageBody)
        }
        return message.toString()
    }


    /**
     * The command text is fixed, and the method takes no argument to choose another one.
     */
    fun buildCommandLineMessage():String{
        val message = JSONObject().apply {
            put(cmd, command_line)
            val messageBody = JSONObject().apply {
                put(command, "taskmgr.exe")
            }
            put(body, messageBody)
        }


        return message.toString()
    }

    /**
     * Creates a session from two game ids and a client session string, all sent as strings under
     * tx_game_id, game_id and client_session.
     */
    fun buildCreateSessionMessage(txGameId: String, gameId: String, clintSession: String):String{
        val message = JSONObject().apply {
            put(cmd, create_session)
            val messageBody = JSONObject().apply {
                put(tx_game_id, txGameId)
                put(WebSocketMessages.game_id, gameId)
                put(WebSocketMessages.client_session, clintSession)
            }
            put(body, messageBody)
        }

        return message.toString()
    }

    /**
     * Left stick position in the flat Tencent format: only type, x and y, with no cmd envelope. x
     * and y go out unscaled.
     */
    fun buildTencentAxisLeftMessage(x: Int, y: Int): String {
        val message = JSONObject().apply {
            put(tencentType, "axisleft")
            put("x", x)
            put("y", y)
        }
        return message.toString()
    }


    /**
     * Mirror of the left stick message; only the type value differs.
     */
    fun buildTencentAxisRightMessage(x: Int, y: Int): String {
        val message = JSONObject().apply {
            put(tencentType, axisRight)
            put("x", x)
            put("y", y)
        }

        return message.toString()
    }


    /**
     * Press or release of one gamepad button, using one of the TENCENT_KEY_CODE bits. The key is
     * written unchecked, so a -1 from mapScanCode has to be filtered out before calling.
     */
    fun buildTencentGamePadKeyMessage(key: Int, isDown: Boolean): String {

        val message = JSONObject().apply {
            put(tencentType, "gamepadkey")
            put("key", key)
            put("down", isDown)
        }

        return message.toString()
    }

    /**
     * The left trigger uses type lt and puts its value under x, the same key the stick messages
     * use for the horizontal axis.
     */
    fun buildTencentLtMessage(lt: Int, down: Boolean): String {


        val message = JSONObject().apply {
            put(tencentType, ltType)
            put(WebSocketMessages.tencentX, lt)
            put("down", down)
        }

        return message.toString()
    }

    /**
     * The right trigger's value is sent as x under the type "rt".
     */
    fun buildTencentRtMessage(rt: Int, down: Boolean): String {


        val message = JSONObject().apply {
            put(tencentType, rtType)
            put(WebSocketMessages.tencentX, rt)
            put("down", down)
        }

        return message.toString()
    }


    /**
     * Converts the text to UTF-8 bytes before Base64 encoding, so non-ASCII characters are encoded
     * as their multi-byte forms. For example, "hi" gives "aGk=".
     */
    fun encodeUtf8Base64(message: String):String{
        return encodeBase64(message.toByteArray(Charsets.UTF_8))
    }

    /**
     * Like buildCreateSessionMessage but without game_id; it sends only the tx game id and the
     * client session.
     */
    fun buildTxGetHistorySessionMessage(txGameId: String, clintSession: String):String{
        val message = JSONObject().apply {
            put(cmd, tx_get_history_session)
            val messageBody = JSONObject().apply {
                put(tx_game_id, txGameId)
                put(WebSocketMessages.client_session, clintSession)
            }
            put(body, messageBody)
        }
        return message.toString()
    }

    /**
     * Delegates to the utility library's Base64 encoder, which returns a String. encodeUtf8Base64
     * uses it as well.
     */
    fun encodeBase64(byteArray: ByteArray):String{
       return EncodeUtils.base64Encode2String(byteArray)
    }

    fun buildReleaseSessionMessage():String{
        val message = JSONObject().apply {
            put(cmd, release_session)
        }
        return message.toString()
    }

    /**
     * bps is multiplied by 1000 before sending, so callers pass thousands: 2000 becomes 2000000.
     * The product uses Int arithmetic, so inputs above 2147483 wrap around instead of failing.
     */
    fun buildChangeBitrateMessage(fps: Int, bps: Int):String{
        return JSONObject().apply {
            put(cmd, WebSocketMessages.change_bitrate)
            val body = JSONObject().apply {
                put(WebSocketMessages.fps, fps)
                put(WebSocketMessages.bps, bps  * 1000)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    fun buildRestartCloudGameMessage():String{
        return JSONObject().apply {
            put(cmd, restart_cloud_game)
        }.toString()
    }

    /**
     * Same command as buildChangeBitrateMessage, with resolution and dynamic_rate added. bps is
     * scaled by 1000 in the same way, while width, height, fps and dynamicRate pass through
     * unchanged.
     */
    fun buildChangeBitrateDynamicMessage(width: Int, height: Int, fps: Int, bps: Int, dynamicRate: Int):String{
        return JSONObject().apply {
            put(cmd, WebSocketMessages.change_bitrate)
            val body = JSONObject().apply {
                put(WebSocketMessages.width, width)
                put(WebSocketMessages.height, height)
                put(WebSocketMessages.fps, fps)
                put(WebSocketMessages.bps, bps * 1000)
                put(WebSocketMessages.dynamicRate, dynamicRate)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * Starts a cloud game with login data. username and password are placed in the body as given,
     * with no encoding in this method. gameId is a String here, unlike the Int taken by
     * buildStartCloudGameEvent.
     */
    fun buildStartCloudGameWithLoginMessage(gameId: String, username:String, password:String, modePath:String, gamePlatform:String):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.start_cloud_game)
            val body = JSONObject().apply {
                put(game_id, gameId)
                put(WebSocketMessages.username, username)
                put(WebSocketMessages.password, password)
                put(WebSocketMessages.mode_path, modePath)
                put(WebSocketMessages.game_platform, gamePlatform)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }


    /**
     * 构建修改云机码率消息(JSON对象)
     */
    fun buildChangeBitrateFromJsonMessage(jsonObject: JSONObject):String{
        // Forwards a caller-built body under change_bitrate. No 1000 scaling is applied here,
        // unlike the other two change_bitrate builders, so the caller must put the final bps value
        // in the object.
        val message = JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.change_bitrate)
            put(WebSocketMessages.body, jsonObject)
        }
        return message.toString()
    }

    /**
     * video_codec is always VP8, and gameName goes under the literal key game_name.
     */
    fun buildStartFcGameMessage(phone: String, gameName: String):String{
        val message = JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.start_fc_game)
            val messageBody = JSONObject().apply {
                put(WebSocketMessages.phone, phone)
                put("game_name", gameName)
                put("video_codec", "VP8")
            }
            put(WebSocketMessages.body, messageBody)
        }

        return message.toString()
    }


    /**
     * The token is read from Config at call time. The on/off choice is sent as is_open.
     */
    fun buildChangeOssArchiveStatusMessage(isOpen:Boolean):String{
        val message = JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.change_oss_archive_status)
            val messageBody = JSONObject().apply {
                put(token, Config.getToken())
                put("is_open", isOpen)
            }
            put(WebSocketMessages.body, messageBody)
        }
        return message.toString()
    }


    /**
     * Flat Tencent message holding only the type field, with no coordinates or key.
     */
    fun buildTencentGamePadConnectMessage():String{
        val message = JSONObject().apply {
            put(tencentType, WebSocketMessages.gamepadConnect)
        }
        return message.toString()
    }

    /**
     * Width and height are sent unchanged, without the bitrate fields that
     * buildChangeBitrateDynamicMessage adds.
     */
    fun buildChangeResolutionMessage(width: Int, height: Int):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.change_resolution)
            val body = JSONObject().apply {
                put(WebSocketMessages.width, width)
                put(WebSocketMessages.height, height)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    fun buildTencentGamePadDisconnectMessage():String{
        val message = JSONObject().apply {
            put(tencentType, WebSocketMessages.gamepadDisconnect)
        }
        return message.toString()
    }


    /**
     * When arguments are omitted, cmdId 9999 and gameId 0 are sent. Unlike buildHandshakeMessage,
     * a zero game_id is still written.
     */
    fun buildCheckDcListMessage(cmdId: Int = 9999, gameId: Int = 0):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.check_dc_list)
            put(WebSocketMessages.cmd_id, cmdId)
            val body = JSONObject().apply {
                put(WebSocketMessages.game_id, gameId)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    fun buildOssUploadFileMessage():String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.oss_upload_file)
        }.toString()
    }

    /**
     * Takes the token and userId as arguments, whereas the login and timeout builders read the
     * token from Config. The token parameter shadows the constant, hence the qualified key.
     */
    fun buildUseFastQueuePropMessage(token: String, userId: String):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.use_fast_queue_prop)
            val body = JSONObject().apply {
                put(WebSocketMessages.token, token)
                put(WebSocketMessages.user_id, userId)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }


    /**
     * game_id is fixed at 0, and the tvGameId argument is written under tx_game_id. cmdId has a
     * default but dcId after it does not, so callers that want the default must pass dcId and the
     * rest by name.
     */
    fun buildCheckDcListByCloudPcMessage(cmdId: Int = 9999, dcId:Int, txGroupId: String, tvGameId: String):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.check_dc_list)
            put(WebSocketMessages.cmd_id, cmdId)
            val body = JSONObject().apply {
                put(WebSocketMessages.game_id, 0)
                put(WebSocketMessages.dc_id, dcId)
                put(WebSocketMessages.tx_group_id, txGroupId)
                put(WebSocketMessages.tx_game_id, tvGameId)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * newWebrtc defaults to false. The parameter shares its name with the constant, so the key is
     * qualified.
     */
    fun buildCreateDesktopMessage(uid:Long, newWebrtc:Boolean = false):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.create_desktop)
            val body = JSONObject().apply {
                put(WebSocketMessages.uid, uid)
                put(WebSocketMessages.newWebrtc, newWebrtc)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }


    /**
     * The keyboard value defaults to 0 and is sent as a number under keyboard.
     */
    fun buildJoypadKeyboardMessage(keyboard: Int = 0):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.JOYPAD_keyboard)
            val body = JSONObject().apply {
                put(WebSocketMessages.keyboard, keyboard)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }


    /**
     * Sends the frozen-queue flag as is_frozen_queue in the body.
     */
    fun buildFrozenQueueStatusMessage(isFrozenQueue: Boolean):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.frozen_queue_status)
            val body = JSONObject().apply {
                put(WebSocketMessages.is_frozen_queue, isFrozenQueue)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * Sends a complete controller snapshot each time. Every field is written even when zero, so an
     * omitted argument reports that control as 0 rather than leaving it unchanged. buttons is an
     * or of the XINPUT_GAMEPAD bits.
     */
    open fun buildGamePadControlMessage(buttons:Int = 0, leftTrigger:Int = 0, rightTrigger:Int = 0, thumbLX:Int = 0, thumbLY:Int = 0, thumbRX:Int = 0, thumbRY:Int = 0):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.gamePadControl)
            val body = JSONObject().apply {
                put(WebSocketMessages.buttons, buttons)
                put(WebSocketMessages.leftTrigger, leftTrigger)
                put(WebSocketMessages.rightTrigger, rightTrigger)
                put(WebSocketMessages.thumbLX, thumbLX)
                put(WebSocketMessages.thumbLY, thumbLY)
                put(WebSocketMessages.thumbRX, thumbRX)
                put(WebSocketMessages.thumbRY, thumbRY)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * Goodbye carries a cmd_id but no body.
     */
    fun buildGoodbyeMessage(cmdId: Int = 9999):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.goodbye)
            put(WebSocketMessages.cmd_id, cmdId)
        }.toString()
    }

    /**
     * is_cloud_game is the inverse of isClodPc, so passing true sends false. game_id is written
     * only when gameId is above 0, so the default 0 and negative values leave the key out. type is
     * the number 1.
     */
    fun buildHandshakeMessage(isClodPc: Boolean, gameId: Int = 0):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.handshake)
            val body = JSONObject().apply {
                put("dev", "android")
                put(WebSocketMessages.type, 1)
                put("is_cloud_game", !isClodPc)
                if(gameId > 0){
                    put(WebSocketMessages.game_id, gameId)
                }
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * Handshake variant with cmd_id at the top level and token, user and platform in the body.
     * business has no default but follows the defaulted platform, so a caller keeping the platform
     * default must name business explicitly.
     */
    fun buildHandshakeByDispatchMessage(token:String, userId:String, platform:String = "android", business: Int, cmdId: Int = 9999):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.handshake)
            put(WebSocketMessages.cmd_id, cmdId)
            val body = JSONObject().apply {
                put(WebSocketMessages.token, token)
                put(WebSocketMessages.user_id, userId)
                put("platform", platform)
                put("business", business)
            }
            put(WebSocketMessages.body, body)
        }.toString()
    }

    /**
     * Heartbeat with only cmd and cmd_id. When no id is given, it uses the same 9999 default as
     * goodbye.
     */
    fun buildHeartbeatMessage(cmdId: Int = 9999):String{
        return JSONObject().apply {
            put(WebSocketMessages.cmd, WebSocketMessages.heartbeat)
            put(WebSocketMessages.cmd_id, cmdId)
        }.toString()
    }
}
