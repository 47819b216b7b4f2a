/*
 * Callbacks that a video player uses to report cache start and end, readiness, preparation, info,
 * size changes, completion, and errors with a code and a message.
 */
package bf.cloud.android.modules.player.videoviewsd;

public interface IStormVideoEventListener {


    void playerVideoCacheStart();

    void playerVideoCacheComplete();

    void playerReadytoPlay();

    void playerCallbackOnInfo();

    void playerCallbackOnCompletion();

    void playerCallbackOnPrepare();

    void playerCallbackOnVideoSizeChanged();

    void playerCallbackOnError(int what, String explain);

}
