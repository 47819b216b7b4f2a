package bf.cloud.android.components.mediaplayer.proxy;

import bf.cloud.android.components.mediaplayer.entities.BFYVideoMetaData;
import bf.cloud.android.components.mediaplayer.entities.BFYVideoPlay;
import bf.cloud.android.components.mediaplayer.util.BFYSparseArray;
import bf.cloud.android.modules.log.BFYLog;

/**
 * 播放代理：提供播放地址，按总时间轴查找分段；点播直接使用视频地址，无需启停P2P下载
 */
public class PlayProxy {
    private static final String TAG = PlayProxy.class.getSimpleName();

    private final BFYVideoMetaData mVideoData;
    private String mVideoPath;
    private boolean mLastFromEvent;

    public interface CallbackOuter {
        void playStopSuccess();

        void playStopFailure();
    }

    public PlayProxy(BFYVideoMetaData videoData) {
        mVideoData = videoData;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public boolean isPlayValid() {
        return mVideoPath != null && mVideoPath.length() > 0;
    }

    public void onPause() {
        BFYLog.d(TAG, "onPause");
    }

    public void setLastFromEvent(boolean lastFromEvent) {
        mLastFromEvent = lastFromEvent;
    }

    public void stopPlayback(CallbackOuter outer) {
        BFYLog.d(TAG, "stopPlayback,lastFromEvent=" + mLastFromEvent);
        outer.playStopSuccess();
    }

    /**
     * 返回总时间轴上msec所在的分段：index为分段序号，currentPosition为分段内的位置
     */
    public BFYVideoPlay findVideoByPosition(int msec) {
        BFYSparseArray<BFYVideoPlay> videos = mVideoData.get();
        try {
            long start = 0;
            int size = videos.size();
            for (int i = 0; i < size; i++) {
                BFYVideoPlay video = videos.get(i);
                if (i == size - 1 || msec < start + video.getDuration()) {
                    BFYVideoPlay found = new BFYVideoPlay();
                    found.setIndex(i);
                    found.setUrl(video.getUrl());
                    found.setDuration(video.getDuration());
                    found.setCurrentPosition(msec - start);
                    return found;
                }
                start += video.getDuration();
            }
            return null;
        } finally {
            mVideoData.release();
        }
    }
}
