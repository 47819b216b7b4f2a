package video;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Player callback whose end of playback is reported as onPlayComplete.
 */
public class VideoPlayCallback extends GSYSampleCallBack {

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        onPlayComplete(url, objects);
    }

    public void onPlayComplete(String url, Object... objects) {
    }
}
