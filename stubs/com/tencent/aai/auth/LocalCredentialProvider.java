/*
 * Stand-in for the Tencent Cloud ASR SDK's local credential provider (com.tencent.aai, not served):
 * holds the secret key the client signs with.
 */
package com.tencent.aai.auth;

public class LocalCredentialProvider {

    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
