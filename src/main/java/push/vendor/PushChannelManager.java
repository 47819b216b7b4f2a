/*
 * Process-wide singleton that picks one vendor channel from the device brand, registers it, and
 * later asks it for a token to store in PushTokenStore. init must run before requestPushId; until
 * then channel is null and requestPushId returns at once. On an unrecognised brand, every vendor
 * SDK is registered but no channel is kept, so requestPushId fetches nothing there.
 */
package push.vendor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import pushcore.PushLog;
import pushcore.PushTokenStore;

/**
 * 厂商推送管理
 */
public class PushChannelManager {
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile PushChannelManager instance;
	private PushChannel channel = null;
	private Context context;

	private PushChannelManager() {
	}

	public static PushChannelManager getInstance() {
		// The first check avoids taking the lock once the instance exists, and the second stops
		// two racing threads from each creating one.
		if (instance == null) {
			synchronized (PushChannelManager.class) {
				if (instance == null) {
					instance = new PushChannelManager();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		PushLog.info("current brand is:" + Build.BRAND);
		// Each check matches different brand names, so at most one branch applies and only one
		// channel is created.
		if (BrandUtils.isHuawei()) {
			channel = new HuaweiPushChannel();
		} else if (BrandUtils.isVivo()) {
			channel = new VivoPushChannel();
		} else if (BrandUtils.isMeizu()) {
			channel = new MeizuPushChannel();
		} else if (BrandUtils.isOppo()) {
			channel = new OppoPushChannel();
		} else if (BrandUtils.isXiaomi()) {
			channel = new XiaomiPushChannel();
		} else {
			//尝试注册各个推送SDK
            new HuaweiPushChannel().register(context);
            new VivoPushChannel().register(context);
            new MeizuPushChannel().register(context);
            new OppoPushChannel().register(context);
            new XiaomiPushChannel().register(context);
		}
		// Reading the field into a local means the null check and the call both use the same
		// object.
		PushChannel channel = this.channel;
		if (channel != null) {
			channel.register(context);
		}
	}

	public void requestPushId() {
		PushChannel channel = this.channel;
		if (channel == null) {
			return;
		}
		try {
			// Uses the context saved by init. For Vivo the result is always empty, and its token
			// is saved by its own callback instead.
			String pushId = channel.getPushId(context);
			PushLog.info(channel.getChannelName() + "#tryGetAssistantChannelId success pushId:" + pushId);
			// Empty ids are not saved, so a failed lookup leaves any stored token in place.
			if (!TextUtils.isEmpty(pushId)) {
				PushTokenStore.getInstance().saveToken(pushId);
			}
		} catch (Exception e) {
			PushLog.error(channel.getChannelName() + "#tryGetAssistantChannelId error:" + e);
		}
	}
}
