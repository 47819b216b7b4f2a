package repository

import collection.ParamMap
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A POST to the API server as a suspending call: the server's answer, or its error as a failed
 * result.
 */
suspend inline fun <reified T> postForResult(path: String, tag: String, params: ParamMap<String, Any>): HttpResult<T> =
    suspendCancellableCoroutine { continuation ->
        Api.post(path, tag, params, object : OnServerCallBack<HttpResult<T>, T>() {
            override fun onSuccess(result: T?) {
                continuation.resume(HttpResult.success(result))
            }

            override fun onFailure(code: Int, error: String) {
                continuation.resume(HttpResult.error(code, error))
            }
        })
    }
