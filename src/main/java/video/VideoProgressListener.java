package video;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

/**
 * Player progress, reported as onProgressChanged.
 */
public abstract class VideoProgressListener implements GSYVideoProgressListener {

    @Override
    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        onProgressChanged(progress, secProgress, currentPosition, duration);
    }

    public abstract void onProgressChanged(long progress, long secProgress, long currentPosition, long duration);
}
