package keyboard

/** The server's answer about the user's keyboard for a cloud game. */
class KeyboardStatusResponse(val data: Data? = null) {
    class Data(val userCloudGameKeyboardStatus: UserCloudGameKeyboardStatus? = null) {
        /** The layout the user last used: [mode] 1 keyboard, 2 virtual handle; [configJson] its keys (JVkeyBean list); [mouseMode] 2 touch, else mouse. */
        class UserCloudGameKeyboardStatus(val mode: Int = 0, val configJson: String? = null, val mouseMode: Int? = null)
    }
}
