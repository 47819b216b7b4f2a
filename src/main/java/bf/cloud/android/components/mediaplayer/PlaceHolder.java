package bf.cloud.android.components.mediaplayer;

/**
 * 首帧出现前遮住画面的占位图
 */
public interface PlaceHolder {

    void show();

    void hide();
}
