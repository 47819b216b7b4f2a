/*
 * Defines the events that the recognition classes post through one LiveData. The hierarchy is
 * sealed, so observers can handle every case exhaustively in a when.
 */
package asr

import java.io.File

/** 语音识别事件 */
sealed class RecognizeEvent {

    object RecordStarted : RecognizeEvent()

    object RecordStopped : RecognizeEvent()

    data class RecognizeTextSuccess(val content: String) : RecognizeEvent()

    object RecognizeIdle : RecognizeEvent()

    object RecognizeCancelled : RecognizeEvent()

    data class RecognizeSaveAudioFileSuccess(val audioFile: File) : RecognizeEvent()

    data class RecognizeSaveAudioFileUploadSuccess(val audioFileUrl: String, val audioTime: Long) : RecognizeEvent()

    data class RecognizeTextError(val error: String) : RecognizeEvent()
}
