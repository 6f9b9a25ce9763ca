/*
 * Cursor modes, each overriding toString with a spaced display label such as Relative Touch rather
 * than the constant name. Code that turns these labels back into constants must match that exact
 * text, because valueOf accepts only the upper-case constant names. The nested TouchClickKey has
 * no overrides, so its toString is the plain constant name.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

/**
 * CursorType 枚举类型，表示鼠标样式。
 */
public enum CursorType {

    /**
     * 无鼠标模式
     */
    NO_CURSOR {
        @Override
        @NonNull
        public final String toString() {
            return "No Cursor";
        }
    },
    /**
     * 无鼠标模式-触控
     */
    NO_CURSOR_TOUCH {
        @Override
        @NonNull
        public final String toString() {
            return "No Cursor Touch";
        }
    },
    /**
     * 触控模式
     */
    TOUCH {
        @Override
        @NonNull
        public final String toString() {
            return "Touch";
        }
    },
    /**
     * 相对Touch模式
     */
    RELATIVE_TOUCH {
        @Override
        @NonNull
        public final String toString() {
            return "Relative Touch";
        }
    },
    /**
     * 相对Move模式
     */
    RELATIVE_MOVE {
        @Override
        @NonNull
        public final String toString() {
            return "Relative Move";
        }
    };

    /**
     * 触屏模式下，屏幕触控事件触发的按键。
     */
    public enum TouchClickKey {
        /**
         * 鼠标左键
         */
        MOUSE_LEFT,
        /**
         * 鼠标右键
         */
        MOUSE_RIGHT
    }
}
