/*
 * Pairs each QR login state with an integer code and a private message.
 */
package account

enum class QrLoginState(
    val code: Int,
    private val message: String
) {
    INVALID(0, "默认待扫码"), DEFAULT(1, "二维码已失效，请重新扫码"), SCAN_SUCCESS(
        2,
        "扫码成功请确认是否登录"
    ),
    LOGIN_SUCCESS(3, "登录成功")
}
