/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeResultListener (com.tencent.aai, not
 * served): onSuccess = the whole text, onFailure = failure, b and d = partial results (the SDK's
 * onSliceSuccess and onSegmentSuccess, which have the same parameters; which of the two is b is
 * not known, so both keep their short names).
 */
package com.tencent.aai.listener;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;

public interface AudioRecognizeResultListener {

    void onFailure(ns.b_2 request, ClientException clientException, ServerException serverException, String response);

    void b(ns.b_2 request, ns.c_2 result, int order);

    void onSuccess(ns.b_2 request, String result);

    void d(ns.b_2 request, ns.c_2 result, int order);
}
