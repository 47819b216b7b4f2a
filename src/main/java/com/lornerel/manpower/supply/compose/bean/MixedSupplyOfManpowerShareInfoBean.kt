/*
 * Serializable holder of task share data, with every field a non-null string that starts empty
 * until assigned.
 */
package com.lornerel.manpower.supply.compose.bean

import java.io.Serializable

class MixedSupplyOfManpowerShareInfoBean: Serializable {
    var taskPoster: String = ""  //任务海报
    var taskSharePath: String = "" //任务分享路径
    var taskSharePicture: String = "" //任务分享图片
    var taskShareTitle: String = "" //任务分享标题
    var shareId: String = ""    //分享id
}
