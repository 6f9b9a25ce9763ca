package keyconfig

/** The server's answer with a game's key layouts. */
class KeyConfigResult(val data: Data? = null) {
    class Data(val list: List<Item>? = null) {
        /** One layout: [mode] 1 keyboard, 2 virtual handle; [keyJson] its keys (JVkeyBean list). */
        class Item(val mode: Int = 0, val keyJson: String? = null)
    }
}
