/*
 * Wraps the speech-recognition client behind suspend calls run on the IO dispatcher.
 * startRecognition installs a fresh RecognizeCallback for text results and a fresh
 * AudioRecordSaver for record state and audio capture, both posting to the caller's LiveData, then
 * starts recognition. The client is built once and reused across starts until release() drops it.
 * Stop, cancel and release log exceptions instead of throwing them.
 */
package asr

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.utils.YLogger
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ASRController {

    private var aaiClient: AAIClient? = null

    private var callback: RecognizeCallback? = null

    private var audioSaver: AudioRecordSaver? = null

    private val logTag = ASRController::class.java.simpleName

    /**
     * Built once and reused by every start, so all sessions share this one request and its data
     * source.
     */
    private var request: AudioRecognizeRequest = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(AudioRecordDataSource(true))
            .c(1)
            .build()

    private val options: AudioRecognizeConfiguration = AudioRecognizeConfiguration.Builder().build()

    /**
     * Yields null when no client exists; startRecognition passes that through as its Unit? result.
     */
    private suspend fun startAudioRecognize() = withContext(Dispatchers.IO) {
        aaiClient?.startAudioRecognize(request, callback, audioSaver, options)
    }

    suspend fun cancelAudioRecognize() {
        withContext(Dispatchers.IO) {
            try {
                val cancelTask = aaiClient?.cancelAudioRecognize()
                YLogger.i("$logTag#cancelAudioRecognize:$cancelTask")
            } catch (e: Exception) {
                YLogger.e("$logTag#cancelAudioRecognize:$e")
            }
        }
    }

    /**
     * Client and saver are released in separate try blocks, so a failure in one still lets the
     * other be released. A field is nulled only if its release call did not throw.
     */
    fun release() {
        try {
            aaiClient?.release()
            aaiClient = null
        } catch (e: Exception) {
            YLogger.e("$logTag#release:$e")
        }
        try {
            audioSaver?.release()
            audioSaver = null
        } catch (e: Exception) {
            YLogger.e("$logTag#release:$e")
        }
    }

    /**
     * Replaces the callback and saver on every call, first releasing the old saver so its executor
     * and stream are closed. The client is kept if already built, so context and credentials only
     * take effect on the first call or after release().
     */
    suspend fun startRecognition(context: Context, voiceFile: File, liveData: MutableLiveData<RecognizeEvent>): Unit? {
        callback = RecognizeCallback(liveData)

        audioSaver?.release()
        audioSaver = AudioRecordSaver(voiceFile, liveData)

        if (aaiClient == null) {
            // App id and credentials of the speech recognition service
            aaiClient = AAIClient(context, 0, "YOUR_SECRET_ID", LocalCredentialProvider("YOUR_SECRET_KEY"))
        }

        return startAudioRecognize()
    }

    /**
     * Exceptions from the client's stop call are logged and swallowed.
     */
    suspend fun stopAudioRecognize() = withContext(Dispatchers.IO) {
        try {
            aaiClient?.stopAudioRecognize()
        } catch (e: Exception) {
            YLogger.e("$logTag#stopAudioRecognize:$e")
        }
    }

}
