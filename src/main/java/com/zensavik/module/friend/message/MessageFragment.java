/*
 * Shows the chat SDK's conversations as a swipeable list, newest first; tapping a row opens the
 * matching chat or notice screen, and swiping offers a delete action. loadConversationList reads
 * every conversation from the chat manager, skips empty ones and ones whose last message is typed
 * accept or invite, and sorts the rest by last-message time. The list and empty view swap
 * visibility on setup, after a delete and in mRunnable, which refresh() posts to mHandler whenever
 * a matching EventBus event arrives. Group rows ask for their details through GroupPresenter, and
 * the reply is written back to the row. setShareBean and setIsShwoGroupNotice set state that later
 * navigation and loads read.
 */
package com.zensavik.module.friend.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.organizationGroup.applyGroup.OrganizationGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.OtherGroupChatActivity;
import com.zensavik.module.forum.organizationGroup.applyGroupNotice.ApplyGroupNoticeActivity;
import com.zensavik.module.friend.FriendRedDotEvent;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.chat.ExtFieldGroupBean;
import com.zensavik.module.friend.chat.GroupChatActivity;
import com.zensavik.module.friend.chatRemarkName.RemarkEvent;
import com.zensavik.module.friend.group.GroupPresenter;
import com.zensavik.module.friend.group.groupDetail.GroupDetailBean;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {

    /**
     * Taken from getActivity() in onCreate; event handlers and the group-detail callback do
     * nothing while it is null.
     */
    private Context mContext;
    private Handler mHandler;

    private View mEmptyView;
    private SwipeMenuListView mListView;

    /**
     * Passed as-is to every chat screen under AKEY_ORGANIZATION_LIST; stays null until
     * setShareBean is called.
     */
    private ProgressShareBean mShareBean;
    private ConversationAdapter mAdapter;
    private GroupPresenter mGroupPresenter;

    /**
     * When false, loadConversationList leaves out conversations whose last message comes from
     * admin_group_notice; it is read on every load, so a change shows after the next refresh.
     */
    private boolean isShwoGroupNotice = true;

    /**
     * Posted by refresh() so it runs on mHandler's thread, where views may be touched; it resets
     * both the visibility and the adapter's rows from the chat manager.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            List<EMConversation> mConversations = loadConversationList();
            if (mConversations != null && !mConversations.isEmpty()) {
                mListView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter.addItems(loadConversationList());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the looper of the thread running onCreate, the main thread, so refresh() can be
        // called from elsewhere and still update views here.
        mHandler = new Handler();
        mContext = getActivity();
        mGroupPresenter = new GroupPresenter(mContext);
        // Paired with unregister in onDestroy, so the onEventMainThread handlers receive events
        // for the fragment's whole life, not just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before setListener, which attaches listeners to the mListView and mAdapter
        // created in setUpView.
        setUpView(view);
        setListener();
    }

    private void setUpView(View view) {
        mEmptyView = view.findViewById(R.id.empty_view);
        mListView = (SwipeMenuListView) view.findViewById(R.id.lv_list);
        List<EMConversation> mConversations = loadConversationList();
        mAdapter = new ConversationAdapter(mContext, mConversations);
        mListView.setAdapter(mAdapter);


        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Rows of view type 0 get the delete item; rows of any other view type get a menu
                // with no items.
                switch (menu.getViewType()) {
                    case 0:
                        createMenu(menu);
                        break;
                }
            }

            private void createMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF3B30")));
                // 60 dp converted to pixels for the current screen density.
                deleteItem.setWidth(Tool.dip2px(mContext, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);
        // The same non-empty check decides list versus empty view here, in mRunnable and in
        // deleteEMConversation.
        if (mConversations != null && !mConversations.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }

    }


    private void setListener() {
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the one item createMenu adds, the delete button.
                switch (index) {
                    case 0:
                        EMConversation conversation = mAdapter.getItem(position);
                        deleteEMConversation(conversation);
                        break;
                }
                return false;
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                EMConversation conversation = mAdapter.getItem(position);
                if (conversation != null) {
                    // The row is marked read before navigating, so its unread state is cleared
                    // even if the chat screen fails to open.
                    mAdapter.setConversationAsRead(position);
                    EMMessage message = conversation.getLastMessage();
                    //系统通知
                    if ("admin_group_notice".equals(message.getFrom())) {
                        gotoGroupNotice();
                    } else {
                        switch (message.getChatType()) {
                            case GroupChat:
                                gotoGroupChat(message, conversation);
                                break;
                            case Chat:
                                // Gson returns null when the conversation has no ext field, which
                                // selects the fallback below.
                                ChatMsgBean msgBean = getChatMsgBean(conversation);
                                // Until a chat opened here writes the ext field, the friend is the
                                // conversation id with the nickname and avatar the row shows.
                                if (msgBean == null) {
                                    msgBean = new ChatMsgBean(conversation.conversationId(), null, null);
                                    if (message.direct() == EMMessage.Direct.RECEIVE) {
                                        try {
                                            msgBean.nickname = message.getStringAttribute("nickname");
                                            msgBean.avatar = message.getStringAttribute("avatar");
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                gotoChat(msgBean, conversation.conversationId());
                                break;
                        }
                    }
                    // Posted after every tap on a non-null row so listeners can update their
                    // red-dot indicator.
                    EventBus.getDefault().post(new FriendRedDotEvent());
                }
            }
        });

        // The adapter requests group details by row position. On success, the row now holding that
        // conversation receives a ChatMsgBean holding only the group fields.
        mAdapter.setRequestGroupDataListener(new ConversationAdapter.RequestGroupDataListener() {
            @Override
            public void onRequest(final int position, String groupId) {
                // The conversation id is captured now, because by the time the reply arrives the
                // position may hold a different row.
                EMConversation requested = mAdapter.getItem(position);
                final String requestedId = requested != null ? requested.conversationId() : null;
                mGroupPresenter.getGroupDetail(groupId, new CommonResponseHandler() {
                    @Override
                    public void onGetGroupDetailSuccess(GroupDetailBean groupDetailBean, IMessage msg) {
                        super.onGetGroupDetailSuccess(groupDetailBean, msg);
                        if (mContext != null) {
                            // A non-zero code shows the server's message instead of updating the
                            // row.
                            if (msg.code != 0) {
                                ProgressHUD.show(mContext, msg.message);
                            } else {
                                if (groupDetailBean != null) {
                                    ChatMsgBean msgBean = new ChatMsgBean();
                                    // Only the group fields are filled; the bean's other fields
                                    // keep their defaults.
                                    ExtFieldGroupBean fieldGroupBean = new ExtFieldGroupBean(groupDetailBean.group_id, groupDetailBean.organization_id, groupDetailBean.organization_name, groupDetailBean.group_logo, groupDetailBean.name, groupDetailBean.group_type);
                                    msgBean.setExtFieldGroupBean(fieldGroupBean);
                                    // The row is looked up again, since the list may have changed.
                                    int current = findConversationPosition(requestedId);
                                    if (current >= 0) {
                                        mAdapter.updateData(current, msgBean);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        });


    }


    private void deleteEMConversation(EMConversation conversation) {
        // Passing true also removes the conversation's stored messages, not just the conversation
        // entry.
        EMClient.getInstance().chatManager().deleteConversation(conversation.getUserName(), true);
        // The list is reloaded rather than one row removed, so filtering and ordering are
        // reapplied.
        List<EMConversation> mConversations = loadConversationList();
        mAdapter.clear();
        mAdapter.addItems(mConversations);
        if (mConversations != null && !mConversations.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }

    }

    private void gotoGroupChat(EMMessage message, EMConversation conversation) {
        // Group details come from the conversation's ext field; with none, both screens open with
        // null names and an empty member list.
        ChatMsgBean msgBean = getChatMsgBean(conversation);

        ExtFieldGroupBean fieldGroupBean = null;
        List<MemberBean> members = new ArrayList<>();

        if (msgBean != null) {
            fieldGroupBean = msgBean.getExtFieldGroupBean();            //机构群组

            GroupDetailBean groupDetailBean = msgBean.getGroupDetailBean();
            if (groupDetailBean != null && groupDetailBean.members != null) {
                members.addAll(groupDetailBean.members);
            }
        }

        String organization_id = null;
        String group_name = null;
        String organization_name = null;
        String conversation_logo = null;
        String group_type = null;

        if (fieldGroupBean != null) {
            organization_id = fieldGroupBean.organization_id;
            group_name = fieldGroupBean.name;
            organization_name = fieldGroupBean.organization_name;
            conversation_logo = fieldGroupBean.group_logo;
            group_type = fieldGroupBean.group_type;
        }

        Intent intent = new Intent();
        // A non-empty organization_id selects one of the organization group screens, and
        // group_type "3" picks OtherGroupChatActivity over OrganizationGroupChatActivity.
        if (!TextUtils.isEmpty(organization_id)) {              //机构群组
            if (!TextUtils.isEmpty(group_type) && TextUtils.equals(group_type, "3")) {
                intent.setClass(mContext, OtherGroupChatActivity.class);
            } else {
                intent.setClass(mContext, OrganizationGroupChatActivity.class);
            }
            intent.putExtra("organization_id", organization_id);
            // For a group message the recipient is the group id, which the chat screen uses to
            // open the group.
            intent.putExtra("AKEY_GROUP_ID", message.getTo());
            intent.putExtra("group_name", group_name);
            intent.putExtra("organization_name", organization_name);
            intent.putExtra("group_logo", conversation_logo);
            intent.putExtra("AKEY_APPLY_GROUP_STATUS", 2);
            intent.putExtra("group_type",group_type);
            intent.putExtra("AKEY_ORGANIZATION_LIST", mShareBean);
            intent.putParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST", (ArrayList) members);
        } else {                                            //普通群组
            intent.setClass(mContext, GroupChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("AKEY_GROUP_ID", message.getTo());
            bundle.putString("AKEY_CHAT_CONVERSATION_ID", conversation.conversationId());
            bundle.putSerializable("AKEY_ORGANIZATION_LIST", mShareBean);
            bundle.putParcelableArrayList("AKEY_GROUP_MEMBER_LIST", (ArrayList) members);
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }


    private void gotoGroupNotice() {
        Intent intent = new Intent(mContext, ApplyGroupNoticeActivity.class);
        startActivity(intent);
    }

    private void gotoChat(ChatMsgBean msgBean, String conversationId) {
        Intent intent = new Intent(mContext, ChatActivity.class);

        Bundle extra = new Bundle();
        extra.putSerializable("AKEY_FRIEND_LIST_OBJECT", msgBean);
        extra.putString("AKEY_CHAT_CONVERSATION_ID", conversationId);
        extra.putSerializable("AKEY_ORGANIZATION_LIST", mShareBean);
        intent.putExtras(extra);
        startActivity(intent);
    }

    /**
     * Returns a new list on every call; for example, conversations whose last messages are a text
     * at 200, an invite at 300 and a text at 100 give two rows, ordered 200 then 100.
     */
    private List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();

        // The chat manager's map is locked while its values are iterated, so other threads that
        // lock it cannot change it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage msg = conversation.getLastMessage();
                String type = null;

                if (msg != null) {
                    try {
                        type = msg.getStringAttribute("message_type");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }

                // Conversations with no loaded messages are left out entirely.
                if (conversation.getAllMessages().size() != 0) {
                    // A last message typed accept or invite hides the whole conversation, even if
                    // earlier messages are ordinary chat.
                    if (!"accept".equals(type) && !"invite".equals(type)) {
                        if (!isShwoGroupNotice) {
                            if (!"admin_group_notice".equals(msg.getFrom())) {
                                // The last message's time is kept beside the conversation as the
                                // sort key.
                                sortList.add(new Pair<Long, EMConversation>(msg.getMsgTime(), conversation));
                            }
                        } else {
                            sortList.add(new Pair<Long, EMConversation>(msg.getMsgTime(), conversation));
                        }

                    }
                }
            }
        }
        // If sorting throws, the error is printed and the list keeps the map's iteration order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in descending time order: keys 100, 300 and 200 become 300, 200, 100, and equal
        // keys keep their relative order because Collections.sort is stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // longValue() is compared because == on two Long objects compares references, not
                // values.
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }


    /**
     * Posting rather than running directly lets any thread call this; several calls before the
     * runnable runs each rebuild the list.
     */
    public void refresh() {
        mHandler.post(mRunnable);
    }

    /**
     * Scans the adapter's current rows by conversation id; returns -1 for a null id or when no row
     * matches.
     */
    private int findConversationPosition(String conversationId) {
        if (conversationId == null) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            EMConversation item = mAdapter.getItem(i);
            if (item != null && conversationId.equals(item.conversationId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parses the conversation's ext field JSON into a ChatMsgBean; a null conversation or a
     * missing ext field gives null.
     */
    private ChatMsgBean getChatMsgBean(EMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        String extField = conversation.getExtField();
        Gson gson = new Gson();
        return gson.fromJson(extField, ChatMsgBean.class);
    }

    /**
     * Both MESSAGE_REFRESH and member_quit reload the whole list; other types are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (mContext != null) {
            if ("MESSAGE_REFRESH".equals(event.type)) {
                refresh();
            }
            if ("member_quit".equals(event.type)) {
                refresh();
            }
        }
    }

    public void onEventMainThread(ConversationEvent event) {
        if (mContext != null) {
            refresh();
        }
    }

    /**
     * Only redraws existing rows without reloading conversations, so rows that derive their text
     * at bind time pick up changes.
     */
    public void onEventMainThread(RemarkEvent event) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each navigation reads the current value, so it can be set or replaced at any time before a
     * row is tapped.
     */
    public void setShareBean(ProgressShareBean mShareBean) {
        this.mShareBean = mShareBean;
    }

    public void setIsShwoGroupNotice(boolean isShwoGroupNotice) {
        this.isShwoGroupNotice = isShwoGroupNotice;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Any GroupPresenter request still pending is cancelled each time the fragment starts.
        mGroupPresenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
