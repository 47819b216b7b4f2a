/*
 * Shows the certificates of one professional category as table rows, in a window whose width is
 * set to 98% of the screen width. The category name comes from the "tag" intent extra, and the
 * organization detail is read from Hawk under "organization_frofression". initEvent picks the
 * category whose professional_name equals the tag and adds one inflated TableRow per certificate,
 * showing number and type, issue date and an optional link. initView must run before initEvent,
 * since initEvent reads mTag, the close button and the default empty category.
 */
package com.zensavik.module.tool.organizationDetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.tool.organization.ProfessionalBean;
import com.zensavik.module.tool.organization.ProfessionalListBean;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfressionActivity extends BaseFragmentActivity {
    private String mTag;
    private ImageView mImageClose;
    private TableLayout mTableLayout;

    private ProfessionalListBean mProfessionalListBean;
    private OrganizationDetailBean mDetailBean;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_profression);

        int sh = Tool.getScreenWidth(this);// 获取手机屏幕的宽
        Tool.getScreenHeight(this);// 获取手机的高
        getWindowManager();// Window管理器
        WindowManager.LayoutParams p = getWindow().getAttributes();// 当前窗体的参数控制
        // Example: a 1080-pixel-wide screen gives 1080 * 0.98 = 1058.4, truncated to 1058.
        p.width = (int) (sh * 0.98);// 宽度为当前屏幕的0.98
        p.alpha = 1.0f;
        mDetailBean = Hawk.get("organization_frofression");
        initView();
        initEvent();
    }

    private void initView() {
        mTag = getIntent().getStringExtra("tag");
        mTitle = (TextView) findViewById(R.id.title);
        mTitle.setText(mTag);
        mImageClose = (ImageView) findViewById(R.id.organization_cross);
        mTableLayout = (TableLayout) findViewById(R.id.table_layout);
        // Default kept when no category name matches mTag, so the row loop then works on this bean
        // instead.
        mProfessionalListBean = new ProfessionalListBean();
    }

    public void initEvent() {
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Linear search; the first category whose name equals the tag wins and later duplicates
        // are ignored.
        for (int i = 0; i < mDetailBean.professionals.size(); i++) {
            ProfessionalListBean bean = mDetailBean.professionals.get(i);
            if (mTag.equals(bean.professional_name)) {
                mProfessionalListBean = bean;
                break;
            }
        }
        for (int i = 0; i < mProfessionalListBean.list.size(); i++) {
            final ProfessionalBean professionalBean = mProfessionalListBean.list.get(i);
            TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.activity_organization_professional_table_row, null);
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            layoutParams.setMargins(2, 0, 2, 2);

            TextView textView1 = (TextView) tableRow.findViewById(R.id.text_view1);
            // Builds text such as "number（type）" with full-width brackets.
            String tempString = professionalBean.certification_number + "（" + professionalBean.certification_type + "）";
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tempString);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
            // Colours the last four characters; with a two-character type these are exactly "（",
            // the type and "）".
            stringBuilder.setSpan(redSpan, tempString.length() - 4, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new RelativeSizeSpan(1.0f), tempString.length() - 4, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView1.setText(stringBuilder);

            TextView textView2 = (TextView) tableRow.findViewById(R.id.text_view2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The stored date is in seconds; multiplying by the long literal 1000L gives
            // milliseconds in long arithmetic, formatted as year-month-day in the device's default
            // time zone.
            textView2.setText(sdf.format(new Date(professionalBean.certification_date * 1000L)));

            TextView textView3 = (TextView) tableRow.findViewById(R.id.text_view3);
            textView3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
            textView3.getPaint().setAntiAlias(true);//抗锯齿
            textView3.setText("查看");

            // The link stays hidden when no URL is present, so the click handler below can only
            // fire when there is one.
            if (TextUtils.isEmpty(professionalBean.certification_url)) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setVisibility(View.VISIBLE);
            }
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ProfressionActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The web page is opened with the category name as its title.
                    bundle.putString("title", mTag);
                    bundle.putString("url", professionalBean.certification_url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Margins of 2 at left, right and bottom leave thin gaps between rows.
            mTableLayout.addView(tableRow, layoutParams);
        }
    }
}
