package bf.cloud.android.components.mediaplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import bf.cloud.android.components.mediaplayer.entities.BFYVideoMetaData;
import bf.cloud.android.components.mediaplayer.proxy.PlayProxy;
import bf.cloud.android.modules.player.videoviewsd.IStormVideoEventListener;

/**
 * 视频播放视图基类：保存播放状态、视频分段和各控制器，由解码实现类完成播放
 */
public abstract class VideoViewBase extends SurfaceView implements SurfaceHolder.Callback {

    protected static final int STATE_ERROR = -1;
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PREPARED = 2;
    protected static final int STATE_PLAYING = 3;
    protected static final int STATE_PAUSED = 4;
    protected static final int STATE_PLAYBACK_COMPLETED = 5;
    protected static final int STATE_RELEASE = 6;

    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;

    SurfaceHolder mSurfaceHolder;
    int mSurfaceWidth;
    int mSurfaceHeight;
    int mVideoWidth;
    int mVideoHeight;
    int mCurrentBufferPercentage;

    int mSeekWhenPrepared;
    int mSeekTmp;
    boolean mIsSeeking;
    int mFastForwardIncrement = 15000;
    boolean mCanPause;
    boolean mCanSeekBack;
    boolean mCanSeekForward;

    boolean mFirstVideo = true;
    boolean mCreateMediaPlayer = true;
    boolean mMediaPlayerReCreate;
    boolean mReceiveCompletion;
    boolean mQuitting;
    boolean mOnPauseQuitted;
    boolean mOnDestorying;
    boolean mUserPresent = true;

    BFYVideoMetaData mVideoData = new BFYVideoMetaData();
    int mCurrentIndex;
    int mLastIndex;
    int mComplation;
    int mDuration;

    String mMainTitle = "";
    String mSubTitle;
    boolean mHasSubTitle;

    PlayProxy mPlayProxy;
    PlayerController mPlayerController;
    MediaController mMediaController;
    StatusController mStatusController;
    PlaceHolder mPlaceHolder;
    IStormVideoEventListener mPlayerEvent;
    PlayerController.DecodeDestoryListener mDecodeDestoryListener;

    public VideoViewBase(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public VideoViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public VideoViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHolder().addCallback(this);
    }

    public BFYVideoMetaData getVideoData() {
        return mVideoData;
    }

    public void setPlayerController(PlayerController playerController) {
        mPlayerController = playerController;
    }

    public void setMediaController(MediaController mediaController) {
        mMediaController = mediaController;
    }

    public void setStatusController(StatusController statusController) {
        mStatusController = statusController;
    }

    public void setPlaceHolder(PlaceHolder placeHolder) {
        mPlaceHolder = placeHolder;
    }

    public void setPlayerEventListener(IStormVideoEventListener playerEvent) {
        mPlayerEvent = playerEvent;
    }

    public void setPlayTitle() {
        mHasSubTitle = mSubTitle != null && mSubTitle.length() > 0;
    }

    /**
     * 停止播放并释放解码器，视图保留，之后可重新开始播放
     */
    public void stopPlayback() {
        showPlaceHolder();
        mFirstVideo = false;
        mIsSeeking = false;
        mSeekWhenPrepared = 0;
        mSeekTmp = 0;
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        if (null != mMediaController) {
            mMediaController.stopProgress();
            mMediaController.updatePausePlay();
        }
    }

    public void onDecodeDestroy(PlayerController.DecodeDestoryListener listener) {
        mDecodeDestoryListener = listener;
    }

    /**
     * 播放结束，在解码线程调用
     */
    void onCompletion() {
        mDuration = mVideoData.getDuration();
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        post(new Runnable() {
            @Override
            public void run() {
                if (null != mMediaController) {
                    mMediaController.stopProgress();
                    mMediaController.updatePausePlay();
                }
                if (null != mPlayerEvent) {
                    mPlayerEvent.playerCallbackOnCompletion();
                }
            }
        });
    }

    public boolean isPlayCompete() {
        return mCurrentState == STATE_PLAYBACK_COMPLETED;
    }

    boolean isSurfaceValid() {
        return null != mSurfaceHolder && null != mSurfaceHolder.getSurface()
                && mSurfaceHolder.getSurface().isValid();
    }

    public boolean canSeekForward() {
        return mCanSeekForward;
    }

    public boolean canSeekBackward() {
        return mCanSeekBack;
    }

    public int getDuration() {
        return mVideoData.getDuration();
    }

    public int getBufferPercentage() {
        return mCurrentBufferPercentage;
    }

    public abstract void onCreateWindow();

    public abstract void onRestartWindow();

    public abstract void onResumeWindow();

    public abstract void onPauseWindow();

    public abstract void onDestroyWindow();

    public abstract void onLowMemory();

    public abstract void onScreenOn();

    public abstract void onScreenOff();

    public abstract void onUserPresent();

    public abstract void keycodeHome();

    public abstract void orientationChanged();

    public abstract void start();

    public abstract void pause();

    public abstract void fastForward();

    public abstract void fastBackward();

    public abstract int getCurrentPosition();

    public abstract void seekTo(int msec);

    public abstract boolean isPlaying();

    public abstract boolean isInPlaybackState();

    public abstract void sendEmptyMessage(int what);

    public abstract void setPlayProxy(PlayProxy playProxy);

    public abstract int playPrepare(int videoIndex, int pos);

    public abstract void executePlay(int videoIndex, long pos);

    public abstract void stopPlaybackPrepare();

    public abstract void showPlaceHolder();

    public abstract void hideStatus();

    public abstract void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l);

    public abstract void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener l);

    public abstract void setOnPreparedListener(MediaPlayer.OnPreparedListener l);

    public abstract void setOnCompletionListener(MediaPlayer.OnCompletionListener l);

    public abstract void setOnErrorListener(MediaPlayer.OnErrorListener l);

    public abstract void setOnInfoListener(MediaPlayer.OnInfoListener l);
}
