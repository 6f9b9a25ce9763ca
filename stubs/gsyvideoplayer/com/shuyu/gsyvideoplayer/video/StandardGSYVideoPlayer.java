// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): a
// video view over Android's MediaPlayer and a TextureView, with a cover (thumb) shown until the video
// plays, a start/pause button, a back and a full-screen button for the caller to use, looping, and
// the callbacks of GSYSampleCallBack. Not done here: the library's cache (cacheWithPlay and cachePath
// are taken and not used) and its touch gestures, full-screen mode and landscape lock (the flags are
// kept and not acted on).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_COMPLETE = 6;
    private static final int STATE_ERROR = 7;

    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;

    private MediaPlayer player;
    private Surface surface;
    private int state = STATE_NORMAL;
    private int videoWidth;
    private int videoHeight;
    private int pausedAt;

    private String url;
    private String title = "";
    private Map<String, String> headers;
    private GSYSampleCallBack callBack;
    private boolean looping;
    private boolean releaseWhenLossAudio = true;
    private String playTag = "";
    private int playPosition = -22;
    private boolean touchWiget = true;
    private boolean touchWigetFull = true;
    private boolean needOrientationUtils = true;
    private boolean autoFullWithSize;
    private boolean lockLand;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        startButton.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickStartIcon(url, title, this);
            }
            if (state == STATE_PLAYING) {
                onVideoPause();
            } else if (state == STATE_PAUSE) {
                onVideoResume();
            } else if (state != STATE_PREPARING) {
                startPlayLogic();
            }
        });
        setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickBlank(url, title, this);
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUpLazy(url, cacheWithPlay, null, null, title);
    }

    /** Takes the video to play; nothing is loaded before startPlayLogic(). */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        releasePlayer();
        this.url = url;
        this.title = title == null ? "" : title;
        this.headers = mapHeadData;
        setState(STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        releasePlayer();
        GSYVideoManager.instance().setCurrent(this);
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (Exception e) {
            Debuger.printfLog("setDataSource failed: " + e);
            onError();
            return;
        }
        player.setLooping(looping);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.setOnPreparedListener(mp -> {
            requestAudioFocus();
            if (needMute) {
                mp.setVolume(0f, 0f);
            }
            mp.start();
            if (pausedAt > 0) {
                mp.seekTo(pausedAt);
                pausedAt = 0;
            }
            setState(STATE_PLAYING);
            if (callBack != null) {
                callBack.onPrepared(url, title, this);
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        });
        player.setOnCompletionListener(mp -> {
            if (!looping) {
                setState(STATE_COMPLETE);
                if (callBack != null) {
                    callBack.onAutoComplete(url, title, this);
                }
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Debuger.printfLog("play error " + what + " " + extra);
            onError();
            return true;
        });
        setState(STATE_PREPARING);
        player.prepareAsync();
    }

    private void onError() {
        releasePlayer();
        setState(STATE_ERROR);
        if (callBack != null) {
            callBack.onPlayError(url, title, this);
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void onVideoPause() {
        if (player != null && state == STATE_PLAYING) {
            pausedAt = player.getCurrentPosition();
            player.pause();
            setState(STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        if (player != null && state == STATE_PAUSE) {
            if (seek && pausedAt > 0) {
                player.seekTo(pausedAt);
            }
            player.start();
            setState(STATE_PLAYING);
        }
    }

    /** Stops and frees the player; the cover shows again. */
    public void release() {
        releasePlayer();
        pausedAt = 0;
        setState(STATE_NORMAL);
    }

    /** Back to the state after setUp: stopped, from the start, cover shown. */
    public void onVideoReset() {
        release();
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer p = player;
            player = null;
            p.setOnErrorListener(null);
            p.release();
            abandonAudioFocus();
        }
        GSYVideoManager.instance().clearCurrent(this);
    }

    public boolean isInPlayingState() {
        return state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_PAUSE;
    }

    private void setState(int state) {
        this.state = state;
        boolean showing = state == STATE_PLAYING || state == STATE_PAUSE;
        thumbContainer.setVisibility(showing ? GONE : VISIBLE);
        startButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == STATE_PREPARING ? INVISIBLE : VISIBLE);
    }

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        // A transient loss is handled here like a full loss, so the video is released when
        // releaseWhenLossAudio is set; the library releases only on a full loss and just pauses on
        // a transient one.
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (releaseWhenLossAudio) {
                release();
            } else {
                onVideoPause();
            }
        }
    };

    @SuppressWarnings("deprecation")
    private void requestAudioFocus() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @SuppressWarnings("deprecation")
    private void abandonAudioFocus() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.abandonAudioFocus(focusListener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Only type 0 is sized here, and every other type fills the player; in the library the
        // other types differ, with fixed 16:9 and 4:3 frames and a full type that crops the video
        // to keep its ratio.
        if (GSYVideoType.getShowType() == 0 && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            // Fit the video inside the player at its own aspect ratio.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        textureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public boolean isReleaseWhenLossAudio() {
        return releaseWhenLossAudio;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setIsTouchWigetFull(boolean touchWigetFull) {
        this.touchWigetFull = touchWigetFull;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public boolean isLockLand() {
        return lockLand;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    private boolean needMute;

    /** Plays muted (true) or with sound, from now on and for the video playing now. */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) {
            float volume = needMute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    // detail: what the invitation page's video calls
    private android.widget.TextView titleTextView;
    private boolean showFullAnimation = true;

    /** The title line; this stand-in shows no title, so the view is made on first use and not shown. */
    public android.widget.TextView getTitleTextView() {
        if (titleTextView == null) {
            titleTextView = new android.widget.TextView(getContext());
        }
        return titleTextView;
    }

    /** Full-screen mode is not done here (see the top): the player stays in place and is returned. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** The player that plays: this one, as there is no full-screen copy. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    // circle: what the circle's video screen calls
    private boolean hideKey = true;

    /** Whether full screen hides the navigation keys; this stand-in has no full screen to apply it to. */
    public void setHideKey(boolean hideKey) {
        this.hideKey = hideKey;
    }
}
