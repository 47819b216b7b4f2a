/*
 * Vivo channel whose token lookup is asynchronous. getPushId starts a query whose success callback
 * writes the regId straight to PushTokenStore, while register only logs the result of
 * VivoRegister.
 */
package push.vendor;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.register.VivoRegister;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

import pushcore.PushLog;
import pushcore.PushTokenStore;

class VivoPushChannel implements PushChannel {
	@Override
	public String getPushId(Context context) {
		// regId 通过回调异步保存，这里直接返回空串
		PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
			@Override
			public void onFail(Integer errorCode) {
				PushLog.error(getChannelName() + "getPushId fail:" + errorCode);
			}

			@Override
			public void onSuccess(String regId) {
				// Empty regIds are ignored, matching the manager's rule of storing only non-empty
				// tokens.
				if (!TextUtils.isEmpty(regId)) {
					PushTokenStore.getInstance().saveToken(regId);
				}
			}
		});
		// Because the manager skips empty results, this path never causes it to save a second
		// time.
		return "";
	}

	@Override
	public String getChannelName() {
		return "vivo";
	}

	@Override
	public void register(Context context) {
		boolean register = VivoRegister.register(context);
		if (register) {
			PushLog.info(getChannelName() + " register success ");
		} else {
			PushLog.error(getChannelName() + " register fail ");
		}
	}
}
