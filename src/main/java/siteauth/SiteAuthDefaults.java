package siteauth;

import com.zensavik.dia.common.bean.site.auth.ISiteAuth;

/**
 * Values an ISiteAuth bean has no field for: department records carry no URL, specialty records
 * no department id.
 */
public final class SiteAuthDefaults {

    private SiteAuthDefaults() {
    }

    public static String url(ISiteAuth auth) {
        return "";
    }

    public static String departmentId(ISiteAuth auth) {
        return "";
    }
}
