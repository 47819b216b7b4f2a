/*
 * Stand-in for the Tencent Cloud ASR SDK's ServerException (com.tencent.aai, not served; short
 * name as the asr/ code imports it).
 */
package ks;

public class c_2 extends Exception {

    public c_2(String message) {
        super(message);
    }
}
