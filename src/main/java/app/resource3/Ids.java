package app.resource3;

import com.zensavik.dia.R;

public final class Ids {
    public static final int barcode_scan_widget = R.id.barcode_scan_widget;
    public static final int fl_header = R.id.fl_header;
    public static final int fl_select_photo = R.id.fl_select_photo;
    public static final int group_scan = R.id.group_scan;
    public static final int ib_return = R.id.ib_return;
    public static final int iv_barcode_pic = R.id.iv_barcode_pic;
    public static final int iv_erweima = R.id.iv_erweima;
    public static final int preview_view = R.id.preview_view;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_scan_result = R.id.tv_scan_result;
    public static final int tv_scan_result_desc = R.id.tv_scan_result_desc;
    public static final int tv_submit = R.id.tv_submit;
}
