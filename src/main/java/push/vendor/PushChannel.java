package push.vendor;

import android.content.Context;

/**
 * Contract for one vendor push SDK: it registers the SDK, names the channel and returns its token.
 */
public interface PushChannel {
	String getPushId(Context context);

	String getChannelName();

	void register(Context context);
}
