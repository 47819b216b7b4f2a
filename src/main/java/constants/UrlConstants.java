package constants;

import com.zensavik.dia.common.config.url.HttpUrlList;

/**
 * The agreement pages of the H5 server.
 */
public class UrlConstants {
    public static final String PRIVACY_PROTOCOL_URL = HttpUrlList.H5_PRIVACY_PROTOCOL_URL;
    public static final String USER_AGREEMENT_URL = HttpUrlList.H5_USER_AGREEMENT;
}
