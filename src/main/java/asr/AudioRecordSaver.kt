package asr

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.utils.YLogger
import hs.c_2
import java.io.DataOutputStream
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ls.b_2
import ns.b_2 as Request

/** Saves the recorded samples to a PCM file, converts it to WAV and reports the record state. */
class AudioRecordSaver(private val audioFile: File, private val liveData: MutableLiveData<RecognizeEvent>) : b_2 {

    private var dataOutputStream: DataOutputStream? = null

    /**
     * A single thread runs the writes and finishRecording in submission order. That way the stream
     * is closed only after every earlier queued write.
     */
    private var executorService: ExecutorService? = null

    /**
     * Fixed per instance, so every d call on one saver reuses the same base name.
     */
    private var fileName: String = "android_yys_${System.currentTimeMillis()}"

    override fun e() {

    }

    override fun a(request: Request?) {
        YLogger.d("${AudioRecordSaver::class.java.simpleName} # onStopRecord")
        liveData.postValue(RecognizeEvent.RecordStopped)
        executorService?.execute(this::finishRecording)
    }

    override fun d(request: Request?) {
        YLogger.d("${AudioRecordSaver::class.java.simpleName} # onStartRecord")

        dataOutputStream = c_2.b(audioFile.absolutePath, "$fileName.pcm")
        liveData.postValue(RecognizeEvent.RecordStarted)
        // The executor is created lazily. Until d runs, and again after release(), calls to b and
        // a queue nothing.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor()
        }
    }

    override fun b(samples: ShortArray?, length: Int) {
        executorService?.execute {
            writeSamples(samples, length)
        }
    }

    override fun c(request: Request?, value: Int) {
    }

    private fun writeSamples(samples: ShortArray?, length: Int) {
        c_2.e(dataOutputStream, samples, length)
    }

    private fun finishRecording() {
        c_2.a(dataOutputStream)
        c_2.c(audioFile.absolutePath, "$fileName.pcm")

        // audioFile is used as a directory, for example "<dir>/android_yys_<millis>.wav".
        val file = File(audioFile.absolutePath + "/$fileName.wav")
        liveData.postValue(RecognizeEvent.RecognizeSaveAudioFileSuccess(file))
        YLogger.i("${AudioRecordSaver::class.java.simpleName}:${file.absolutePath} ${file.exists()} size:${file.length()}")
    }

    fun release() {
        val executor = executorService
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
            executorService?.shutdown()
            executorService = null
        } catch (e: Exception) {
            YLogger.e("${AudioRecordSaver::class.java.simpleName} # release # mExecutorService?.shutdown():$e")
        }
    }

}
