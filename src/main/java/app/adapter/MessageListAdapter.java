/*
 * Binds a list of message beans into rows of a single common layout. onCreateViewHolder inflates a
 * row, and the holder caches its child views and wires the row click once. onBindViewHolder then
 * fills the avatar, unread dot, styled title, content, time and source from the bean at that
 * position. Titles are built by two SpannableString helpers that bold either the nickname prefix
 * or the whole title. The click listener is read when a click happens, so it can be set before or
 * after rows exist.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.bean.message.MessageListBean;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;

import java.util.List;

import app.ui.listener.ItemEventListener;

/**
 * 消息列表适配器
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    /**
     * Held by reference as passed in, so the adapter shows whatever the caller's list holds when
     * rows are bound.
     */
    private final List<MessageListBean> messages;
    private final LayoutInflater inflater;
    private ItemEventListener itemClickListener;

    public MessageListAdapter(@NonNull Context context, @NonNull List<MessageListBean> messages) {
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it itself.
        return new MessageViewHolder(inflater.inflate(R.layout.item_message_list_type_common, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        MessageListBean msg = messages.get(position);

        // The else branch matters because holders are recycled: without setting the placeholder,
        // an empty-avatar row would keep the previous row's image.
        if (!TextUtils.isEmpty(msg.getAvatar())) {
            ImageLoaderUtil.loadCircleImage(holder.avatar, msg.getAvatar(), R.mipmap.icon_placeholder_small_circle);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_placeholder_small_circle);
        }

        // Only exactly 1 hides the dot; 0 or any other value shows it.
        if (msg.getIsread() == 1) {// 1是已读，0是未读
            holder.dot.setVisibility(View.GONE);
        } else {
            holder.dot.setVisibility(View.VISIBLE);
        }

        // With a nickname the text becomes "nickname title" with only the nickname bold; otherwise
        // the whole title is bold.
        if (!TextUtils.isEmpty(msg.getNickname())) {
            holder.title.setText(boldNameAndTitle(msg.getNickname(), msg.getTitle()));
        } else {
            holder.title.setText(boldTitle(msg.getTitle()));
        }

        holder.desc.setText(msg.getContent());
        holder.time.setText(msg.getCreateTimeDetail());

        // Setting an empty string keeps a recycled row from showing the previous item's source.
        if (TextUtils.isEmpty(msg.sourceData)) {
            holder.from.setText("");
        } else {
            holder.from.setText(msg.sourceData);
        }
    }

    /**
     * The span covers the whole string, from 0 to title.length(), so title must be non-null.
     */
    private SpannableString boldTitle(String title) {
        SpannableString spannableString = new SpannableString(title);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyle, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The span stops at name.length(), so the space and title stay regular; for name "Ann" and
     * title "joined" the text is "Ann joined" and only indices 0 to 3 are bold.
     */
    private SpannableString boldNameAndTitle(String name, String title) {
        SpannableString spannableString = new SpannableString(name + " " + title);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyle, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return messages == null ? 0 : messages.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView avatar;
        private final TextView title;
        private final TextView desc;
        private final TextView time;
        private final View dot;
        private final TextView from;

        public MessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_user_avatar);
            dot = itemView.findViewById(R.id.dot);
            title = itemView.findViewById(R.id.tv_message_title);
            desc = itemView.findViewById(R.id.tv_message_desc);
            time = itemView.findViewById(R.id.tv_message_time);
            from = itemView.findViewById(R.id.tv_message_from);
            // The listener is attached once per holder, not on every bind. The position is read at
            // click time, so it is still correct after the row has been rebound.
            itemView.setOnClickListener(view -> dispatchClick(view, view));
        }

        /**
         * Passes the clicked view and the holder's current layout position, with an empty string
         * as the third argument. Does nothing while no listener is set.
         */
        private void dispatchClick(@NonNull View view, View itemView) {
            if (itemClickListener != null) {
                itemClickListener.onItemEvent(view, getLayoutPosition(), "");
            }
        }
    }

    public void setOnItemClickListener(ItemEventListener listener) {
        this.itemClickListener = listener;
    }
}
