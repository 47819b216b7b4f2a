/*
 * Screen that collects feedback text and a contact and submits them through FeedbackPresenter.
 * initView must run in onCreate before any click or onStop, because it creates the presenter that
 * those paths use. sendFeedback checks the two trimmed fields first. The handler then drives the
 * loading dialog: it is shown on onStart and hidden on onSuccess or onFailure. The fields are
 * cleared only when the server returns code 0.
 */
package com.zensavik.module.my.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;

public class FeedbackActivity extends BaseSwipeBackActivity {
	private EditText mContent;
	private EditText mContact;
	private FeedbackPresenter mFeedbackPresenter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		initView();
	}

	protected void onStop() {
		super.onStop();
		// Calls the presenter's cancelRequest on every stop, which relies on initView having
		// already created the presenter in onCreate.
		mFeedbackPresenter.cancelRequest();
	}

	private void initView() {
		TextView title = (TextView) findViewById(R.id.title_bar_title);
		title.setText("意见反馈");
		mContent=(EditText)findViewById(R.id.et_content);
		mContact=(EditText)findViewById(R.id.feedback_contact);
		
		mFeedbackPresenter = new FeedbackPresenter(this);

	}

	public void sendFeedback(View view) {
		// If either field is empty or only whitespace, for example a contact of "   ", a message
		// is shown and nothing is sent.
		if (mContent.getText().toString().trim().length() == 0 || mContact.getText().toString().trim().length() == 0) {
			ProgressHUD.show(FeedbackActivity.this, "反馈内容或联系方式为空");
			return;
		}
		
		  mFeedbackPresenter.submit(mContent.getText().toString().trim(), mContact.getText().toString().trim(), new CommonResponseHandler() {
              @Override
              public void onSuccess(IMessage msg) {
                  LoadingDialog.hidden();
                  if (msg.code != 0) {
                      ProgressHUD.show(FeedbackActivity.this, msg.message);
                  } else {
                      ProgressHUD.show(FeedbackActivity.this, "反馈成功");
                      mContact.setText("");
	      				mContent.setText("");
                  }
              }

              @Override
              public void onStart() {
                  LoadingDialog.showLoding(FeedbackActivity.this);
              }

              @Override
              public void onFinish() {

              }

              @Override
              public void onFailure() {
                  LoadingDialog.hidden();

              }
          });
	}

	public void clickFinish(View v) {
		super.finish();
	}
}
