package app.resource3;

import com.zensavik.dia.R;

public final class Layouts {
    public static final int activity_barcode_pic_preview = R.layout.activity_barcode_pic_preview;
    public static final int activity_barcode_scan = R.layout.activity_barcode_scan;
    public static final int activity_barcode_scan_result = R.layout.activity_barcode_scan_result;
}
