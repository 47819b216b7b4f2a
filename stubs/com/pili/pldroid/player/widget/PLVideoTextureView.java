/*
 * Stand-in for Qiniu PLDroidPlayer's PLVideoTextureView (com.pili.pldroid.player, com.qiniu:pldroid-player
 * not served): a video view that takes a path and goes through the player states, telling its
 * listeners, buffering indicator, cover and controller, but decodes nothing: a path is prepared at
 * once (an empty one fails), playing time runs on the clock from AVOptions.KEY_START_POSITION, and
 * the length stays unknown (0).
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState playerState = PlayerState.IDLE;
    private AVOptions options = new AVOptions();
    private View bufferingIndicator;
    private View coverView;
    private IMediaController mediaController;
    private PLOnPreparedListener onPreparedListener;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;
    private long position;
    private long playingSince;
    private boolean startWhenPrepared;
    private boolean rendered;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
        showBuffering(playerState == PlayerState.PREPARING);
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
        }
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public void setVideoPath(String path) {
        stopPlayback();
        if (TextUtils.isEmpty(path)) {
            playerState = PlayerState.ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED, path);
            }
            return;
        }
        playerState = PlayerState.PREPARING;
        showBuffering(true);
        final long begin = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playerState != PlayerState.PREPARING) {
                    return;
                }
                playerState = PlayerState.PREPARED;
                position = options.getInteger(AVOptions.KEY_START_POSITION, 0);
                showBuffering(false);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - begin));
                }
                if (startWhenPrepared) {
                    start();
                }
            }
        });
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void start() {
        if (playerState == PlayerState.PREPARING) {
            startWhenPrepared = true;
            return;
        }
        if (playerState != PlayerState.PREPARED && playerState != PlayerState.PAUSED && playerState != PlayerState.COMPLETED) {
            return;
        }
        if (playerState == PlayerState.COMPLETED) {
            position = 0;
        }
        playerState = PlayerState.PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        if (coverView != null) {
            coverView.setVisibility(GONE);
        }
        if (!rendered) {
            rendered = true;
            if (onInfoListener != null) {
                onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0, null);
            }
        }
    }

    @Override
    public void pause() {
        if (playerState == PlayerState.PLAYING) {
            position = getCurrentPosition();
            playerState = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        playerState = PlayerState.IDLE;
        position = 0;
        startWhenPrepared = false;
        rendered = false;
        showBuffering(false);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (playerState == PlayerState.PLAYING) {
            return position + SystemClock.elapsedRealtime() - playingSince;
        }
        return position;
    }

    @Override
    public void seekTo(long to) {
        if (playerState == PlayerState.IDLE || playerState == PlayerState.PREPARING || playerState == PlayerState.ERROR) {
            return;
        }
        position = to;
        playingSince = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return playerState == PlayerState.PLAYING;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
