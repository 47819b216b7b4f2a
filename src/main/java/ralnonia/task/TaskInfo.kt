/*
 * Routing-info interface that also holds the mapping from numeric status codes to TaskStatus.
 */
package ralnonia.task

import com.zensavik.dia.common.bean.IRouterInfo

interface TaskInfo : IRouterInfo {

    object TaskStatusMapper {
        /**
         * 1, 2 and 3 map to statuses; 0, negative numbers and anything above 3 become NONE.
         */
        fun fromCode(taskInfo: TaskInfo,code: Int): TaskStatus {
            return when (code) {
                1 -> TaskStatus.TO_FINISH
                2 -> TaskStatus.GET_IT_NOW
                3 -> TaskStatus.COMPLETED
                else -> TaskStatus.NONE
            }
        }
    }
}
