/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeConfiguration (com.tencent.aai, not
 * served: new AudioRecognizeConfiguration.Builder().build() builds it).
 */
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {

    public static class Builder {
        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration();
        }
    }
}
