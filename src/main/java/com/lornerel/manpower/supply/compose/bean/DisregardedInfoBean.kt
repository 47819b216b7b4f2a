/*
 * Holds a code and name pair, flagged as the other reason only when code equals "999".
 */
package com.lornerel.manpower.supply.compose.bean

class DisregardedInfoBean {
    var code:String = ""
    var name:String = ""

    // 是否选择其他原因
    fun isOtherReason():Boolean {
        return code == "999"
    }
}
