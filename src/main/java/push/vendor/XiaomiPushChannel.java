/*
 * Xiaomi channel that registers through MiPushRegister with the credentials from ChannelConfigs
 * and reads the registration id from MiPushClient.
 */
package push.vendor;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.xiaomi.mipush.sdk.MiPushClient;

import pushconfig.ChannelConfigs;
import pushcore.PushLog;

public class XiaomiPushChannel implements PushChannel {
	@Override
	public String getPushId(Context context) {
		return MiPushClient.getRegId(context);
	}

	@Override
	public String getChannelName() {
		return "xiaomi";
	}

	@Override
	public void register(Context context) {
		// In the pair, first is the app id and second is the app key.
		Pair<String, String> config = ChannelConfigs.getXiaomiConfig(context);
		String appId = config.first;
		String appKey = config.second;
		PushLog.info(getChannelName() + ":appId=" + appId + " , appkey=" + appKey);
		// If either value is empty, registration is skipped without logging a success or fail
		// line.
		if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
			boolean register = MiPushRegister.register(context, appId, appKey);
			if (register) {
				PushLog.info(getChannelName() + " register success ");
			} else {
				PushLog.error(getChannelName() + " register fail ");
			}
		}
	}
}
