/*
 * Pairs two live-stream error codes with messages; only the code is readable outside.
 */
package app.liveplayer

enum class LiveCode(val code: Int,private val message:String) {

    CODE_70001(70001, "该直播不存在"),

    CODE_70003(70003, "该直播已被删除");
}
