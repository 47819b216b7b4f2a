/*
 * RecyclerView adapter that lists follow-up templates by name and reports taps back through a
 * ThrottleClickListener. Each bound row forwards a tap on its root view as a "detail" action and a
 * tap on its delete button as a "delete" action. Until setListener is called, taps are silently
 * ignored.
 */
package followup.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.tools.followup.FollowUpTemplateListBean;

import java.util.List;

import app.ui.listener.ThrottleClickListener;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    private Context context;
    private List<FollowUpTemplateListBean> items;
    private LayoutInflater inflater;
    private ThrottleClickListener listener;

    /**
     * The position is read at click time with getLayoutPosition, so a row that moved after binding
     * reports where it sits now rather than where it was bound.
     */
    private void onDetailClick(TemplateViewHolder holder, View v) {
        if (listener != null) {
            // The row's whole item view is passed as the source view for both actions, not the
            // view that was tapped.
            listener.onItemAction(holder.itemView, holder.getLayoutPosition(), "detail");
        }
    }

    private void onDeleteClick(TemplateViewHolder holder, View v) {
        if (listener != null) {
            listener.onItemAction(holder.itemView, holder.getLayoutPosition(), "delete");
        }
    }

    public TemplateAdapter(Context context, List<FollowUpTemplateListBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        FollowUpTemplateListBean item = items.get(position);
        holder.nameView.setText(item.getName());
        // Listeners are set again on every bind because holders are recycled across different
        // templates.
        holder.rootView.setOnClickListener(v -> onDetailClick(holder, v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateViewHolder(inflater.inflate(R.layout.follow_up_project_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    class TemplateViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private FrameLayout rootView;
        private Button deleteButton;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_item_name);
            rootView = itemView.findViewById(R.id.root_view);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    public void setListener(ThrottleClickListener listener) {
        this.listener = listener;
    }
}
