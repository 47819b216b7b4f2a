package viewmodel

import com.zensavik.dia.common.bean.IdAndName
import com.zensavik.dia.common.bean.home.CooperationPTBean

/**
 * 提交合作意向的请求参数
 */
data class CooperationRequest(
    val intentHospitalList: List<IdAndName> = listOf(),
    val intentWorkNatureList: List<CooperationPTBean> = listOf(),
    val freeTimeCode: String = "",
    val weekFreeTimeCode: String = "",
    val itentList:List<CooperationPTBean> = listOf()
)
