/*
 * Process-wide singleton around one Baidu LocationClient. registerLocationListener creates the
 * client on first use with high-accuracy bd09ll options, then registers the given listener and
 * replaces any earlier one. start and stop drive the client, and stop also unregisters the
 * listener. setAgreePrivacy and setSecretKey forward to LocationClient's static setters, and the
 * privacy flag is checked when the client is built, so those setters come first.
 */
package com.lornerel.platform.location;

import android.content.Context;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiDuMapLocationService
{
	/**
	 * volatile together with the second null check inside the lock makes sure only one instance is
	 * created and other threads see it fully built.
	 */
	private static volatile BaiDuMapLocationService instance;

	public static BaiDuMapLocationService getInstance()
	{
		if (null == instance)
		{
			synchronized (BaiDuMapLocationService.class)
			{
				if (null == instance)
				{
					instance = new BaiDuMapLocationService();
				}
			}
		}
		return instance;
	}

	/**
	 * Stays null until registerLocationListener builds it, and every method that uses it checks
	 * for that first.
	 */
	public LocationClient client;
	private boolean isAgreePrivacy;

	private BaiDuMapLocationService()
	{
	}

	public LocationClientOption getDefaultLocationClientOption()
	{
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		return option;
	}

	public BaseLocationListener baseLocationListener;

	public boolean isStart()
	{
		if (null == client)
		{
			Log.d("LocService", "isStart() LocationClient not init");
			return false;
		}
		return client.isStarted();
	}

	public BaiDuMapLocationService registerLocationListener(Context context, BaseLocationListener baseLocationListener)
	{
		if (!isAgreePrivacy)
		{
			Log.e("LocService", "BaiDuMapLocationService#registerLocationListener error:请先同意隐私协议，才能初始化成功SDk");
			Log.e("LocService", "详情见文档：https://lbsyun.baidu.com/index.php?title=android-privacy");
		}
		if (null == client)
		{
			try
			{
				// The application context keeps the long-lived client from holding the caller's
				// activity; if construction throws, client stays null and the next call tries
				// again.
				client = new LocationClient(context.getApplicationContext(), getDefaultLocationClientOption());
			}
			catch (Exception e)
			{
				Log.e("LocService", "BaiDuMapLocationService#registerLocationListener error:" + e);
			}
		}
		else
		{
			// Only one listener is kept at a time, so an existing one is unregistered before the
			// new one is stored.
			if (null != this.baseLocationListener)
			{
				unRegisterLocationListener();
			}
		}
		if (null == client)
		{
			Log.e("LocService", "LocationClient init fail");
			// Returning early leaves the previous baseLocationListener field unchanged and
			// registers nothing.
			return this;
		}
		this.baseLocationListener = baseLocationListener;
		client.registerLocationListener(this.baseLocationListener);
		return this;
	}

	/**
	 * 设置是否同意隐私协议
	 *
	 * @param isAgreePrivacy
	 */
	public void setAgreePrivacy(boolean isAgreePrivacy)
	{
		this.isAgreePrivacy = isAgreePrivacy;
		LocationClient.setAgreePrivacy(isAgreePrivacy);
	}

	/**
	 * @param secretKey 密钥
	 * @return
	 */
	public BaiDuMapLocationService setSecretKey(String secretKey)
	{
		LocationClient.setKey(secretKey);
		return this;
	}

	public void start()
	{
		if (null == client)
		{
			Log.d("LocService", "start() LocationClient not init");
			return;
		}
		if (!isStart())
		{
			client.start();
		}
	}

	public void stop()
	{
		if (null == client)
		{
			Log.d("LocService", "stop() LocationClient not init");
			return;
		}
		if (isStart())
		{
			client.stop();
			// Since stop drops the listener, a later start gets no results until
			// registerLocationListener is called again.
			unRegisterLocationListener();
		}
	}

	public void unRegisterLocationListener()
	{
		if (null != client && null != baseLocationListener)
		{
			client.unRegisterLocationListener(baseLocationListener);
			// Clearing the field keeps a second call from unregistering the same listener again.
			baseLocationListener = null;
		}
	}
}
