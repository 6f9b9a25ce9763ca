/*
 * Static lookup tables from key names to integer key codes, filled once when the class loads.
 * keyCodes holds unshifted characters, named keys such as "Ctrl" or "F5", and names with a "^"
 * prefix. shiftedKeyCodes holds characters typed with Shift, each given the same code as its
 * unshifted key. allKeyCodes is the union of both tables, and keyNames is the reverse map from
 * code to name; isShiftedKey and isKeySequence answer queries against these tables.
 */
package com.tencent.tcgsdk.internal;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class KeyMap {

    /**
     * allKeyCodes was copied from this map at load time, so later changes made here do not show up
     * there.
     */
    public final static HashMap<String, Integer> keyCodes = new HashMap<>();
    /**
     * Contains every name from both tables, since no name appears in both; isKeySequence checks
     * against this map.
     */
    public final static HashMap<String, Integer> allKeyCodes = new HashMap<>();
    /**
     * Each shifted name reuses the code of its base key, so a code alone cannot tell "1" from "!";
     * isShiftedKey makes that distinction.
     */
    private final static HashMap<String, Integer> shiftedKeyCodes = new HashMap<>();
    /**
     * Several names share one code ("1" and "!", or ",", "^," and "<" for 0xbc). Each put
     * overwrites the previous one, so the name kept for such a code depends on HashMap iteration
     * order.
     */
    private final static HashMap<Integer, String> keyNames = new HashMap<>();

    static {
        keyCodes.put("0", 0x30);
        keyCodes.put("1", 0x31);
        keyCodes.put("2", 0x32);
        keyCodes.put("3", 0x33);
        keyCodes.put("4", 0x34);
        keyCodes.put("5", 0x35);
        keyCodes.put("6", 0x36);
        keyCodes.put("7", 0x37);
        keyCodes.put("8", 0x38);
        keyCodes.put("9", 0x39);

        keyCodes.put("a", 0x41);
        keyCodes.put("b", 0x42);
        keyCodes.put("c", 0x43);
        keyCodes.put("d", 0x44);
        keyCodes.put("e", 0x45);
        keyCodes.put("f", 0x46);
        keyCodes.put("g", 0x47);
        keyCodes.put("h", 0x48);
        keyCodes.put("i", 0x49);
        keyCodes.put("j", 0x4a);
        keyCodes.put("k", 0x4b);
        keyCodes.put("l", 0x4c);
        keyCodes.put("m", 0x4d);
        keyCodes.put("n", 0x4e);
        keyCodes.put("o", 0x4f);
        keyCodes.put("p", 0x50);
        keyCodes.put("q", 0x51);
        keyCodes.put("r", 0x52);
        keyCodes.put("s", 0x53);
        keyCodes.put("t", 0x54);
        keyCodes.put("u", 0x55);
        keyCodes.put("v", 0x56);
        keyCodes.put("w", 0x57);
        keyCodes.put("x", 0x58);
        keyCodes.put("y", 0x59);
        keyCodes.put("z", 0x5a);

        keyCodes.put("=", 0xbb);
        keyCodes.put(",", 0xbc);
        keyCodes.put("-", 0xbd);
        keyCodes.put(".", 0xbe);
        keyCodes.put("/", 0xbf);
        keyCodes.put("`", 0xc0);
        keyCodes.put("[", 0xdb);
        keyCodes.put("\\", 0xdc);
        keyCodes.put("]", 0xdd);
        keyCodes.put("'", 0xde);

        keyCodes.put("↑", 0x26);
        keyCodes.put("↓", 0x28);
        keyCodes.put("←", 0x25);
        keyCodes.put("→", 0x27);

        keyCodes.put("Ctrl", 0x11);
        keyCodes.put("Alt", 0x12);
        keyCodes.put("Win", 0x5B);
        keyCodes.put("NumLock", 0x90);

        keyCodes.put("Tab", 0x09);
        keyCodes.put("CapsLock", 0x14);
        keyCodes.put("Shift", 0x10);
        keyCodes.put("Enter", 0x0d);
        keyCodes.put("BackSpace", 0x08);

        keyCodes.put("Insert", 0x2d);
        keyCodes.put("Delete", 0x2e);
        keyCodes.put("PageUp", 0x21);
        keyCodes.put("PageDown", 0x22);
        keyCodes.put("End", 0x23);
        keyCodes.put("Home", 0x24);

        keyCodes.put("PrintScreen", 0x2a);
        keyCodes.put("ScrollLock", 0x91);
        keyCodes.put("PauseBreak", 0x13);

        keyCodes.put("Space", 0x20);
        keyCodes.put("Esc", 0x1b);

        keyCodes.put("F1", 0x70);
        keyCodes.put("F2", 0x71);
        keyCodes.put("F3", 0x72);
        keyCodes.put("F4", 0x73);
        keyCodes.put("F5", 0x74);
        keyCodes.put("F6", 0x75);
        keyCodes.put("F7", 0x76);
        keyCodes.put("F8", 0x77);
        keyCodes.put("F9", 0x78);
        keyCodes.put("F10", 0x79);
        keyCodes.put("F11", 0x7a);
        keyCodes.put("F12", 0x7b);

        // Names starting with "^" get codes distinct from the matching main-row keys ("^0" is
        // 0x60, "0" is 0x30), except "^," which shares 0xbc with ",".
        keyCodes.put("^0", 0x60);
        keyCodes.put("^1", 0x61);
        keyCodes.put("^2", 0x62);
        keyCodes.put("^3", 0x63);
        keyCodes.put("^4", 0x64);
        keyCodes.put("^5", 0x65);
        keyCodes.put("^6", 0x66);
        keyCodes.put("^7", 0x67);
        keyCodes.put("^8", 0x68);
        keyCodes.put("^9", 0x69);
        keyCodes.put("^.", 0x6e);
        keyCodes.put("^+", 0x6b);
        keyCodes.put("^/", 0x6f);
        keyCodes.put("^*", 0x6a);
        keyCodes.put("^-", 0x6d);
        keyCodes.put("^Enter", 0x6c);
        keyCodes.put("^,", 0xbc);

        /// Shift组合输入的字符
        shiftedKeyCodes.put(")", 0x30);
        shiftedKeyCodes.put("!", 0x31);
        shiftedKeyCodes.put("@", 0x32);
        shiftedKeyCodes.put("#", 0x33);
        shiftedKeyCodes.put("$", 0x34);
        shiftedKeyCodes.put("%", 0x35);
        shiftedKeyCodes.put("^", 0x36);
        shiftedKeyCodes.put("&", 0x37);
        shiftedKeyCodes.put("*", 0x38);
        shiftedKeyCodes.put("(", 0x39);

        shiftedKeyCodes.put("A", 0x41);
        shiftedKeyCodes.put("B", 0x42);
        shiftedKeyCodes.put("C", 0x43);
        shiftedKeyCodes.put("D", 0x44);
        shiftedKeyCodes.put("E", 0x45);
        shiftedKeyCodes.put("F", 0x46);
        shiftedKeyCodes.put("G", 0x47);
        shiftedKeyCodes.put("H", 0x48);
        shiftedKeyCodes.put("I", 0x49);
        shiftedKeyCodes.put("J", 0x4a);
        shiftedKeyCodes.put("K", 0x4b);
        shiftedKeyCodes.put("L", 0x4c);
        shiftedKeyCodes.put("M", 0x4d);
        shiftedKeyCodes.put("N", 0x4e);
        shiftedKeyCodes.put("O", 0x4f);
        shiftedKeyCodes.put("P", 0x50);
        shiftedKeyCodes.put("Q", 0x51);
        shiftedKeyCodes.put("R", 0x52);
        shiftedKeyCodes.put("S", 0x53);
        shiftedKeyCodes.put("T", 0x54);
        shiftedKeyCodes.put("U", 0x55);
        shiftedKeyCodes.put("V", 0x56);
        shiftedKeyCodes.put("W", 0x57);
        shiftedKeyCodes.put("X", 0x58);
        shiftedKeyCodes.put("Y", 0x59);
        shiftedKeyCodes.put("Z", 0x5a);

        shiftedKeyCodes.put("+", 0xbb);
        shiftedKeyCodes.put("<", 0xbc);
        shiftedKeyCodes.put("_", 0xbd);
        shiftedKeyCodes.put(">", 0xbe);
        shiftedKeyCodes.put("?", 0xbf);
        shiftedKeyCodes.put("~", 0xc0);
        shiftedKeyCodes.put("{", 0xdb);
        shiftedKeyCodes.put("|", 0xdc);
        shiftedKeyCodes.put("}", 0xdd);
        shiftedKeyCodes.put("\"", 0xde);

        // The merge must follow both fill-ins, and the reverse map below must be built after it,
        // or shifted names would be missing.
        allKeyCodes.putAll(keyCodes);
        allKeyCodes.putAll(shiftedKeyCodes);

        for (Map.Entry<String, Integer> e : allKeyCodes.entrySet()) {
            keyNames.put(e.getValue(), e.getKey());
        }
    }

    /**
     * True only for names in the Shift table, such as "A" or "?"; "a", "Shift" itself and unknown
     * names give false.
     */
    public static boolean isShiftedKey(String key) {
        return shiftedKeyCodes.containsKey(key);
    }

    /**
     * Checks one character at a time, so multi-character names are never matched whole: "Tab"
     * passes only because "T", "a" and "b" each exist, and "€" fails. An empty string returns
     * true.
     */
    public static boolean isKeySequence(@NonNull String keySequence) {
        for (int i = 0; i < keySequence.length(); i++) {
            String key = String.valueOf(keySequence.charAt(i));
            if (!allKeyCodes.containsKey(key)) {
                return false;
            }
        }
        return true;
    }
}
