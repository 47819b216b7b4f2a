/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeRequest (com.tencent.aai, not served;
 * short names as the asr/ code calls them: new b_2.b_3().b(dataSource).c(n).a()).
 */
package ns;

public class b_2 {

    private final gs.a_2 dataSource;
    private final int option;

    private b_2(gs.a_2 dataSource, int option) {
        this.dataSource = dataSource;
        this.option = option;
    }

    public static class b_3 {
        private gs.a_2 dataSource;
        private int option;

        public b_3 b(gs.a_2 dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public b_3 c(int option) {
            this.option = option;
            return this;
        }

        public b_2 a() {
            return new b_2(dataSource, option);
        }
    }
}
