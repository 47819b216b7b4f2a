/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeResult (com.tencent.aai, not served): one
 * partial result of a recognition; this stand-in gives none.
 */
package com.tencent.aai.model;

public class AudioRecognizeResult {
}
