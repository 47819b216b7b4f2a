/*
 * Shows one trial subject, either as an empty form for adding a new one or as a read-only view of
 * an existing subject with its visit schedule loaded through ProjectPresenter. View mode is used
 * when the launching intent carries both a subject id and a number. In add mode clickSave
 * validates the form, sends it, renders the returned visit rules and posts SubjectListReloadEvent.
 * In view mode each visit row opens SubjectStatusActivity, whose SubjectReloadEvent returns
 * control to onEventMainThread for a fresh detail load. The detail response also supplies the
 * share id that the WeChat share path needs, and EventBus registration in onCreate is paired with
 * unregistering in onDestroy.
 */
package com.zensavik.module.project.subject;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.project.ProjectPresenter;
import com.zensavik.module.project.SubjectListReloadEvent;
import com.zensavik.module.project.SubjectReloadEvent;
import com.zensavik.module.project.projectOrganizationDetail.ProjectOrganizationSubject;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.ShareDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SubjectAddActivity extends BaseSwipeBackActivity implements DatePickerDialog.OnDateSetListener {
    private RelativeLayout mSaveArea;
    private RelativeLayout mShareArea;
    private TextView mBaselineTextView;
    private EditText mNumberEditText;
    private EditText mNameEditText;
    private LinearLayout mListArea;
    private TextView mTipsMsg;
    private TextView mTitleBarText;

    /**
     * Zero means add mode; a non-zero id from the intent switches the screen to view mode and
     * enables detail loading, both on create and on reload events.
     */
    private int mSubjectId = 0;
    private int mProjectOrganizationId = 0;
    /**
     * Subject number from the intent, used in the view-mode title and in the share message title;
     * it stays null in add mode.
     */
    private String number;

    private ProjectPresenter mPresenter;
    private ShareDialog mShareDialog;
    /**
     * Assigned only from a successful detail response; weixinShare shows a wait message instead of
     * sharing while it is still null.
     */
    private String mSubjectShareId;
    private CommonPresenter mCommonPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_add);
        EventBus.getDefault().register(this);

        mCommonPresenter = new CommonPresenter(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys must be present; with only one of them the screen stays in add mode and
            // number stays null.
            if (bundle.containsKey("subject_id") && bundle.containsKey("number")) {
                mSubjectId = bundle.getInt("subject_id");
                number = bundle.getString("number");
            }

            // Parent id passed to projectOrganizationSubjectAdd by clickSave; it stays 0 if the
            // intent omits it.
            if (bundle.containsKey("project_organization_id")) {
                mProjectOrganizationId = bundle.getInt("project_organization_id");
            }
        }

        mPresenter = new ProjectPresenter(this);
        mSaveArea = (RelativeLayout) findViewById(R.id.save_area);
        mShareArea = (RelativeLayout) findViewById(R.id.share_area);
        mBaselineTextView = (TextView) findViewById(R.id.baseline);
        mNumberEditText = (EditText) findViewById(R.id.number);
        mNameEditText = (EditText) findViewById(R.id.name);
        mListArea = (LinearLayout) findViewById(R.id.list_area);
        mTipsMsg = (TextView) findViewById(R.id.tips_msg);
        mTitleBarText = (TextView) findViewById(R.id.title_bar_text);

        // Add mode shows the editable form and save button; view mode hides the number field, tips
        // and save button, locks the name and offers sharing instead.
        if (mSubjectId == 0) {
            mTitleBarText.setText("添加受试者");
            mShareArea.setVisibility(View.GONE);
            mSaveArea.setVisibility(View.VISIBLE);
        } else {
            mTitleBarText.setText("受试者" + number);
            mSaveArea.setVisibility(View.GONE);
            mTipsMsg.setVisibility(View.GONE);
            findViewById(R.id.number_area).setVisibility(View.GONE);
            mNameEditText.setEnabled(false);
            mShareArea.setVisibility(View.VISIBLE);
        }

        // Only an existing subject has details to fetch; in add mode the list is filled from the
        // add response instead.
        if (mSubjectId != 0) {
            getSubjectDetail();
        }

        mShareDialog = new ShareDialog(this);
        mShareDialog.setWeiXinVisibility(View.VISIBLE);
        // Only the WeChat share type triggers an action; any other type chosen in the dialog is
        // ignored here.
        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                if (ShareDialog.ShareType.WX_SHARE == type) {
                    weixinShare();
                }
            }
        });
    }

    /**
     * Fetches the subject and rebuilds the visit list from its visit rules. Called from onCreate
     * and again from onEventMainThread after a status change, so it must be safe to run
     * repeatedly.
     */
    public void getSubjectDetail() {
        mPresenter.getSubjectDetail(mSubjectId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProjectSubjectSuccess(ProjectOrganizationSubject subject, IMessage msg) {
                // A non-zero code is a server-side error: its message is shown and the screen is
                // left unchanged.
                if (msg.code != 0) {
                    ProgressHUD.show(SubjectAddActivity.this, msg.message);
                    return;
                }

                mSubjectShareId = subject.subject_share_id;

                mNameEditText.setText(subject.name);
                mBaselineTextView.setText(subject.baseline);

                // Clearing first matters because this runs again on every reload event; without it
                // each reload would append a second copy of every row.
                mListArea.removeAllViews();
                for (int i = 0; i < subject.visit_rules.size(); i++) {

                    // Declared final so the click listener below can hand this exact rule to
                    // SubjectStatusActivity.
                    final VisitRuleBean bean = subject.visit_rules.get(i);
                    RelativeLayout item = (RelativeLayout) LayoutInflater.from(SubjectAddActivity.this).inflate(
                            R.layout.subject_item, null);
                    TextView number = (TextView) item.findViewById(R.id.number);
                    TextView advanceVisitTime = (TextView) item.findViewById(R.id.advance_visit_time);
                    TextView visitTime = (TextView) item.findViewById(R.id.visit_time);
                    TextView delayVisitTime = (TextView) item.findViewById(R.id.delay_visit_time);
                    RelativeLayout statusArea = (RelativeLayout) item.findViewById(R.id.status_area);

                    // The status area is shown only in rows built here; clicking it passes the
                    // rule and subject id, which SubjectStatusActivity reads back as "rule" and
                    // "subject_id".
                    statusArea.setVisibility(View.VISIBLE);
                    statusArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SubjectAddActivity.this, SubjectStatusActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("rule", bean);
                            bundle.putInt("subject_id", mSubjectId);
                            intent.putExtras(bundle);
                            SubjectAddActivity.this.startActivity(intent);
                        }
                    });

                    TextView visitTimeRecord = (TextView) item.findViewById(R.id.visit_time_record);
                    ImageView subjectStatus = (ImageView) item.findViewById(R.id.subject_status);

                    // A null record leaves the row's default text from the layout in place.
                    if (bean.visit_time_record != null) {
                        visitTimeRecord.setText(bean.visit_time_record);
                    }
                    // Status codes 1 to 6 each map to their own icon; any other value, such as 0,
                    // hides the icon. Each row is freshly inflated, so hiding it never affects
                    // another row.
                    if (bean.status == 1) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_1);
                    } else if (bean.status == 2) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_2);
                    } else if (bean.status == 3) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_3);
                    } else if (bean.status == 4) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_4);
                    } else if (bean.status == 5) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_5);
                    } else if (bean.status == 6) {
                        subjectStatus.setImageResource(R.mipmap.subject_status_6);
                    } else {
                        subjectStatus.setVisibility(View.GONE);
                    }

                    number.setText("访视" + bean.number);
                    advanceVisitTime.setText(bean.advance_visit_time);
                    visitTime.setText(bean.visit_time);
                    delayVisitTime.setText(bean.delay_visit_time);
                    // Inserting at index i keeps the rows in the same order as visit_rules.
                    mListArea.addView(item, i);
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Only opens the dialog; the actual share happens in the listener set up in onCreate.
     */
    public void clickShare(View v) {
        mShareDialog.showDialog();
    }

    /**
     * 微信分享
     */
    private void weixinShare() {
        // Sharing needs the share id from the detail load, so tapping before that response arrives
        // only shows a wait message.
        if (mSubjectShareId == null) {
            ProgressHUD.show(SubjectAddActivity.this, "数据正在加载，请稍等！");
        } else {
            // The 80 by 80 thumbnail is downloaded first, and the WeChat request is built inside
            // its callback so the bitmap is available as thumbData.
            mCommonPresenter.getImageBitmap(Tool.cropImageUrl(80, 80, "http://img.clinic-app.example/images/app_share_logo.png"), new CommonResponseHandler() {
                @Override
                public void onWeixinShareSucess(Bitmap bitmap) {
                    String url = "http://web.clinic-app.example/project/subject?subject_id=" + mSubjectShareId;
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url.toString();

                    WXMediaMessage msg = new WXMediaMessage(webpage);

                    msg.title = "受试者" + number + "访视详情";
                    msg.description = "";

                    msg.thumbData = Tool.bmpToByteArray(bitmap, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Tagging the transaction with the current time in milliseconds gives each
                    // request its own identifier.
                    req.transaction = "Progress" + System.currentTimeMillis();

                    req.message = msg;
                    // The session scene sends the page to a chat rather than posting it elsewhere.
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                    IWXAPI api = WXAPIFactory.createWXAPI(SubjectAddActivity.this, "YOUR_WX_APP_ID");
                    api.registerApp("YOUR_WX_APP_ID");

                    api.sendReq(req);
                }

                // A failed thumbnail download aborts the share and asks the user to check the
                // network.
                @Override
                public void onFailure() {
                    ProgressHUD.show(SubjectAddActivity.this, "请检查网络情况！");
                }
            });
        }
    }

    /**
     * Validates in a fixed order (number present, numeric, name present, letters only, baseline
     * date present), stopping at the first failure with its own message, then submits the new
     * subject.
     */
    public void clickSave(View v) {
        String number = mNumberEditText.getText().toString().trim();
        String name = mNameEditText.getText().toString().trim();
        String baseline = mBaselineTextView.getText().toString().trim();

        if (number.length() == 0) {
            ProgressHUD.show(SubjectAddActivity.this, "编号不能为空");
            return;
        }

        if (!Tool.isNumeric(number)) {
            ProgressHUD.show(SubjectAddActivity.this, "编号只能为数字");
            return;
        }

        if (name.length() == 0) {
            ProgressHUD.show(SubjectAddActivity.this, "姓名缩写不能为空");
            return;
        }

        if (!Tool.isLetter(name)) {
            ProgressHUD.show(SubjectAddActivity.this, "姓名缩写只能为英文字母");
            return;
        }

        // The baseline can only be filled through the date picker, because showCalendar opens it
        // in add mode.
        if (baseline.length() == 0) {
            ProgressHUD.show(SubjectAddActivity.this, "日期不能为空");
            return;
        }

        mPresenter.projectOrganizationSubjectAdd(mProjectOrganizationId, number, name, baseline, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(SubjectAddActivity.this);
            }

            @Override
            public void onProjectOrganizationSubjectAddSuccess(ProjectOrganizationSubject subject, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0) {
                    ProgressHUD.show(SubjectAddActivity.this, msg.message);
                    return;
                }

                // The tips text is hidden only after a successful add, since the visit list now
                // takes its place.
                mTipsMsg.setVisibility(View.GONE);

                // Rows built after an add get no status area or click listener, so status
                // recording is reached only through the detail view.
                for (int i = 0; i < subject.visit_rules.size(); i++) {
                    VisitRuleBean bean = subject.visit_rules.get(i);
                    RelativeLayout item = (RelativeLayout) LayoutInflater.from(SubjectAddActivity.this).inflate(
                            R.layout.subject_item, null);
                    TextView number = (TextView) item.findViewById(R.id.number);
                    TextView advanceVisitTime = (TextView) item.findViewById(R.id.advance_visit_time);
                    TextView visitTime = (TextView) item.findViewById(R.id.visit_time);
                    TextView delayVisitTime = (TextView) item.findViewById(R.id.delay_visit_time);
                    number.setText("访视" + bean.number);
                    advanceVisitTime.setText(bean.advance_visit_time);
                    visitTime.setText(bean.visit_time);
                    delayVisitTime.setText(bean.delay_visit_time);
                    mListArea.addView(item, i);
                }

                // Hiding the save area afterwards keeps the same subject from being submitted a
                // second time from this screen.
                mSaveArea.setVisibility(View.GONE);

                //发送更新受试者列表消息
                EventBus.getDefault().post(new SubjectListReloadEvent(SubjectListReloadEvent.SUCCESS));
            }

            // On failure the loading dialog is closed and the form stays filled so the user can
            // retry.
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
     * The picker opens only in add mode, which keeps the baseline fixed once a subject exists.
     */
    public void showCalendar(View v) {
        if (mSubjectId == 0) {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            dpd.setAccentColor(ContextCompat.getColor(this, R.color.main_color));
            dpd.show(getFragmentManager(), "Datepickerdialog");
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month = monthOfYear + 1 + "";
        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        }

        String day = dayOfMonth + "";
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }

        String date = year + "." + month + "." + day;
        mBaselineTextView.setText(date);
    }

    /**
     * Called on the main thread for each posted SubjectReloadEvent; it reloads details when an
     * existing subject is shown.
     */
    public void onEventMainThread(SubjectReloadEvent event) {
        if (SubjectReloadEvent.SUCCESS == SubjectReloadEvent.SUCCESS && mSubjectId != 0) {
            getSubjectDetail();
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    /**
     * Cancelling both presenters' requests here keeps late responses from updating a screen that
     * is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mCommonPresenter.cancelRequest();
        mPresenter.cancelRequest();
    }

    /**
     * Unregistering matches the register call in onCreate so the bus no longer delivers reload
     * events to this activity; the share dialog is dismissed and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
