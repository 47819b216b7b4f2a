/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeStateListener (com.tencent.aai, not
 * served): onStartRecord = recording started, onStopRecord = stopped, onNextAudioData = the next
 * samples, onVoiceVolume = volume, onSilentDetectTimeOut = silence timeout.
 */
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {

    void onStopRecord(AudioRecognizeRequest request);

    void onNextAudioData(short[] samples, int length);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    void onStartRecord(AudioRecognizeRequest request);

    void onSilentDetectTimeOut();
}
