package com.lornerel.manpower.supply.compose.bean

import java.io.Serializable

/**
 * All other fields start null, so readers must handle missing values.
 */
class MixedSupplyOfManpowerDetailBean: Serializable {
    var cityName: String? = null; //地点
    var departmentName: String? = null; //科室
    var experienceRequirements: String? = null; //经验要求
    var fteRequirements: String? = null; //fte要求
    var hardTaskRecommendBonus: String? = null; //竞价推荐奖金
    var hospitalName: String? = null; //医院名称
    var invitee: String? = null; //被邀请人
    var participationWay: String? = null; //参加方式
    var progressName: String? =null; //进展节点
    var taskCompleteMethods: String? = null; //完成方式
    var taskIntroduce: String? = null; //任务介绍
    var taskMoney: String? = null; //费用
    var taskRequirements: String? = null; //任务要求
    var taskStatus: Int? = null; //任务状态
    /**
     * Display text for taskStatus; nothing here keeps the two consistent.
     */
    var taskStatusName: String? = null; //任务状态
    var taskTitle: String? = null; //任务名称
    var topTitle: String? = null; //抬头
    /**
     * Only field with a non-null default: mode 1 unless overwritten.
     */
    var taskModel: Int? = 1   //任务模式
    var transactionStatus: Int? = null   //交易状态
    var transactionStatusName: String? = null   //交易状态显示名称
}
