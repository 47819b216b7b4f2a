/*
 * Huawei channel that registers through the Alibaba HuaWeiRegister helper and reads the HMS token
 * using the app id found in the manifest meta-data.
 */
package push.vendor;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.huawei.hms.aaid.HmsInstanceId;

import pushcore.PushLog;

class HuaweiPushChannel implements PushChannel {
    @Override
	public String getPushId(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // If the manifest has no meta-data bundle, the resulting exception is caught below and
            // an empty id is returned.
            String appId = appInfo.metaData.getString("com.huawei.hms.client.appid");
            if (!TextUtils.isEmpty(appId)) {
                // The stored value may carry an "appid=" prefix, which is stripped so that only
                // the bare id reaches getToken.
                appId = appId.replace("appid=", "");
            } else {
                appId = "";
            }
            return HmsInstanceId.getInstance(context).getToken(appId, "HCM");
        } catch (Exception e) {
            // Any failure, including a failed token request, is logged here and falls through to
            // an empty result, which PushChannelManager treats as no token.
            PushLog.error("HuaweiAssistantChannel getPushId error:" + e.getMessage());
        }
        return "";
    }

@Override
public String getChannelName() {
	return "huawei";
}

@Override
public void register(Context context) {
	// The cast requires getApplicationContext to return an Application; any other context type
	// throws ClassCastException here.
	boolean register = HuaWeiRegister.register((Application)context.getApplicationContext());
	if (register) {
		PushLog.info(getChannelName() + " register success ");
	} else {
		PushLog.error(getChannelName() + " register fail ");
	}
}
}
