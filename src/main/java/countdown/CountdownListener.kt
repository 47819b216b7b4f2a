package countdown

/**
 * Start, pause, resume and finish default to no-ops; the real start (once prepared) is required.
 */
interface CountdownListener {
    fun onStart2() {}
    fun onPause2() {}
    fun onResume2() {}
    fun realStartPlay()
    fun onFinish() {}
}
