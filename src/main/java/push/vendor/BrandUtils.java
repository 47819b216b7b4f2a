/*
 * Classifies the device from Build.BRAND using case-insensitive name matches, which
 * PushChannelManager uses to choose one vendor channel.
 */
package push.vendor;

import android.os.Build;

/**
 * 厂商判断工具类
 */
public class BrandUtils {

	public static boolean isHuawei() {
		// Honor devices are treated as Huawei, so they get the Huawei channel.
		return Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor");
	}

	public static boolean isXiaomi() {
		// Redmi devices are treated as Xiaomi.
		return "Xiaomi".equalsIgnoreCase(Build.BRAND.toLowerCase()) || "Redmi".equalsIgnoreCase(Build.BRAND.toLowerCase());
	}

	public static boolean isOppo() {
		return "oppo".equalsIgnoreCase(Build.BRAND);
	}

	public static boolean isVivo() {
		return "vivo".equalsIgnoreCase(Build.BRAND);
	}

	public static boolean isMeizu() {
		return "meizu".equalsIgnoreCase(Build.BRAND);
	}
}
