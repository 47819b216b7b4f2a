/*
 * Binds each SelectFileType to a single text row for the picker list, setting its title, weight
 * and colour per position. The layout comes from getLayoutId and each row is filled in bindView.
 */
package app.filesource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavik.dia.common.base.BaseListAdapter;

import java.util.List;

import app.resource5.Colors;
import app.resource5.Ids;
import app.resource5.Layouts;

public class SelectFileTypeAdapter extends BaseListAdapter<SelectFileType> {
    public SelectFileTypeAdapter(Context context, List<SelectFileType> items) {
        super(context,items);
    }
    @Override
    protected int getLayoutId() {
        return Layouts.select_file_type_list_item;
    }

    @Override
    protected void bindView(View view, int position) {
        SelectFileType item=list.get(position);

        TextView tvType = (TextView) findView(view, Ids.tv_type);
        tvType.setText(item.title);

        // Rows without an action key are shown bold; every row built by SelectFileBottomDialog has
        // a key, so those render in normal weight.
        if (TextUtils.isEmpty(item.requestKey)) {
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // textColor is parsed with Color.parseColor, which throws IllegalArgumentException on an
        // unrecognised string; an empty value falls back to the theme text colour.
        if (!TextUtils.isEmpty(item.textColor)){
            tvType.setTextColor(Color.parseColor(item.textColor));
        }else{
            tvType.setTextColor(ContextCompat.getColor(context, Colors.yys_app_theme_text_color));
        }
    }


}
