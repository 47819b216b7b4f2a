/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeResultListener (com.tencent.aai, not
 * served): onSuccess = the whole text, onFailure = failure, b and d = partial results (the SDK's
 * onSliceSuccess and onSegmentSuccess, which have the same parameters; which of the two is b is
 * not known, so both keep their short names).
 */
package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

public interface AudioRecognizeResultListener {

    void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response);

    void b(AudioRecognizeRequest request, AudioRecognizeResult result, int order);

    void onSuccess(AudioRecognizeRequest request, String result);

    void d(AudioRecognizeRequest request, AudioRecognizeResult result, int order);
}
