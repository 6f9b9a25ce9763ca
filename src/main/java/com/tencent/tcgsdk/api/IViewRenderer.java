package com.tencent.tcgsdk.api;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.twebrtc.EglBase;
import org.twebrtc.EglRenderer;
import org.twebrtc.RendererCommon;
import org.twebrtc.VideoSink;

/**
 * Because this extends VideoSink, every renderer also accepts decoded video frames, alongside the
 * view and lifecycle methods here.
 */
public interface IViewRenderer extends VideoSink {

    /**
     * 初始化。
     *
     * @param context
     * @param rendererEvents 渲染事件回调
     */
    void init(EglBase.Context context, RendererCommon.RendererEvents rendererEvents);

    /**
     * 设置旋转角度.
     *
     * @param videoRotation
     */
    void setVideoRotation(int videoRotation);

    /**
     * 获得实例.
     */
    @NonNull
    View get();

    /**
     * 设置视频填充模式.
     *
     * @param scaleType {@link EglRenderer.ScaleType}
     */
    void setScaleType(EglRenderer.ScaleType scaleType);

    /**
     * 设置视频缩放模式.
     *
     * @see RendererCommon.ScalingType
     */
    void setScalingType(RendererCommon.ScalingType scalingType);

    /**
     * setFocusable
     *
     * @see View#setFocusable
     */
    void setFocusable(boolean focusable);

    /**
     * setLayoutParams
     *
     * @see View#setLayoutParams
     */
    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    /**
     * 释放实例.
     */
    void release();
}
