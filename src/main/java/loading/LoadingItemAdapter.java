package loading;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.utils.ScreenUtils;

import java.util.List;

import app.overlay.Sortable;

/**
 * 加载中的占位行：每一项一行灰色块，直到数据返回。
 */
public class LoadingItemAdapter extends BaseRecyclerAdapter<Sortable, RecyclerView.ViewHolder> {

    public LoadingItemAdapter(Context context, List<Sortable> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int padding = ScreenUtils.dp2px(context, 15f);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, 0);
        row.addView(createBlock(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 16f)));
        View line = createBlock(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context, 48f));
        ((LinearLayout.LayoutParams) line.getLayoutParams()).topMargin = padding / 2;
        row.addView(line);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    private View createBlock(int width, int height) {
        View block = new View(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff4f4f4);
        drawable.setCornerRadius(ScreenUtils.dp2px(context, 3f));
        block.setBackground(drawable);
        block.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return block;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(list.get(position).getIndex());
    }
}
