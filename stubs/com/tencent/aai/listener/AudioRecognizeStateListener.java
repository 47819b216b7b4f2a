/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeStateListener (com.tencent.aai, not
 * served): onStartRecord = recording started, onStopRecord = stopped, onNextAudioData = the next
 * samples, onVoiceVolume = volume, onSilentDetectTimeOut = silence timeout.
 */
package com.tencent.aai.listener;

public interface AudioRecognizeStateListener {

    void onStopRecord(ns.b_2 request);

    void onNextAudioData(short[] samples, int length);

    void onVoiceVolume(ns.b_2 request, int volume);

    void onStartRecord(ns.b_2 request);

    void onSilentDetectTimeOut();
}
