/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeResult (com.tencent.aai, not served;
 * short name as the asr/ code imports it): one partial result of a recognition; this stand-in
 * gives none.
 */
package ns;

public class c_2 {
}
