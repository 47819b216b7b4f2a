package app.resource5;

import com.zensavik.dia.R;

public final class Layouts {
    public static final int select_file_bottom_dialog = R.layout.select_file_bottom_dialog;
    public static final int select_file_type_list_item = R.layout.select_file_type_list_item;
}
