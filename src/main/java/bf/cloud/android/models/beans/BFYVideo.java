package bf.cloud.android.models.beans;

/**
 * 视频
 */
public class BFYVideo {

    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
