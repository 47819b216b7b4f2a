/*
 * Sorts task route names into list and detail groups and maps list routes to page URLs from the
 * global user config. Both membership checks are exact, case-sensitive matches.
 */
package app.resource

import com.zensavik.dia.common.config.GlobalData
import com.lornerel.platform.yysrouter.RouterBean

object TaskRouter {

    private val TASK_DETAIL_ROUTING_TYPES = arrayOf(
        "md_task_progress",//任务进度
        "md_task_detail",//任务详情
        "md_task_rule_detail",//任务规则详情
        "md_task_answer_event",//任务答题事件
    )

    private val TASK_LIST_ROUTING_TYPES = arrayOf(
        "my_task_list",//已参与
        "md_task_list",//全部
        "my_sign",//我的打卡路由
        "my_sign_v390",//我的打卡路由
    )

    fun isTaskListRoute(routingType: String): Boolean {
        return TASK_LIST_ROUTING_TYPES.contains(routingType)
    }

    fun isTaskDetailRoute(routingType: String): Boolean {
        return TASK_DETAIL_ROUTING_TYPES.contains(routingType)
    }

    /**
     * 根据路由类型获取任务页面地址
     */
    fun resolveTaskUrl(routerBean: RouterBean?): String {
        if (routerBean == null) return ""
        val routingType: String? = routerBean.routingType
        if (routingType.isNullOrEmpty()) {
            return ""
        }
        // Only md_task_list, my_task_list, my_sign and my_sign_v390 produce a URL. Every detail
        // route gives "", for example md_task_detail, and so do null beans and empty route names.
        return when (routingType) {
            "md_task_list" -> {
                GlobalData.userConfigBean.taskListUrl
            }
            "my_task_list" -> {
                // Only this route passes its routingParameter on to build the URL.
                GlobalData.userConfigBean.getMyJoinTaskUrl(routerBean.routingParameter)
            }
            "my_sign", "my_sign_v390" -> {
                GlobalData.userConfigBean.signUrl
            }
            else -> ""
        }
    }
}
