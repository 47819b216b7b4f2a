package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseRecyclerAdapter;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;

import java.util.List;

/**
 * Contacts: a "group" row shows the initial letter, a "footer" row the number of contacts, any
 * other row one contact. A tap on a contact reports its position.
 */
public class ContactListAdapter extends BaseRecyclerAdapter<DoctorMailDetailBean, RecyclerView.ViewHolder> {

    private static final int TYPE_CONTACT = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_FOOTER = 2;

    public ContactListAdapter(Context context, List<DoctorMailDetailBean> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        String itemType = list.get(position).itemType;
        if (TextUtils.equals(itemType, "group")) {
            return TYPE_GROUP;
        } else if (TextUtils.equals(itemType, "footer")) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTACT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTACT) {
            return new ContactHolder(inflater.inflate(R.layout.item_doctor_mail_contact, parent, false));
        }
        return new TextHolder(inflater.inflate(R.layout.item_doctor_mail_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoctorMailDetailBean bean = list.get(position);
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).textView.setText(getItemViewType(position) == TYPE_GROUP
                    ? bean.nameFirstChar : bean.total + "位联系人");
            return;
        }
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.nameView.setText(bean.name);
        contactHolder.organizationView.setText(bean.organization);
        contactHolder.identityView.setText(bean.getShowIdentityStr());
        contactHolder.lineView.setVisibility(bean.showBottomLine ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemEvent(v, holder.getAdapterPosition(), "");
            }
        });
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView organizationView;
        final TextView identityView;
        final View lineView;

        ContactHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            organizationView = itemView.findViewById(R.id.tv_organization);
            identityView = itemView.findViewById(R.id.tv_identity);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }
}
