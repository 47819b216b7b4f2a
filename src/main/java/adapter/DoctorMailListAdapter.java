package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;

import java.util.List;

import contact.DetailItem;

/**
 * The rows of a contact's detail: label and value; a tap reports the row's position.
 */
public class DoctorMailListAdapter extends BaseRecyclerAdapter<DetailItem, DoctorMailListAdapter.ViewHolder> {

    public DoctorMailListAdapter(Context context, List<DetailItem> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_doctor_mail_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetailItem item = list.get(position);
        holder.labelView.setText(item.label);
        holder.valueView.setText(item.value);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEvent(v, holder.getAdapterPosition(), item.type);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView labelView;
        final TextView valueView;

        ViewHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }
}
