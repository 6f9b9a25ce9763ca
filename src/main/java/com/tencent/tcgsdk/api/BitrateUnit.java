/*
 * Bitrate units for a stream profile; each constant overrides toString to give its unit label
 * instead of its constant name.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

public enum BitrateUnit {
    /**
     * 单位mb
     */
    MB {
        @Override
        @NonNull
        public final String toString() {
            return "Mbps";
        }
    },
    /**
     * 单位kb
     */
    KB {
        @Override
        @NonNull
        public final String toString() {
            return "Kbps";
        }
    }
}
