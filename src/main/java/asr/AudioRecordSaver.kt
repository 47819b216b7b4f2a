/*
 * Captures recorded audio to disk while reporting record state through LiveData. onStartRecord
 * opens a PCM stream and a single-thread executor. Each onNextAudioData chunk is queued on that
 * executor, and onStopRecord queues finishRecording, which closes the stream, converts the PCM to
 * WAV and posts the file. Since all disk work runs on one thread in submit order, writes finish
 * before conversion and before release's close.
 */
package asr

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.utils.YLogger
import com.tencent.aai.audio.utils.WavCache
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Saves the recorded samples to a PCM file, converts it to WAV and reports the record state. */
class AudioRecordSaver(private val audioFile: File, private val liveData: MutableLiveData<RecognizeEvent>) : AudioRecognizeStateListener {

    /**
     * Opened by onStartRecord, then written, closed and nulled by tasks on executorService. When
     * no executor exists, release closes it inline.
     */
    private var dataOutputStream: DataOutputStream? = null

    private var executorService: ExecutorService? = null

    /**
     * Fixed per instance, so every onStartRecord call on one saver reuses the same base name.
     */
    private var fileName: String = "android_yys_${System.currentTimeMillis()}"

    override fun onSilentDetectTimeOut() {

    }

    override fun onStopRecord(request: AudioRecognizeRequest?) {
        YLogger.d("${AudioRecordSaver::class.java.simpleName} # onStopRecord")
        liveData.postValue(RecognizeEvent.RecordStopped)
        // RecordStopped is posted before the WAV exists. RecognizeSaveAudioFileSuccess follows
        // later, from the executor, once conversion ends.
        executorService?.execute(this::finishRecording)
    }

    override fun onStartRecord(request: AudioRecognizeRequest?) {
        YLogger.d("${AudioRecordSaver::class.java.simpleName} # onStartRecord")

        // audioFile is used as a directory here and in finishRecording, so the stream goes to
        // audioFile/<fileName>.pcm.
        dataOutputStream = WavCache.creatPmcFileByPath(audioFile.absolutePath, "$fileName.pcm")
        liveData.postValue(RecognizeEvent.RecordStarted)
        // The executor is created lazily. Until onStartRecord runs, and again after release(), calls
        // to onNextAudioData and onStopRecord queue nothing.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor()
        }
    }

    override fun onNextAudioData(samples: ShortArray?, length: Int) {
        // Each chunk is written later on the executor thread, in the order the chunks arrived.
        executorService?.execute {
            writeSamples(samples, length)
        }
    }

    override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
    }

    private fun writeSamples(samples: ShortArray?, length: Int) {
        WavCache.savePcmData(dataOutputStream, samples, length)
    }

    private fun finishRecording() {
        WavCache.closeDataOutputStream(dataOutputStream)
        WavCache.makePCMFileToWAVFile(audioFile.absolutePath, "$fileName.pcm")

        // The event is posted whether or not the file exists; the log line below records exists()
        // and length() for checking.
        val file = File(audioFile.absolutePath + "/$fileName.wav")
        liveData.postValue(RecognizeEvent.RecognizeSaveAudioFileSuccess(file))
        YLogger.i("${AudioRecordSaver::class.java.simpleName}:${file.absolutePath} ${file.exists()} size:${file.length()}")
    }

    fun release() {
        val executor = executorService
        // Queued behind any pending writes and finishRecording, so the stream is not closed under
        // them; it runs inline only when there is no executor.
        val closeStream = Runnable {
        try {
            dataOutputStream?.close()
            dataOutputStream = null
        } catch (e: Exception) {
            YLogger.e("${AudioRecordSaver::class.java.simpleName} # release # dataOutputStream?.close():$e")
        }
        }
        if (executor != null) executor.execute(closeStream) else closeStream.run()

        try {
            // shutdown() refuses new tasks but still runs already queued ones, including
            // closeStream.
            executorService?.shutdown()
            executorService = null
        } catch (e: Exception) {
            YLogger.e("${AudioRecordSaver::class.java.simpleName} # release # mExecutorService?.shutdown():$e")
        }
    }

}
