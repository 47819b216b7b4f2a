/*
 * Stand-in for the Tencent Cloud ASR SDK's audio record data source (com.tencent.aai, not served;
 * short name as the asr/ code imports it): where a recognition takes its audio from and whether
 * the recording is kept.
 */
package gs;

public class a_2 {

    private final boolean saveAudio;

    public a_2(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
