/*
 * OPPO channel that registers with credentials from ChannelConfigs and gets its push id from
 * OppoSdkHelper rather than from the context.
 */
package push.vendor;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.alibaba.sdk.android.push.register.OppoRegister;

import oppo.OppoSdkHelper;
import pushconfig.ChannelConfigs;
import pushcore.PushLog;

class OppoPushChannel implements PushChannel {
	@Override
	public String getPushId(Context context) {
		return OppoSdkHelper.getPushId();
	}

	@Override
	public String getChannelName() {
		return "oppo";
	}

	@Override
	public void register(Context context) {
		Pair<String, String> config = ChannelConfigs.getOppoConfig(context);
		String appId = config.first;
		String appKey = config.second;
		// 第二个值是 OPPO 的 appSecret，日志中不输出明文
		PushLog.info(getChannelName() + ":appId=" + appId + " , appkey=" + (TextUtils.isEmpty(appKey) ? "" : "******"));
		// Both values must be non-empty to register, and the register call's result is neither
		// checked nor logged, unlike the other channels.
		if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
			OppoRegister.register(context, appId, appKey);
		}
	}
}
