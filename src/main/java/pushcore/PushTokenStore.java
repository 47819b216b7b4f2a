package pushcore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.PushServiceFactory;
import com.zensavik.dia.common.config.GlobalData;

import push.vendor.PushChannelManager;

/**
 * The push ids of this install: the Alibaba push id (device id of the cloud push service) and the
 * official id of the phone maker's channel.
 */
public class PushTokenStore {
    private static final long VENDOR_ID_DELAY_MS = 3000;
    private static volatile PushTokenStore instance;

    private String aliPushId = "";
    private String officialId;

    private PushTokenStore() {
    }

    public static PushTokenStore getInstance() {
        if (instance == null) {
            synchronized (PushTokenStore.class) {
                if (instance == null) {
                    instance = new PushTokenStore();
                }
            }
        }
        return instance;
    }

    public void init(Context context, boolean debug) {
        PushLog.info("init push, debug:" + debug);
        PushServiceFactory.init(context);
        PushChannelManager.getInstance().init(context);
    }

    /**
     * Creates the notification channel and registers this install with the push service.
     */
    public PushTokenStore register(Context context, String channelId, String channelName, String description) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(description);
                manager.createNotificationChannel(channel);
            }
        }
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                aliPushId = PushServiceFactory.getCloudPushService().getDeviceId();
                GlobalData.ALI_PUSH_ID = aliPushId;
                PushLog.info("register success, deviceId:" + aliPushId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                PushLog.error("register failed, code:" + errorCode + " message:" + errorMessage);
            }
        });
        return this;
    }

    /**
     * Reads the maker's push id a little later, once its SDK has registered.
     */
    public void delay(Context context) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> PushChannelManager.getInstance().requestPushId(), VENDOR_ID_DELAY_MS);
    }

    public void saveToken(String token) {
        officialId = token;
    }

    public String getAliPushId() {
        return aliPushId;
    }

    public String getOfficialId() {
        return officialId;
    }
}
