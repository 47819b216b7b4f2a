package app.resources7;

import com.zensavik.dia.R;

public final class AsrLayoutIds {
    public static final int fragment_asr_record_audio = R.layout.fragment_asr_record_audio;
}
