/*
 * Shows one job's detail screen. onCreate reads the "job_id" extra, getDetail asks
 * JobDetailPresenter for the record, and the success callback stores the JobDetailBean and has
 * updateUI fill the text views, an in-code WebView with the HTML description, and the company
 * block. When the company has a video URL, tapping its logo opens a video-on-demand player over
 * the page. The isPlayer flag decides whether back stops playback or leaves the screen. onPause
 * hides the player, onStop cancels the pending request through the presenter, and onDestroy
 * releases the player.
 */
package com.zensavik.module.tool.jobDetail;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bf.cloud.android.BFMediaPlayerControllerVod;
import bf.cloud.android.playutils.VodPlayer;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.tool.job.CompanyBean;
import com.squareup.picasso.Picasso;

public class JobDetailActivity extends BaseFragmentActivity {
    private ProgressBar mProgressBar;
    private LinearLayout mLlWebView;
    private LinearLayout mLlContent;
    private View mViewPlayerBg;
    private WebView mWebView;
    /**
     * Stays 0 when the Intent carries no extras; only a bundle without "job_id" yields -1, which
     * getDetail treats as nothing to load.
     */
    private int mJobId;
    private JobDetailPresenter mPresenter;
    private JobDetailBean mDetailBean;
    private TextView mTitleTextView;
    private TextView mSalaryTextView;
    private TextView mLocationTextView;
    private TextView mExperienceTextView;
    private TextView mEducationTextView;
    private TextView mWelfareTextView;
    private ImageView mCompanyLogoUrl;
    private TextView mCompanyTypeTextView;
    private TextView mCompanyNumberTextView;
    private TextView mTvNumber;
    private TextView mCompanyNameTextView;
    private TextView mLangTextView;
    private ImageView mIvPlayer;
    private RelativeLayout mPlayerParent;
    private VodPlayer mVodPlayer = null;
    private BFMediaPlayerControllerVod mMediaController = null;
    /**
     * True while the player overlay is shown: set by playVideo, cleared by stopVideo and onPause,
     * read by onBackPressed.
     */
    private boolean isPlayer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        // initView must run before anything else here, because the visibility call below and
        // getDetail use the view fields it assigns.
        initView();
        mPresenter = new JobDetailPresenter(this);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mJobId = mBundle.getInt("job_id", -1);
        }
        mLlContent.setVisibility(View.VISIBLE);
        getDetail();
    }

    /**
     * Binds every view field and builds the WebView in code, adding it to the ll_webView container
     * at full width and content height. The player comes from the media controller view, so the
     * layout must contain that view.
     */
    public void initView() {
        mMediaController = (BFMediaPlayerControllerVod) findViewById(R.id.media_controller_vod);
        mVodPlayer = mMediaController.getPlayer();
        mLlContent = (LinearLayout) findViewById(R.id.ll_content);
        mLlWebView = (LinearLayout) findViewById(R.id.ll_webView);
        mViewPlayerBg = findViewById(R.id.view_bg);
        mWebView = new WebView(this);
        // Scripts inside the job_msg HTML that updateUI loads will run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mLlWebView.addView(mWebView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // The title is looked up by an id from the player library's R class, not the app's own.
        mTitleTextView = (TextView) findViewById(bf.cloud.android.R.id.title);
        mSalaryTextView = (TextView) findViewById(R.id.salary);
        mLocationTextView = (TextView) findViewById(R.id.location);
        mExperienceTextView = (TextView) findViewById(R.id.experience);
        mEducationTextView = (TextView) findViewById(R.id.education);
        mLangTextView = (TextView) findViewById(R.id.benefits);
        mWelfareTextView = (TextView) findViewById(R.id.welfare);
        mTvNumber = (TextView) findViewById(R.id.number);
        mCompanyLogoUrl = (ImageView) findViewById(R.id.company_logo_url);
        mCompanyNameTextView = (TextView) findViewById(R.id.company_name);
        mCompanyTypeTextView = (TextView) findViewById(R.id.company_type_desc);
        mCompanyNumberTextView = (TextView) findViewById(R.id.company_number);
        mPlayerParent = (RelativeLayout) findViewById(R.id.playerParent);
        mIvPlayer = (ImageView) findViewById(R.id.iv_player);
    }

    /**
     * Copies mDetailBean into the views and does nothing while the bean is null; a null text field
     * simply shows as empty text.
     */
    private void updateUI() {
        if (mDetailBean != null) {
            mTitleTextView.setText(mDetailBean.title);
            mSalaryTextView.setText(mDetailBean.salary);
            mLocationTextView.setText(mDetailBean.location);
            mExperienceTextView.setText(mDetailBean.experience);
            mEducationTextView.setText(mDetailBean.education);

            // The head-count view is removed from the layout when neednum is null or empty, so no
            // blank row remains.
            if (TextUtils.isEmpty(mDetailBean.neednum)) {
                mTvNumber.setVisibility(View.GONE);
            } else {
                mTvNumber.setVisibility(View.VISIBLE);
                mTvNumber.setText(mDetailBean.neednum);
            }
            // String concatenation turns a null lang into the text "null" after the prefix.
            mLangTextView.setText("职位要求：" + mDetailBean.lang);
            mWelfareTextView.setText(getBenefit());
            // job_msg is rendered as UTF-8 HTML rather than shown as plain text.
            mWebView.loadDataWithBaseURL("", mDetailBean.job_msg, "text/html", "utf-8", "");
            CompanyBean mCompanyBean = mDetailBean.company;
            if (mCompanyBean != null) {
                mCompanyNumberTextView.setText(mCompanyBean.number);
                mCompanyTypeTextView.setText(mCompanyBean.type);
                mCompanyNameTextView.setText(mCompanyBean.name);
                // Picasso shows the placeholder until the logo arrives; with an empty URL no load
                // starts and the view keeps its layout image.
                if (!TextUtils.isEmpty(mCompanyBean.logo_url)) {
                    Picasso.with(this).load(mCompanyBean.logo_url).placeholder(R.mipmap.placeholder3).into(mCompanyLogoUrl);
                }
                // The play icon and its background are shown and the icon enabled only when the
                // company has a video URL.
                if (TextUtils.isEmpty(mDetailBean.company.video_url)) {
                    mIvPlayer.setVisibility(View.GONE);
                    mViewPlayerBg.setVisibility(View.GONE);
                    mIvPlayer.setEnabled(false);
                } else {
                    mIvPlayer.setVisibility(View.VISIBLE);
                    mViewPlayerBg.setVisibility(View.VISIBLE);
                    mIvPlayer.setEnabled(true);
                }
                // Without a video, the logo gets no click listener and this return also skips the
                // final visibility call; onCreate has already made the content visible.
                if (mDetailBean.company == null || TextUtils.isEmpty(mDetailBean.company.video_url)) {
                    return;
                }
                // Playback is attached to the company logo, and only after the checks above, so
                // playVideo always finds a company with a non-empty video URL.
                mCompanyLogoUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo();
                    }
                });
            }
            mLlContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins benefits with "、", putting no separator after the last item, and adds a label prefix.
     * For example, [A, B, C] becomes the label plus "A、B、C". A null or empty list returns an empty
     * string, which blanks the welfare view.
     */
    private String getBenefit() {
        StringBuffer benefits = new StringBuffer();
        String s = "";
        if (mDetailBean.benefits != null && !mDetailBean.benefits.isEmpty()) {
            for (int i = 0; i < mDetailBean.benefits.size(); i++) {
                // Comparing against the last index is what keeps a trailing separator off the
                // joined text.
                if (i == mDetailBean.benefits.size() - 1) {
                    benefits.append(mDetailBean.benefits.get(i));
                } else {
                    benefits.append(mDetailBean.benefits.get(i) + "、");
                }
            }
            s = "职位诱惑：" + benefits.toString();
        }
        return s;
    }

    public void getDetail() {
        // -1 means the bundle lacked "job_id", so only the spinner is hidden and no request is
        // sent.
        if (mJobId == -1) {
            mProgressBar.setVisibility(View.GONE);
            return;
        }
        mPresenter.getDetail(mJobId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onJobDetailSuccess(JobDetailBean detailBean) {
                // The bean is stored before updateUI is posted, so the Runnable and the later
                // playVideo both read it from the field.
                mDetailBean = detailBean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUI();
                    }
                });
                // The spinner stays up 500 ms after success. new Handler() binds to the thread
                // running this callback, which therefore needs a Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 500);
            }

            @Override
            public void onFailure() {
                // On failure only the spinner goes away; the views keep their layout defaults.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Setting isPlayer first makes a back press stop playback instead of closing the screen.
     */
    public void playVideo(){
        isPlayer=true;
        mPlayerParent.setVisibility(View.VISIBLE);
        mVodPlayer.setDataSource(mDetailBean.company.video_url);
        mVodPlayer.start();
    }

    /**
     * The View parameter matches the signature of layout click handlers; onBackPressed passes the
     * logo view.
     */
    public void stopVideo(View v){
        isPlayer=false;
        mVodPlayer.stop();
        mPlayerParent.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While a video plays, the first back closes the player and keeps the screen, and a second
        // back leaves.
        if(isPlayer){
            stopVideo(mCompanyLogoUrl);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.cancelRequest();
        }
    }
    @Override
    protected void onPause() {
        // The overlay hides and the flag clears at once, but stop() is posted to the main looper
        // and runs after onPause returns.
        if (isPlayer && mVodPlayer != null) {
            isPlayer=false;
            mPlayerParent.setVisibility(View.GONE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mVodPlayer.stop();
                }
            });
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // After this, mVodPlayer is null; onPause checks for that before touching it.
        mVodPlayer.release();
        mVodPlayer = null;
        try {
            // Any Throwable from the controller's finalize is caught and printed, so
            // super.onDestroy still runs.
            mMediaController.finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onDestroy();
    }
}
