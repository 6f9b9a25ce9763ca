/*
 * Extends SurfaceViewRenderer with a ScaleType enum that jySetScaleType translates into
 * RendererCommon scaling calls. The onFrame, onLayout, onMeasure and setFrameRotation overrides
 * add nothing and only forward to the superclass.
 */
package com.briteto.jyengine;

import android.content.Context;
import android.util.AttributeSet;

import org.quavozo.RendererCommon;
import org.quavozo.SurfaceViewRenderer;
import org.quavozo.VideoFrame;

/**
 * description: 扩展webrtc的能力。
 */

public  class JySurfaceView  extends SurfaceViewRenderer {

    public JySurfaceView(Context context) {
        super(context);
    }

    /**
     * ASPECT_FIT makes the one-argument setScalingType call; each other mode passes its own
     * RendererCommon type first and SCALE_ASPECT_FIT second. A null scaleType throws when the
     * switch reads it.
     */
    public  void jySetScaleType(ScaleType scaleType) {
        switch (scaleType){
            case ASPECT_FIT:
                setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                break;
            case ASPECT_FILL:
                setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL,RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                break;
            case ASPECT_BALANCED:
                setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED,RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                break;
            case ASPECT_FULL_SCREEN:
                setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FULL_SCREEN,RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                break;
        }

    }

    /** Scaling modes, mapped to RendererCommon.ScalingType in jySetScaleType. */
    public enum ScaleType {
         ASPECT_FIT,
         ASPECT_FILL,
         ASPECT_BALANCED,
         ASPECT_FULL_SCREEN;
    }

    public JySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Frames go straight to the superclass; any work added here runs on each delivered frame.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        super.onFrame(frame);
    }



    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

    }

    @Override
    public void setFrameRotation(int newRotation) {
        super.setFrameRotation(newRotation);
    }
}
