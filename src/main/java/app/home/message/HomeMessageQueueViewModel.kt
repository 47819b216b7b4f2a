/*
 * Builds the queue of home-screen pop-up notices and signals through a LiveData flag when it is
 * ready. It asks the server in turn for the privacy agreement status, the new app version, the
 * home ads and the user config notices, then checks a code taken from the clipboard. Each result
 * that qualifies goes into the shared NoticeCache singleton. Each network call runs on
 * Dispatchers.IO, and the coroutine resumes in viewModelScope before the next step. Observers of
 * getFinished() can then take the notices they need out of NoticeCache.
 */
package app.home.message

import account.UserConfigRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.NewVersionBean
import com.zensavik.dia.common.bean.PrivacyAgreementBean
import com.zensavik.dia.common.bean.priroro.PriroRoCheckBean
import com.zensavik.dia.common.bean.userinfo.HomeAdNoticeBean
import com.zensavik.dia.common.bean.userinfo.UserConfigBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import priroro.PriroRoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeMessageQueueViewModel(application: Application) : AndroidViewModel(application) {

    private val userConfigRepository = UserConfigRepository()
    private val appVersionRepository = NewVersionRepository()
    private val privacyRepository = PrivacyAgreementRepository()
    private val priroRoRepository = PriroRoRepository()
    private val homeAdRepository = HomeAdRepository()

    /**
     * Set to true either at once, when notices are already cached, or after every fetch step has
     * run; it is never reset to false.
     */
    private val finished = MutableLiveData<Boolean>()

    /**
     * Only clipboard text starting with "YYS" is sent to checkCode; empty or other text gives null
     * without any request.
     */
    private suspend fun fetchPriroRoCheck(): PriroRoCheckBean? {
        return withContext(Dispatchers.IO) {
            val content: String = SystemUtils.copyContentFromClipboard(getApplication<Application>())
            YLogger.i("copyContentFromClipboard:${content}")
            //剪贴板内容以 YYS 开头时才去校验，校验前先清空剪贴板
            if (content.isEmpty() || !content.startsWith("YYS")) {
                null
            } else {
                // The clipboard is cleared before the check, so the next load reads empty text and
                // skips the request; the clear result is only logged, and the check runs either
                // way.
                val copyResult =
                    SystemUtils.copyContentToClipboard(getApplication<Application>(), "")
                YLogger.i("priroRoCheckCode copyContentToClipboard result:" + copyResult)
                val httpResult: HttpResult<PriroRoCheckBean?> =
                    priroRoRepository.checkCode(content)
                val priroRoCheckBean: PriroRoCheckBean? = httpResult.data
                priroRoCheckBean
            }
        }
    }

    private suspend fun fetchHomeAds(): HomeAdNoticeBean? {
        return withContext(Dispatchers.IO) {
            val pair = homeAdRepository.fetchHomeAdNotice()
            pair.data
        }
    }

    fun loadMessages() {
        // Any single leftover notice in the cache is enough to skip every request below and report
        // finished at once.
        if (!NoticeCache.isEmpty()) {
            finished.value = true
            return
        }
        // The steps run one after another, each awaited before the next starts, so a slow request
        // delays all the later ones.
        viewModelScope.launch {
            val bean = withContext(Dispatchers.IO) {
                val httpResult: HttpResult<PrivacyAgreementBean?> =
                    privacyRepository.fetchLatestPrivacyAgreement()
                httpResult.data
            }
            if (bean != null) {
                // The privacy notice is only cached when the bean says the dialog must be shown.
                if (!bean.needShowPrivacyAgreementDialog()) {
                    //不需要显示隐私协议弹窗
                } else {
                    //需要显示隐私协议弹窗
                    NoticeCache.addNotice("source_privacy", bean)
                }
            }

            val appVersionBean = withContext(Dispatchers.IO) {
                appVersionRepository.fetchNewVersion().data
            }
            // A null version result is passed in as is; addNotice drops null notices.
            NoticeCache.addNotice(
                "source_app_version",
                appVersionBean as NewVersionBean?
            )

            val homeAdNoticeBean = fetchHomeAds()
            if (homeAdNoticeBean != null) {
                NoticeCache.addNotice("source_home_ads", homeAdNoticeBean)
            }

            val userConfigResult =
                withContext(Dispatchers.IO) {
                    userConfigRepository.fetchUserConfig().data
                }
            // A null config result gives a null list here, which addNotices ignores.
            NoticeCache.addNotices((userConfigResult as UserConfigBean?)?.notices)
            val priroRoCheckBean = fetchPriroRoCheck()
            if (priroRoCheckBean != null) {
                // The check result is cached only when its isShowDialog flag is set.
                if (priroRoCheckBean.isShowDialog) {
                    NoticeCache.addNotice(
                        "source_flower_coffee",
                        priroRoCheckBean
                    )
                }
            }
            // Runs on the viewModelScope context after withContext returns, so a plain value
            // assignment is used.
            finished.value = true
        }
    }

    fun getFinished(): LiveData<Boolean> = finished
}
