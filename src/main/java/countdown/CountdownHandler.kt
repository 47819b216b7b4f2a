/*
 * Routes handler messages by their what code to a CountdownListener held through a weak reference,
 * so a queued message does not keep the listener alive, and messages that arrive after it is
 * collected are dropped.
 */
package countdown

import android.os.Handler
import android.os.Message
import java.lang.ref.WeakReference

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
 * callbacks run on that thread.
 */
class CountdownHandler(private val controllerRef: WeakReference<CountdownListener>) :
    Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // 按消息码分发到控制器回调
        when (msg.what) {
            89 -> {
                controllerRef.get()?.onStart2()
            }

            90 -> {
                controllerRef.get()?.realStartPlay()
            }

            91 -> {
                controllerRef.get()?.onFinish()
            }

            92 -> {
                controllerRef.get()?.onPause2()
            }

            // Codes 91 and 93 both end in onFinish, and codes without a branch are ignored.
            93 -> {
                controllerRef.get()?.onFinish()
            }

            94 -> {
                controllerRef.get()?.onResume2()
            }
        }
    }
}
