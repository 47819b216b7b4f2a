/*
 * Turns recognition outcomes into RecognizeEvent posts on the shared LiveData. A non-empty text
 * becomes RecognizeTextSuccess. An empty or null text, and every failure, becomes
 * RecognizeTextError carrying a descriptive message.
 */
package asr

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.utils.YLogger
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

class RecognizeCallback(private val liveData: MutableLiveData<RecognizeEvent>) : AudioRecognizeResultListener {

    override fun onSuccess(request: AudioRecognizeRequest?, result: String?) {
        YLogger.d("${RecognizeCallback::class.java.simpleName} # onSuccess:$result")
        // Null and empty results are both reported as errors, so observers only ever receive
        // RecognizeTextSuccess with non-empty content.
        if (result.isNullOrEmpty()) {
            liveData.postValue(RecognizeEvent.RecognizeTextError("${RecognizeCallback::class.java.simpleName}#onSuccess:result.isNullOrEmpty"))
        } else {
            liveData.postValue(RecognizeEvent.RecognizeTextSuccess(result))
        }
    }

    override fun onFailure(request: AudioRecognizeRequest?, clientException: ClientException?, serverException: ServerException?, response: String?) {
        // The message embeds both exceptions and the raw response; any of them that is absent
        // prints as null.
        val error = "${RecognizeCallback::class.java.simpleName}#onFailure:clientException:$clientException,serverException:$serverException,response:$response"
        YLogger.e(error)
        liveData.postValue(RecognizeEvent.RecognizeTextError(error))
    }

    /**
     * These overrides post nothing; only onSuccess and onFailure reach liveData.
     */
    override fun b(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, index: Int) {
    }

    override fun d(request: AudioRecognizeRequest?, result: AudioRecognizeResult?, index: Int) {}
}
