/*
 * Holds one task row. The raw status code and reward points are private and reach the UI only as a
 * TaskStatus and as display text.
 */
package ralnonia.task

class TaskData(val taskId: Int,
               val imgUrl: String,
               val taskName: String,
               private val rewardPoints: Int,
               private val statusCode: Int,
               val routingType: String,
               val routingParameter: String,
               val routingUrl: String) : TaskInfo {

    fun getStatus():TaskStatus{
        return statusOf(statusCode)
    }

    /**
     * Codes outside 1 to 3 come back as NONE.
     */
    fun statusOf(code:Int):TaskStatus{
        return TaskInfo.TaskStatusMapper.fromCode(this,code)
    }

    /**
     * For example, rewardPoints 10 gives "+10 研值".
     */
    fun getRewardText() = "+$rewardPoints 研值"

    override fun getRoutingTypeStr(): String {
        return routingType
    }

    override fun getRoutingParameterStr(): String {
        return routingParameter
    }

    override fun getRoutingUrlStr(): String {
        return routingUrl
    }


}
