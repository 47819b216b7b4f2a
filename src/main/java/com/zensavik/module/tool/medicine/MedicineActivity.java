/*
 * Runs the medicine lookup screen: on creation it builds the views and a presenter, asks for the
 * hot list to fill the tag group, and wires the search box. Tapping the search bar switches into
 * search mode, where each change leaving non-empty trimmed text sends a search and refills the
 * adapter; clickCancel switches back. Both a hot tag and a search result open
 * MedicineDetailActivity with medicine_id and medicine_name extras. mKeywords is shared between
 * the text watcher and pending searches, so only results for the current query are shown.
 */
package com.zensavik.module.tool.medicine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;

import java.util.ArrayList;

import me.gujun.android.taggroup.TagGroup;

/**
 * Serves as listener for both result-list item taps and hot-tag taps.
 */
public class MedicineActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener, TagGroup.OnTagClickListener {
    private MedicinePresenter mPresenter;
    private MedicineAdapter mAdapter;
    private ListView mSearchListView;
    private ImageButton mSearchButton;                                                              //搜索按钮
    private ImageView mImageClear;                                                                  //叉号按钮
    private EditText mEditextSearch;                                                                //搜索框
    private RelativeLayout mRelativeLayoutSearch;                                                   //搜索框以外的layout
    private RelativeLayout mSearchRelativeLayout;                                                   //搜索summer图像layout
    private RelativeLayout mTitleBar;                                                               //标题栏
    private TextView mTextViewSearch;
    private TagGroup mTagGroup;                                                                     //热门搜索
    private ScrollView mScrollView;                                                                 //滚动View
    private LinearLayout mHotArea;                                                                  //热门查找区域
    /**
     * Kept from setHotList so onTagClick can map a tag name back to its id; null until the hot
     * list arrives.
     */
    private ArrayList<HotMedicineBean> hotList;                                                     //热门搜索列表
    /**
     * Trimmed text of the search box, updated on every change; pending search responses compare
     * themselves against it.
     */
    private String mKeywords;                                                                       //搜索关键词
    private RelativeLayout mSearchMedicineRl;
    private String mSelectedText;                                                                   //选中的文本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine);
        // initView must run first: it creates mPresenter and mAdapter, which loadHotList and
        // initData use.
        initView();                                                                                 //初始化view
        loadHotList();                                                                              //热门搜索列表
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        mEditextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so text of only spaces sends no search; emptying the box sends none
                // either, but it sets mKeywords to empty, so any pending response is then dropped.
                mKeywords = s.toString().trim();
                if(!TextUtils.isEmpty(mKeywords)){
                    searchMedicine();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the untrimmed text, so the X shows even when the box holds only spaces.
                if(TextUtils.isEmpty(s)){
                    mImageClear.setVisibility(View.GONE);
                }else{
                    mImageClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Enters search mode: hides the title bar, search bar, image layout and scroll view, and
        // shows the edit row and result list; clickCancel reverses these six changes.
        mRelativeLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelativeLayoutSearch.setVisibility(View.GONE);
                mTitleBar.setVisibility(View.GONE);
                mSearchMedicineRl.setVisibility(View.VISIBLE);
                mSearchRelativeLayout.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                mSearchListView.setVisibility(View.VISIBLE);

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the keyboard up and focuses the box so typing can start at once.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                mEditextSearch.requestFocus();
            }
        });
        mSearchListView.setAdapter(mAdapter);
    }

    /**
     * 加载热门搜索列表
     */
    private void loadHotList(){
        mPresenter.getHotList(new CommonResponseHandler(){
            @Override
            public void onStart(){

            }
            // Receives the parsed list from the presenter; an exception thrown here is caught
            // there and reported as onFailure.
            public void onHotMedicineSuccess(ArrayList<HotMedicineBean> list){
                setHotList(list);
            }
            public void onFailure(){

            }
            public void onFinish(){

            }
        });
    }

    /**
     * 搜索药物
     */
    public void searchMedicine(){
        // Captures the query this request belongs to, so its response can be checked against the
        // box's text when it arrives.
        final String keywords = mKeywords;
        mPresenter.search(keywords, new CommonResponseHandler(){
            public void onStart(){

            }
            public void onMedicineSearchSuccess(ArrayList<MedicineBean> list){
                // Drops stale replies: after typing as then asp, a late reply for as fails this
                // check because mKeywords is now asp.
                if (!TextUtils.equals(keywords, mKeywords)) {
                    return;
                }
                // Replaces the shown results rather than appending to them.
                mAdapter.clearItems();
                mAdapter.addList(list);
            }
            public void onFailure(){

            }
            public void onFinish(){

            }
        });
    }

    private void initView(){
        TextView mTitle = (TextView) findViewById(R.id.title_bar_title);
        mTitle.setText("常用药名解译");
        mTagGroup = (TagGroup) findViewById(R.id.tag_group);
        mTagGroup.setOnTagClickListener(this);
        mImageClear = (ImageView) findViewById(R.id.cancel_search);
        mTitleBar = (RelativeLayout) findViewById(R.id.title_bar);
        mSearchMedicineRl = (RelativeLayout) findViewById(R.id.search_edit_relative_layout);
        mSearchRelativeLayout = (RelativeLayout) findViewById(R.id.rl_image);
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mSearchListView = (ListView) findViewById(R.id.list_view_search);
        mSearchListView.setOnItemClickListener(this);
        mAdapter = new MedicineAdapter(this);
        mPresenter = new MedicinePresenter();
        mRelativeLayoutSearch= (RelativeLayout) findViewById(R.id.rl_search);
        mTextViewSearch = (TextView) findViewById(R.id.tv_search);
        mEditextSearch = (EditText) findViewById(R.id.et_search);
        mSearchButton= (ImageButton) findViewById(R.id.img_bt);
    }

    /**
     * 设置热门搜索数据
     * @param hotList
     */
    public void setHotList(ArrayList<HotMedicineBean> hotList){
        // Stored for the name-to-id lookup in onTagClick; tags appear in the list's order, one per
        // entry.
        this.hotList = hotList;
        int count = hotList.size();
        ArrayList<String> list = new ArrayList<String>();
        for(int i=0; i<count; i++){
            HotMedicineBean bean = hotList.get(i);
            list.add(bean.medicine_name);
        }
        // Tags show only names; the ids stay in hotList.
        mTagGroup.setTags(list);
    }

    /**
     * finish事件
     * @param v
     */
    public void clickFinish(View v) {
        super.finish();
        Tool.closeKeybord(mEditextSearch, MedicineActivity.this);
    }

    /**
     * 取消事件
     * @param view
     */
    public void clickCancel(View view) {
        // Leaves search mode by reversing the visibility changes made when the search bar was
        // tapped; the typed text and result list are kept.
        mSearchMedicineRl.setVisibility(View.GONE);
        mRelativeLayoutSearch.setVisibility(View.VISIBLE);
        mTitleBar.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.VISIBLE);
        mSearchRelativeLayout.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.GONE);
        Tool.closeKeybord(mEditextSearch, MedicineActivity.this);
    }

    /**
     * "X"事件
     * @param view
     */
    public void clickClean(View view) {
        // Clearing the text fires the watcher, which hides the X and sends no search.
        mEditextSearch.setText("");
    }

    /**
     * 搜索列表中点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MedicineActivity.this, MedicineDetailActivity.class);
        // Position indexes the adapter's current items, which are the latest accepted search
        // results.
        MedicineBean bean = mAdapter.getItem(position);
        intent.putExtra("medicine_id", bean.medicine_id);
        intent.putExtra("medicine_name", bean.medicine_name);
        startActivity(intent);
    }

    /**
     * 热门搜索点击事件
     * @param tag
     */
    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(MedicineActivity.this, MedicineDetailActivity.class);
        String medicine_id = "";
        // Scans every entry without stopping, so when names repeat, the last match's id wins.
        for(int i=0; i< hotList.size(); i++){
            if(hotList.get(i).medicine_name.equals(tag)){
                medicine_id = hotList.get(i).medicine_id;
            }
        }

        // If no entry matched, only the name is sent and the detail screen reads a null id.
        if(medicine_id!=""){
            intent.putExtra("medicine_id", medicine_id);
        }

        intent.putExtra("medicine_name", tag);
        startActivity(intent);
    }
}
