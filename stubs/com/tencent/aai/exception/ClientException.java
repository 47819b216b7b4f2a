/*
 * Stand-in for the Tencent Cloud ASR SDK's ClientException (com.tencent.aai, not served).
 */
package com.tencent.aai.exception;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
