/*
 * Maps bridge action names to new IParametersResolver instances and can run work on the main
 * thread. Callers take the single instance from getInstance, pass the action string to
 * createAction, then call execute or resolve on the result. A null result means the name is not
 * known. Each call builds a fresh resolver, so per-call state such as a bound RouterBean is never
 * shared between calls.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.bravevia.TaskExtensionsRouteHandler
import backconfirm.BackConfirmParametersResolver
import backconfirm.BackConfirmSignResolver
import app.voice.VoiceInputAction
import app.voice.VoiceInputCloseAction
import wxshare.WxShareBridge

internal class RouterActionFactory private constructor() {

    /**
     * Bound to the main Looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        // SYNCHRONIZED makes concurrent first calls to getInstance create exactly one factory.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RouterActionFactory()
        }

        fun getInstance(): RouterActionFactory {
            return lazyInstance.value
        }
    }

    fun postOnMain(runnable: Runnable?) {
        // A null runnable is dropped silently and never reaches Handler.post.
        if (null == runnable) return
        mainHandler.post(runnable)
    }

    fun createAction(action: String?): IParametersResolver? {
        // Names are compared exactly and case-sensitively, the first matching branch wins, and a
        // null or unmatched name falls through to null.
        return when {
            TextUtils.equals(action, "appShare") -> AppShareAction()

            TextUtils.equals(action, "previewImage") -> ImagePreviewAction()

            TextUtils.equals(action, "previewYanmiImage") -> WatcherImagePreviewAction()

            TextUtils.equals(action, "previewFile") -> FilePreviewAction()

            // The "upload" name is handled by AppVersionAction.
            TextUtils.equals(action, "upload") -> AppVersionAction()

            // Both comment names share one class and pass the name along, so CommentEventAction
            // can tag its event with it.
            TextUtils.equals(action, "commentLike")
                    || TextUtils.equals(action, "articleReply") -> {
                CommentEventAction(action)
            }

            TextUtils.equals(action, "getTaskSelectSiteCount") -> TaskSelectSiteCountAction()

            TextUtils.equals(action, "navigationBarBrightness") -> NavigationBarBrightnessAction()

            // Both back-confirm names create BackConfirmParametersResolver and pass the action
            // name to its constructor.
            TextUtils.equals(action, "backConfirm")
                    || TextUtils.equals(action, "backConfirmCancel") -> {
                BackConfirmParametersResolver(action)
            }

            TextUtils.equals(action, "close") -> CloseAction()

            TextUtils.equals(action, "taskExtensions") -> {
                TaskExtensionsRouteHandler()
            }

            TextUtils.equals(action, "requiredBackConfirm") -> BackConfirmSignResolver()

            TextUtils.equals(action, "verifyImageCode") -> SecurityVerificationAction()

            TextUtils.equals(action, "voiceInput") -> VoiceInputAction()

            TextUtils.equals(action, "voiceInputClose") -> VoiceInputCloseAction()

            TextUtils.equals(action, "wxShare") -> WxShareBridge()

            TextUtils.equals(action, "setItemOfStorage") -> WebViewLocalStorage()

            TextUtils.equals(action, "showToast") -> ToastAction()

            TextUtils.equals(action, "productPurchase") -> BuyProductAction()
            else -> null
        }
    }

}
