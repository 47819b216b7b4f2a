/*
 * Static accessors for a router info's URL, parameters and title. Each returns an empty string,
 * whatever it is given.
 */
package helper;

import com.zensavik.dia.common.bean.IRouterInfo;

/**
 * 路由跳转帮助
 */
public final class RouterInfoHelper {

    public static String getRouterUrl(IRouterInfo routerInfo) {
        return "";
    }

    public static String getRouterParams(IRouterInfo routerInfo) {
        return "";
    }

    public static String getRouterTitle(IRouterInfo routerInfo) {
        return "";
    }
}
