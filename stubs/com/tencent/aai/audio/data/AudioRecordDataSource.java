/*
 * Stand-in for the Tencent Cloud ASR SDK's audio record data source (com.tencent.aai, not served):
 * where a recognition takes its audio from and whether the recording is kept.
 */
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {

    private final boolean saveAudio;

    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
