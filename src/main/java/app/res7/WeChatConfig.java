package app.res7;

/**
 * The app's keys on the WeChat open platform.
 */
public class WeChatConfig {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
