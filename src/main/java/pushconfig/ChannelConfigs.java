package pushconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.util.Pair;

/**
 * The app id and key of each maker's push channel, from the manifest's meta-data; empty when not
 * set.
 */
public class ChannelConfigs {

    public static Pair<String, String> getMeizuConfig(Context context) {
        return read(context, "MEIZU_APPID", "MEIZU_APPKEY");
    }

    public static Pair<String, String> getOppoConfig(Context context) {
        return read(context, "OPPO_APPKEY", "OPPO_APPSECRET");
    }

    public static Pair<String, String> getXiaomiConfig(Context context) {
        return read(context, "XIAOMI_APPID", "XIAOMI_APPKEY");
    }

    private static Pair<String, String> read(Context context, String idKey, String keyKey) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                return new Pair<>(value(metaData, idKey), value(metaData, keyKey));
            }
        } catch (PackageManager.NameNotFoundException e) {
            pushcore.PushLog.error("ChannelConfigs:" + e.getMessage());
        }
        return new Pair<>("", "");
    }

    private static String value(Bundle metaData, String key) {
        Object value = metaData.get(key);
        return value == null ? "" : String.valueOf(value).replace(key + "=", "");
    }
}
