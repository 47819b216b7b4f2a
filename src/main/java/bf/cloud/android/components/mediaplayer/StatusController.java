package bf.cloud.android.components.mediaplayer;

/**
 * 缓冲状态显示
 */
public interface StatusController {

    void show();

    void hide();

    boolean isShowing();
}
