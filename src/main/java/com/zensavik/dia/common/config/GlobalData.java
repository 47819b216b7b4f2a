/*
 * Keeps app-wide runtime state: static version, device, screen and open-platform fields, plus a
 * lazily created singleton caching the signed-in user's UserInfoBean. init fills the statics,
 * loads the record stored under StorageKey.KEY_USER_INFO and pushes its access token and the
 * version into LorneRelWebViewConfig's tokens. Getters read the cache through getUserInfoByType
 * and fall back to "" when the bean, its MdUserBean or the field is empty; only getUserInfo and
 * getWxUserWxInfo reload from storage on a null cache. setUserInfoBean replaces, re-tokens and
 * saves, the update methods edit the cache in place, and deleteAllUserInfo wipes cache, storage
 * keys, OkGo's cache and the web token.
 */
package com.zensavik.dia.common.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zensavik.dia.common.bean.site.SiteDetailBean;
import com.zensavik.dia.common.bean.userinfo.MainHospitalBean;
import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean;
import com.zensavik.dia.common.bean.userinfo.UserConfigBean;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.utils.ScreenUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.lzy.okgo.db.CacheManager;
import com.lornerel.platform.analytics.LorneRelStatisticsManage;
import com.lornerel.platform.yysui.yyswebview.LorneRelWebViewConfig;

import storage.SpUtils;

public class GlobalData {
    public static double longitude;     // 经度
    public static double latitude;      // 纬度
    public static String ALI_PUSH_ID = ""; // 推送 id
    public static int VERSION_CODE;       //当前设备的app 的 version
    public static String VERSION_NAME = "";
    public static String FLAVOR = "";

    public static String DEVICE_ID = "";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private static volatile GlobalData instance;
    /**
     * Cached user record; null means no user is loaded, and every reader checks for it before
     * touching nested beans.
     */
    private UserInfoBean userInfoBean;
    /**
     * Placeholder width and height used until init overwrites both with the system display
     * metrics.
     */
    public static int widthPixels = 750;                        // 屏幕宽高
    public static int heightPixels = 1334;                       // 屏幕宽高
    public static String wxAppId = "";                          // 微信开放平台 的APPID
    public static String wxAppSecret = "";                          // 微信开放平台 的APPSECRET
    /**
     * Starts as an empty bean, so readers get a non-null object before anything assigns a loaded
     * configuration.
     */
    public static UserConfigBean userConfigBean = new UserConfigBean();         // 全局配置
    public static boolean SHOW_WIFI_VIEW = true;


    /**
     * 当前选择的 机构
     */
    public SiteDetailBean tempCacheMainSite;

    private GlobalData() {

    }

    /**
     * The outer null check skips locking once the instance exists; the inner check under the class
     * lock stops two threads that both saw null from creating two instances.
     */
    public static GlobalData getInstance() {
        if (instance == null) {
            synchronized (GlobalData.class) {
                if (instance == null) {
                    instance = new GlobalData();
                }
            }
        }
        return instance;
    }

    /**
     * Maps a field name to a value: "token" reads accessToken on UserInfoBean, the other names
     * read MdUserBean. Any empty field, unknown name or missing bean ends at the final return, so
     * "mobile" with a null mobile yields "".
     */
    private String getUserInfoByType(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        // Reads the field once so the checks and returns below act on one reference even if the
        // field is reassigned meanwhile.
        UserInfoBean userInfoBean = this.userInfoBean;
        if (userInfoBean == null) {
            return "";
        }
        if (TextUtils.equals(type, "token")) {
            if (!TextUtils.isEmpty(userInfoBean.accessToken)) {
                return userInfoBean.accessToken;
            }
        } else {
            MdUserBean mdUser = userInfoBean.getMdUser();
            if (mdUser == null) {
                return "";
            }
            if (TextUtils.equals(type, "mobile")) {
                if (!TextUtils.isEmpty(mdUser.mobile)) {
                    return mdUser.mobile;
                }
            } else if (TextUtils.equals(type, "email")) {
                if (!TextUtils.isEmpty(mdUser.email)) {
                    return mdUser.email;
                }
            } else if (TextUtils.equals(type, "nickname")) {
                if (!TextUtils.isEmpty(mdUser.nickname)) {
                    return mdUser.nickname;
                }
            } else if (TextUtils.equals(type, "avatar")) {
                if (!TextUtils.isEmpty(mdUser.avatar)) {
                    return mdUser.avatar;
                }
            } else if (TextUtils.equals(type, "signature")) {
                if (!TextUtils.isEmpty(mdUser.signature)) {
                    return mdUser.signature;
                }
            } else if (TextUtils.equals(type, "userId")) {
                // id is converted without an emptiness check, so once an MdUserBean exists this
                // branch returns its converted value rather than "".
                return String.valueOf(mdUser.id);
            }
        }
        return "";
    }

    /**
     * Storage errors are logged and swallowed, so a failed read looks to callers the same as no
     * stored user: null.
     */
    private UserInfoBean getUserInfoFromHawk() {
        UserInfoBean userInfoBean = null;
        try {
            userInfoBean = SpUtils.get(StorageKey.KEY_USER_INFO);
        } catch (Exception e) {
            YLogger.d("get user info from hawk error:" + e.getMessage());
        }
        return userInfoBean;
    }

    public static void initWx(String wxAppId, String wxAppSecret) {
        GlobalData.wxAppId = wxAppId;
        GlobalData.wxAppSecret = wxAppSecret;
    }

    /**
     * A failed write is only logged; the in-memory cache keeps the new value even though the
     * stored copy does not.
     */
    private void saveUseInfoIntoHawk(UserInfoBean userInfoBean) {
        try {
            SpUtils.put(StorageKey.KEY_USER_INFO, userInfoBean);
        } catch (Exception e) {
            YLogger.d("save user info with hawk error:" + e.getMessage());
        }
    }

    /**
     * 删除所有信息
     */
    public void deleteAllUserInfo() {
        // Clearing the cache first makes getters and isLogin report no user at once; the web token
        // is then set to "" directly rather than read back, and only the user record and article
        // search history keys are removed from storage.
        userInfoBean = null;
        SpUtils.remove(StorageKey.KEY_USER_INFO);
        SpUtils.remove(StorageKey.KEY_ARTICLE_SEARCH_HISTORY);
        CacheManager.getInstance().clear();

        // 更新H5 token
        LorneRelWebViewConfig.getInstance()
                .addToken("accessToken", "")
                .addToken("version", GlobalData.VERSION_NAME)
                .addToken("app-type", "android");

        LorneRelStatisticsManage.getInstance().logout();
    }

    /**
     * token
     */
    public String getAccessToken() {
        return getUserInfoByType("token");
    }

    public String getAvatar() {
        return getUserInfoByType("avatar");
    }


    /**
     * Unlike the getUserInfoByType getters, the value from getBackgroundImg is returned without an
     * emptiness fallback, so it comes back as the bean gives it.
     */
    public String getBackground() {
        UserInfoBean userInfoBean = this.userInfoBean;
        if (userInfoBean == null) {
            return "";
        }
        MdUserBean mdUser = userInfoBean.getMdUser();
        if (mdUser == null) {
            return "";
        }

        return mdUser.getBackgroundImg();
    }

    public String getEmail() {
        return getUserInfoByType("email");
    }

    public MainHospitalBean getMainHospital() {
        if (userInfoBean == null) {
            return null;
        }
        return userInfoBean.mainHospital;
    }

    public String getMobile() {
        return getUserInfoByType("mobile");
    }

    public String getNickname() {
        return getUserInfoByType("nickname");
    }

    public String getSignature() {
        return getUserInfoByType("signature");
    }

    public String getUserId() {
        return getUserInfoByType("userId");
    }

    /**
     * Parses the userId string: "123" gives 123, "" gives 0, and "-5" fails isDigitsOnly and gives
     * 0; a digit string beyond int range makes Integer.parseInt throw NumberFormatException.
     */
    public int getUserIdUseInt() {
        String userId = getUserInfoByType("userId");
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(userId)) {
            return Integer.parseInt(userId);
        }
        return 0;
    }


    /**
     * 用户信息
     */
    public MdUserBean getUserInfo() {
        if (userInfoBean != null) {
            return userInfoBean.getMdUser();
        } else {
            UserInfoBean userInfoBean = getUserInfoFromHawk();
            if (userInfoBean != null) {
                this.userInfoBean = userInfoBean;

                return this.userInfoBean.getMdUser();
            } else {
                return null;
            }
        }
    }

    /**
     * 微信用户信息
     */
    public MdUserWeixinBean getWxUserWxInfo() {
        // Same lazy reload as getUserInfo, returning the MdUserWeixinBean part of the record
        // instead.
        if (userInfoBean != null) {
            return userInfoBean.getMdUserWeixin();
        } else {
            UserInfoBean userInfoBean = getUserInfoFromHawk();
            if (userInfoBean != null) {
                this.userInfoBean = userInfoBean;

                return this.userInfoBean.getMdUserWeixin();
            } else {
                return null;
            }
        }
    }

    /**
     * Must run before code relies on getAccessToken or isLogin, since those read only the cache
     * and never reload it.
     */
    public void init(Context context, String version_name, int version_code, String device_id, String flavor) {
        GlobalData.VERSION_NAME = version_name;
        GlobalData.VERSION_CODE = version_code;
        GlobalData.FLAVOR = flavor;
        GlobalData.DEVICE_ID = device_id;

        // Screen size comes from Resources.getSystem(), not from the passed Context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        GlobalData.widthPixels = dm.widthPixels;
        GlobalData.heightPixels = dm.heightPixels;

        // 初始化个人信息
        userInfoBean = getUserInfoFromHawk();

        // The stored user is loaded just above so getAccessToken returns the saved token here; the
        // status bar height goes in as "safe-area-top" and web view debug is turned off.
        LorneRelWebViewConfig.getInstance()
                .addToken("accessToken", this.getAccessToken())
                .addToken("version", GlobalData.VERSION_NAME)
                .addToken("app-type", "android")
                .addToken("safe-area-top", String.valueOf(ScreenUtils.getStatusBarHeightWithDefaultValueUnitDp()))
                .setDebug(false)
        ;
    }

    /**
     * Login means a non-empty accessToken in the cache; a record that is stored but not yet loaded
     * counts as logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * 保存用户个人信息
     */
    public void setUserInfoBean(UserInfoBean userBean) {
        // The field must be set before the token refresh because getAccessToken reads it; passing
        // null pushes an empty token.
        this.userInfoBean = userBean;

        // 更新H5 token
        LorneRelWebViewConfig.getInstance()
                .addToken("accessToken", this.getAccessToken())
                .addToken("version", GlobalData.VERSION_NAME)
                .addToken("app-type", "android")
                .addToken("safe-area-top", String.valueOf(ScreenUtils.getStatusBarHeightWithDefaultValueUnitDp()));

        // 本地持久化
        saveUseInfoIntoHawk(userInfoBean);
    }

    /**
     * 设置用户个人信息（不持久化）
     */
    public void unSaveUserInfoBean(UserInfoBean userBean) {
        // Cache-only variant: no save and no "safe-area-top" token, so a later storage reload
        // brings back the previously saved record.
        this.userInfoBean = userBean;

        // 更新H5 token
        LorneRelWebViewConfig.getInstance()
                .addToken("accessToken", this.getAccessToken())
                .addToken("version", GlobalData.VERSION_NAME)
                .addToken("app-type", "android");
    }

    /**
     * Edits the cached MdUserBean in place with no save call, as do updateBackground and
     * updateSignature, unlike updateMasterSite and updateUserMobile; does nothing without a cached
     * user or MdUserBean.
     */
    public void updateAvatar(String avatar) {
        if (userInfoBean == null) {
            return;
        }

        MdUserBean mdUserBean = userInfoBean.getMdUser();
        if (mdUserBean == null) {
            return;
        }

        mdUserBean.avatar = avatar;
    }

    public void updateBackground(String background) {
        if (userInfoBean == null) {
            return;
        }

        MdUserBean mdUserBean = userInfoBean.getMdUser();
        if (mdUserBean == null) {
            return;
        }

        mdUserBean.background = background;
    }

    /**
     * Builds a fresh MainHospitalBean holding only id and logo, so other fields of the previous
     * one are not carried over, then saves; tempCacheMainSite is left as is.
     */
    public void updateMasterSite(int masterSiteId, String masterSiteLogo) {
        if (userInfoBean == null) {
            return;
        }

        MainHospitalBean mainHospital = new MainHospitalBean();
        mainHospital.mainHospitalId = masterSiteId;
        mainHospital.mainHospitalLogo = masterSiteLogo;

        userInfoBean.mainHospital = mainHospital;

        saveUseInfoIntoHawk(userInfoBean);
    }

    /**
     * 数据更新
     */
    public void updateSignature(String signature) {
        if (userInfoBean == null) {
            return;
        }

        MdUserBean mdUser = userInfoBean.getMdUser();
        if (mdUser == null) {
            return;
        }

        mdUser.signature = signature;
    }

    /**
     * 个人认证信息更新
     */
    public void updateUserIdentification(int identificationStatus) {
        // Sets the status on the cached MdUserBean, writes the same object back via setMdUser and
        // saves; nothing happens when no user or MdUserBean is cached.
        if (userInfoBean != null) {
            MdUserBean mdUserBean = userInfoBean.getMdUser();
            if (mdUserBean != null) {
                mdUserBean.identificationStatus = identificationStatus;
                userInfoBean.setMdUser(mdUserBean);

                saveUseInfoIntoHawk(userInfoBean);
            }
        }
    }

    /**
     * 设置个人信息 更新的信息
     */
    public void updateUserInfo(MdUserBean userInfoBean) {
        // Replaces the whole MdUserBean and saves, but only when a user record is already cached;
        // the web tokens are not refreshed here.
        if (this.userInfoBean != null) {
            this.userInfoBean.setMdUser(userInfoBean);

            saveUseInfoIntoHawk(this.userInfoBean);
        }
    }

    /**
     * 个人手机号
     */
    public void updateUserMobile(String mobile) {
        if (userInfoBean != null) {
            MdUserBean mdUserBean = userInfoBean.getMdUser();
            if (mdUserBean != null) {
                mdUserBean.mobile = mobile;
                userInfoBean.setMdUser(mdUserBean);

                saveUseInfoIntoHawk(userInfoBean);
            }
        }
    }

    /**
     * Like updateUserInfo, ignored when no user record is cached.
     */
    public void updateUserWxInfo(MdUserWeixinBean userWeixinBean) {
        if (userInfoBean != null) {
            this.userInfoBean.setMdUserWeixin(userWeixinBean);

            saveUseInfoIntoHawk(this.userInfoBean);
        }
    }
}
