package bf.cloud.android.components.mediaplayer.util;

import android.media.MediaPlayer;

/**
 * 播放器错误码
 */
public enum BFYMediaErrors {
    ERROR_UNKNOWN(MediaPlayer.MEDIA_ERROR_UNKNOWN),
    ERROR_CANNOT_CONNECT(-1003),
    ERROR_IO(MediaPlayer.MEDIA_ERROR_IO),
    ERROR_MALFORMED(MediaPlayer.MEDIA_ERROR_MALFORMED),
    ERROR_UNSUPPORTED(MediaPlayer.MEDIA_ERROR_UNSUPPORTED),
    ERROR_TIMED_OUT(MediaPlayer.MEDIA_ERROR_TIMED_OUT);

    private final int mCode;

    BFYMediaErrors(int code) {
        mCode = code;
    }

    public static BFYMediaErrors mediaError(int code) {
        for (BFYMediaErrors error : values()) {
            if (error.mCode == code) {
                return error;
            }
        }
        return ERROR_UNKNOWN;
    }

    @Override
    public String toString() {
        return name() + "(" + mCode + ")";
    }
}
