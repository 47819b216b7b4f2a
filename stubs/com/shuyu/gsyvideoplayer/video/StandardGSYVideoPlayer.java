/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): a
 * video view with a cover, title, back, start and fullscreen buttons that plays its url through
 * the player states and tells its callback and progress listener, but decodes nothing: a url is
 * prepared at once (an empty one fails), playing time runs on the clock and the length stays
 * unknown (0). startWindowFullscreen shows a copy of the player over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 5;
    private static final int STATE_ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private String title = "";
    private boolean cacheWithPlay;
    private boolean isTouchWiget = true;
    private boolean lockLand;
    private boolean showFullAnimation = true;
    private String playTag = "";
    private int playPosition = -22;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private VideoAllCallBack videoAllCallBack;
    private GSYVideoProgressListener progressListener;

    private int state = STATE_NORMAL;
    private long position;
    private long playingSince;
    private StandardGSYVideoPlayer smallPlayer;
    private int smallOrientation;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING) {
                if (progressListener != null) {
                    progressListener.onProgress(0, 0, getCurrentPosition(), 0);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        startButton = new ImageView(context);
        startButton.setContentDescription("start");
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startWindowFullscreen(getContext(), true, true);
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        stop();
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        titleTextView.setText(this.title);
        position = 0;
        state = STATE_NORMAL;
        thumbContainer.setVisibility(VISIBLE);
        return !TextUtils.isEmpty(url);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        this.enlargeImageRes = enlargeImageRes;
        if (smallPlayer == null && enlargeImageRes != 0) {
            fullscreenButton.setImageResource(enlargeImageRes);
        }
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        this.shrinkImageRes = shrinkImageRes;
        if (smallPlayer != null && shrinkImageRes != 0) {
            fullscreenButton.setImageResource(shrinkImageRes);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public long getCurrentPosition() {
        return state == STATE_PLAYING ? position + SystemClock.elapsedRealtime() - playingSince : position;
    }

    public void seekTo(long to) {
        position = to;
        playingSince = SystemClock.elapsedRealtime();
    }

    private void clickStart() {
        if (state == STATE_NORMAL || state == STATE_ERROR) {
            startPlayLogic();
        } else if (state == STATE_PLAYING) {
            position = getCurrentPosition();
            state = STATE_PAUSE;
            handler.removeCallbacks(progressTick);
        } else if (state == STATE_PAUSE) {
            play();
        }
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            state = STATE_ERROR;
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url, title);
            }
            return;
        }
        state = STATE_PREPARING;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, title);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PREPARING) {
                    return;
                }
                play();
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, title);
                }
            }
        });
    }

    private void play() {
        state = STATE_PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        thumbContainer.setVisibility(GONE);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        state = STATE_NORMAL;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.smallPlayer = this;
        full.smallOrientation = activity.getRequestedOrientation();
        full.url = url;
        full.title = title;
        full.titleTextView.setText(title);
        full.cacheWithPlay = cacheWithPlay;
        full.isTouchWiget = isTouchWiget;
        full.lockLand = lockLand;
        full.showFullAnimation = showFullAnimation;
        full.playTag = playTag;
        full.playPosition = playPosition;
        full.enlargeImageRes = enlargeImageRes;
        full.setShrinkImageRes(shrinkImageRes);
        full.videoAllCallBack = videoAllCallBack;
        full.progressListener = progressListener;
        full.position = getCurrentPosition();
        boolean playing = state == STATE_PLAYING;
        stop();
        full.fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StandardGSYVideoPlayer) v.getParent()).exitFullscreen();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        if (playing) {
            full.play();
        } else {
            full.state = full.position > 0 ? STATE_PAUSE : STATE_NORMAL;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, title);
        }
        return full;
    }

    private void exitFullscreen() {
        Activity activity = activityOf(getContext());
        StandardGSYVideoPlayer small = smallPlayer;
        boolean playing = state == STATE_PLAYING;
        small.position = getCurrentPosition();
        stop();
        ((ViewGroup) getParent()).removeView(this);
        if (activity != null) {
            activity.setRequestedOrientation(smallOrientation);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
        }
        if (playing) {
            small.play();
        } else {
            small.state = small.position > 0 ? STATE_PAUSE : STATE_NORMAL;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressTick);
        if (state == STATE_PLAYING) {
            position = getCurrentPosition();
            state = STATE_PAUSE;
        }
    }
}
