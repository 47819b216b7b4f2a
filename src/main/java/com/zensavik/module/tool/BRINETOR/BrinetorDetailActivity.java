/*
 * Shows one term's details on three pager pages, in Chinese, English and Japanese, and opens on
 * the page named by the "type" extra. onCreate runs initView, initData and getDetail in that
 * order: initView inflates the pages and finds their fields, initData sets the adapter and the
 * opening page, and getDetail asks BrinetorPresenter for the record, whose success callback fills
 * all three pages at once. Index 0, 1 and 2 mean Chinese, English and Japanese in the page list,
 * the tick and label lists, the tab clicks and the opening switch, and onPageSelected depends on
 * that shared order.
 */
package com.zensavik.module.tool.BRINETOR;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

import java.util.ArrayList;

/**
 * 工具-BRINETOR-详情(一个activity中用ViewPager切换中、英、日三个页面)
 */
public class BrinetorDetailActivity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
    private BrinetorPresenter mPresenter;
    /**
     * Sent as brinetor_id in the detail request.
     */
    private String mBrinetorId;
    private TextView mNameCN;
    private TextView mTextViewDefineCN;
    private TextView mTextViewNameCN;
    private TextView mTextViewNameEN;
    private TextView mTextViewNameJP;
    private TextView mDefineCN;
    private TextView mGride1CN;
    private TextView mGride2CN;
    private TextView mGride3CN;
    private TextView mGride4CN;
    private TextView mGride5CN;
    private TextView mMeddraCodeCN;
    private TextView mNameEN;
    private TextView mTextViewDefineEN;
    private TextView mDefineEN;
    private TextView mGride1EN;
    private TextView mGride2EN;
    private TextView mGride3EN;
    private TextView mGride4EN;
    private TextView mGride5EN;
    private TextView mMeddraCodeEN;
    private TextView mNameJP;
    private TextView mTextViewDefineJP;
    private TextView mDefineJP;
    private TextView mGride1JP;
    private TextView mGride2JP;
    private TextView mGride3JP;
    private TextView mGride4JP;
    private TextView mGride5JP;
    private TextView mMeddraCodeJP;
    private ViewPager mViewPager;
    private PagerDetailAdapter mPagerDetailAdapter;
    private ArrayList<View> mViewList;
    /**
     * Chooses the opening page in initData: "cn", "en" or "jp".
     */
    private String mType;
    private View mPagerDetailCN;
    private View mPagerDetailEN;
    private View mPagerDetailJP;
    private RelativeLayout mRlChinese;
    private RelativeLayout mRlEnglish;
    private RelativeLayout mRlJapan;
    private ImageView mIvChinese;
    private ImageView mIvEnglish;
    private ImageView mIvJapan;
    private TextView mTvChinese;
    private TextView mTvJapan;
    private TextView mTvEnglish;
    /**
     * These two lists are indexed like the pages, 0 Chinese, 1 English, 2 Japanese, so
     * onPageSelected can use the page position as the index directly.
     */
    private ArrayList<TextView> mTextViewList;
    private ArrayList<ImageView> mImageViewList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brinetor_detail);
        // initView must come first, because initData and the request callback use the views,
        // adapter and presenter it creates.
        initView();
        initData();
        getDetail();
    }

    /**
     * 初始化控件
     * (ViewPager中的页面是普通view,由PagerDetailAdapter提供)
     */
    private void initView() {
        mPresenter = new BrinetorPresenter(this);
        // BrinetorFragment supplies both extras: brinetorId from a search row, and its own language
        // type.
        mBrinetorId = getIntent().getStringExtra("brinetorId");
        mType = getIntent().getStringExtra("type");

        //找到ViewPager中需要的view
        mPagerDetailCN = LayoutInflater.from(this).inflate(R.layout.brinetor_detail_cn,null);
        // The pages are inflated with no parent, so their layout parameters are supplied when the
        // ViewPager adds them.
        mPagerDetailEN = LayoutInflater.from(this).inflate(R.layout.brinetor_detail_en,null);
        mPagerDetailJP = LayoutInflater.from(this).inflate(R.layout.brinetor_detail_jp,null);

        //保存到集合中
        mViewList = new ArrayList<>();
        // The add order fixes the page positions: Chinese 0, English 1, Japanese 2.
        mViewList.add(mPagerDetailCN);
        mViewList.add(mPagerDetailEN);
        mViewList.add(mPagerDetailJP);

        //在各页面view里找控件,供网络请求返回后绑定数据
        //CN
        mTextViewDefineCN = (TextView) mPagerDetailCN.findViewById(R.id.text_view_define);
        // The three page layouts reuse the same ids, so each lookup is made on its own page view;
        // a lookup on the activity could not tell the pages apart.
        mNameCN = (TextView) mPagerDetailCN.findViewById(R.id.name);
        mTextViewNameCN = (TextView) mPagerDetailCN.findViewById(R.id.text_view_name);
        mDefineCN = (TextView) mPagerDetailCN.findViewById(R.id.define);
        mGride1CN = (TextView) mPagerDetailCN.findViewById(R.id.grade1);
        mGride2CN = (TextView) mPagerDetailCN.findViewById(R.id.grade2);
        mGride3CN = (TextView) mPagerDetailCN.findViewById(R.id.grade3);
        mGride4CN = (TextView) mPagerDetailCN.findViewById(R.id.grade4);
        mGride5CN = (TextView) mPagerDetailCN.findViewById(R.id.grade5);
        mMeddraCodeCN = (TextView) mPagerDetailCN.findViewById(R.id.meddra_code);
        //EN
        mTextViewDefineEN = (TextView) mPagerDetailEN.findViewById(R.id.text_view_define);
        mTextViewNameEN = (TextView) mPagerDetailEN.findViewById(R.id.text_view_name);
        mNameEN = (TextView) mPagerDetailEN.findViewById(R.id.name);
        mDefineEN = (TextView) mPagerDetailEN.findViewById(R.id.define);
        mGride1EN = (TextView) mPagerDetailEN.findViewById(R.id.grade1);
        mGride2EN = (TextView) mPagerDetailEN.findViewById(R.id.grade2);
        mGride3EN = (TextView) mPagerDetailEN.findViewById(R.id.grade3);
        mGride4EN = (TextView) mPagerDetailEN.findViewById(R.id.grade4);
        mGride5EN = (TextView) mPagerDetailEN.findViewById(R.id.grade5);
        mMeddraCodeEN = (TextView) mPagerDetailEN.findViewById(R.id.meddra_code);
        //JP
        mTextViewDefineJP = (TextView) mPagerDetailJP.findViewById(R.id.text_view_define);
        mTextViewNameJP = (TextView) mPagerDetailJP.findViewById(R.id.text_view_name);
        mNameJP = (TextView) mPagerDetailJP.findViewById(R.id.name);
        mDefineJP = (TextView) mPagerDetailJP.findViewById(R.id.define);
        mGride1JP = (TextView) mPagerDetailJP.findViewById(R.id.grade1);
        mGride2JP = (TextView) mPagerDetailJP.findViewById(R.id.grade2);
        mGride3JP = (TextView) mPagerDetailJP.findViewById(R.id.grade3);
        mGride4JP = (TextView) mPagerDetailJP.findViewById(R.id.grade4);
        mGride5JP = (TextView) mPagerDetailJP.findViewById(R.id.grade5);
        mMeddraCodeJP = (TextView) mPagerDetailJP.findViewById(R.id.meddra_code);

        //找到RelativeLayout并绑定事件,切换界面
        mRlChinese = (RelativeLayout) findViewById(R.id.rl_chinese);
        // The tabs and their icons and labels belong to the activity layout, so they are found on
        // the activity itself.
        mRlJapan = (RelativeLayout) findViewById(R.id.rl_japan);
        mRlEnglish = (RelativeLayout) findViewById(R.id.rl_english);
        // All three tabs share onClick, which tells them apart by view id.
        mRlChinese.setOnClickListener(this);
        mRlJapan.setOnClickListener(this);
        mRlEnglish.setOnClickListener(this);

        //初始化底部对号ImageView并保存到集合中
        mIvChinese = (ImageView) findViewById(R.id.iv_chinese);
        mIvJapan = (ImageView) findViewById(R.id.iv_japan);
        mIvEnglish = (ImageView) findViewById(R.id.iv_english);
        // Added as Chinese, English, Japanese to match the page order, not the order they were
        // found in.
        mImageViewList = new ArrayList<>();
        mImageViewList.add(mIvChinese);
        mImageViewList.add(mIvEnglish);
        mImageViewList.add(mIvJapan);

        //初始化底部文字颜色和将文字保存到集合中
        mTvChinese = (TextView) findViewById(R.id.tv_chinese);
        // Only the Chinese label is colored here; every later page selection recolors all three
        // labels in onPageSelected.
        mTvChinese.setTextColor(Color.parseColor("#39c6c1"));
        mTvJapan = (TextView) findViewById(R.id.tv_japan);
        mTvEnglish = (TextView) findViewById(R.id.tv_english);
        mTextViewList = new ArrayList<>();
        mTextViewList.add(mTvChinese);
        mTextViewList.add(mTvEnglish);
        mTextViewList.add(mTvJapan);

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // The listener is added before initData sets the opening page, so opening on English or
        // Japanese already runs onPageSelected and updates the tabs.
        mViewPager.addOnPageChangeListener(this);
        mPagerDetailAdapter = new PagerDetailAdapter(mViewList);
    }

    private void initData() {
        // The adapter has to be set before setCurrentItem, which cannot move to a page while the
        // pager has no adapter.
        mViewPager.setAdapter(mPagerDetailAdapter);
        // A type string other than these three leaves the pager on page 0 with no tick made
        // visible here.
        switch (mType) {
            case "cn" :
                mViewPager.setCurrentItem(0);
                // The tick is set directly because page 0 is already current, so no page change
                // happens and onPageSelected does not run for it.
                mIvChinese.setVisibility(View.VISIBLE);
                break;
            case "en" :
                mViewPager.setCurrentItem(1);
                mIvEnglish.setVisibility(View.VISIBLE);
                break;
            case "jp" :
                mViewPager.setCurrentItem(2);
                mIvJapan.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 网络请求获取数据
     */
    public void getDetail() {
        // The request is asynchronous: the pages keep their layout contents until the success
        // callback binds the data, and a failure leaves them that way because onFailure is empty.
        mPresenter.getDetail(mBrinetorId, new CommonResponseHandler() {

            @Override
            public void onStart() {

            }

            @Override
            public void onBrinetorDetailSuccess(DetailBean detailBean) {
                // One response carries all three languages, so a single callback fills every page.
                setData(detailBean);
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
     * 绑定数据
     * @param bean
     */
    private void setData(DetailBean bean) {
        //CN
        mTextViewDefineCN.setText("定义");
        // The headings are set in code per language together with the data, so they appear only
        // once the record has arrived.
        mTextViewNameCN.setText("名称");
        mNameCN.setText(bean.term_cn);
        mDefineCN.setText(bean.term_definition_cn);
        mGride1CN.setText(bean.grade_cn_1);
        mGride2CN.setText(bean.grade_cn_2);
        mGride3CN.setText(bean.grade_cn_3);
        mGride4CN.setText(bean.grade_cn_4);
        mGride5CN.setText(bean.grade_cn_5);
        // bean.meddra_code is shown on all three pages; only the name, the definition and the five
        // grades differ by language.
        mMeddraCodeCN.setText(bean.meddra_code);
        //JP
        mTextViewDefineJP.setText("定義【注釈】");
        mTextViewNameJP.setText("名称");
        mNameJP.setText(bean.term_jp);
        mDefineJP.setText(bean.term_definition_jp);
        mGride1JP.setText(bean.grade_jp_1);
        mGride2JP.setText(bean.grade_jp_2);
        mGride3JP.setText(bean.grade_jp_3);
        mGride4JP.setText(bean.grade_jp_4);
        mGride5JP.setText(bean.grade_jp_5);
        mMeddraCodeJP.setText(bean.meddra_code);
        //EN
        mTextViewDefineEN.setText("Definition");
        mTextViewNameEN.setText("Name");
        mNameEN.setText(bean.term_en);
        mDefineEN.setText(bean.term_definition_en);
        mGride1EN.setText(bean.grade_en_1);
        mGride2EN.setText(bean.grade_en_2);
        mGride3EN.setText(bean.grade_en_3);
        mGride4EN.setText(bean.grade_en_4);
        mGride5EN.setText(bean.grade_en_5);
        mMeddraCodeEN.setText(bean.meddra_code);

    }

    /**
     * 完成点击事件
     * @param view
     */
    public void clickFinish(View view) {
        // The View argument is not used; the method only closes the activity.
        super.finish();
    }

    /**
     * 点击切换界面
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Tab ids map to page positions 0, 1 and 2; moving the pager then runs onPageSelected,
        // which moves the tick and color, while tapping the tab of the current page changes
        // nothing.
        switch (v.getId()) {
            case R.id.rl_english :
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_chinese :
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_japan :
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * 监听页面滑动
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 监听第几页面
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        //只有中文界面可以滑动返回
        if (position == 0) {
            // Swipe-back is on only for page 0, so on the English and Japanese pages a rightward
            // drag moves the pager back one page instead of closing the activity.
            setSwipeBackEnable(true);
        } else {
            setSwipeBackEnable(false);
        }

        // Example: position 2 shows the Japanese tick and colors its label #39c6c1, while the
        // Chinese and English ticks are hidden and their labels turn #333333.
        for (int j = 0; j < mImageViewList.size(); j++) {
            if (position == j) {
                mImageViewList.get(j).setVisibility(View.VISIBLE);
                mTextViewList.get(j).setTextColor(Color.parseColor("#39c6c1"));
            }else {
                // INVISIBLE rather than GONE keeps the icon's space, so the tabs do not shift as
                // the selection moves.
                mImageViewList.get(j).setVisibility(View.INVISIBLE);
                mTextViewList.get(j).setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    /**
     * 监听页面滑动状态
     * @param state
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
