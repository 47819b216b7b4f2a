/*
 * Exposes the PushTokenStore singleton through static entry points. initApplication sets up the
 * store with the application context. registerDelay and registerNotificationChannel register
 * channel KEY_CHANNEL_ID with the store, and the two getters read the ids back from it.
 * injectIfNeededIn hands an activity to PushInitFragment, which uploads those ids.
 */
package com.lornerel.platform.push

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.lornerel.platform.push.ui.PushInitFragment

import pushcore.PushTokenStore

object TPushConfig {
    const val KEY_CHANNEL_ID = "1"

    /**
     * 初始化推送账号系统
     */
    @JvmStatic
    fun initApplication(appContext: Context, debug: Boolean) {
        PushTokenStore.getInstance().init(appContext.applicationContext, debug)
    }

    /**
     * 处理透明推送页并开启初始化
     */
    @JvmStatic
    fun injectIfNeededIn(activity: FragmentActivity) {
        PushInitFragment.injectIfNeededIn(activity)
    }

    /**
     * 延迟注册推送
     */
    @JvmStatic
    fun registerDelay(appContext: Context) {
        PushTokenStore.getInstance().register(appContext.applicationContext, KEY_CHANNEL_ID, "示例应用", "").delay(appContext)
    }

    /**
     * 直接注册推送
     */
    @JvmStatic
    fun registerNotificationChannel(appContext: Context) {
        PushTokenStore.getInstance().register(appContext.applicationContext, KEY_CHANNEL_ID, "示例应用", "")
    }

    /**
     * 获取阿里推送id
     * @return 阿里推送id
     */
    fun getAliPushId(): String {
        return PushTokenStore.getInstance().aliPushId
    }

    /**
     * 获取官方推送id
     * @return 官方推送id
     */
    fun getOfficialId(): String {
        // A null official id becomes an empty string, so callers can test it with isNotEmpty
        // alone.
        return PushTokenStore.getInstance().officialId ?: ""
    }
}
