/*
 * Meizu channel that registers with the appId and appKey pair from ChannelConfigs and reads its
 * push id from the Meizu PushManager.
 */
package push.vendor;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.meizu.cloud.pushsdk.PushManager;

import pushconfig.ChannelConfigs;
import pushcore.PushLog;

class MeizuPushChannel implements PushChannel {
	@Override
	public String getPushId(Context context) {
		return PushManager.getPushId(context);
	}

	@Override
	public String getChannelName() {
		return "meizu";
	}

	@Override
	public void register(Context context) {
		// In the pair, first is the app id and second is the app key.
		Pair<String, String> config = ChannelConfigs.getMeizuConfig(context);
		String appId = config.first;
		String appKey = config.second;
		PushLog.info(getChannelName() + ":appId=" + appId + " , appkey=" + appKey);
		// If either value is empty, registration is skipped without logging a success or fail
		// line.
		if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
			boolean register = MeizuRegister.register(context, appId, appKey);
			if (register) {
				PushLog.info(getChannelName() + " register success ");
			} else {
				PushLog.error(getChannelName() + " register fail ");
			}
		}
	}
}
