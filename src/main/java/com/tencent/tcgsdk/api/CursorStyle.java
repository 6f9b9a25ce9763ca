/*
 * Each style overrides toString to return a fixed label, standard or default_huge, so toString
 * gives that label rather than the constant name.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

/**
 * CursorStyle 枚举类型，表示鼠标指针风格。
 */
public enum CursorStyle {

    /**
     * 普通鼠标指针模式。
     */
    NORMAL() {
        @Override
        @NonNull
        public final String toString() {
            return "standard";
        }
    },

    /**
     * 大鼠标指针模式。
     */
    HUGE() {
        @Override
        @NonNull
        public final String toString() {
            return "default_huge";
        }
    };
}
