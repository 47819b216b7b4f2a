/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served): the location client.
 * There is no positioning here: a started client reports, on the main thread, the location a test
 * gave setLocation (until clearLocation), else the one the system property dia.location holds
 * ("latitude,longitude"), else a failure (TypeCriteriaException). It cannot be built before privacy
 * consent is given.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static boolean agreePrivacy;
    private static String key;
    private static double[] location;

    private final LocationClientOption option;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public LocationClient(Context context, LocationClientOption option) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LocationClient: privacy agreement not accepted (setAgreePrivacy)");
        }
        this.option = option;
    }

    public static synchronized void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static synchronized void setKey(String ak) {
        key = ak;
    }

    /** The location every client reports from now on. */
    public static synchronized void setLocation(double latitude, double longitude) {
        location = new double[]{latitude, longitude};
    }

    public static synchronized void clearLocation() {
        location = null;
    }

    private static synchronized BDLocation currentLocation() {
        double[] point = location;
        String property = System.getProperty("dia.location");
        if (point == null && property != null && property.contains(",")) {
            String[] parts = property.split(",");
            point = new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        }
        if (point == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE);
        }
        return new BDLocation(BDLocation.TypeGpsLocation, point[0], point[1]);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) {
                    return;
                }
                BDLocation result = currentLocation();
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(result);
                }
            }
        });
    }

    public synchronized void stop() {
        started = false;
    }
}
