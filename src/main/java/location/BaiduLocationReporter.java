/*
 * Receives location fixes from the Baidu location service and stores them in GlobalData. When a
 * user is logged in, it uploads them to the server. It then hands each fix either to a weakly held
 * callback or to EventBus subscribers, and after that stops the shared location service.
 */
package location;

import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.lornerel.platform.location.BaseLocationListener;

import java.lang.ref.WeakReference;

import collection.ParamMap;
import org.greenrobot.eventbus.EventBus;

public class BaiduLocationReporter extends BaseLocationListener {
    /**
     * Reused across uploads; each call overwrites lat and lng.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();
    private WeakReference<LocationCallback> listenerRef;

    public BaiduLocationReporter() {
    }

    /**
     * Skips the upload when no user is logged in; the server result and any failure are ignored.
     */
    public void postLocation(double latitude, double longitude) {
        boolean islogin = GlobalData.getInstance().isLogin();
        if (islogin) {
            params.put("lat", latitude);
            params.put("lng", longitude);
            Api.post(
                    HttpUrlList.MDUSER_ADD_ADDRESS
                    , "dev0000-BaiduLocationListener"
                    , params
                    , new OnServerCallBack<HttpResult<Object>, Object>() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onFailure(int code, String error) {
                        }
                    });
        }
    }

    @Override
    public void onLocationCallBack(double latitude, double longitude) {
        GlobalData.latitude = latitude;
        GlobalData.longitude = longitude;
        YLogger.d("latitude = " + latitude + " longitude = " + longitude);
        postLocation(latitude, longitude); //post location
        // The callback is held weakly. If none was given, or it has been collected, a
        // "location_success" MessageEvent goes to EventBus instead. So exactly one of the two
        // fires.
        if (listenerRef != null) {
            LocationCallback listener = listenerRef.get();
            if (listener != null) listener.onLocation(latitude, longitude);
            else EventBus.getDefault().post(new MessageEvent<>("location_success"));
        } else EventBus.getDefault().post(new MessageEvent<>("location_success"));
        // Stops the service after each fix, so a further location needs the service to be started
        // again.
        BaiDuMapLocationService.getInstance().stop();
    }

    /**
     * A null listener leaves listenerRef null, which sends every fix to EventBus. The weak
     * reference does not keep the callback alive while this reporter is still registered.
     */
    public BaiduLocationReporter(LocationCallback listener) {
        if (listener != null) this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Implemented by callers that want the fix directly instead of through EventBus.
     */
    public interface LocationCallback {
        void onLocation(double latitude, double longitude);
    }
}
