package app.res2

/**
 * Where the IM login of the live room stands.
 */
enum class LoginState {
    LOGIN_ING,
    LOGIN_SUCCESS,
    LOGIN_FAIL,
    LOG_OUT
}
