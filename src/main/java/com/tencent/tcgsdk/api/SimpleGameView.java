/*
 * Base layout for a streamed game view. A subclass supplies the renderer, which fills the layout,
 * and this class tracks video size, scale type and renderer size to compute a viewport rectangle.
 * Remote callbacks feed it: resolution changes update the video size and recompute the viewport,
 * stats fill an optional debug overlay, and connection events write status text onto that overlay.
 * The viewport is also recomputed on bounds changes, scale-type changes and rotation, and only
 * once both video and renderer sizes are non-zero. After release the renderer is removed and
 * nulled, so calls that need it return zero or false, or only log.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.internal.StatusBarView;

import java.util.Locale;

import org.twebrtc.EglRenderer;

public abstract class SimpleGameView<T extends IViewRenderer> extends RelativeLayout
    implements IReconnectListener, IResolutionChangeListener, IStatsListener, ITcgListener {

  public static final String TAG = "SimpleGameView";
  /**
   * Static, so enableDebugView(boolean) on any instance switches the viewport outline for every
   * instance; dispatchDraw reads only this flag, not the adb switch.
   */
  protected static boolean mEnableDebugView = false;
  @NonNull
  protected Rect mViewport = new Rect();
  /**
   * Frame size from the last onResolutionChange; while either is zero, updateViewPort returns
   * early.
   */
  protected int mVideoWidth;
  protected int mVideoHeight;
  protected ScaleType mScaleType = ScaleType.ASPECT_FIT;
  protected VideoRotation mCurrentVideoRotation = VideoRotation.ROTATION_0;
  @Nullable protected T mViewRenderer;
  protected int mRemoteWidth;
  protected int mRemoteHeight;
  protected int mRemoteLeft;
  protected int mRemoteTop;
  protected StatusBarView mDebugView;
  /**
   * Set by the first release and never cleared.
   */
  private boolean mIsReleased = false;
  private Paint mPaint;

  public SimpleGameView(Context context) {
    this(context, null);
  }

  public SimpleGameView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Writes a fixed string under a fixed key in a private preferences file of the application
   * context, skipping the write when that exact value is already stored, so later view creations
   * do no disk write.
   */
  private static void initBugly(@NonNull Context context) {
    SharedPreferences sp = context.getApplicationContext()
                               .getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE);
    String props = sp.getString("8ba9714660", null);
    boolean isSaved = "1.5.2.55".equals(props);
    if (!isSaved) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("8ba9714660", "1.5.2.55");
      editor.apply();
    }
  }

  /**
   * onCreateViewRenderer runs while the superclass constructor is still executing, so a subclass
   * implementation cannot rely on its own instance fields being initialized yet. The renderer
   * becomes the first child, filling the layout; the viewport seed is posted because a
   * just-constructed view has no size.
   */
  private void init(Context context) {
    initBugly(context);
    mViewRenderer = onCreateViewRenderer(context);
    TLog.i(TAG, "create " + mViewRenderer);
    mViewRenderer.setLayoutParams(new LayoutParams(-1, -1));
    mViewRenderer.setFocusable(false);
    addView(mViewRenderer.get());
    initScaledViewPort();
  }

  /**
   * Lazily created on the first debug draw: a red, 3-pixel, stroke-only paint for the viewport
   * outline.
   */
  private void initPaint() {
    if (mPaint == null) {
      mPaint = new Paint();
      mPaint.setColor(Color.RED);
      mPaint.setStrokeWidth(3);
      mPaint.setStyle(Paint.Style.STROKE);
    }
  }

  private void initScaledViewPort() {
    post(new Runnable() {
      @Override
      public void run() {
        mViewport = new Rect(0, 0, getWidth(), getHeight());
      }
    });
  }

  @NonNull
  protected abstract T onCreateViewRenderer(Context context);

  /**
   * Builds text only while the overlay exists and is visible. Each metric takes its own line; the
   * server IP, OC IP and region lines are dropped when the value is null or empty, and freeze
   * durations are shown to one decimal place.
   */
  private void updateDebug(@NonNull PerfValue perfValue, @Nullable String version,
      @Nullable String region, @Nullable String serverIp) {
    if (mDebugView != null && mDebugView.getVisibility() == VISIBLE) {
      StatusBarView debug = mDebugView;
      String ocIp = perfValue.others.get("OcIp");
      StringBuilder sb = new StringBuilder();
      sb.append(debug.dateFormat.format(System.currentTimeMillis()))
          .append("\nCodec: ")
          .append(perfValue.codecImplementationName)
          .append("\nClient Version: v")
          .append(version)
          .append("\nServer Version: ")
          .append(perfValue.others.get("ServerVersion"))
          .append("\nRequestID: ")
          .append(perfValue.others.get("RequestID"))
          .append("\nPlayed: ")
          .append(StatusBarView.formatDuration(perfValue.playTime))
          .append("\nReceived/Decode/Drop: ")
          .append(perfValue.framesReceived)
          .append("/")
          .append(perfValue.framesDecoded)
          .append("/")
          .append(perfValue.framesDropped)
          .append("\nLoadCost/1stRender: ")
          .append(perfValue.loadCostTime)
          .append("ms/")
          .append(perfValue.firstFrameRenderDelay)
          .append("ms\n1stAudioPacket/1stVideoPacket: ")
          .append(perfValue.firstAudioPacketReceived)
          .append("ms/")
          .append(perfValue.firstVideoPacketReceived)
          .append("ms\nFreezeCnt/FreezeDuration/FreezeLast10s: ")
          .append(perfValue.freezeCount)
          .append("/")
          .append(String.format(Locale.ENGLISH, "%.1f", perfValue.totalFreezesDuration))
          .append("/")
          .append(String.format(Locale.ENGLISH, "%.1f", perfValue.freezeDuringLast10s))
          .append("\nStun Ping(request/response): ")
          .append(perfValue.stunPingRequest)
          .append("/")
          .append(perfValue.stunPingResponse)
          .append("\n")
          .append(TextUtils.isEmpty(serverIp) ? "" : "ServerIp: " + serverIp + "\n")
          .append(TextUtils.isEmpty(ocIp) ? "" : "OC Ip: " + ocIp + "\n")
          .append("InstanceType: ")
          .append(perfValue.others.get("InstanceType"))
          .append("\n")
          .append(TextUtils.isEmpty(region) ? "" : "Region: " + region + "\n")
          .append("Resolution:")
          .append(perfValue.frameWidth)
          .append("x")
          .append(perfValue.frameHeight)
          .append("\nFPS: ")
          .append(perfValue.fps)
          .append("\nJitterBuffer: ")
          .append(perfValue.googJitterBufferMs)
          .append("ms\nRTT: ")
          .append(perfValue.rtt)
          .append("ms\nGate_RTT: ")
          .append(perfValue.gateRtt)
          .append("ms\nBaidu_RTT: ")
          .append(perfValue.baiduRtt)
          .append("ms\nAck cost: ")
          .append(perfValue.ackCost)
          .append("ms\nTarget Delay: ")
          .append(perfValue.googTargetDelayMs)
          .append("ms\nCurrent Delay: ")
          .append(perfValue.googCurrentDelayMs)
          .append("ms\nPacketRecved/PacketLost: ")
          .append(perfValue.packetsRecved)
          .append("/")
          .append(perfValue.packetsLost)
          .append("\nNACK: ")
          .append(perfValue.nackCount)
          .append("\nVideoBitrate: ")
          .append(debug.decimalFormat.format(perfValue.videoBitrate / 1024.0))
          .append("Mbit/s")
          .append("\nCpuUsage: ")
          .append(perfValue.cpu)
          .append("%")
          .append("\nGpuUsage: ")
          .append(perfValue.gpu);
      String text = sb.toString();
      debug.timeView.setText(text);
    }
  }

  /**
   * Ignored when no overlay was set up or it is hidden, so the connection callbacks below show
   * status only while the overlay is visible.
   */
  protected void setDebugTextTop(String text) {
    if (mDebugView != null && mDebugView.getVisibility() == VISIBLE) {
      mDebugView.setTopText(text);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // A layout with unchanged bounds keeps the current viewport.
    if (changed) {
      // must be called in onLayout method for getting renderer width/height!
      updateViewPort();
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Drawn after the children so the outline lies over the video; because right and bottom store
    // width and height, the far edges are left+right and top+bottom.
    if (mEnableDebugView) {
      initPaint();
      canvas.drawRect(mViewport.left, mViewport.top, mViewport.left + mViewport.right,
          mViewport.top + mViewport.bottom, mPaint);
    }
  }

  /**
   * Only requests layout; the viewport is recomputed in onLayout just if the bounds actually
   * change.
   */
  public void updateSurfaceViewLayout() {
    requestLayout();
  }

  /**
   * Added as the last child, full width and wrapped height, so it draws over the renderer. A
   * hidden overlay uses INVISIBLE, and every writer checks visibility first.
   */
  protected void setupDebugView() {
    mDebugView = new StatusBarView(getContext());
    mDebugView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    mDebugView.setVisibility(enableDebugView() ? VISIBLE : View.INVISIBLE);
    mDebugView.setFocusable(false);
    addView(mDebugView);
  }

  /**
   * Changes the flag shared by all instances but updates only this instance's overlay; the adb
   * switch can keep it visible even when enable is false.
   */
  public void enableDebugView(boolean enable) {
    TLog.d(TAG, "enableDebugView:" + enable);
    mEnableDebugView = enable;
    if (mDebugView != null) {
      mDebugView.setVisibility(enableDebugView() ? VISIBLE : View.INVISIBLE);
    }
  }

  protected boolean enableDebugView() {
    return mEnableDebugView || TLog.enableDebugViewFromAdb();
  }

  /**
   * FILL stretches to the whole view; FIT keeps the aspect ratio inside the view and centers along
   * the spare axis; CROP keeps the ratio and covers the view, giving a negative offset on the
   * overflowing axis. Example: 1920x1080 video in a 1000x1000 view gives FIT Rect(0, 219, 1000,
   * 562) and CROP Rect(-388, 0, 1777, 1000). Zero sizes give infinite or NaN ratios, which
   * updateViewPort rules out before calling.
   */
  public Rect getViewPort(ScaleType scaleType, int videoWidth, int videoHeight, int viewWidth,
      int viewHeight) {
    final double videoAspRatio = videoWidth * 1.0 / videoHeight;
    final double surfaceViewAspRatio = viewWidth * 1.0 / viewHeight;
    TLog.d(TAG, String.format(Locale.ENGLISH,
                    "scaleType:%s video[%d,%d]:%3f view[%d,%d]:%3f", scaleType, videoWidth,
                    videoHeight, videoAspRatio, viewWidth, viewHeight,
                    surfaceViewAspRatio));
    final int surfaceWidth;
    final int surfaceHeight;

    switch (scaleType) {
      case ASPECT_FILL:
        surfaceWidth = viewWidth;
        surfaceHeight = viewHeight;
        return new Rect(0, 0, surfaceWidth, surfaceHeight);

      case ASPECT_FIT: {
        if (surfaceViewAspRatio > videoAspRatio) {
          // Display video at max height.
          surfaceWidth = (int) (videoAspRatio * viewHeight);
          surfaceHeight = viewHeight;
          // Half the leftover width centers the video; with an odd leftover the extra pixel falls
          // on the right.
          final int x = (viewWidth - surfaceWidth) / 2;
          return new Rect(x, 0, surfaceWidth, surfaceHeight);
        } else {
          // Display video at max width.
          surfaceWidth = viewWidth;
          surfaceHeight = (int) (viewWidth / videoAspRatio);
          final int y = (viewHeight - surfaceHeight) / 2;
          return new Rect(0, y, surfaceWidth, surfaceHeight);
        }
      }

      case ASPECT_CROP: {
        if (surfaceViewAspRatio > videoAspRatio) {
          // Display video at max width.
          surfaceWidth = viewWidth;
          surfaceHeight = (int) (surfaceWidth / videoAspRatio);
          // The surface is taller than the view here, so y is zero or negative; integer division
          // truncates it toward zero.
          final int y = (viewHeight - surfaceHeight) / 2;
          return new Rect(0, y, surfaceWidth, surfaceHeight);
        } else {
          // Display video at max height.
          surfaceWidth = (int) (videoAspRatio * viewHeight);
          surfaceHeight = viewHeight;
          final int x = (viewWidth - surfaceWidth) / 2;
          return new Rect(x, 0, surfaceWidth, surfaceHeight);
        }

      }
      default:
        throw new IllegalArgumentException(
            String.format(Locale.ENGLISH, "unexpected ScaleType:%s", scaleType));
    }
  }

  /**
   * 缩放后的视频宽度
   */
  public int getViewPortWidth() {
    return mViewport.right;
  }

  /**
   * 缩放后的视频高度
   */
  public int getViewPortHeight() {
    return mViewport.bottom;
  }

  @Nullable
  IViewRenderer getViewRenderer() {
    return mViewRenderer;
  }

  /**
   * 视图高度
   */
  public int getViewRendererLayoutHeight() {
    // Both size getters return 0 after release, which makes updateViewPort stop early.
    if (mViewRenderer == null) {
      return 0;
    }
    return mViewRenderer.get().getHeight();
  }

  /**
   * 视图宽度
   */
  public int getViewRendererLayoutWidth() {
    if (mViewRenderer == null) {
      return 0;
    }
    return mViewRenderer.get().getWidth();
  }

  public boolean isReleased() {
    return mIsReleased;
  }

  protected int videoWidth() {
    return mVideoWidth;
  }

  protected int videoHeight() {
    return mVideoHeight;
  }

  @Override
  public void onInitSuccess(String msg) {
  }

  @Override
  public void onInitFailure(int code) {
    setDebugTextTop("init failure:" + code);
  }

  @Override
  public void onConnectionSuccess() {
    setDebugTextTop("conn ok");
  }

  @Override
  public void onConnectionTimeout() {
    setDebugTextTop("conn timeout");
  }

  @Override
  public void onConnectionFailure(int code, String info) {
    setDebugTextTop("conn failure:" + info);
  }

  @Override
  public void onReconnecting(int attempt) {
    setDebugTextTop("reconnecting:" + attempt);
  }

  @Override
  public void onDrawFirstFrame() {
  }

  /**
   * Stores the new rectangle field by field. Only a width or height change calls
   * updateViewAccordingRemoteDesktop and logs, so a pure move updates left and top silently.
   */
  protected void onDesktopUpdated(int desktopLeft, int desktopTop, int desktopWidth,
      int desktopHeight) {
    int oldRemoteLeft = mRemoteLeft;
    int oldRemoteTop = mRemoteTop;
    int oldRemoteWidth = mRemoteWidth;
    int oldRemoteHeight = mRemoteHeight;
    if (desktopLeft != oldRemoteLeft) {
      mRemoteLeft = desktopLeft;
    }
    if (desktopTop != oldRemoteTop) {
      mRemoteTop = desktopTop;
    }
    if (oldRemoteWidth != desktopWidth) {
      mRemoteWidth = desktopWidth;
    }
    if (oldRemoteHeight != desktopHeight) {
      mRemoteHeight = desktopHeight;
    }
    if (oldRemoteWidth != mRemoteWidth || oldRemoteHeight != mRemoteHeight) {
      updateViewAccordingRemoteDesktop();
      TLog.d(TAG, "old desktop:[" + oldRemoteLeft + "," + oldRemoteTop + "," + oldRemoteWidth + ","
                      + oldRemoteHeight + "]"
                      + "new desktop:[" + mRemoteLeft + "," + mRemoteTop + "," + mRemoteWidth + ","
                      + mRemoteHeight + "]");
    }
  }

  /**
   * Only the first call detaches the renderer view, releases it, drops the reference and returns
   * true; later calls log and return false.
   */
  public boolean release() {
    boolean isReleased = false;
    if (!mIsReleased) {
      TLog.d(TAG, "release " + this);
      removeView(mViewRenderer.get());
      mViewRenderer.release();
      mViewRenderer = null;
      isReleased = true;
      mIsReleased = true;
    } else {
      TLog.d(TAG, this + " is already released!");
    }
    return isReleased;
  }

  /**
   * Empty hook for subclasses, called after the remote desktop size changes.
   */
  protected void updateViewAccordingRemoteDesktop() {
  }

  /**
   * Either guard keeps the previous viewport. Both onResolutionChange and onLayout call this, so
   * whichever arrives second, once frame and renderer sizes are known, produces the first real
   * viewport.
   */
  protected void updateViewPort() {
    if (videoWidth() == 0 || videoHeight() == 0) {
      TLog.w(TAG, "video width/height is zero, cannot update view port.");
      return;
    }
    int viewRendererWidth = getViewRendererLayoutWidth();
    int viewRendererHeight = getViewRendererLayoutHeight();
    if (viewRendererWidth == 0 || viewRendererHeight == 0) {
      TLog.w(TAG, "cannot get renderer width/height, try update in onLayout call.");
      return;
    }
    mViewport = getViewPort(mScaleType, videoWidth(), videoHeight(), viewRendererWidth,
        viewRendererHeight);
    TLog.i(TAG, String.format(Locale.ENGLISH, "View port:%s", mViewport.toString()));
  }

  /**
   * Deferred through the message queue, so the viewport is computed after the current call
   * returns.
   */
  protected void postUpdateViewPort() {
    post(new Runnable() {
      @Override
      public void run() {
        updateViewPort();
      }
    });
  }

  /**
   * Stores the rotation and passes its numeric value to the renderer, then queues a viewport
   * recompute; once released, it returns false and stores nothing.
   */
  public boolean setVideoRotation(VideoRotation rotation) {
    TLog.i(true, TAG, "set rotation:" + rotation);
    if (mViewRenderer != null) {
      mCurrentVideoRotation = rotation;
      mViewRenderer.setVideoRotation(rotation.getValue());
      postUpdateViewPort();
      return true;
    }
    return false;
  }

  @Override
  public void onStats(@NonNull PerfValue perfValue, String sdkVersion, String region,
      String serverIp) {
    updateDebug(perfValue, sdkVersion, region, serverIp);
  }

  @Override
  public void onResolutionChange(int mode, int direction, int width, int height) {
    // mode and direction are ignored; a repeat of the current size causes no recompute and no log.
    if (mVideoWidth != width || mVideoHeight != height) {
      mVideoWidth = width;
      mVideoHeight = height;
      updateViewPort();
      TLog.d(TAG, String.format(Locale.ENGLISH, "origin video frame[%d,%d]viewport:%s", width,
                      height, mViewport.toString()));
    }
  }

  /**
   * 设置显示的拉伸，但是，需要当前视频分辨率大小，渲染视图大小才能正确绘制，所以在回调中有几种情况：
   * 1.video size小于view size（视频分辨率小于视图），或者反过来，都会进行绘制拉伸
   * 2.视图第一次发生变更时，在updateViewPort中会自己更新，不影响
   */
  public void setScaleType(ScaleType type) {
    TLog.d(TAG, "set scale type:" + type);
    // Also reached after release, since release nulls the renderer.
    if (mViewRenderer == null) {
      TLog.e(TAG, "mViewRenderer is null!");
      return;
    }
    // The same type is a no-op. mScaleType must be assigned before updateViewPort, which reads it
    // to compute the new rectangle.
    if (type != mScaleType) {
      switch (type) {
        case ASPECT_FILL:
          mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FILL);
          break;
        case ASPECT_FIT:
          mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_FIT);
          break;
        case ASPECT_CROP:
          mViewRenderer.setScaleType(EglRenderer.ScaleType.SCALE_CROP);
          break;
        default:
          TLog.w(TAG, "unknown scale type=" + mScaleType);
          break;
      }
      mScaleType = type;
      updateSurfaceViewLayout();
      updateViewPort();
    }
  }
}
