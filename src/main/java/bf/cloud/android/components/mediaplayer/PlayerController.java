package bf.cloud.android.components.mediaplayer;

/**
 * 播放控制：视频视图向播放器汇报播放进度与事件
 */
public interface PlayerController {

    void storePlayHistory(int position);

    void report();

    void playPrepare(int videoIndex, int position);

    void adjustOriention();

    void firstFrameReport();

    interface DecodeDestoryListener {
        void onDestorySuccess();
    }
}
