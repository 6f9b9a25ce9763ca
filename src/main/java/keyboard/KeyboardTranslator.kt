package keyboard

import com.dravovel.mobileirdc.app.utils.USBKeyBoardMapping

/** An Android key code to the code the stream takes for that key (USBKeyBoardMapping); 0 for none. */
object KeyboardTranslator {
    fun translate(keyCode: Int): Int = USBKeyBoardMapping.keyCommand.get(keyCode) ?: 0
}
