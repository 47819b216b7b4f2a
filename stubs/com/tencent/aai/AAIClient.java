/*
 * Stand-in for the Tencent Cloud ASR SDK's AAIClient (com.tencent.aai, not served): start, stop and
 * cancel a recognition, release the client.
 * There is no microphone or recognition server here: a recognition hears no audio and its result is
 * the text a test handed to setRecognizedText (empty when none). Callbacks run on the main thread.
 */
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {

    private static String recognizedText;

    private final Context context;
    private final int appId;
    private final String secretId;
    private final LocalCredentialProvider credentialProvider;

    private AudioRecognizeRequest request;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;

    public AAIClient(Context context, int appId, String secretId, LocalCredentialProvider credentialProvider) {
        this.context = context;
        this.appId = appId;
        this.secretId = secretId;
        this.credentialProvider = credentialProvider;
    }

    /** The text that the current or next recognition hears. */
    public static synchronized void setRecognizedText(String text) {
        recognizedText = text;
    }

    private static synchronized String takeRecognizedText() {
        String text = recognizedText;
        recognizedText = null;
        return text == null ? "" : text;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public synchronized void startAudioRecognize(final AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, final AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration config) {
        if (this.request != null) {
            return;
        }
        this.request = request;
        this.resultListener = resultListener;
        this.stateListener = stateListener;
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onStartRecord(request);
            }
        });
    }

    public synchronized void stopAudioRecognize() {
        final AudioRecognizeRequest current = request;
        if (current == null) {
            return;
        }
        final AudioRecognizeResultListener results = resultListener;
        final AudioRecognizeStateListener states = stateListener;
        final String text = takeRecognizedText();
        request = null;
        post(new Runnable() {
            @Override
            public void run() {
                states.onStopRecord(current);
                results.onSuccess(current, text);
            }
        });
    }

    public synchronized boolean cancelAudioRecognize() {
        final AudioRecognizeRequest current = request;
        if (current == null) {
            return false;
        }
        final AudioRecognizeStateListener states = stateListener;
        request = null;
        post(new Runnable() {
            @Override
            public void run() {
                states.onStopRecord(current);
            }
        });
        return true;
    }

    public synchronized void release() {
        cancelAudioRecognize();
        resultListener = null;
        stateListener = null;
    }
}
