/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeStateListener (com.tencent.aai, not
 * served; short names as the asr/ code implements them): d = recording started, a = stopped,
 * b = the next samples, c = volume, e = silence timeout.
 */
package ls;

public interface b_2 {

    void a(ns.b_2 request);

    void b(short[] samples, int length);

    void c(ns.b_2 request, int volume);

    void d(ns.b_2 request);

    void e();
}
