/*
 * Stand-in for the Tencent Cloud ASR SDK's ClientException (com.tencent.aai, not served; short
 * name as the asr/ code imports it).
 */
package ks;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
