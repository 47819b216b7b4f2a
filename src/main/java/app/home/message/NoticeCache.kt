/*
 * Keeps pending notices in a process-wide singleton, keyed by source name and limited to a fixed
 * set of allowed sources. Producers such as the home view model call addNotice or addNotices.
 * Consumers call takeNotice, which removes the entry, so each stored notice is handed out once.
 * isEmpty lets a loader skip fetching while notices are still waiting.
 */
package app.home.message

import collection.ParamMap
import com.zensavik.dia.common.bean.INotice
import com.zensavik.dia.common.bean.userinfo.NoticesBean

object NoticeCache {

    /**
     * Notices whose source is not in this set are dropped without any error.
     */
    private val allowedModules: Set<String> by lazy {
        setOf(
            "source_splash_ad",
            "source_external_open_app",
            "source_push_open_app",
            "app_home_page",
            "source_home_ads",
            "md_hospital_main",
            "my_center",
            "source_privacy",
            "source_app_version",
            "source_flower_coffee",
            "tool_list"
        )
    }

    private val notices: ParamMap<String, INotice> by lazy {
        ParamMap<String, INotice>()
    }

    /**
     * 添加公告
     *
     * @param noticeSource 公告所属的模块，为null或空时不添加
     * @param notice 公告内容，为null时不添加
     */
    fun addNotice(noticeSource: String?, notice: INotice?) {
        if (notice == null) {
            return
        }
        if (noticeSource.isNullOrEmpty()) {
            return
        }
        if (allowedModules.contains(noticeSource)) {
            //只缓存几个模块的公告
            notice.noticeTypeStr = noticeSource
            notices.put(noticeSource, notice)
        }
    }

    /**
     * @param notices 添加全局公告，只添加 imgUrl 不为空且 module 在 allowedModules 中的公告
     */
    fun addNotices(
        notices: List<NoticesBean>?
    ) {
        // Filtering uses module, but the key passed on is noticeTypeStr, so that value must also
        // be non-empty and allowed, or addNotice drops the notice.
        notices?.filter { notice ->
            notice.isGlobalNotice() && !notice.imgUrl.isNullOrEmpty() && notice.module in allowedModules
        }?.forEach {
            addNotice(it.noticeTypeStr, it)
        }
    }

    /**
     * @param noticeSource 模块 ：不能为null,不能为空
     * @return noticeSource:null或空、或notices不包含noticeSource的时候，返回null；否则移除并返回该公告
     */
    fun takeNotice(noticeSource: String?): INotice? {
        if (noticeSource.isNullOrEmpty()) {
            return null
        }
        // Example: after addNotice("source_privacy", bean), the first takeNotice("source_privacy")
        // returns bean and removes it, and a second call returns null.
        var notice = notices.get(noticeSource)
        if (notice == null) {
            removeNotice(noticeSource)
            return null
        } else {
            notices.remove(noticeSource)
            return notice
        }
    }

    fun isEmpty(): Boolean = notices.isEmpty()

    /**
     * @param noticeSource：noticeSource null或空时不处理，不会执行任何逻辑
     */
    fun removeNotice(noticeSource: String?) {
        if (noticeSource.isNullOrEmpty()) {
            return
        }
        notices.remove(noticeSource)
    }
}
