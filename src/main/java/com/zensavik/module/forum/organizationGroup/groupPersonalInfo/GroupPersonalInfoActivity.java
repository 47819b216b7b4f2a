/*
 * Shows a group member's card as a profile screen, with buttons to add the member as a friend or
 * open a chat. onCreate first binds the views, then fills them from intent extras, then wires the
 * click listeners. The extras are the card bean, whether the card is the current user's, a friend
 * flag and an optional chat bean. The card bean stored by setViewData is read later by the
 * add-friend and image click handlers. Tapping the card thumbnail loads a larger crop into an
 * overlaid zoomable PhotoView, and tapping that view hides it again.
 */
package com.zensavik.module.forum.organizationGroup.groupPersonalInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.RoundedTransformation;
import com.zensavik.module.friend.chat.ChatActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.group.groupMember.GroupCardInfoBean;
import com.zensavik.module.friend.newFriend.FriendVerifyActivity;
import com.zensavik.util.Tool;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class GroupPersonalInfoActivity extends BaseSwipeBackActivity {

    //用戶名片信息
    private GroupCardInfoBean mCardInfoBean;
    private TextView mTvNickName;
    private Button mBtnAddFriend;
    private Button mBtnSendMsg;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private TextView mTvJob;
    private TextView mTvOrganization;
    private ImageView mIvCardImage;
    private TextView mTvRemark;
    /**
     * Full-screen zoomable viewer for the card image; it stays hidden until the thumbnail is
     * tapped.
     */
    private PhotoView mPhotoView;
    /**
     * Adds zoom and pan gestures to mPhotoView; update() must be called after a new drawable
     * arrives so the attacher's scaling matches the new image.
     */
    private PhotoViewAttacher mPhotoViewAttacher;

    /**
     * When true, the bottom bar and its buttons are never made visible here, so the user's own
     * card offers no add-friend or message actions.
     */
    private boolean isCurrentUserCard = false;
    /**
     * Only the value 1 counts as already a friend; any other value, including the default 0 when
     * the extra is missing, also shows the add-friend button.
     */
    private int is_friend;
    /**
     * Optional chat target. It supplies the avatar and nickname and is forwarded to ChatActivity.
     */
    private ChatMsgBean mChatMsgBean;
    private View mLayoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_personal_info);

        initView();

        setViewData();

        setListener();
    }

    /**
     * Looks up each view once from activity_group_personal_info and attaches zoom support to the
     * PhotoView.
     */
    private void initView(){
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mBtnAddFriend = (Button) findViewById(R.id.btn_add_friend);
        mBtnSendMsg = (Button) findViewById(R.id.btn_send_msg);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvJob = (TextView) findViewById(R.id.tv_job);
        mTvOrganization = (TextView) findViewById(R.id.tv_organization);
        mIvCardImage = (ImageView) findViewById(R.id.iv_card_image);
        mLayoutBottom = findViewById(R.id.ll_layout_bottom);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mPhotoView = (PhotoView) findViewById(R.id.pv_photoView);
        mPhotoViewAttacher = new PhotoViewAttacher(mPhotoView);
    }

    /**
     * Each boolean and int extra falls back to the field's current value, so a missing extra keeps
     * false and 0.
     */
    private void setViewData(){
        Intent intent = getIntent();
        mCardInfoBean = (GroupCardInfoBean) intent.getSerializableExtra("AKEY_GROUP_MEMBER_CARD_INFO");
        isCurrentUserCard = intent.getBooleanExtra("AKEY_GROUP_MEMBER_IS_CURRENT_USER",isCurrentUserCard);
        is_friend = intent.getIntExtra("AKEY_GROUP_MEMBER_IS_FRIEND",is_friend);
        mChatMsgBean = (ChatMsgBean) intent.getSerializableExtra("AKEY_FRIEND_LIST_OBJECT");

        // For another user with is_friend == 1 only "send message" is shown; for any other value
        // both buttons are shown.
        if(!isCurrentUserCard){
            mLayoutBottom.setVisibility(View.VISIBLE);

            if(is_friend == 1){
                mBtnSendMsg.setVisibility(View.VISIBLE);

            }else{
                mBtnAddFriend.setVisibility(View.VISIBLE);
                mBtnSendMsg.setVisibility(View.VISIBLE);
            }
        }

        // The avatar and nickname come only from the chat bean; without it they keep their layout
        // defaults. The avatar is clipped to an oval.
        if(mChatMsgBean != null){
            if(!TextUtils.isEmpty(mChatMsgBean.avatar)){
                Picasso.with(GroupPersonalInfoActivity.this).load(mChatMsgBean.avatar).transform(
                        new RoundedTransformation().oval(true)).into(mIvAvatar);
            }
            mTvNickName.setText(mChatMsgBean.nickname);
        }

        // The card bean is used without a null check, so the launching intent must carry
        // AKEY_GROUP_MEMBER_CARD_INFO.
        mTvName.setText(mCardInfoBean.name);
        mTvJob.setText(mCardInfoBean.identity);
        mTvOrganization.setText(mCardInfoBean.company);
        if(!TextUtils.isEmpty(mCardInfoBean.img_url)){
            // Requests a 130x130 crop for the thumbnail. An empty URL skips the request and shows
            // the placeholder directly.
            String url = Tool.cropImageUrl(130,130,mCardInfoBean.img_url);
            Picasso.with(GroupPersonalInfoActivity.this).load(url).placeholder(R.mipmap.placeholder0).into(mIvCardImage);
        }else{
            mIvCardImage.setImageResource(R.mipmap.placeholder0);
        }
        mTvRemark.setText(mCardInfoBean.remark);
    }

    /**
     * If no chat bean was passed, the bundle is empty and ChatActivity receives no target extra.
     */
    private void gotoChatActivity(){
        final Bundle bundle = new Bundle();
        if(mChatMsgBean != null){
            bundle.putSerializable("AKEY_FRIEND_LIST_OBJECT",mChatMsgBean);
        }
        Intent intent = new Intent(GroupPersonalInfoActivity.this,ChatActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the friend request screen keyed by the card's user_id.
     */
    private void gotoFriendVerifyActivity(){
        Intent intent = new Intent(GroupPersonalInfoActivity.this,FriendVerifyActivity.class);
        intent.putExtra("AKEY_FIREND_USER_ID",mCardInfoBean.user_id);
        startActivity(intent);
    }



    private void setListener(){
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBtnAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFriendVerifyActivity();
            }
        });

        mBtnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoChatActivity();
            }
        });

        mIvCardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty image URL never opens the viewer.
                if(mCardInfoBean != null && !TextUtils.isEmpty(mCardInfoBean.img_url)){
                    // Requests a 720x1280 crop for full screen and uses the current thumbnail
                    // drawable as the placeholder, so the viewer shows something at once.
                    String url = Tool.cropImageUrl(720,1280,mCardInfoBean.img_url);
                    Picasso.with(mContext).load(url).placeholder(mIvCardImage.getDrawable()).into(mPhotoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Recomputes the attacher's scaling for the loaded drawable. On error
                            // the placeholder simply stays.
                            mPhotoViewAttacher.update();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                    // The viewer is shown right away, before the load finishes.
                    mPhotoView.setVisibility(View.VISIBLE);
                }
            }
        });

        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the viewer only hides it; the next thumbnail tap loads the image again.
                mPhotoView.setVisibility(View.GONE);
            }
        });
    }
}
