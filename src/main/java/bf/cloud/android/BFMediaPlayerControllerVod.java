package bf.cloud.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import bf.cloud.android.components.mediaplayer.MediaController;
import bf.cloud.android.components.mediaplayer.PlaceHolder;
import bf.cloud.android.components.mediaplayer.StatusController;
import bf.cloud.android.components.mediaplayer.VideoViewHw;
import bf.cloud.android.playutils.VodPlayer;

/**
 * 点播播放器控件：视频画面、占位图、缓冲提示，以及标题、播放/暂停、进度条组成的控制栏
 */
public class BFMediaPlayerControllerVod extends FrameLayout implements MediaController {

    private static final int PROGRESS_INTERVAL = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final VideoViewHw mVideoView;
    private final VodPlayer mPlayer;
    private final View mPlaceHolderView;
    private final ProgressBar mStatusView;
    private final LinearLayout mControlBar;
    private final TextView mTitleView;
    private final TextView mPausePlayView;
    private final SeekBar mSeekBar;
    private final TextView mTimeView;
    private SeekBar.OnSeekBarChangeListener mOuterSeekBarListener;
    private boolean mDragging;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BFMediaPlayerControllerVod(Context context) {
        this(context, null);
    }

    public BFMediaPlayerControllerVod(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        mVideoView = new VideoViewHw(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mPlaceHolderView = new View(context);
        mPlaceHolderView.setBackgroundColor(Color.BLACK);
        addView(mPlaceHolderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mStatusView = new ProgressBar(context);
        mStatusView.setVisibility(GONE);
        addView(mStatusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mControlBar = new LinearLayout(context);
        mControlBar.setOrientation(LinearLayout.HORIZONTAL);
        mControlBar.setGravity(Gravity.CENTER_VERTICAL);
        mControlBar.setBackgroundColor(0x80000000);
        mPausePlayView = new TextView(context);
        mPausePlayView.setTextColor(Color.WHITE);
        mPausePlayView.setPadding(20, 10, 20, 10);
        mControlBar.addView(mPausePlayView);
        mSeekBar = new SeekBar(context);
        mControlBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTimeView = new TextView(context);
        mTimeView.setTextColor(Color.WHITE);
        mTimeView.setPadding(10, 10, 20, 10);
        mControlBar.addView(mTimeView);
        addView(mControlBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mPlayer = new VodPlayer(mVideoView);
        mVideoView.setMediaController(this);
        mVideoView.setStatusController(new StatusController() {
            @Override
            public void show() {
                mStatusView.setVisibility(VISIBLE);
            }

            @Override
            public void hide() {
                mStatusView.setVisibility(GONE);
            }

            @Override
            public boolean isShowing() {
                return mStatusView.getVisibility() == VISIBLE;
            }
        });
        mVideoView.setPlaceHolder(new PlaceHolder() {
            @Override
            public void show() {
                mPlaceHolderView.setVisibility(VISIBLE);
            }

            @Override
            public void hide() {
                mPlaceHolderView.setVisibility(GONE);
            }
        });

        mPausePlayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                updatePausePlay();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mTimeView.setText(formatTime(progress) + "/" + formatTime(seekBar.getMax()));
                }
                if (null != mOuterSeekBarListener) {
                    mOuterSeekBarListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                mHandler.removeCallbacks(mHideTask);
                if (null != mOuterSeekBarListener) {
                    mOuterSeekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                mHandler.postDelayed(mHideTask, 3000);
                mVideoView.seekTo(seekBar.getProgress());
                if (null != mOuterSeekBarListener) {
                    mOuterSeekBarListener.onStopTrackingTouch(seekBar);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlBar.getVisibility() == VISIBLE) {
                    hide();
                } else {
                    show(3000);
                }
            }
        });
        updatePausePlay();
        reset();
    }

    public VodPlayer getPlayer() {
        return mPlayer;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        mOuterSeekBarListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSeekBar.setEnabled(enabled);
        mPausePlayView.setEnabled(enabled);
    }

    @Override
    public void startProgress() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    @Override
    public void stopProgress() {
        mHandler.removeCallbacks(mProgressTask);
    }

    @Override
    public void reset() {
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mTimeView.setText(formatTime(0) + "/" + formatTime(0));
    }

    @Override
    public void show(int timeout) {
        mControlBar.setVisibility(VISIBLE);
        mTitleView.setVisibility(VISIBLE);
        mHandler.removeCallbacks(mHideTask);
        if (timeout > 0) {
            mHandler.postDelayed(mHideTask, timeout);
        }
    }

    @Override
    public void hide() {
        mHandler.removeCallbacks(mHideTask);
        mControlBar.setVisibility(GONE);
        mTitleView.setVisibility(GONE);
    }

    @Override
    public void updatePausePlay() {
        mPausePlayView.setText(mPlayer.isPlaying() ? "暂停" : "播放");
    }

    @Override
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    private void updateProgress() {
        if (mDragging) {
            return;
        }
        int duration = (int) mPlayer.getDuration();
        int position = (int) mPlayer.getCurrentPosition();
        if (duration > 0) {
            mSeekBar.setMax(duration);
            mSeekBar.setSecondaryProgress(duration * mVideoView.getBufferPercentage() / 100);
        }
        mSeekBar.setProgress(position);
        mTimeView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.removeCallbacks(mHideTask);
        super.onDetachedFromWindow();
    }

    /**
     * 页面销毁时调用，停止控制栏的定时任务
     */
    @Override
    public void finalize() throws Throwable {
        mHandler.removeCallbacks(mProgressTask);
        mHandler.removeCallbacks(mHideTask);
        super.finalize();
    }
}
