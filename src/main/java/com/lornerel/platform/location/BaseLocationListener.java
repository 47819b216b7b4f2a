/*
 * Baidu location listener base that filters results before subclasses see them. A null result or
 * one of the listed failure location types is logged at error level. Every other result is passed
 * on as latitude and longitude to onLocationCallBack, which subclasses implement.
 */
package com.lornerel.platform.location;

import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public abstract class BaseLocationListener extends BDAbstractLocationListener
{
	@Override
	public void onReceiveLocation(BDLocation location)
	{
		// 获取有效定位获取到的有效地理坐标
		String message;
		if (null == location)
		{
			message = "onReceiveLocation: BDLocation=null or BDLocation.TypeServerError";
		}
		else if (location.getLocType() == 68)
		{
			message = "onReceiveLocation: 网络请求失败,基站离线定位结果";
		}
		else if (location.getLocType() == 67)
		{
			message = "onReceiveLocation: 离线定位失败";
		}
		else if (location.getLocType() == 63)
		{
			message = "onReceiveLocation: 网络连接失败";
		}
		else if (location.getLocType() == 167)
		{
			message = "onReceiveLocation: 服务端网络定位失败，可以反馈IMEI号和大体定位时间到feedback@support.example，会有人追查原因";
		}
		else if (location.getLocType() == 62)
		{
			message = "onReceiveLocation: 无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
		}
		else
		{
			onLocationCallBack(location.getLatitude(), location.getLongitude());
			return;
		}
		// Failures are only logged, so the subclass receives no callback for them.
		Log.e("LocService", message);
	}

	/**
	 * 百度地图回调的坐标
	 */
	public abstract void onLocationCallBack(double latitude, double longtitude);
}
