/*
 * Edits the user's mailing address. On creation it fills the form from the address saved on the
 * global user and builds a three-level province, city and district picker from a bundled JSON
 * asset. Picking writes the three names into fields that the save step later sends. Saving checks
 * the form and sends the whole user profile with the new address through the presenter. On success
 * it posts an AddressEvent on EventBus and closes the screen one second later.
 */
package com.zensavik.module.my.userInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.R;
import com.zensavik.module.common.AddressBean;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.AddressUtil;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 邮寄地址--Activity
 */
public class AddressActivity extends BaseSwipeBackActivity {

    private EditText mContact;// 收货人
    private EditText mPhone;// 联系手机
    private EditText mZipCode;// 邮政编码（可选输入）
    private TextView mArea;// 所在地区（必选)
    private EditText mAddress;// 详细地址
    private OptionsPickerView mAreaPickView;// 地区选择
    /**
     * Province names. options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the districts of that city, so the three lists must stay
     * index-aligned.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private TextView mSave;
    /**
     * True from the request's onStart until it fails or finishes; doSave ignores taps while it is
     * set.
     */
    private boolean isLoading;
    private String mSelectArea = "";// 选中的地区
    /**
     * Province, city and district last loaded or picked. These, not the area text, go into the
     * saved address.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private UserInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        mPresenter = new UserInfoPresenter(this);
        initView();
        initEvent();
    }

    private void initView() {
        mArea = (TextView) findViewById(R.id.area_text);
        mContact = (EditText) findViewById(R.id.contact_name);
        mPhone = (EditText) findViewById(R.id.phone_number);
        mZipCode = (EditText) findViewById(R.id.zip_code);
        mAddress = (EditText) findViewById(R.id.address_text);
        mSave = (TextView) findViewById(R.id.save_text);
        mAreaPickView = new OptionsPickerView(this);

        // Prefills only when a global user and its saved address both exist; otherwise every field
        // stays empty and the three area strings stay empty.
        if (Global.user != null) {
            AddressBean bean = Global.user.address_info;
            if (bean != null) {
                // Contact and phone fall back to the account's real name and mobile when the saved
                // address lacks them.
                if (TextUtils.isEmpty(bean.consignee)) {
                    mContact.setText(Global.user.real_name);
                } else {
                    mContact.setText(bean.consignee);
                }
                if (TextUtils.isEmpty(bean.mobile)) {
                    mPhone.setText(Global.user.mobile);
                } else {
                    mPhone.setText(bean.mobile);
                }
                mZipCode.setText(bean.zipcode);

                // Shown as "province-city-district", the same hyphen format the picker writes.
                mArea.setText(bean.province + "-" + bean.city + "-" + bean.district);
                mProvince = bean.province;
                mCity = bean.city;
                mDistrict = bean.district;
                mAddress.setText(bean.address);
            }
        }
    }

    private void initEvent() {
        mArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard for the tapped view's window before the picker is shown.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                mAreaPickView.show();
            }
        });

        // The asset is a list of provinces, each with cities, each with district names; Gson maps
        // it onto AddressAreaBean.
        String jsonStr = AddressUtil.loadJsonDataFromAssets(this, "address.json");
        Gson gson = new Gson();
        ArrayList<AddressAreaBean> list = gson.fromJson(jsonStr, new TypeToken<ArrayList<AddressAreaBean>>() {
        }.getType());
        ArrayList<String> option1List = new ArrayList<>();
        ArrayList<ArrayList<String>> option2list = new ArrayList<>();
        // First pass collects only the province names.
        for (int i = 0; i < list.size(); i++) {
            AddressAreaBean addressAreaBean = list.get(i);
            ArrayList<AddressAreaBean.AreaBean> city = addressAreaBean.city;
            option1List.add(addressAreaBean.name);
        }
        options1Items.addAll(option1List);

        // For each province j this builds its city-name list and a parallel list of district
        // lists. For example, a province with cities A and B yields options2Items entry [A, B] and
        // options3Items entry [districts of A, districts of B].
        for (int j = 0; j < options1Items.size(); j++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<AddressAreaBean.AreaBean> cityList = list.get(j).city;
            ArrayList<ArrayList<String>> option3list = new ArrayList<>();
            for (int k = 0; k < cityList.size(); k++) {
                ArrayList<String> area3List = cityList.get(k).area;
                String cityName = cityList.get(k).name;
                cityNameList.add(cityName);
                option3list.add(area3List);
            }
            options2Items.add(cityNameList);
            options3Items.add(option3list);
        }
        mAreaPickView.setPicker(options1Items, options2Items, options3Items, true);
        mAreaPickView.setCyclic(false, false, false);
        // The picker starts on the first entry at every level.
        mAreaPickView.setSelectOptions(0, 0, 0);
        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                mSelectArea = options1Items.get(options1) + "-"
                        + options2Items.get(options1).get(option2) + "-"
                        + options3Items.get(options1).get(option2).get(options3);
                mProvince = options1Items.get(options1);
                mCity = options2Items.get(options1).get(option2);
                mDistrict = options3Items.get(options1).get(option2).get(options3);
                mArea.setText(mSelectArea);
                // mSelectArea ends up holding the same names with no separators; only the text of
                // mArea keeps the hyphens.
                mSelectArea = options1Items.get(options1) + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doSave();
            }
        });

    }

    private void doSave() {
        final String contactName = mContact.getText().toString().trim();
        String phoneNumber = mPhone.getText().toString().trim();
        String zipCode = mZipCode.getText().toString().trim();
        String area = mArea.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        // Checks run in order, and the first that fails shows its message and stops. The zip code
        // is never checked, so it may be empty.
        if (TextUtils.isEmpty(contactName)) {
            ProgressHUD.show(mContext, "请输入收货人信息");
            return;
        }
        if (!Tool.checkMobile(phoneNumber)) {
            ProgressHUD.show(mContext, "请检查手机号码");
            return;
        }
        // Checks the displayed text, which is non-empty only after a prefill or a pick.
        if (TextUtils.isEmpty(area)) {
            ProgressHUD.show(mContext, "请检查所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ProgressHUD.show(mContext, "请检查详细地址");
            return;
        }
        if (Global.user == null) {
            return;
        }
        // Blocks a second submit while a request runs. The flag is set only once onStart has run.
        if (isLoading) {
            return;
        }
        final AddressBean addressBean = new AddressBean(contactName, phoneNumber, zipCode, mProvince, mCity, mDistrict, address);
        // Re-sends the other profile fields as they stand on Global.user, together with the new
        // address.
        mPresenter.update(Global.user.nickname, Global.user.real_name, Global.user.email, Global.user.sex, Global.user.signature,
                Global.user.identity_type, Global.user.identity, Global.user.alipay, addressBean, new ResponseCallBack<String>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The flag and the loading dialog cover the whole request.
                        isLoading = true;
                        LoadingDialog.showLoding(mContext);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        // Failure hides the dialog and allows saving again.
                        LoadingDialog.hidden();
                        isLoading = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears only the flag; the dialog is hidden by onFailure or
                        // onDataSuccess.
                        isLoading = false;
                    }

                    @Override
                    public void onDataSuccess(int code, String message, String data) {
                        super.onDataSuccess(code, message, data);
                        LoadingDialog.hidden();
                        // A non-zero code shows the server's message and keeps the screen open for
                        // another try.
                        if (code != 0) {
                            ProgressHUD.show(mContext, message);
                        } else {
                            Tool.closeKeybord(mAddress, mContext);
                            // Subscribers receive the same bean that was sent in the request.
                            AddressEvent event = new AddressEvent(addressBean);
                            EventBus.getDefault().post(event);
                            ProgressHUD.show(mContext, "保存成功");
                            // Closes 1000 ms after the success message.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        }
                    }

                });
    }

    /**
     * Closes the screen without saving anything.
     */
    public void clickFinish(View v) {
        super.finish();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard tied to the address field whenever the screen stops.
        Tool.closeKeybord(mAddress, this);
    }
}
