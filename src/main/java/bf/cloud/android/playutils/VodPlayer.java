package bf.cloud.android.playutils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import bf.cloud.android.components.mediaplayer.PlayerController;
import bf.cloud.android.components.mediaplayer.VideoViewBase;
import bf.cloud.android.components.mediaplayer.entities.BFYReporter;
import bf.cloud.android.components.mediaplayer.entities.BFYVideoPlay;
import bf.cloud.android.components.mediaplayer.proxy.PlayProxy;
import bf.cloud.android.components.mediaplayer.util.BFYMediaErrors;
import bf.cloud.android.components.mediaplayer.util.BFYSparseArray;
import bf.cloud.android.modules.log.BFYLog;
import bf.cloud.android.modules.player.videoviewsd.IStormVideoEventListener;

/**
 * 点播播放器：把视频地址交给视频视图播放，并把播放状态报告给事件监听者
 */
public class VodPlayer implements PlayerController {
    private static final String TAG = VodPlayer.class.getSimpleName();

    private final VideoViewBase mVideoView;
    private final PlayProxy mPlayProxy;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IStormVideoEventListener mEventListener;
    private boolean mProxyReady;

    public VodPlayer(VideoViewBase videoView) {
        mVideoView = videoView;
        mPlayProxy = new PlayProxy(videoView.getVideoData());
        mVideoView.setPlayerController(this);
    }

    public void setPlayerEventListener(IStormVideoEventListener listener) {
        mEventListener = listener;
        mVideoView.setPlayerEventListener(listener);
    }

    public void setDataSource(String url) {
        BFYLog.d(TAG, "setDataSource,url=" + url);
        if (mVideoView.isInPlaybackState()) {
            stop();
        }
        mPlayProxy.setVideoPath(url);
        BFYSparseArray<BFYVideoPlay> videos = mVideoView.getVideoData().get();
        for (int i = videos.size() - 1; i > 0; i--) {
            videos.remove(i);
        }
        BFYVideoPlay video = new BFYVideoPlay();
        video.setIndex(0);
        video.setUrl(url);
        videos.put(0, video);
        mVideoView.getVideoData().release();
    }

    /**
     * 暂停中则继续播放，否则从头开始播放
     */
    public void start() {
        if (mVideoView.isInPlaybackState() && !mVideoView.isPlayCompete()) {
            mVideoView.start();
        } else {
            start(0);
        }
    }

    /**
     * 从position(毫秒)处开始播放
     */
    public void start(int position) {
        BFYLog.d(TAG, "start,position=" + position);
        if (!mPlayProxy.isPlayValid()) {
            return;
        }
        if (mVideoView.isInPlaybackState() && !mVideoView.isPlayCompete()) {
            mVideoView.seekTo(position);
            mVideoView.start();
            return;
        }
        if (!mProxyReady) {
            mVideoView.setPlayProxy(mPlayProxy);
            mVideoView.setOnPreparedListener(mPreparedListener);
            mVideoView.setOnErrorListener(mErrorListener);
            mVideoView.setOnInfoListener(mInfoListener);
            mProxyReady = true;
        }
        if (mVideoView.playPrepare(0, position) == 0) {
            mVideoView.executePlay(0, position);
        }
    }

    public void pause() {
        mVideoView.pause();
    }

    public void stop() {
        BFYLog.d(TAG, "stop");
        if (mVideoView.isInPlaybackState()) {
            storePlayHistory(mVideoView.getCurrentPosition());
        }
        mVideoView.stopPlayback();
    }

    public void release() {
        BFYLog.d(TAG, "release");
        mVideoView.onDestroyWindow();
        mEventListener = null;
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public long getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    public long getDuration() {
        return mVideoView.getDuration();
    }

    @Override
    public void storePlayHistory(int position) {
        BFYLog.d(TAG, "storePlayHistory,position=" + position);
    }

    @Override
    public void report() {
        BFYReporter reporter = new BFYReporter(getDuration(), getCurrentPosition(), 0);
        BFYLog.d(TAG, "report," + reporter);
    }

    @Override
    public void playPrepare(int videoIndex, int position) {
        BFYLog.d(TAG, "playPrepare,videoIndex=" + videoIndex + ",position=" + position);
    }

    @Override
    public void adjustOriention() {
        mVideoView.orientationChanged();
    }

    @Override
    public void firstFrameReport() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mEventListener) {
                    mEventListener.playerReadytoPlay();
                }
            }
        });
    }

    private final MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            BFYSparseArray<BFYVideoPlay> videos = mVideoView.getVideoData().get();
            BFYVideoPlay video = videos.get(0);
            if (null != video) {
                video.setDuration(mp.getDuration());
            }
            mVideoView.getVideoData().release();
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mEventListener) {
                        mEventListener.playerCallbackOnPrepare();
                    }
                }
            });
        }
    };

    private final MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (null != mEventListener) {
                mEventListener.playerCallbackOnError(what, BFYMediaErrors.mediaError(extra).toString());
            }
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, final int what, int extra) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mEventListener) {
                        return;
                    }
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mEventListener.playerVideoCacheStart();
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        mEventListener.playerVideoCacheComplete();
                    } else {
                        mEventListener.playerCallbackOnInfo();
                    }
                }
            });
            return true;
        }
    };
}
