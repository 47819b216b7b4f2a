/*
 * Runs a one-to-one or group chat screen on the Hyphenate SDK, showing the conversation's messages
 * and sending text, image and share messages. onActivityCreated reads the chat type, peer id,
 * group details and an optional share payload from the arguments, then opens the conversation,
 * binds MessageAdapter and sends any pending share at once. Every outgoing message passes through
 * sendMessage, which calls onSetMessageAttributes to attach sender profile, group fields and the
 * one-shot mShareBean or mImageBean, then clears each of those two after use. Photos go from the
 * ActionSheet to onActivityResult and uploadFile, and a pull-to-refresh loads older pages from the
 * local database. Taps on messages are decoded back into share types that open the matching
 * screens.
 */
package com.zensavik.module.friend.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.zensavik.dia.R;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.forum.organizationGroup.applyGroup.KeyBoardEvent;
import com.zensavik.module.friend.group.groupMember.MemberBean;
import com.zensavik.module.friend.message.ConversationEvent;
import com.zensavik.module.home.progress.progressShareList.ProgressShareActivity;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.main.MessageEvent;
import com.zensavik.module.project.projectAdd.ProjectAddActivity;
import com.zensavik.module.researchContact.contactList.ResearchContactActivity;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemActivity;
import com.zensavik.util.ActionLogUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the Fragment lifecycle order onCreate, onCreateView, onViewCreated, onActivityCreated,
 * so the views found in onViewCreated exist before initData binds the adapter.
 */
public class ChatListFragment extends Fragment {
    private View mLayoutBottom;

    private PullRefreshLayout mRefreshLayout;

    private ListView mListView;
    private TextView mTvSend;
    private EditText mEtContent;
    private View mSendImageLayout;
    /**
     * Set by getConversation; later calls to loadMoreMsgFromDB and setExtField assume it is
     * non-null, which only holds when chatType is "chat" or "group_chat".
     */
    private EMConversation mConversation;
    private String toChatUsername;
    private String chatType;
    private MessageAdapter mAdapter;
    private Context mContext;
    /**
     * Serialized into the conversation's ext field on every send; created on demand in
     * onSetMessageAttributes when a group with an organization id has no bean from the arguments.
     */
    private ChatMsgBean mChatMsgBean;
    //群相关
    private String conversation_logo;
    private String organization_id = "";
    private String group_name;
    private String group_type;
    private List<MemberBean> memberBeanList;

    private String mOrganizationName;
    private Bundle fragmentArgs;
    /**
     * Number of messages per database page, used both for the first fill in onConversationInit and
     * for each pull-to-refresh load.
     */
    private int mPageSize = 20;

    /**
     * Together with haveMoreData, guards the pull-to-refresh loader; haveMoreData turns false once
     * a page comes back shorter than mPageSize.
     */
    private boolean isLoading = false;//loading more
    private boolean haveMoreData = true;

    private CommonPresenter mCommonPresenter;
    /**
     * One-shot share payload: taken from the arguments only on a fresh start, attached to the next
     * outgoing message by setShareAttribute and then set to null.
     */
    private ProgressShareBean mShareBean;
    /**
     * One-shot uploaded image metadata: set on a successful upload, attached as "message_picture"
     * by setImageAttribute and then set to null.
     */
    private ImageBean mImageBean;

    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    private int CASE_CAMERA = 0x1091;
    private int CASE_GALLERY = 0x1092;
    /**
     * Holds the camera output location between launching the camera and receiving the result, and
     * is saved in the instance state so it survives recreation of the fragment in between.
     */
    private Uri mImageCaptureUri;
    /**
     * True while an image upload is in flight, so a second upload started meanwhile is ignored by
     * uploadFile.
     */
    private boolean isRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mCommonPresenter = new CommonPresenter(mContext);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        // Restores the pending camera URI that onSaveInstanceState stored, needed when the result
        // arrives after the fragment was rebuilt.
        if (savedInstanceState != null) {
            mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments();

        if (fragmentArgs != null) {
            mChatMsgBean = (ChatMsgBean) fragmentArgs.getSerializable("AKEY_CHAT_EXTRA");
            // The share is read only when there is no saved state, so a recreated fragment does
            // not send the same share message a second time.
            if (savedInstanceState == null) {
                mShareBean = (ProgressShareBean) fragmentArgs.getSerializable("AKEY_ORGANIZATION_LIST");
            }

            chatType = fragmentArgs.getString("AKEY_CHAT_TYPE");
            // Group fields are read only for group chats; for one-to-one chats organization_id
            // keeps its empty default and the other group fields stay null.
            if ("group_chat".equals(chatType)) {
                conversation_logo = fragmentArgs.getString("conversation_logo");
                organization_id = fragmentArgs.getString("organization_id");
                group_name = fragmentArgs.getString("group_name");
                group_type = fragmentArgs.getString("group_type");
                mOrganizationName = fragmentArgs.getString("organization_name");
                memberBeanList = fragmentArgs.getParcelableArrayList("AKEY_GROUP_MEMBER_LIST");
            }
            toChatUsername = fragmentArgs.getString("AKEY_CHAT_USER_ID");
        }
        // initData must run before sendShareMessage because sending needs mConversation, which
        // initData opens through onConversationInit.
        initData();
        sendShareMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chatlist, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.lv_list);
        mTvSend = (TextView) view.findViewById(R.id.tv_send);
        mEtContent = (EditText) view.findViewById(R.id.et_content);
        mSendImageLayout = view.findViewById(R.id.layout_image);
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.srl_refreshLayout);
        mLayoutBottom = view.findViewById(R.id.tool_bar);
        setListener();
    }

    /**
     * Shows or hides the bottom input bar; the null check makes a call before onViewCreated a
     * no-op.
     */
    public void isShowBottomLayout(boolean flag) {
        if (mLayoutBottom != null) {
            if (flag) {
                mLayoutBottom.setVisibility(View.VISIBLE);
            } else {
                mLayoutBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing without a peer id; otherwise it opens the conversation, builds the adapter for
     * the matching conversation type, and schedules a scroll to the newest message.
     */
    private void initData() {
        if (!TextUtils.isEmpty(toChatUsername)) {
            onConversationInit();
            if ("chat".equals(chatType))
                mAdapter = new MessageAdapter(mContext, toChatUsername, EMConversation.EMConversationType.Chat, memberBeanList, mListView);
            if ("group_chat".equals(chatType))
                mAdapter = new MessageAdapter(mContext, toChatUsername, EMConversation.EMConversationType.GroupChat, memberBeanList, mListView);
            mListView.setAdapter(mAdapter);
            refreshSelectLast();
            // Image taps inside the list are forwarded as a ChatShowPhotoEvent over EventBus;
            // empty URLs are dropped.
            mAdapter.setOnShowImageListener(new MessageAdapter.OnShowImageListener() {
                @Override
                public void onShowImage(String url) {
                    if (!TextUtils.isEmpty(url)) {
                        ChatShowPhotoEvent event = new ChatShowPhotoEvent(1);
                        event.setUrl(url);
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }
    }

    /**
     * Fetches the conversation with the create flag set, so a first chat with a user or group
     * still gets a conversation object; an unknown chatType leaves mConversation unchanged.
     */
    private void getConversation() {
        if ("chat".equals(chatType)) {
            mConversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);
        }
        if ("group_chat".equals(chatType)) {
            mConversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.GroupChat, true);
        }
    }

    /**
     * Marks everything read, then tops up the in-memory messages to one page. Example: 5 loaded of
     * 80 stored with a page size of 20 loads 15 more older than the first loaded message; with
     * none loaded, msgId stays null and 20 are requested.
     */
    private void onConversationInit() {
        getConversation();
        mConversation.markAllMessagesAsRead();
        List<EMMessage> msgs = mConversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < mConversation.getAllMsgCount() && msgCount < mPageSize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            mConversation.loadMoreMsgFromDB(msgId, mPageSize - msgCount);
        }
    }

    /**
     * Offers camera or gallery; both start an activity for result that returns through
     * onActivityResult with CASE_CAMERA or CASE_GALLERY.
     */
    private void takePhotoDialogShow() {
        {
            ActionSheet.createBuilder(mContext, getFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("拍照", "从相册选择").setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                @Override
                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                }

                @Override
                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                    if (index == 0) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A timestamped file name under external storage gives each capture its
                        // own file; the URI is kept in a field because the camera writes to it and
                        // onActivityResult reads it back.
                        mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                        intent.putExtra("return-data", true);
                        startActivityForResult(intent, CASE_CAMERA);
                    } else if (index == 1) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, CASE_GALLERY);
                    }
                }
            }).show();
        }
    }

    /**
     * Uploads the scaled image and shows an in-list placeholder sized from the bitmap while it
     * runs.
     */
    private void uploadFile(final File file, final Bitmap bitmap) {
        if (!isRequest) {
            // The placeholder is at most 300 px wide and keeps the aspect ratio with integer math.
            // Example: 1200x800 gives 300 and 800*300/1200 = 200; a 200x150 bitmap keeps 200x150.
            final int newWidth = bitmap.getWidth() > 300 ? 300 : bitmap.getWidth();
            final int newHeight = bitmap.getHeight() * newWidth / bitmap.getWidth();
            mCommonPresenter.uploadImage(file, "post", new CommonResponseHandler() {
                        @Override
                        public void onStart() {
                            isRequest = true;
                            mAdapter.setIsUpload(true, file, newWidth, newHeight);
                        }

                        @Override
                        public void onFinish() {
                            isRequest = false;
                        }

                        @Override
                        public void onFailure() {
                            isRequest = false;
                            mAdapter.setIsUpload(false);
                            bitmap.recycle();
                        }

                        @Override
                        public void onUploadImageSuccess(ImageBean imageBean, IMessage msg) {
                            // A non-zero code is a server-side failure: the message is shown and
                            // the placeholder removed.
                            if (msg.code != 0) {
                                ProgressHUD.show(mContext, msg.message);
                                mAdapter.setIsUpload(false);
                                bitmap.recycle();
                            } else {
                                // Storing the bean before sending lets setImageAttribute attach
                                // the picture to this text message; the text itself is a fallback
                                // prompt telling clients that cannot show the picture to upgrade.
                                mImageBean = imageBean;
                                EMMessage msgObj = null;
                                try {
                                    msgObj = createTextMessage("您还不是最新版本，照片无法显示！请升级到最新版本！", toChatUsername);
                                    sendMessage(msgObj, "您还不是最新版本，照片无法显示！请升级到最新版本！");
                                    mAdapter.setIsUpload(false);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The bitmap is recycled once the upload ends, whether it succeeds or fails.
                                bitmap.recycle();
                            }
                        }
                    }

            );
        }
    }

    private EMMessage createTextMessage(String content, String toChatUsername) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        return message;
    }

    /**
     * Every outgoing message is sent through here: attributes are attached first, because
     * onSetMessageAttributes also consumes the pending share or image, then the SDK sends it
     * asynchronously.
     */
    private void sendMessage(EMMessage message, final String text) throws JSONException {
        onSetMessageAttributes(message);
        if ("group_chat".equals(chatType)) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        //send message callback
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ActionLogUtil.setSavaChatLog(chatType, toChatUsername, text);
                EventBus.getDefault().post(new ConversationEvent());
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // The list is scrolled to the end and the input cleared right after handing the message to
        // the SDK, before delivery is confirmed; share messages clear the input too.
        refreshSelectLast();
        mEtContent.setText("");
    }

    /**
     * Sends the share passed in the arguments as a text message whose body names the shared item,
     * while setShareAttribute carries the data needed to open it; an unknown share type sends
     * nothing.
     */
    private void sendShareMessage() {
        if (mShareBean != null) {
            EMMessage msgObj = null;
            try {
                if ("project_process".equals(mShareBean.type)) {
                    msgObj = createTextMessage(mShareBean.name + "项目入组进展", toChatUsername);
                    sendMessage(msgObj, mShareBean.name + "项目入组进展");
                } else if ("project".equals(mShareBean.type)) {
                    msgObj = createTextMessage(mShareBean.name + "项目访视流程", toChatUsername);
                    sendMessage(msgObj, mShareBean.name + "项目访视流程");
                } else if ("research_contact_id".equals(mShareBean.type)) {
                    msgObj = createTextMessage("临床研究通讯录", toChatUsername);
                    sendMessage(msgObj, "临床研究通讯录");
                } else if ("project_template".equals(mShareBean.type)) {
                    msgObj = createTextMessage(mShareBean.name + "项目模板", toChatUsername);
                    sendMessage(msgObj, mShareBean.name + "项目模板");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the sender's avatar, nickname and Hyphenate user id from Global.user on every message
     * so receivers can show them without a lookup.
     */
    private void onSetMessageAttributes(EMMessage message) throws JSONException {
        Gson gson = new Gson();
        message.setAttribute("avatar", Global.user.avatar);
        message.setAttribute("nickname", Global.user.nickname);
        message.setAttribute("easemob_user", Global.user.easemob_user);
        if ("group_chat".equals(chatType)) {
            message.setChatType(EMMessage.ChatType.GroupChat);
            message.setAttribute("group_logo", conversation_logo);
            message.setAttribute("organization_id", organization_id);
            message.setAttribute("group_name", group_name);
            message.setAttribute("group_type", group_type);
            message.setAttribute("organization_name", mOrganizationName);
            // Group details are also written into mChatMsgBean only when an organization id is
            // present, and the bean is then saved as JSON in the conversation's ext field.
            if (!TextUtils.isEmpty(organization_id)) {
                ExtFieldGroupBean groupBean = new ExtFieldGroupBean(toChatUsername, organization_id, mOrganizationName, conversation_logo, group_name, group_type);
                if (mChatMsgBean == null) {
                    mChatMsgBean = new ChatMsgBean();
                }
                mChatMsgBean.setExtFieldGroupBean(groupBean);
            }
        }
        mConversation.setExtField(gson.toJson(mChatMsgBean));
        setShareAttribute(message);
        setImageAttribute(message);
    }

    /**
     * Attaches url, height and width as a JSON object under "message_picture", then clears
     * mImageBean so later text messages carry no picture.
     */
    private void setImageAttribute(EMMessage message) throws JSONException {
        if (mImageBean != null) {
            JSONObject arrJson = new JSONObject();
            arrJson.put("url", mImageBean.url);
            arrJson.put("height", mImageBean.height);
            arrJson.put("width", mImageBean.width);
            message.setAttribute("message_picture", arrJson);
            mImageBean = null;
        }
    }

    /**
     * Encodes the share as {"type":..., "foreign_id":...}, where foreign_id depends on type.
     * Example: project_process with project id 7 and organization ids 3 and 9 gives foreign_id
     * {"7":[3,9]}; research_contact_id gives a plain array; project and project_template give the
     * project id.
     */
    private void setShareAttribute(EMMessage message) throws JSONException {
        if (mShareBean != null) {
            JSONObject share = new JSONObject();
            if ("project_process".equals(mShareBean.type)) {
                JSONObject proJson = new JSONObject();
                JSONArray arrJson = new JSONArray();
                for (int i = 0; i < mShareBean.project_organization_id.size(); i++) {
                    arrJson.put(mShareBean.project_organization_id.get(i));
                }
                proJson.put(mShareBean.project_id + "", arrJson);
                share.put("foreign_id", proJson);
                share.put("type", "project_process");
            }
            if ("project".equals(mShareBean.type)) {
                share.put("foreign_id", mShareBean.project_id);
                share.put("type", "project");

            }
            if ("research_contact_id".equals(mShareBean.type)) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < mShareBean.project_organization_id.size(); i++) {
                    array.put(mShareBean.project_organization_id.get(i));
                }
                share.put("foreign_id", array);
                share.put("type", "research_contact_id");
            }
            if ("project_template".equals(mShareBean.type)) {
                share.put("foreign_id", mShareBean.project_id);
                share.put("type", "project_template");
            }
            message.setAttribute("message_share", share);
            // Cleared after attaching, so only the first message sent after the share carries it.
            mShareBean = null;
        }
    }

    /**
     * Decodes a tapped message. An announcement id in "message_announcement" wins and opens the
     * question detail; otherwise the "message_share" attribute is matched by type against what
     * setShareAttribute wrote.
     */
    private void itemClick(EMMessage message) {
        ChatShareBean chatShareBean = new ChatShareBean();
        String type = null;
        JSONObject share = null;
        try {
            // Messages without a share attribute throw here; the error is printed and share stays
            // null, so the tap does nothing unless an announcement id is found.
            share = message.getJSONObjectAttribute("message_share");
            type = share.getString("type");
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String post_id = null;
        try {
            post_id = message.getStringAttribute("message_announcement");
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(post_id)) {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("post_id", post_id);
            startActivity(intent);
        } else if (share != null) {
            if ("project_process".equals(type)) {
                try {
                    JSONObject object = share.getJSONObject("foreign_id");
                    Iterator<String> keyI = object.keys();
                    String project_id = null;
                    List<String> list = null;
                    // Reads the project_process map written by setShareAttribute; if the object
                    // has several keys, the last key iterated supplies the project id and
                    // organization list.
                    while (keyI.hasNext()) {
                        String key = keyI.next();
                        project_id = key;
                        JSONArray array = object.getJSONArray(key);
                        if (array != null) {
                            list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                list.add(array.getString(i));
                            }
                        }
                    }
                    chatShareBean.project_id = project_id;
                    chatShareBean.project_organization_id = list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, ProgressShareActivity.class);
                intent.putExtra("AKEY_ORGANIZATION_LIST", chatShareBean);
                startActivity(intent);
            } else if ("project".equals(type)) {
                try {
                    // The project id is read as a string and parsed; a JSONException skips opening
                    // the screen, and a value that is not a number makes parseInt throw out of
                    // this method.
                    int project_id = Integer.parseInt(share.getString("foreign_id"));
                    Intent intent = new Intent(mContext, ProjectAddActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("project_id", project_id);
                    bundle.putBoolean("is_share", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("research_contact_id".equals(type)) {
                ArrayList<String> list = null;
                try {
                    JSONArray array = share.getJSONArray("foreign_id");
                    if (array != null) {
                        list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, ResearchContactActivity.class);
                intent.putStringArrayListExtra("AKEY_RESEARCH_CONTACT_ID_LIST", list);
                intent.putExtra("AKEY_RESEARCH_CONTACT_SHARE", "AKEY_RESEARCH_CONTACT_SHARE");
                startActivity(intent);
            } else if ("project_template".equals(type)) {
                // Stays -1 when the id is missing or not a number, and the template screen is
                // still opened with that value.
                int project_template_id = -1;
                try {
                    project_template_id = Integer.parseInt(share.getString("foreign_id"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, TemplateListItemActivity.class);
                intent.putExtra("AKEY_TEMPLATE_ID", project_template_id);
                intent.putExtra("AKEY_TEMPLATE_SHARE", "AKEY_TEMPLATE_SHARE");
                startActivity(intent);
            }
        }
    }

    /**
     * Closes the soft keyboard on the chat input when a KeyBoardEvent is posted; ignored before
     * the views exist.
     */
    public void onEventMainThread(KeyBoardEvent event) {
        if (mEtContent != null) {
            Tool.closeKeybord(mEtContent, mContext);
        }
    }

    /**
     * Scrolls to the newest message when another component posts a "MESSAGE_REFRESH" MessageEvent.
     */
    public void onEventMainThread(MessageEvent event) {
        if ("MESSAGE_REFRESH".equals(event.type)) {
            refreshSelectLast();
        }
    }

    //进如聊天界面刷新进最下方
    public void refreshSelectLast() {
        // The scroll is posted with a 500 ms delay on a Handler created on the calling thread, and
        // is skipped if the adapter was never built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.refreshSelectLast();
                }
            }
        }, 500);
    }

    //刷新到当前消息位置
    public void refreshSeekTo(int position) {
        if (mAdapter != null) {
            mAdapter.refreshSeekTo(position);
        }
    }

    /**
     * On pull, waits 600 ms, then loads one page older than the first message in the adapter when
     * the list is at the top and more data may exist; otherwise it shows a no-more-messages toast.
     */
    protected void setRefreshLayoutListener() {
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mListView.getFirstVisiblePosition() == 0 && !isLoading && haveMoreData) {
                            List<EMMessage> messages;
                            try {
                                // Any failure, such as an empty adapter with no item 0, just ends
                                // the refresh indicator without changing the paging flags.
                                messages = mConversation.loadMoreMsgFromDB(mAdapter.getItem(0).getMsgId(), mPageSize);
                            } catch (java.lang.Exception e) {
                                mRefreshLayout.setRefreshing(false);
                                return;
                            }
                            // Seeks to the last of the newly loaded messages so the view stays
                            // where it was. Example: with page size 20, a result of 12 seeks to
                            // index 11 and marks the history as exhausted; exactly 20 keeps
                            // haveMoreData true.
                            if (messages.size() > 0) {
                                refreshSeekTo(messages.size() - 1);
                                if (messages.size() != mPageSize) {
                                    haveMoreData = false;
                                }
                            } else {
                                haveMoreData = false;
                            }
                            isLoading = false;
                        } else {
                            ToastUtils.show(mContext, "没有更多的消息");
                        }
                        mRefreshLayout.setRefreshing(false);
                    }
                }, 600);

            }
        });

    }

    /**
     * Wires the send button, message taps, pull-to-refresh and the image button; called from
     * onViewCreated so all views are already found.
     */
    private void setListener() {
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String contentStr = mEtContent.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only text counts as empty and only
                    // shows a toast.
                    if (TextUtils.isEmpty(contentStr)) {
                        ToastUtils.show(mContext, "您没有输入任何字符");
                    } else {
                        EMMessage msgObj = createTextMessage(contentStr, toChatUsername);
                        sendMessage(msgObj, contentStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMMessage msg = mAdapter.getItem(position);
                itemClick(msg);
            }
        });
        setRefreshLayoutListener();
        mSendImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoDialogShow();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending presenter request when the fragment stops, such as an image upload
        // still in progress.
        mCommonPresenter.cancelRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored; only RESULT_OK goes on to scaling and upload.
        if (resultCode == Activity.RESULT_OK) {
            String imagePath = "";
            if (requestCode == CASE_CAMERA) {
                // Uses the URI stored before the camera launched (restored in onCreate after
                // recreation), since the capture is written to that file.
                imagePath = mImageCaptureUri.getPath();
            } else if (requestCode == CASE_GALLERY) {
                mImageCaptureUri = data.getData();
                String scheme = mImageCaptureUri.toString();
                // Content URIs are resolved to a file path through Tool; file URIs give their path
                // directly; any other scheme leaves the path empty.
                if (scheme.startsWith("content")) {
                    imagePath = Tool.contentUriToFilePath(mContext, mImageCaptureUri);
                } else if (scheme.startsWith("file")) {
                    imagePath = mImageCaptureUri.getPath();
                }
            }
            // The picked image is scaled and saved to a file first; only an existing file is
            // uploaded, otherwise the user is asked to pick again.
            Bitmap bitmap = Tool.scaleBitmap(imagePath);
            File file = Tool.saveBitmapToFile(bitmap, imagePath);

            if (file != null && file.exists()) {
                uploadFile(file, bitmap);
            } else {
                ProgressHUD.show(mContext, "图片文件不存在,请重新上传");
            }
        }
    }
}
