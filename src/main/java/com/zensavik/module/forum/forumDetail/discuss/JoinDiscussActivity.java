/*
 * Lets the user post a new top-level entry to a forum's discussion. onCreate parses the forum id
 * from a string extra; initView then finds the views and creates the presenter, and after that
 * initEvent wires the listeners that use them. The text watcher keeps mContent current, and the
 * publish button sends it through pub. On success, pub posts AddAnswerEvent so DiscussFragment
 * reloads, then closes the screen a second later.
 */
package com.zensavik.module.forum.forumDetail.discuss;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.ForumDetailPresenter;
import com.zensavik.module.forum.forumDetail.question.AddAnswerEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;

import de.greenrobot.event.EventBus;

public class JoinDiscussActivity extends BaseSwipeBackActivity{

	private TextView mTvCancel;
	private TextView mTvPublish;
	/**
	 * Starts empty, so publishing before any typing fails the length check rather than reading
	 * null.
	 */
	private String mContent = "";
	private EditText mEtContent;
	private int mForumId;
	private ForumDetailPresenter mPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_discuss);
		String forum_id = getIntent().getStringExtra("forum_id");
		// The extra must be a numeric string; DiscussFragment sends it as one.
		mForumId = Integer.valueOf(forum_id);
		// initView must run before initEvent, because the listeners use the views and the
		// presenter that initView assigns.
		initView();
		initEvent();
	}
	private void initView() {
		// The title view is looked up with an id from the bf.cloud.android R class, not this app's
		// R.
		TextView tvTitle = (TextView) findViewById(bf.cloud.android.R.id.title);
		mTvCancel = (TextView) findViewById(R.id.cancel);
		mTvPublish = (TextView) findViewById(R.id.publish);
		mEtContent = (EditText) findViewById(R.id.et_pub_discuss);
		tvTitle.setText("参与聊天");
		mTvPublish.setText("发布");
		mTvCancel.setText("取消");
		mPresenter = new ForumDetailPresenter(this);
	}
	
	private void initEvent() { //输入内容
		mEtContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The stored text is untrimmed; the check below trims it before counting.
				mContent = s.toString();
			}
		});
		mTvPublish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Text with fewer than 4 characters, after trimming, is rejected. Any other text is sent.
				if (mContent.trim().length() < 4) { //判断内容
					ProgressHUD.show(JoinDiscussActivity.this, "请至少4个字");
				}else {
					// comment_id is passed as 0 here. Replies to an existing entry go through the
					// presenter's reply method in DiscussFragment instead.
					pub(mContent,0,mForumId);
				}
			}
		});
	}

	public void pub(String content,int comment_id,int forum_id) {
		mPresenter.pubTalk(content, comment_id, forum_id, new CommonResponseHandler() {
			@Override
			public void onStart() {
				LoadingDialog.showLoding(JoinDiscussActivity.this);
			}

			@Override
			public void onSuccess(IMessage message) {
				LoadingDialog.hidden();
				if (message.code != 0) {
					ProgressHUD.show(JoinDiscussActivity.this,message.message);
				} else {
					// DiscussFragment's onEventMainThread receives this event and reloads its list
					// from page 0.
					EventBus.getDefault().post(new AddAnswerEvent(AddAnswerEvent.SUCCESS));
					ProgressHUD.show(JoinDiscussActivity.this,"发布成功");
					// Closing waits 1000 ms, so the success message stays on screen before the
					// activity finishes.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							finish();
						}
					}, 1000);
				}
			}

			@Override
			public void onFailure() {
				LoadingDialog.hidden();
			}

			@Override
			public void onFinish() {

			}
		});
	}
	
	/**
	 * Closes the screen at once without posting, calling super.finish directly.
	 */
	public void clickFinish(View view) {
		super.finish();
	}
	
}
