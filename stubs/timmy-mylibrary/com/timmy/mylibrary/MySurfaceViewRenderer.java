// Stand-in for a class of the Janus/AppRTC WebRTC client com.timmy.mylibrary that its partial copy in src/main/java names but does not hold; written from its callers.
package com.timmy.mylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.timmy.mylibrary.callback.MyRendererEvents;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;

/** The view that shows the remote video. With no native WebRTC engine no frame arrives; it reports its own size changes. */
public class MySurfaceViewRenderer extends SurfaceView {
    /** Told when the view's size changes. */
    public interface OnRendererSizeChangedListener {
        void onSizeChanged(int width, int height);
    }

    private MyRendererEvents rendererEvents;
    private OnRendererSizeChangedListener sizeChangedListener;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror;
    private int videoWidth;
    private int videoHeight;

    public MySurfaceViewRenderer(Context context) {
        super(context);
    }

    public MySurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, MyRendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        requestLayout();
    }

    public void setOnRendererSizeChangedListener(OnRendererSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /** The remote video's size, which the layout keeps the aspect of. */
    public void updateVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    public void release() {
        rendererEvents = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h);
        }
    }
}
