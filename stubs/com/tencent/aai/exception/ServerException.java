/*
 * Stand-in for the Tencent Cloud ASR SDK's ServerException (com.tencent.aai, not served).
 */
package com.tencent.aai.exception;

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
