/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeResultListener (com.tencent.aai, not
 * served; short names as the asr/ code implements them): c = the whole text, a = failure,
 * b and d = partial results.
 */
package ls;

public interface a_2 {

    void a(ns.b_2 request, com.tencent.aai.exception.ClientException clientException, com.tencent.aai.exception.ServerException serverException, String response);

    void b(ns.b_2 request, ns.c_2 result, int order);

    void c(ns.b_2 request, String result);

    void d(ns.b_2 request, ns.c_2 result, int order);
}
