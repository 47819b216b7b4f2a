package bf.cloud.android.components.mediaplayer;

/**
 * 播放控制栏
 */
public interface MediaController {

    void startProgress();

    void stopProgress();

    void reset();

    void show(int timeout);

    void hide();

    void updatePausePlay();

    void setTitle(String title);
}
