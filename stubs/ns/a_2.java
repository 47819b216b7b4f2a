/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeConfiguration (com.tencent.aai, not
 * served; short names as the asr/ code calls them: new a_2.b_2().a() builds it).
 */
package ns;

public class a_2 {

    public static class b_2 {
        public a_2 a() {
            return new a_2();
        }
    }
}
