/*
 * Holds process-wide agreement settings in one lazily created instance: the app name, the
 * identification color, the cached agreement URLs, and the repository and action hooks that the
 * app registers. The name and color are resolved on first read when they were not registered. The
 * URLs are filled by the cacheUrl overloads and read by the preview helper.
 */
package com.lornerel.privacy.agreement.platform.expose

import android.content.Context
import android.graphics.Color
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementUtils
import com.lornerel.privacy.agreement.platform.viewmodel.AgreeOrPrivacyAgreementBean

class PrivacyAgreementManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first reads share one instance.
         */
        val instance: PrivacyAgreementManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrivacyAgreementManager() }
    }

    /**
     * App名称，未设置时通过 PrivacyAgreementUtils 获取
     * @param context Context
     * @return String
     */
    fun getAppName(context: Context): String {
        // An empty name counts as unset, so the utility lookup runs until it returns a non-empty
        // name; after that the cached value is returned.
        if (_appName.isNotEmpty()) return _appName
        _appName = PrivacyAgreementUtils.getAppName(context)
        return _appName
    }

    private var _appName: String = ""

    /**
     * 隐私用户协议
     */
    var privacyAgreementUrl = ""

    /**
     * 同意隐私用户协议
     */
    var agreeAgreementUrl = ""

    /**
     * 新隐私协议
     */
    var privacyAgreementNewUrl = ""

    fun cacheUrl(previewUrl: AgreeOrPrivacyAgreementBean?){
        // A null bean or null fields reset the cached URLs to empty rather than keeping old
        // values.
        privacyAgreementUrl = previewUrl?.privacyAgreementUrl ?: ""
        agreeAgreementUrl = previewUrl?.agreeAgreementUrl ?: ""
    }
    fun cacheUrl(privacyAgreementNewUrl: String){
        this.privacyAgreementNewUrl = privacyAgreementNewUrl
    }
    fun cacheUrl(privacyAgreementUrl: String, agreeAgreementUrl: String){
        this.privacyAgreementUrl = privacyAgreementUrl
        this.agreeAgreementUrl = agreeAgreementUrl
    }

    /**
     * 注册
     *
     * @param appName App名称
     * @param identificationColor Int 识别码颜色
     * @param privacyAgreementRepository IPrivacyAgreementRepository
     * @param privacyAgreementActions IPrivacyAgreementActions
     */
    fun register(
        appName: String,
        identificationColor: Int,
        privacyAgreementRepository: IPrivacyAgreementRepository? = null,
        privacyAgreementActions: IPrivacyAgreementActions? = null
    ) {
        // Overwrites all four settings; passing null for the repository or actions clears any
        // earlier registration.
        _appName = appName
        _identificationColor = identificationColor
        _privacyAgreementRepository = privacyAgreementRepository
        _privacyAgreementActions = privacyAgreementActions
    }


    private var _identificationColor: Int = 0

    private var _privacyAgreementRepository: IPrivacyAgreementRepository? = null

    private var _privacyAgreementActions: IPrivacyAgreementActions? = null

    /**
     * 识别码颜色，未设置时默认 #FF222222
     */
    fun getIdentificationColor(): Int {
        // Zero counts as unset, so registering the color 0 still yields the default after the
        // first read.
        if (_identificationColor != 0) return _identificationColor
        _identificationColor =  Color.parseColor("#FF222222")
        return _identificationColor
    }


    fun getPrivacyAgreementActions(): IPrivacyAgreementActions? {
        return _privacyAgreementActions
    }

    fun getPrivacyAgreementRepository(): IPrivacyAgreementRepository? {
        return _privacyAgreementRepository
    }
}
