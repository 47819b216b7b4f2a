/*
 * Defines how callers obtain privacy agreement data: the repository methods deliver their results
 * by posting into a MutableLiveData the caller supplies, and the Companion helpers read fields out
 * of the returned map. The string constants name those map keys and appear both on the interface
 * and, with equal values, inside Companion, which is reached through COMPANION. Each helper treats
 * a null or empty map, a missing key, or a value of the wrong type alike and falls back to a
 * default.
 */
package com.lornerel.privacy.agreement.platform.expose;

import androidx.lifecycle.MutableLiveData;

import com.lornerel.privacy.agreement.platform.viewmodel.AgreeOrPrivacyAgreementBean;

import java.util.Map;

public interface IPrivacyAgreementRepository {

    String AGREE_AGREEMENT_URL = "agreeAgreementUrl";
    String AGREE_STATUS = "agreeStatus";
    String DEFAULT_LATEST_PRIVACY_AGREEMENT_VERSION_CODE = "0";
    String PRIVACY_AGREEMENT_URL = "privacyAgreementUrl";
    String VERSION_CODE = "versionCode";
    String VERSION_URL = "versionUrl";
    /**
     * This is the single shared Companion instance; the constructor is private, so no other code
     * can create one.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * 最新隐私协议信息 Map
     */
    void getLatestPrivacyAgreement(MutableLiveData<Map<String, Object>> observer);

    /**
     * 获取最新隐私协议地址
     */
    void getPrivacyAgreementUrl(MutableLiveData<AgreeOrPrivacyAgreementBean> observer);

    /**
     * 同意隐私协议
     */
    void agreePrivacyAgreement(String versionCode, MutableLiveData<Integer> observer);

    final class Companion {

        static final Companion $$INSTANCE = new Companion();

        /** 版本号 Key */
        public static final String VERSION_CODE = "versionCode";

        /** 默认隐私协议版本号 */
        public static final String DEFAULT_LATEST_PRIVACY_AGREEMENT_VERSION_CODE = "0";

        /** 隐私协议 Bundle Key */
        public static final String PRIVACY_AGREEMENT_URL = "privacyAgreementUrl";

        /** 同意状态 Key */
        public static final String AGREE_STATUS = "agreeStatus";

        /** 版本地址 Key */
        public static final String VERSION_URL = "versionUrl";

        /** 同意协议地址 Key */
        public static final String AGREE_AGREEMENT_URL = "agreeAgreementUrl";

        private Companion() {}

        /**
         * 获取版本号 versionCode
         *
         * @param bundle 服务上获取的数据版本号 Bundle
         * @return 版本号 versionCode 为空时默认返回长度为0的字串
         */
        public final String getVersionCode(final Map<String, ? extends Object> bundle) {

            var versionCode = "";

            if (bundle == null || bundle.isEmpty()) {
                return versionCode;
            }

            // Only a String value is used; a value of another type, for example the number 3
            // stored as an Integer, leaves the result as the empty string.
            Object temp = bundle.get(VERSION_CODE);
            if (temp instanceof String) {
                versionCode = (String) temp;
            }

            return versionCode;
        }

        /**
         * 获取版本地址 url
         *
         * @param bundle 服务上获取的数据版本地址 Bundle
         * @return 版本地址 url 为空时默认返回长度为0的字串
         */
        public final String getVersionUrl(final Map<String, ? extends Object> bundle) {

            var versionUrl = "";

            if (bundle == null || bundle.isEmpty()) {
                return versionUrl;
            }

            Object temp = bundle.get(VERSION_URL);
            // The same rule as getVersionCode applies: a non-String value gives the empty string.
            return temp instanceof String ? (String) temp : versionUrl;
        }

        /**
         * 是否显示隐私协议弹窗 (agreeStatus 为 1 时显示)
         *
         * @param bundle 服务上获取的数据 Bundle
         * @return true -> 显示隐私协议弹窗 false -> 不显示
         */
        public final boolean isShowPrivacyAgreementDialog(final Map<String, ? extends Object> bundle) {

            var isShowDialog = false;

            if (bundle == null || bundle.isEmpty()) {
                return isShowDialog;
            }

            Object temp = bundle.get(AGREE_STATUS);
            // This is true only for an Integer equal to 1; an agreeStatus of Integer 0, the string
            // "1", or a Long 1 all yield false.
            isShowDialog = (temp instanceof Integer ? (Integer) temp : 0) == 1;

            return isShowDialog;
        }

    }

}
