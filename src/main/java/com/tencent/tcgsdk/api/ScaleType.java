/*
 * Video fit modes whose toString returns short lowercase labels, fit, fill and crop. valueOf still
 * needs the upper-case constant names, not these labels.
 */
package com.tencent.tcgsdk.api;

import androidx.annotation.NonNull;

public enum ScaleType {
    // 适应模式
    ASPECT_FIT {
        @Override
        @NonNull
        public final String toString() {
            return "fit";
        }
    },
    // 填充模式
    ASPECT_FILL {
        @Override
        @NonNull
        public final String toString() {
            return "fill";
        }
    },
    // 裁剪模式，仅显示局部
    ASPECT_CROP {
        @Override
        @NonNull
        public final String toString() {
            return "crop";
        }
    };
}
