/*
 * Feeds a chat ListView with the messages of one Hyphenate conversation, plus one extra trailing
 * row that previews an image while it is being uploaded. The message list is filled only through
 * the Handler: refreshSelectLast and refreshSeekTo post a refresh that copies every message of the
 * conversation into the adapter, marks them read and notifies the list, followed by a message that
 * scrolls to the last row or to a given row. getView picks a left or right layout from the message
 * direction and delegates binding to setChatContent for messages and to showUploadImage for the
 * trailing row. The trailing row is driven by the upload state set through setIsUpload, and taps
 * on image messages are handed to an OnShowImageListener.
 */
package com.zensavik.module.friend.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ViewHolder;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.util.Tool;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends BaseAdapter {
    /**
     * LEFT and RIGHT double as the view-type values returned by getItemViewType, so they must stay
     * 0 and 1 to fit the count of 2 in getViewTypeCount.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * What codes for the Handler below; each case in handleMessage matches one of these three
     * constants.
     */
    private static final int HANDLER_MESSAGE_SEEK_TO = 4359;
    private static final int HANDLER_MESSAGE_SELECT_LAST = 4360;
    private static final int HANDLER_MESSAGE_REFRESH_LIST = 4361;
    private Context mContext;

    /**
     * Upload preview state for the trailing row; imageFile and its width and height are only set
     * by the four-argument setIsUpload and are read in showUploadImage.
     */
    private boolean isUpload;
    private File imageFile;
    private int imageFileWidth;
    private int imageFileHeight;
    private ImageView mLastImageView;
    private ListView mListView;
    /**
     * The adapter's own list instance is kept and refilled in place by refreshList, so callers of
     * getItems hold a live reference that changes after each refresh.
     */
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private EMConversation mConversation;
    private List<MemberBean> memberBeanList;    //群聊中群成员列表信息，用来根据环信id取真实姓名，可为空

    public MessageAdapter(Context context, String username, EMConversation.EMConversationType chatType,
                          List<MemberBean> memberBeanList, ListView listView) {
        this.mContext = context;
        this.mListView = listView;
        this.memberBeanList = memberBeanList;
        // The true flag asks the SDK to create the conversation if none exists yet; the messages
        // list stays empty until a refresh is posted through the Handler.
        mConversation = EMClient.getInstance().chatManager().getConversation(username, chatType, true);
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
        notifyDataSetChanged();
    }

    /**
     * Both setIsUpload overloads call notifyDataSetChanged so the trailing row is rebound with the
     * new state and shown or hidden right away.
     */
    public void setIsUpload(boolean isUpload, File imageFile, int newWidth, int newHeight) {
        this.isUpload = isUpload;
        this.imageFile = imageFile;
        this.imageFileWidth = newWidth;
        this.imageFileHeight = newHeight;
        notifyDataSetChanged();
    }

    @Override
    public EMMessage getItem(int position) {
        // Returns null for any position at or past the end, including the trailing upload row at
        // index messages.size().
        return messages != null && position < messages.size() ? messages.get(position) : null;
    }

    public List<EMMessage> getItems() {
        return messages;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the adapter, and all list changes and scrolling run on that thread.
     */
    Handler handler = new Handler() {
        //刷新列表
        private void refreshList() {
            // Copies the conversation's current messages into an array, then clears and refills
            // the adapter's list.
            EMMessage[] messages = mConversation.getAllMessages()
                    .toArray(new EMMessage[0]);
            MessageAdapter.this.messages.clear();
            if (messages != null) {
                MessageAdapter.this.messages.addAll(Arrays.asList(messages));
            }
            // Marking all messages read happens on every refresh, so opening or refreshing the
            // chat clears the unread count.
            mConversation.markAllMessagesAsRead();
            MessageAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case HANDLER_MESSAGE_SEEK_TO:
                    // The target row travels in arg1, set by refreshSeekTo.
                    int position = message.arg1;
                    mListView.setSelection(position);
                    break;
                case HANDLER_MESSAGE_SELECT_LAST:
                    if (messages.size() > 0) {
                        mListView.setSelection(messages.size() - 1);
                    }
                    break;
                case HANDLER_MESSAGE_REFRESH_LIST:
                    refreshList();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getCount() {
        // One row more than there are messages: the last row is reserved for the upload preview,
        // so an empty conversation still yields a count of 1.
        return messages == null ? 1 : messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (null != message) {
            // Received messages use the left layout; sent ones use the right layout.
            return message.direct() == EMMessage.Direct.RECEIVE ? LEFT : RIGHT;
        }
        // The trailing upload row has no message and so gets -1 here; getView gives it the
        // right-hand layout explicitly.
        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int layoutId = getItemViewType(position) == LEFT ? R.layout.list_item_chat_left : R.layout.list_item_chat_right;
        final ViewHolder holder;
        // For the trailing row the right layout is forced, since the -1 type would otherwise fall
        // into the right branch only by chance of the comparison.
        if (position == messages.size()) {
            holder = ViewHolder.get(mContext, convertView, parent, R.layout.list_item_chat_right);
        } else {
            holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        }
        View view = holder.getConvertView();
        View view_divider = holder.getView(R.id.view_divider);
        TextView mTvAdminMsg = holder.getView(R.id.tv_show_admin_content);
        View mChatLayout = holder.getView(R.id.rl_chat_layout);
        TextView mTvDate = holder.getView(R.id.tv_show_time);
        TextView mTvContent = holder.getView(R.id.tv_content);
        ImageView mIvAvatar = holder.getView(R.id.iv_head_logo);
        TextView tv_share_link = holder.getView(R.id.tv_share_link);//分享链接标志
        ImageView iv_content_image = holder.getView(R.id.iv_content_image);//图片消息
        TextView mTvNickName = holder.getView(R.id.tv_nick_name);
        TextView tv_nick_name_image = holder.getView(R.id.tv_nick_name_image);
        ProgressBar mProgressBar = holder.getView(R.id.progress_bar_upload_image);
        if (position == messages.size()) {
            showUploadImage(iv_content_image, mTvDate, mIvAvatar, view, mProgressBar, mTvContent);
        } else {
            final EMMessage message = getItem(position);
            if (null != message) {
                //在倒数第2条显示横线
                if (position == messages.size() - 2) {
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }
                JSONObject share_jsonObject = null;//分享消息
                try {
                    // Each attribute lookup is wrapped on its own, so a missing share attribute
                    // does not stop the picture attribute from being read.
                    share_jsonObject = message.getJSONObjectAttribute("message_share");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                JSONObject image_jsonObject = null;//图片消息
                try {
                    image_jsonObject = message.getJSONObjectAttribute("message_picture");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                try {
                    // An exception thrown inside setChatContent, for example from a missing string
                    // attribute, is logged here and leaves the row only partly bound.
                    setChatContent(message, mTvAdminMsg, mChatLayout, mIvAvatar, mTvNickName, mTvContent, iv_content_image, mTvDate, getItemViewType(position), image_jsonObject, tv_nick_name_image);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                // The share marker is set on every bind so a recycled row never keeps the marker
                // of an earlier message.
                if (share_jsonObject != null) {
                    tv_share_link.setVisibility(View.VISIBLE);
                } else {
                    tv_share_link.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    private void setChatContent(EMMessage message, TextView mTvAdminMsg, View mChatLayout, ImageView mIvAvatar,
                                TextView mTvNickName, TextView mTvContent, ImageView iv_content_image, TextView mTvDate,
                                int type, JSONObject jsonObject, TextView tv_nick_name_image) throws HyphenateException {
        //设置时间
        String time = Tool.compareDate3(new Date(message.getMsgTime()));
        mTvDate.setText(time);
        //设置聊天消息 分为管理员消息和普通消息
        if ("admin".equals(message.getFrom())) {
            mTvAdminMsg.setVisibility(View.VISIBLE);
            mChatLayout.setVisibility(View.GONE);
            EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
            mTvAdminMsg.setText(messageBody.getMessage());
        } else {
            mTvAdminMsg.setVisibility(View.GONE);
            mChatLayout.setVisibility(View.VISIBLE);
            String url = "";
            switch (message.getChatType()) {
                // In a group, others' messages carry their avatar as a message attribute, while
                // the current user's own messages use the logged-in user's avatar.
                case GroupChat:
                    if (type == LEFT) {
                        url = message.getStringAttribute("avatar");
                    } else {
                        url = Global.user.avatar;
                    }
                    break;
                case Chat:
                    url = message.getStringAttribute("avatar");
                    break;
            }
            // With an empty url no load is started, and the view shows the default head image.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(mContext).load(url).resize(150, 150).placeholder(R.mipmap.icon_default_head_logo).into(mIvAvatar);
            } else {
                Picasso.with(mContext).cancelRequest(mIvAvatar);
                mIvAvatar.setImageResource(R.mipmap.icon_default_head_logo);
            }
            //图片消息
            if (jsonObject != null) {
                mTvNickName.setVisibility(View.GONE);
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    if (type == LEFT) {
                        //显示昵称
                        String nickname = message.getStringAttribute("nickname");
                        String easemob_user = message.getStringAttribute("easemob_user");
                        //有备注取备注，无备注取真实姓名，无真实姓名取昵称
                        String nickNameStr = "";
                        String remark = FriendListTools.getRemark(easemob_user);
                        if (!TextUtils.isEmpty(remark)) {
                            nickNameStr = nickname + "(" + remark + ")";
                        } else {
                            String realName = getRealName(easemob_user);
                            if (!TextUtils.isEmpty(realName)) {
                                nickNameStr = realName;
                            } else {
                                nickNameStr = nickname;
                            }
                        }
                        tv_nick_name_image.setText(nickNameStr);
                        tv_nick_name_image.setVisibility(View.VISIBLE);
                    }
                }
                try {
                    int width = jsonObject.getInt("width");
                    int height = jsonObject.getInt("height");
                    final String imageUrl = jsonObject.getString("url");
                    iv_content_image.setVisibility(View.VISIBLE);
                    mTvContent.setVisibility(View.GONE);
                    int maxWidth = 300;
                    // Scales the image to at most 300 wide while keeping its aspect ratio: 600x400
                    // gives 300x200, while 200x500 stays 200x500.
                    int affWidth = width > maxWidth ? maxWidth : width;
                    int affHeight = affWidth * height / width;
                    String tempUrl = "";
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The cropped URL is requested at the scaled size; when the picture URL is
                        // empty tempUrl stays empty.
                        tempUrl = Tool.cropImageUrl(affWidth, affHeight, imageUrl);
                    }
                    try {
                        Bitmap bitmap_bg;
                        // The bubble background used as the mask follows the side: bg_left3 for
                        // received, bg_right3 for sent.
                        if (type == LEFT) {
                            bitmap_bg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_left3);
                        } else {
                            bitmap_bg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_right3);
                        }
                        MaskTransformation transformation = new MaskTransformation()
                                .maskSize(affWidth, affHeight).maskBackground(bitmap_bg);
                        Picasso.with(mContext).load(tempUrl).placeholder(R.mipmap.placeholder0)
                                .transform(transformation).into(iv_content_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Picasso.with(mContext).cancelRequest(iv_content_image);
                        iv_content_image.setImageResource(R.mipmap.placeholder0);
                    }

                    // The listener is replaced on every bind, so a recycled image view always
                    // opens the URL of the message it currently shows, and does nothing if no
                    // listener is registered.
                    iv_content_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnShowImageListener != null) {
                                mOnShowImageListener.onShowImage(imageUrl);
                            }
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Text messages hide the image-row name and the image view so nothing stays from a
                // previous image message bound to the same row.
                tv_nick_name_image.setVisibility(View.GONE);
                //显示昵称
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    if (type == LEFT) {
                        //显示昵称
                        String nickname = message.getStringAttribute("nickname");
                        String easemob_user = message.getStringAttribute("easemob_user");
                        //有备注取备注，无备注取真实姓名，无真实姓名取昵称
                        String nickNameStr = "";
                        String remark = FriendListTools.getRemark(easemob_user);
                        if (!TextUtils.isEmpty(remark)) {
                            nickNameStr = nickname + "(" + remark + ")";
                        } else {
                            String realName = getRealName(easemob_user);
                            if (!TextUtils.isEmpty(realName)) {
                                nickNameStr = realName;
                            } else {
                                nickNameStr = nickname;
                            }
                        }
                        mTvNickName.setText(nickNameStr);
                        mTvNickName.setVisibility(View.VISIBLE);
                    }
                }

                //文本消息
                EMTextMessageBody messageBody = (EMTextMessageBody) message.getBody();
                mTvContent.setText(messageBody.getMessage());
                mTvContent.setVisibility(View.VISIBLE);
                iv_content_image.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the trailing row; while isUpload is false the whole row view is hidden, so it takes no
     * visible space.
     */
    private void showUploadImage(ImageView iv_content_image, TextView mTvDate, ImageView mIvAvatar, View view, ProgressBar mProgressBar, TextView mTvContent) {
        mLastImageView = iv_content_image;
        if (isUpload) {
            // The time shown is the current time, since the uploading image has no message yet.
            String time = Tool.compareDate3(new Date());
            mTvDate.setText(time);
            if (!TextUtils.isEmpty(Global.user.avatar)) {
                Picasso.with(mContext).load(Global.user.avatar).resize(150, 150).placeholder(R.mipmap.icon_default_head_logo).into(mIvAvatar);
            }
            view.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            iv_content_image.setVisibility(View.VISIBLE);
            //加载对应的图片
            Bitmap bitmap_bg;
            bitmap_bg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_right3);
            // Uses the size passed to setIsUpload as the mask size and always the sent-side
            // background, matching the right layout forced for this row.
            MaskTransformation transformation = new MaskTransformation()
                    .maskSize(imageFileWidth, imageFileHeight).maskBackground(bitmap_bg);
            Picasso.with(mContext).load(imageFile).placeholder(R.mipmap.placeholder0).transform(transformation).into(iv_content_image);
            mTvContent.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void refreshSelectLast() {
        // Both messages carry the same 100 ms delay and are queued in order, so the list is
        // refreshed before the last row is selected.
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH_LIST, 100);
        handler.sendEmptyMessageDelayed(HANDLER_MESSAGE_SELECT_LAST, 100);
    }

    public void refreshSeekTo(int position) {
        // Refresh and seek are sent back to back without delay, so the seek applies to the already
        // refilled list.
        handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
        Message message = handler.obtainMessage(HANDLER_MESSAGE_SEEK_TO);
        message.arg1 = position;
        handler.sendMessage(message);
    }

    //查找对应环信id的真实姓名
    private String getRealName(String easemob_user) {
        String name = "";
        // Returns an empty string when the member list is null or empty, when no member matches,
        // or when the match has no info; if several members match, the last one wins.
        if (memberBeanList != null && !memberBeanList.isEmpty()) {
            for (MemberBean bean : memberBeanList) {
                if (bean != null && TextUtils.equals(easemob_user, bean.easemob_user)) {
                    if (bean.info != null) {
                        name = bean.info.name;
                    }
                }
            }
        }
        return name;
    }


    /**
     * Receives the original picture URL of a tapped image message, not the cropped one used for
     * display.
     */
    public interface OnShowImageListener {
        void onShowImage(String url);
    }

    private OnShowImageListener mOnShowImageListener;

    public void setOnShowImageListener(OnShowImageListener listener) {
        this.mOnShowImageListener = listener;
    }
}
