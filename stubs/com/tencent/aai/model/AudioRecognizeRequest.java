/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeRequest (com.tencent.aai, not served:
 * new AudioRecognizeRequest.Builder().pcmAudioDataSource(dataSource).c(n).build()). The SDK's
 * Builder has several int settings; which one c stands for is not known, so it keeps its short
 * name.
 */
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

public class AudioRecognizeRequest {

    private final AudioRecordDataSource dataSource;
    private final int option;

    private AudioRecognizeRequest(AudioRecordDataSource dataSource, int option) {
        this.dataSource = dataSource;
        this.option = option;
    }

    public static class Builder {
        private AudioRecordDataSource dataSource;
        private int option;

        public Builder pcmAudioDataSource(AudioRecordDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder c(int option) {
            this.option = option;
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(dataSource, option);
        }
    }
}
