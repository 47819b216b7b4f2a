/*
 * Stand-in for the Tencent Cloud ASR SDK's local credential provider (com.tencent.aai, not served;
 * short name as the asr/ code uses it): holds the secret key the client signs with.
 */
package is;

public class b_2 {

    private final String secretKey;

    public b_2(String secretKey) {
        this.secretKey = secretKey;
    }
}
