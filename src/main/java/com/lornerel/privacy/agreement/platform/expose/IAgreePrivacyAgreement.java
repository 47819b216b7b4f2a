package com.lornerel.privacy.agreement.platform.expose;

/**
 * 同意隐私协议
 */
public interface IAgreePrivacyAgreement {

    /**
     * 同意/拒绝
     * @param agree 是否同意
     */
    void onAgreePrivacyAgreement(boolean agree);

}
