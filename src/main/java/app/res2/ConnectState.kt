package app.res2

/**
 * Where the set-up of the IM SDK stands.
 */
enum class ConnectState {
    CONNECT_ING,
    CONNECT_SUCCESS,
    CONNECT_ERROR
}
