/*
 * Builds an advanced search form for organizations: two text fields supply a keyword and a
 * hospital name, and three pickers choose a date, a province and city, and a medical category.
 * Text watchers and picker callbacks store each choice in fields as it happens, so the search
 * button only reads that stored state. Searching needs at least one of the two texts; null choices
 * are then turned into empty strings and everything is passed to SearchResultActivity as intent
 * extras. The province and city lists come from an area.json asset parsed with Gson when the
 * screen is created.
 */
package com.zensavik.module.tool.organization.advancedSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.module.tool.organization.pickerView.TimePickerView;
import com.zensavik.util.AddressUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen holding the advanced search form; every choice lives in its fields until the search
 * button sends them on.
 */
public class AdvancedSearchActivity extends BaseSwipeBackActivity {

    private AdvancedSearchPresenter mSeniorPresenter;
    private EditText mEditTextName;
    private EditText mEtHosName;
    private TextView mPubDate;

    private TimePickerView mPvTime;
    private TextView mPubArea;
    private RelativeLayout mDateRelativeLayout;
    private RelativeLayout mAreaRelativeLayout;
    private RelativeLayout mProfessionalRelativeLayout;

    //定义date
    private String mDate;
    /**
     * Category label chosen in the category picker; stays null until a choice is made, which maps
     * to category id -1.
     */
    private String mProfessionalDate;
    private TextView mTvProfessionalDate;
    private OptionsPickerView mAreaPickView;
    private OptionsPickerView mProfessionalPickView;
    private TextView mSearchTextView;
    /**
     * Province name joined with city name, used as the shown label and as the sign that an area
     * was picked.
     */
    private String mArea;
    /**
     * Province names, in the same order as the area JSON.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * City lists, where entry i holds the cities of the province at options1Items index i, so both
     * lists share one index.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Starts empty rather than null so the search check can compare it with the empty string
     * before any typing.
     */
    private String mKeyWords = "";
    private String mHosName = "";
    /**
     * Province and city stay null until the area picker fires; the search button replaces null
     * with the empty string.
     */
    private String mProvince;
    private String mCity;
    private ArrayList<String> mProfessionals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior_search);
        // Views and pickers must exist before setData attaches listeners and loads picker data
        // into them.
        initView();
        setData();
    }

    private void initView() {
        TextView toolbarTitle = (TextView) findViewById(R.id.title_bar_title);
        toolbarTitle.setText("高级搜索");
        mTvProfessionalDate = (TextView) findViewById(R.id.professional_date);
        mEditTextName = (EditText) findViewById(R.id.et_name);
        mEtHosName = (EditText) findViewById(R.id.hos_edit_text);
        mDateRelativeLayout = (RelativeLayout) findViewById(R.id.date_rl);
        mAreaRelativeLayout = (RelativeLayout) findViewById(R.id.area_rl);
        mProfessionalRelativeLayout = (RelativeLayout) findViewById(R.id.professional_rl);
        mSearchTextView = (TextView) findViewById(R.id.tv_search);
        mPubDate = (TextView) findViewById(R.id.pub_date);
        mPubArea = (TextView) findViewById(R.id.pub_area);
        mSeniorPresenter = new AdvancedSearchPresenter();
        //时间选择器
        mPvTime = new TimePickerView(AdvancedSearchActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        //地区选择器
        mAreaPickView = new OptionsPickerView(this);
        //职称选择器
        mProfessionalPickView = new OptionsPickerView(this);
        // The order here sets the picker indexes read in the category callback; the id mapping in
        // getByProfessionalCategoryId goes by label, not by this order.
        mProfessionals = new ArrayList<>();
        mProfessionals.add("中医");
        mProfessionals.add("西医");
        mProfessionals.add("中西医");
        mProfessionals.add("民族医");

        mProfessionalPickView.setPicker(mProfessionals);//加载数据
        mProfessionalPickView.setCyclic(false);//是否循环滚动
    }

    /**
     * Wires every listener and fills the area picker; runs once from onCreate after initView.
     */
    private void setData() {
        mDateRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制隐藏键盘
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard so it does not cover the date picker.
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                //默认显示三年前的1月1日
                Date date = new Date();
                String s = AdvancedSearchActivity.getTime(date);
                Calendar cl = Calendar.getInstance();
                // The picker opens on January 1st three years before the current year; the
                // deprecated Date constructor takes years since 1900 and a zero-based month, so
                // (year - 1900, 0, 1) means January 1st of that year.
                int eight = cl.get(Calendar.YEAR) - 3;
                Date date1 = new Date(eight - 1900, 0, 1);
                mPvTime.setTime(date1);
                mPvTime.show();
            }
        });
        //时间选择后回调
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Stored as yyyy-MM-dd text, the same form later sent as certification_date.
                mDate = AdvancedSearchActivity.getTime(date);
                mPubDate.setText(mDate);
            }
        });


        //点击选择职称
        mProfessionalRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEditTextName, mContext);
                mProfessionalPickView.show();//弹出选择器
            }
        });
        //点击选择地区
        mAreaRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEditTextName, mContext);
                mAreaPickView.show();//弹出选择器
            }
        });

        mEditTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every keystroke and trimmed, so a field holding only spaces counts as
                // empty.
                mKeyWords = s.toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtHosName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mHosName = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

//        点击搜索
        mSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one of the hospital name or keyword must be non-empty; otherwise a
                // message is shown and nothing starts.
                if (mHosName.equals("") && mKeyWords.equals("")) {
                    ProgressHUD.show(AdvancedSearchActivity.this, "请输入医院名称或专业名称");
                } else {
                    // Turns unset choices into empty strings so the result screen receives ""
                    // instead of null for province, city and date.
                    if(mProvince==null) mProvince = "";
                    // With no area picked, both province and city are cleared together.
                    if(mArea==null) {
                        mProvince = "";
                        mCity = "";
                    }
                    if (mDate == null) mDate = "";
                    Intent intent = new Intent(AdvancedSearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("mKeyWords", mKeyWords);
                    intent.putExtra("mHosName", mHosName);
                    intent.putExtra("mProvince", mProvince);
                    intent.putExtra("mCity", mCity);
                    intent.putExtra("mDate", mDate);
                    // Sends -1 when no category was picked.
                    intent.putExtra("professional_category_id", getByProfessionalCategoryId());
                    startActivity(intent);
                }
            }
        });


        // Each AreaBean supplies one province name and its cities; adding both in the same loop
        // keeps the two lists aligned by index.
        String jsonData = AddressUtil.loadJsonDataFromAssets(this, "area.json");//省份json
        Gson gson = new Gson();
        ArrayList<AreaBean> lists = gson.fromJson(jsonData, new TypeToken<ArrayList<AreaBean>>() {
        }.getType());
        for (int i = 0; i < lists.size(); i++) {
            //将省名称加入一个容器
            options1Items.add(lists.get(i).name);
            //将该省下的地级市名称加入一个容器
            options2Items.add(lists.get(i).citys);
        }
//      省市联动地址选择器
        mAreaPickView.setPicker(options1Items, options2Items, true);//加载数据
//      设置选中项
        mAreaPickView.setSelectOptions(1, 1, 1);
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The label is the two names joined with no separator; province and city are also
                // kept apart for the request.
                mArea = options1Items.get(options1) + options2Items.get(options1).get(option2);
                mProvince = options1Items.get(options1);
                mCity = options2Items.get(options1).get(option2);
                mPubArea.setText(mArea);
            }
        });

//      职称选择回调
        mProfessionalPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker index points into mProfessionals, so that list's order must match
                // what setPicker was given.
                mProfessionalDate = mProfessionals.get(options1);
                mTvProfessionalDate.setText(mProfessionalDate);
            }
        });

    }

    /**
     * Builds a new yyyy-MM-dd formatter in the default time zone on each call.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Closes this screen; the View parameter lets it serve as a click handler.
     */
    public void clickFinish(View v) {
        super.finish();
    }

    /**
     * Maps the chosen label to a category id: 西医 1, 中医 2, 中西医 3, 民族医 4, and -1 when nothing was
     * chosen, which leads the presenter to leave the parameter out.
     */
    private int getByProfessionalCategoryId() {
        int i = -1;
        if (TextUtils.equals("西医", mProfessionalDate)) {
            i = 1;
        }
        if (TextUtils.equals("中医", mProfessionalDate)) {
            i = 2;
        }
        if (TextUtils.equals("中西医", mProfessionalDate)) {
            i = 3;
        }
        if (TextUtils.equals("民族医", mProfessionalDate)) {
            i = 4;
        }
        return i;
    }
}
