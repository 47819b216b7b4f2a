package com.zensavik.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.RequestApi;
import com.zensavik.module.common.ResponseListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Follows the GPS position. While location upload is on, each new position of a logged-in user is
 * sent to the server (user/location/update).
 */
public class GpsManager implements LocationListener {

    private static GpsManager mInstance;

    private Context mContext;
    private LocationManager mLocationManager;
    private HttpRequestProxy mHttpRequestProxy;
    private boolean mUploadLocation;
    private double mLongitude;
    private double mLatitude;

    private GpsManager(Context context) {
        mContext = context.getApplicationContext();
        mHttpRequestProxy = new HttpRequestProxy(mContext, "GpsManager");
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mLongitude = last.getLongitude();
                mLatitude = last.getLatitude();
            }
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 100, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no GPS provider: the position stays 0
        }
    }

    public static synchronized GpsManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GpsManager(context);
        }
        return mInstance;
    }

    public void setUploadLocation(boolean uploadLocation) {
        mUploadLocation = uploadLocation;
        if (uploadLocation) {
            uploadLocation();
        }
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    private void uploadLocation() {
        if (Global.user == null || (mLongitude == 0 && mLatitude == 0)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", String.valueOf(mLongitude));
        params.put("latitude", String.valueOf(mLatitude));
        mHttpRequestProxy.doAsynGetRequest(Tool.buildUrl(RequestApi.ACTION_USER_LOCATION_UPDATE.getApiValue(), params),
                new ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(int code, String message, JSONObject jsonObject) {
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    @Override
    public void onLocationChanged(Location location) {
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        if (mUploadLocation) {
            uploadLocation();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
