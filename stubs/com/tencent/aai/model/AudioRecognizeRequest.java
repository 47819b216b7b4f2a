/*
 * Stand-in for the Tencent Cloud ASR SDK's AudioRecognizeRequest (com.tencent.aai, not served:
 * new AudioRecognizeRequest.Builder().pcmAudioDataSource(dataSource).c(n).build()). The SDK's
 * Builder has several int settings; which one c stands for is not known, so it keeps its short
 * name.
 */
package com.tencent.aai.model;

public class AudioRecognizeRequest {

    private final gs.a_2 dataSource;
    private final int option;

    private AudioRecognizeRequest(gs.a_2 dataSource, int option) {
        this.dataSource = dataSource;
        this.option = option;
    }

    public static class Builder {
        private gs.a_2 dataSource;
        private int option;

        public Builder pcmAudioDataSource(gs.a_2 dataSource) {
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
