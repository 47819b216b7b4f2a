package countdown

/**
 * Start, pause and resume default to no-ops; stop and finish are required.
 */
interface CountdownListener {
    fun onStart2() {}
    fun onPause2() {}
    fun onResume2() {}
    fun onStop2()
    fun onFinish()
}
