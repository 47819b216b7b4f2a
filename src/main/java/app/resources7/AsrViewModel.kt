/*
 * Drives a speech-recognition recording session, uploads the saved audio, and reports progress
 * through a LiveData of RecognizeEvent values. start hands the same MutableLiveData to the
 * recognizer so it can post its own events. cancelRecognition and upload post idle, cancelled or
 * upload-success events. Two flags coordinate the calls: recording gates stop and cancel, and
 * cancelled makes a later upload skip its work. All of this runs in viewModelScope, and the
 * recognizer is released when the view model is cleared.
 */
package app.resources7

import android.app.Application
import android.media.MediaMetadataRetriever
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import asr.ASRController
import asr.RecognizeEvent
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import upload.FileUploader

internal class AsrViewModel(application: Application) : AndroidViewModel(application) {

    private val recognizer = ASRController()
    private val uploader = FileUploader()
    private var recording = false
    /**
     * Set only by cancelRecognition and cleared by start and stop, so upload can tell that a
     * session was cancelled.
     */
    private var cancelled = false

    private val mutableState = MutableLiveData<RecognizeEvent>()
    val state: LiveData<RecognizeEvent> = mutableState

    /**
     * Returns the metadata duration in milliseconds; a missing or non-numeric value, or any
     * exception while reading, gives 0, and the retriever is released in both outcomes.
     */
    private fun readAudioDuration(path: String): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val timeString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                timeString?.toLongOrNull() ?: 0L
            } finally {
                retriever.release()
            }
        } catch (e: Exception) {
            YLogger.e("${AsrViewModel::class.java.simpleName}#getAudioDuration:$e")
            0L
        }
    }

    fun cancelRecognition() {
        // recording becomes true only inside start's coroutine, after startRecognition returns, so
        // a cancel made before then returns here with no effect; stop behaves the same way.
        if (!recording) return
        viewModelScope.launch {
            recognizer.cancelAudioRecognize()
            recording = false
            // Marking the session cancelled makes a following upload return before reading or
            // sending the file.
            cancelled = true
            mutableState.postValue(RecognizeEvent.RecognizeIdle)
        }
    }

    fun start() {
        viewModelScope.launch {
            val application = getApplication<Application>()
            val outputDir = YaoLorneRelCacheUtils.createAudioDir(application)
            recognizer.startRecognition(application, outputDir, mutableState)
            recording = true
            cancelled = false
        }
    }

    fun stop() {
        if (!recording) return
        viewModelScope.launch {
            recognizer.stopAudioRecognize()
            recording = false
            cancelled = false
        }
    }

    fun upload(sourceFile: File) {
        viewModelScope.launch {
            // Cancellation is checked only here, once, so a cancel that comes after this point
            // does not stop the upload.
            if (cancelled) return@launch

            val duration = withContext(Dispatchers.IO) {
                readAudioDuration(sourceFile.absolutePath)
            }
            // A zero duration ends the upload without posting any event, unlike the token and
            // upload failures below, which post RecognizeCancelled.
            if (duration == 0L) return@launch

            val tokenBean = withContext(Dispatchers.IO) {
                uploader.getUploadToken()
            }
            if (tokenBean == null) {
                mutableState.postValue(RecognizeEvent.RecognizeCancelled)
                return@launch
            }

            val remoteUrl = withContext(Dispatchers.IO) {
                uploader.uploadToQiniu(sourceFile, tokenBean)
            }
            if (remoteUrl.isNullOrEmpty()) {
                mutableState.postValue(RecognizeEvent.RecognizeCancelled)
            } else {
                // Duration is posted in whole seconds by integer division; for example, 2500 ms
                // becomes 2.
                mutableState.postValue(RecognizeEvent.RecognizeSaveAudioFileUploadSuccess(remoteUrl, duration / 1000L))
            }
        }
    }

    override fun onCleared() {
        recognizer.release()
        super.onCleared()
    }
}
