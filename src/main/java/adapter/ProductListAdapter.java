package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.userlogin.ProductListItemBean;

import java.util.List;

/**
 * The products shown after a password change: name and description of each.
 */
public class ProductListAdapter extends BaseRecyclerAdapter<ProductListItemBean, ProductListAdapter.ViewHolder> {

    public ProductListAdapter(Context context, List<ProductListItemBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductListItemBean item = list.get(position);
        holder.tvName.setText(item.productName);
        holder.tvDesc.setText(item.productDesc);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_product_name);
            tvDesc = itemView.findViewById(R.id.tv_product_desc);
        }
    }
}
