/*
 * Stand-in for the Tencent Cloud ASR SDK's PCM/WAV file helper WavCache (com.tencent.aai, not
 * served): creatPmcFileByPath (the SDK's own spelling) opens dir/name for 16-bit samples,
 * savePcmData writes samples, closeDataOutputStream closes, makePCMFileToWAVFile turns dir/x.pcm
 * into dir/x.wav (16 kHz mono PCM).
 */
package com.tencent.aai.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WavCache {

    private static final int SAMPLE_RATE = 16000;

    public static DataOutputStream creatPmcFileByPath(String dir, String fileName) {
        try {
            File folder = new File(dir);
            folder.mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(folder, fileName))));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void savePcmData(DataOutputStream out, short[] samples, int length) {
        if (out == null || samples == null) {
            return;
        }
        try {
            for (int i = 0; i < length && i < samples.length; i++) {
                out.writeByte(samples[i] & 0xff);
                out.writeByte((samples[i] >> 8) & 0xff);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean makePCMFileToWAVFile(String dir, String pcmName) {
        File pcm = new File(dir, pcmName);
        String base = pcmName.endsWith(".pcm") ? pcmName.substring(0, pcmName.length() - 4) : pcmName;
        File wav = new File(dir, base + ".wav");
        if (!pcm.exists()) {
            return false;
        }
        long dataLength = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            writeHeader(out, dataLength);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return pcm.delete();
    }

    private static void writeHeader(OutputStream out, long dataLength) throws IOException {
        int channels = 1;
        int bits = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bits / 8;
        out.write(new byte[]{'R', 'I', 'F', 'F'});
        writeInt(out, 36 + dataLength);
        out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, channels);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, byteRate);
        writeShort(out, channels * bits / 8);
        writeShort(out, bits);
        out.write(new byte[]{'d', 'a', 't', 'a'});
        writeInt(out, dataLength);
    }

    private static void writeInt(OutputStream out, long value) throws IOException {
        out.write((int) (value & 0xff));
        out.write((int) ((value >> 8) & 0xff));
        out.write((int) ((value >> 16) & 0xff));
        out.write((int) ((value >> 24) & 0xff));
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
