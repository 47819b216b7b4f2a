package com.zensavik.module.friend.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.chat.ExtFieldGroupBean;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conversation rows: who (remark, nickname or group name), the last message, its time and the
 * unread count. A group conversation without stored group data asks the listener for it once.
 */
public class ConversationAdapter extends BaseAdapter {

    private Context mContext;
    private List<EMConversation> mItems = new ArrayList<>();
    private RequestGroupDataListener mRequestGroupDataListener;
    private SparseBooleanArray mRequested = new SparseBooleanArray();

    public ConversationAdapter(Context context, List<EMConversation> conversations) {
        mContext = context;
        if (conversations != null) {
            mItems.addAll(conversations);
        }
    }

    public void clear() {
        mItems.clear();
        mRequested.clear();
    }

    public void addItems(List<EMConversation> conversations) {
        if (conversations != null) {
            mItems.addAll(conversations);
        }
        notifyDataSetChanged();
    }

    public void setConversationAsRead(int position) {
        getItem(position).markAllMessagesAsRead();
        notifyDataSetChanged();
    }

    /**
     * Keeps the group data in the conversation's ext field, where the chat screens read it.
     */
    public void updateData(int position, ChatMsgBean msgBean) {
        if (position < mItems.size()) {
            mItems.get(position).setExtField(new Gson().toJson(msgBean));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_conversation);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvUnread = holder.getView(R.id.tv_unread);

        EMConversation conversation = mItems.get(position);
        EMMessage message = conversation.getLastMessage();
        ChatMsgBean msgBean = null;
        if (!TextUtils.isEmpty(conversation.getExtField())) {
            msgBean = new Gson().fromJson(conversation.getExtField(), ChatMsgBean.class);
        }

        String name = conversation.conversationId();
        String avatar = null;
        if ("admin_group_notice".equals(message.getFrom())) {
            name = "群通知";
        } else if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            ExtFieldGroupBean groupBean = msgBean != null ? msgBean.getExtFieldGroupBean() : null;
            if (groupBean != null) {
                name = groupBean.name;
                avatar = groupBean.group_logo;
            } else if (mRequestGroupDataListener != null && !mRequested.get(position)) {
                mRequested.put(position, true);
                mRequestGroupDataListener.onRequest(position, conversation.conversationId());
            }
        } else {
            String remark = FriendListTools.getRemark(conversation.conversationId());
            if (msgBean != null && msgBean.nickname != null) {
                name = msgBean.nickname;
                avatar = msgBean.avatar;
            } else if (message.direct() == EMMessage.Direct.RECEIVE) {
                try {
                    name = message.getStringAttribute("nickname");
                    avatar = message.getStringAttribute("avatar");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(remark)) {
                name = remark;
            }
        }
        holder.setTextForTextView(R.id.tv_name, name);
        if (message.getBody() instanceof EMTextMessageBody) {
            holder.setTextForTextView(R.id.tv_content, ((EMTextMessageBody) message.getBody()).getMessage());
        }
        holder.setTextForTextView(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(message.getMsgTime())));
        int unread = conversation.getUnreadMsgCount();
        tvUnread.setText(String.valueOf(unread));
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(avatar)) {
            Picasso.with(mContext).load(avatar).transform(new RoundedTransformation().oval(true)).into(ivAvatar);
        } else {
            Picasso.with(mContext).cancelRequest(ivAvatar);
            ivAvatar.setImageResource(R.mipmap.placeholder0);
        }
        return holder.getConvertView();
    }

    public interface RequestGroupDataListener {
        void onRequest(int position, String groupId);
    }

    public void setRequestGroupDataListener(RequestGroupDataListener listener) {
        mRequestGroupDataListener = listener;
    }
}
