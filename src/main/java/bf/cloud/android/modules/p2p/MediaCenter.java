package bf.cloud.android.modules.p2p;

/**
 * 媒体中心
 */
public class MediaCenter {

    /**
     * 码流信息
     */
    public static class StreamInfo {
        public int definition;
        public String url;
    }
}
