/*
 * Exposes three LiveData streams for the agreement screens and starts each request through the
 * repository registered on the PrivacyAgreementManager singleton. Each call passes the matching
 * LiveData, so results reach observers through it. The repository is looked up again on every
 * call, so one registered later is used from the next request on. When none is registered, each
 * method falls back differently.
 */
package com.lornerel.privacy.agreement.platform.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lornerel.privacy.agreement.platform.expose.IPrivacyAgreementRepository;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreementViewModel extends ViewModel {
    private final MutableLiveData<AgreeOrPrivacyAgreementBean> privacyAgreementUrlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Map<String,Object>> latestPrivacyAgreementLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> agreePrivacyAgreementLiveData = new MutableLiveData<>();

    /**
     * 查看隐私协议地址/服务协议地址.
     */
    public final void getPrivacyAgreementUrl() {
        IPrivacyAgreementRepository repository = PrivacyAgreementManager.Companion.getInstance().getPrivacyAgreementRepository();
        // With no repository nothing is posted, so observers of the URL LiveData get no update at
        // all.
        if (repository == null) {
            return;
        }
        repository.getPrivacyAgreementUrl(privacyAgreementUrlLiveData);
    }

    /**
     * 获取最新的隐私协议.
     */
    public final void getLatestPrivacyAgreement() {
        IPrivacyAgreementRepository repository = PrivacyAgreementManager.Companion.getInstance().getPrivacyAgreementRepository();
        if (repository == null) {
            // An empty map is posted so observers still receive a value instead of waiting.
            latestPrivacyAgreementLiveData.postValue(MapsKt.emptyMap());
            return;
        }
        repository.getLatestPrivacyAgreement(latestPrivacyAgreementLiveData);
    }

    /**
     * 同意隐私协议.
     */
    public final void agreePrivacyAgreement(String versionCode) {
        Intrinsics.checkNotNullParameter(versionCode, "versionCode");
        IPrivacyAgreementRepository repository = PrivacyAgreementManager.Companion.getInstance().getPrivacyAgreementRepository();
        if (repository == null) {
            // 0 is posted as the result when no repository is registered, so observers are not
            // left waiting.
            agreePrivacyAgreementLiveData.postValue(0);
            return;
        }
        repository.agreePrivacyAgreement(versionCode,agreePrivacyAgreementLiveData);
    }

    public final MutableLiveData<AgreeOrPrivacyAgreementBean> getPrivacyAgreementUrlLiveData() {
        return privacyAgreementUrlLiveData;
    }

    public final MutableLiveData<Map<String,Object>> getLatestPrivacyAgreementLiveData() {
        return latestPrivacyAgreementLiveData;
    }

    public final MutableLiveData<Integer> getAgreePrivacyAgreementLiveData() {
        return agreePrivacyAgreementLiveData;
    }
}
