/*
 * Opens a location in one of two external map apps after checking that the app is installed. A
 * centred toast appears when the app is missing or fails to start. openBaiDuMap puts the
 * coordinate strings straight into its URI. openGaoDeMap first runs the doubles through
 * bd_decrypt, which appends the converted lat and lon parameters.
 */
package com.zensavik.dia.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.math.BigDecimal;

public class OpenLocalMapUtil {
    private static double x_pi = 52.35987755982988;
    private static final String KEY_BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String KEY_GAODE_PACKAGE = "com.autonavi.minimap";

    //判断是否安装高德地图
    public static boolean isGdMapInstalled(Context context) {
        return isInstallPackage(context, KEY_GAODE_PACKAGE);
    }

    //判断是否安装百度地图
    public static boolean isBaiduMapInstalled(Context context) {
        return isInstallPackage(context, KEY_BAIDU_PACKAGE);
    }

    //判断是否安装了对应的包
    private static boolean isInstallPackage(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // this is mapped to false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //打开百度地图
    public static void openBaiDuMap(Context context, String address, String locationLatitude, String locationLongitude) {
        if (!isBaiduMapInstalled(context)) {
            ToastUtils.showCenterToast(context, "你还未安装百度地图");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(KEY_BAIDU_PACKAGE);
            // The marker location is latitude, then a comma, then longitude, with the address as
            // its title.
            intent.setData(Uri.parse("baidumap://map/marker?location=" + locationLatitude + "," + locationLongitude + "&title=" + address
                    + "&traffic=off&src=com.zensavik.dia"));
            context.startActivity(intent); //启动调用
        } catch (Exception e) {
            ToastUtils.showCenterToast(context, "启动百度地图失败,请稍后再试");
        }
    }

    //打开高德地图
    public static void openGaoDeMap(Context context, String address, double locationLatitude, double locationLongitude) {
        if (!isGdMapInstalled(context)) {
            ToastUtils.showCenterToast(context, "你还未安装高德地图");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(KEY_GAODE_PACKAGE);
            // Longitude goes first, matching bd_decrypt's parameter order, and the lat and lon
            // parameters it returns are appended after poiname.
            String data = "androidamap://viewMap?sourceApplication=" + "示例应用" + "&poiname=" + address + bd_decrypt(locationLongitude, locationLatitude)+"&dev=0";
            intent.setData(Uri.parse(data));
            context.startActivity(intent);

        } catch (Exception e) {
            ToastUtils.showCenterToast(context, "启动高德地图失败,请稍后再试");
        }
    }

    static String bd_decrypt(double gg_lon, double gg_lat) {
        // Shifts both coordinates by small fixed offsets and takes the radius and angle of the
        // shifted point, each with a small sinusoidal correction. It then converts back, with
        // latitude as z times sin(theta) and longitude as z times cos(theta).
        double x = gg_lon - 0.0065, y = gg_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);

        return "&lat=" + dataDigit(6, z * Math.sin(theta)) + "&lon=" + dataDigit(6, z * Math.cos(theta));
    }

    static double dataDigit(int r, double value) {
        BigDecimal b = new BigDecimal(value);
        // Rounds to 6 decimal places half-up, so 116.4039996 becomes 116.404.
        return b.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
