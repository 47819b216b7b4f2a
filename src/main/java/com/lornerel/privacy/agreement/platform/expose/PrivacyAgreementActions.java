/*
 * Leaves the remaining IPrivacyAgreementActions members to subclasses and routes
 * seeAgreeOrPrivacyAgreement to the interface's DefaultImpls, passing this so the default code
 * runs against the subclass.
 */
package com.lornerel.privacy.agreement.platform.expose;

import android.content.Context;

/**
 * 辅助类
 */
public abstract class PrivacyAgreementActions implements IPrivacyAgreementActions {

    /**
     * 查看协议 (同意/隐私)
     *
     * @param context 上下文
     */
    @Override
    public void seeAgreeOrPrivacyAgreement(final Context context,
            final boolean isLogout,
            final boolean isFragment,
            final boolean see_who) {
        IPrivacyAgreementActions.DefaultImpls.seeAgreeOrPrivacyAgreement(this, context, isLogout, isFragment, see_who);
    }

}
