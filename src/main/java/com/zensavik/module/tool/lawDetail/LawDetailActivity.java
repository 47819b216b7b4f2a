/*
 * Shows one law, with its title, source, date and HTML body in a list header and the law's
 * comments as rows below. The id arrives as the "law_id" extra set by LawActivity. onCreate starts
 * the detail request, and both the comment request and the reveal of the list are chained from its
 * success. The collected state lives in local Hawk storage under "law_" plus the id.
 * initCollectView reads it, and clickCollect changes it only after the server answers a collect or
 * cancel with code 0.
 */
package com.zensavik.module.tool.lawDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.CommentListViewAdapter;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommentBean;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LawDetailActivity extends BaseSwipeBackActivity {
    private LawDetailPresenter mPresenter;
    private CommonPresenter mCommonPresenter;
    private WebView mWebView;
    private TextView mTitle;
    private TextView mSourceTime;
    private CommentListViewAdapter mListAdapter;
    private ListView mListView;
    private RelativeLayout mHeaderView;
    /**
     * Law id from the launching intent; it keys both requests and the local collect record.
     */
    private int mLawId;
    private RelativeLayout mTopLayout;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_detail);

        TextView titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText("法规");

        Bundle bundle = this.getIntent().getExtras();
        // getExtras must not be null, so the activity has to be started with extras; a missing
        // law_id key yields 0.
        mLawId = bundle.getInt("law_id");

        mPresenter = new LawDetailPresenter(this);
        mCommonPresenter = new CommonPresenter(this);

        mTopLayout = (RelativeLayout) findViewById(R.id.top_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mListView = (ListView) findViewById(R.id.list_view_law_detail);

        mHeaderView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_law_detail_header, null);
        // The header goes in before setAdapter, which older Android versions require for
        // addHeaderView; the title, date and web view all live inside it.
        mListView.addHeaderView(mHeaderView);

        mWebView = (WebView) mHeaderView.findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        // Lets scripts in the loaded law HTML run.
        webSettings.setJavaScriptEnabled(true);
        mTitle = (TextView) mHeaderView.findViewById(R.id.title);
        mSourceTime = (TextView) mHeaderView.findViewById(R.id.source_time);

        // 绑定列表
        mListAdapter = new CommentListViewAdapter(this);
        mListView.setAdapter(mListAdapter);

        // 获取详细数据
        getDetail();

        // 显示本地收藏状态
        initCollectView();
    }

    /**
     * The list only becomes visible from onLawDetailSuccess.
     */
    public void getDetail() {
        mPresenter.getDetail(mLawId, new CommonResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLawDetailSuccess(LawDetailBean detail) {
                mTitle.setText(detail.name);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // add_time is in seconds, so it is scaled to milliseconds and formatted as
                // year-month-day in the device's default time zone, which means the shown day can
                // differ between devices.
                String addTime = sdf.format(new Date(detail.add_time * 1000L));
                // A null or empty source leaves just the date, without the two-space separator.
                if (detail.source != null && !detail.source.isEmpty()) {
                    mSourceTime.setText(detail.source + "  " + addTime);
                } else {
                    mSourceTime.setText(addTime);
                }

                // Empty base and history URLs; the content is handed over as UTF-8 HTML.
                mWebView.loadDataWithBaseURL("", detail.content, "text/html", "utf-8", "");
                // The law's comments fill the list below it, first page only.
                mCommonPresenter.getList(mLawId, "law", 0, new CommonResponseHandler() {
                    @Override
                    public void onCommentListSuccess(ArrayList<CommentBean> list) {
                        mListAdapter.addItems(list);
                    }
                });
                // Reveals the page 500 ms after the detail arrives, whether or not the comment
                // request has returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTopLayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                        mProgressBar.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                }, 500);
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
     * Public with a View parameter, the signature android:onClick needs. Without a logged-in user
     * it only opens login; otherwise the local Hawk record decides whether to submit or cancel the
     * collect.
     */
    public void clickCollect(View v) {
        if (Global.user == null) {
            // 跳转登录界面
            Intent intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
        } else {
            // 查询是否本地已经收藏了
            int lawId = Hawk.get("law_" + this.mLawId, 0);
            // Default 0 means no record; a stored record holds the law id itself, e.g. key
            // "law_42" holds 42.
            if (lawId == 0) {
                // 收藏不存在这条记录 保存
                mCommonPresenter.collectSubmit(this.mLawId, "law", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(LawDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // A non-zero code shows the server message and leaves the local record and
                        // icon unchanged; code 0 writes the record and redraws the icon.
                        if (msg.code != 0) {
                            ProgressHUD.show(LawDetailActivity.this, msg.message);
                        } else {
                            // 记录到本地
                            Hawk.put("law_" + mLawId, mLawId);
                            // 更新本地view
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure only the dialog is dismissed; the local record stays as it
                        // was.
                        LoadingDialog.hidden();
                    }
                });
            } else {
                // 已经收藏了 移除收藏
                mCommonPresenter.collectCancel(this.mLawId, "law", new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(LawDetailActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // Same handling as submit, except that code 0 deletes the record.
                        if (msg.code != 0) {
                            ProgressHUD.show(LawDetailActivity.this, msg.message);
                        } else {
                            // 从本地移除
                            Hawk.delete("law_" + mLawId);
                            // 更新本地view
                            initCollectView();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }
                });
            }
        }
    }

    /**
     * Reads the record fresh on every call, so it reflects the latest clickCollect result; any
     * non-zero value shows the pressed icon.
     */
    public void initCollectView() {
        int collectId = Hawk.get("law_" + this.mLawId, 0);
        ImageView collectImageView = (ImageView) this.findViewById(R.id.icon_collect);
        if (collectId != 0) {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_press));
        } else {
            collectImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.collect_normal));
        }
    }

    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
