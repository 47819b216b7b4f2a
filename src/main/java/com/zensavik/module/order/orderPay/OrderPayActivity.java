/*
 * Checkout screen for a single item identified by train_id. It reads the id, title and price from
 * the launching intent, collects optional invoice and delivery details, submits the order through
 * OrderPresenter and then passes the returned order string to the Alipay SDK. The SDK call runs on
 * a worker thread, and its result comes back through mHandler; on success that shows a toast,
 * posts an OrderPayEvent on the default EventBus and closes the screen. Invoice type, the chosen
 * province/city/district and the isRequest guard are fields shared by the listeners, the submit
 * path and resetUI.
 */
package com.zensavik.module.order.orderPay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.my.userInfo.AddressAreaBean;
import com.zensavik.module.order.OrderPresenter;
import com.zensavik.module.order.OrderResponseHandler;
import com.zensavik.module.tool.organization.pickerView.OptionsPickerView;
import com.zensavik.util.AddressUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.TextViewUtils;
import com.zensavik.util.Tool;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderPayActivity extends BaseSwipeBackActivity {
    private TextView mTvOrderTitle;
    private TextView mTvOrderMoney;
    private TextView mTvPayMoney;
    private Button mBtnCommit;
    private CheckBox mCbOrderType;

    private CheckBox mCbOrderInvoice;
    private EditText mEtInvoiceContent;
    private EditText mEtInvoiceTitle;
    private EditText mEtConsignee;
    private EditText mEtMobile;
    private EditText mEtAddress;

    private OptionsPickerView mAreaPickView;
    /**
     * Picker data in three aligned levels: options2Items.get(i) holds the city names of province
     * options1Items.get(i), and options3Items.get(i).get(j) holds the district names of that city.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String mSelectArea = "";
    /**
     * These stay empty until a picker selection is made. doCommitOrder treats an empty mProvince
     * as no region chosen, and resetUI clears all three.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    /**
     * Set by the submit handler's onStart and cleared in its onFinish, so a second tap on commit
     * while a submit is pending sends nothing.
     */
    private boolean isRequest = false;

    private String mTrainId;
    private String title;
    private String money;
    private View mViewLayoutOrderInvoiceInfo;

    /**
     * 0 means no invoice heading has been chosen; the personal radio button sets 1 and the company
     * one sets 2. The value is sent as-is and reset to 0 by resetUI.
     */
    private int invoice_type;
    private RadioButton mRbInvoiceTypePersonal;
    private RadioButton mRbInvoiceTypeCompany;
    private TextView mTvProvinceCityDistrict;
    private OrderPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        mPresenter = new OrderPresenter(this);
        // Order matters here: setViewData and setListener use the views found by initView, and
        // setListener also needs the picker that setViewData builds.
        initView();
        setViewData();
        setListener();
    }

    private void initView() {
        mTvOrderTitle = (TextView) findViewById(R.id.tv_order_title);
        mTvOrderMoney = (TextView) findViewById(R.id.tv_order_money);
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mCbOrderType = (CheckBox) findViewById(R.id.cb_pay_type);

        mCbOrderInvoice = (CheckBox) findViewById(R.id.cb_order_invoice);
        mEtInvoiceContent = (EditText) findViewById(R.id.et_invoice_content);
        mEtInvoiceTitle = (EditText) findViewById(R.id.et_invoice_title);
        mEtConsignee = (EditText) findViewById(R.id.et_consignee);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        mEtMobile = (EditText) findViewById(R.id.et_mobile);
        mTvProvinceCityDistrict = (TextView) findViewById(R.id.tv_province_city_district);

        mRbInvoiceTypePersonal = (RadioButton) findViewById(R.id.rb_invoice_type_personal);
        mRbInvoiceTypeCompany = (RadioButton) findViewById(R.id.rb_invoice_type_company);

        mViewLayoutOrderInvoiceInfo = findViewById(R.id.layout_order_invoice_info);
    }

    private void setViewData() {
        // Id, title and price come from the intent extras. The price string is shown unchanged in
        // both amount views, and an empty train_id later makes the commit button do nothing.
        Bundle bundle = getIntent().getExtras();
        mTrainId = bundle.getString("train_id");
        title = bundle.getString("AKEY_TRAIN_TITLE");
        money = bundle.getString("AKEY_TRAIN_MONEY");
        mTvOrderTitle.setText("\u89C6\u9891\uFF1A" + title);
        mTvOrderMoney.setText("\u00A5 " + money);
        mTvPayMoney.setText("\u00A5 " + money);

        String payHint = getString(R.string.pay_zfb_hint);
        // Only characters from index 3 to the end of the hint are passed as the span range, with
        // colour #999999 and size 22.
        SpannableString msp = TextViewUtils.getColorAndSizeSpan(payHint, 3, payHint.length(), Color.parseColor("#999999"), 22);
        mCbOrderType.setText(msp);

        initAreaPickView();
    }

    private void initAreaPickView() {
        mAreaPickView = new OptionsPickerView<>(this);
        // Reads a province list from the address.json asset. Each AddressAreaBean carries a name
        // and a city list, and each city entry has a name and an area list of strings.
        String jsonStr = AddressUtil.loadJsonDataFromAssets(this, "address.json");
        Gson gson = new Gson();
        ArrayList<AddressAreaBean> list = gson.fromJson(jsonStr, new TypeToken<ArrayList<AddressAreaBean>>() {
        }.getType());

        ArrayList<String> option1List = new ArrayList<>();
        ArrayList<String> option2PortList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AddressAreaBean addressAreaBean = list.get(i);
            ArrayList<AddressAreaBean.AreaBean> city = addressAreaBean.city;
            option1List.add(addressAreaBean.name);
        }
        options1Items.addAll(option1List);

        // The second pass builds the two lower levels in the same index order as options1Items, so
        // a picker index triple addresses one province, one of its cities and one of that city's
        // areas.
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
        mAreaPickView.setSelectOptions(0, 0, 0);
    }

    /**
     * Builds the submit parameters from the form and does nothing when there is no train id.
     * Delivery and invoice fields are checked only when the invoice box is ticked. Checking stops
     * at the first failure with a ProgressHUD message, in this order: invoice content, heading
     * type, consignee, mobile present, mobile format via Tool.checkMobile, region, street address.
     * Without an invoice the same text fields are still sent, possibly empty.
     */
    private void doCommitOrder() {
        if (!TextUtils.isEmpty(mTrainId)) {
            int pay_type;
            // pay_type is 1 when the payment checkbox is ticked, else 0. Its click listener always
            // re-ticks it, and only resetUI unticks it.
            if (mCbOrderType.isChecked()) {
                pay_type = 1;
            } else {
                pay_type = 0;
            }

            String invoice_content = mEtInvoiceContent.getText().toString();
            String invoice_title = mEtInvoiceTitle.getText().toString();
            String consignee = mEtConsignee.getText().toString();
            String mobile = mEtMobile.getText().toString();
            String address = mEtAddress.getText().toString();
            int is_invoice;
            if (mCbOrderInvoice.isChecked()) {
                is_invoice = 1;
            } else {
                is_invoice = 0;
            }

            if (is_invoice == 1) {
                if (TextUtils.isEmpty(invoice_content)) {
                    ProgressHUD.show(this, "\u8bf7\u586b\u5199\u53d1\u7968\u5185\u5bb9");
                    return;
                } else if (invoice_type == 0) {
                    ProgressHUD.show(this, "\u8bf7\u9009\u62e9\u53d1\u7968\u62ac\u5934");
                    return;
                } else if (TextUtils.isEmpty(consignee)) {
                    ProgressHUD.show(this, "\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u7684\u540d\u5b57");
                    return;
                } else if (TextUtils.isEmpty(mobile)) {
                    ProgressHUD.show(this, "\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u7684\u624b\u673a\u53f7\u7801");
                    return;
                } else if (!Tool.checkMobile(mobile)) {
                    ProgressHUD.show(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u7535\u8bdd\u53f7\u7801");
                    return;
                } else if (TextUtils.isEmpty(mProvince)) {
                    ProgressHUD.show(this, "\u8bf7\u9009\u62e9\u6240\u5728\u533a\u57df");
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    ProgressHUD.show(this, "\u8bf7\u8f93\u5165\u6536\u4ef6\u4eba\u8be6\u7ec6\u5730\u5740");
                    return;
                }
            }

            // Every value is sent as a string: the flags go through String.valueOf, order_type is
            // fixed to "train", and name and foreign_id come from the intent extras.
            HashMap<String, String> params = new HashMap<>();
            params.put("name", title);
            params.put("foreign_id", mTrainId);
            params.put("order_type", "train");
            params.put("pay_type", String.valueOf(pay_type));
            params.put("is_invoice", String.valueOf(is_invoice));
            params.put("invoice_content", invoice_content);
            params.put("invoice_type", String.valueOf(invoice_type));
            params.put("invoice_title", invoice_title);
            params.put("consignee", consignee);
            params.put("mobile", mobile);
            params.put("province", mProvince);
            params.put("city", mCity);
            params.put("district", mDistrict);
            params.put("address", address);

            // Skipped while a submit is in flight. onStart runs synchronously inside orderSubmit,
            // so isRequest is already true when that call returns.
            if (!isRequest) {
                mPresenter.orderSubmit(params, new OrderResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        isRequest = true;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isRequest = false;
                    }

                    @Override
                    public void onOrderSubmitSuccess(OrderCommitResultBean resultBean, IMessage msg) {
                        super.onOrderSubmitSuccess(resultBean, msg);
                        // Any non-zero code is treated as an error and msg.message is shown. On
                        // code 0 the keyboard is closed and, if the reply parsed to a bean, its
                        // order_str starts the payment.
                        if (msg.code != 0) {
                            ProgressHUD.show(OrderPayActivity.this, msg.message);
                        } else {
                            Tool.closeKeybord(mEtInvoiceTitle, OrderPayActivity.this);
                            if (resultBean != null) {
                                doThirdOrder(resultBean.order_str);
                                // resetUI runs right after the payment thread is started, not
                                // after payment completes, so the form is cleared whatever the
                                // payment outcome.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetUI();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Only a tag, used to recognise the payment result message in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 4385;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; PayResult wraps it so its status and
                    // result entries can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity.this, "\u652F\u4ED8\u6210\u529F",
                                Toast.LENGTH_SHORT).show();
                        // On success other EventBus subscribers are notified and the screen
                        // closes; on failure an event is posted but the screen stays open.
                        EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PAY_SUCCESS));
                        finish();
                    } else {
                        Toast.makeText(OrderPayActivity.this, "\u652F\u4ED8\u5931\u8D25", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PAY_FAIL));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 is a blocking call, so it runs on a new thread, and the result map is handed back to
     * the main thread through mHandler with what set to SDK_PAY_FLAG.
     */
    private void doThirdOrder(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Returns the form to its initial state, including invoice_type 0 and empty region fields, so
     * a following submit must repeat the region and invoice choices.
     */
    private void resetUI() {
        mEtInvoiceContent.setText("");
        mEtInvoiceTitle.setText("");
        mEtConsignee.setText("");
        mEtMobile.setText("");
        mEtAddress.setText("");
        mCbOrderInvoice.setChecked(false);
        mCbOrderType.setChecked(false);
        mRbInvoiceTypeCompany.setChecked(false);
        mRbInvoiceTypePersonal.setChecked(false);
        mTvProvinceCityDistrict.setText("");
        mProvince = "";
        mCity = "";
        mDistrict = "";
        invoice_type = 0;
    }

    private void setListener() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommitOrder();
            }
        });

        // Every click leaves the payment checkbox ticked, so tapping it cannot untick it.
        mCbOrderType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbOrderType.setChecked(true);
            }
        });

        // Ticking shows the invoice detail layout and swaps the right-hand icon. Unticking hides
        // the layout, but the entered text is kept and still sent.
        mCbOrderInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable drawableRight;
                if (isChecked) {
                    mViewLayoutOrderInvoiceInfo.setVisibility(View.VISIBLE);
                    drawableRight = getResources().getDrawable(R.mipmap.icon_select_blue_press);
                } else {
                    mViewLayoutOrderInvoiceInfo.setVisibility(View.GONE);
                    drawableRight = getResources().getDrawable(R.mipmap.icon_select_not);
                }
                mCbOrderInvoice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            }
        });

        mTvProvinceCityDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEtInvoiceTitle, OrderPayActivity.this);
                mAreaPickView.show();
            }
        });

        mAreaPickView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Picker indices address the three aligned lists; for example (2, 0, 1) gives
                // province 2, its first city and that city's second area. The text view shows the
                // names joined with "-", while mSelectArea ends up holding them joined with no
                // separator.
                mSelectArea = options1Items.get(options1) + "-"
                        + options2Items.get(options1).get(option2) + "-"
                        + options3Items.get(options1).get(option2).get(options3);

                mProvince = options1Items.get(options1);
                mCity = options2Items.get(options1).get(option2);
                mDistrict = options3Items.get(options1).get(option2).get(options3);

                mTvProvinceCityDistrict.setText(mSelectArea);
                mSelectArea = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
            }
        });

        // Only the checked transition sets invoice_type and changes the title hint; unchecking
        // leaves invoice_type unchanged.
        mRbInvoiceTypePersonal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    invoice_type = 1;
                    mEtInvoiceTitle.setHint("\u8BF7\u586B\u5199\u4E2A\u4EBA\u4FE1\u606F");
                }
            }
        });

        mRbInvoiceTypeCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    invoice_type = 2;
                    mEtInvoiceTitle.setHint("\u8BF7\u586B\u5199\u5355\u4F4D\u540D\u79F0");
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls the presenter's cancelRequest and closes the keyboard each time the screen stops.
        mPresenter.cancelRequest();
        Tool.closeKeybord(mEtInvoiceTitle, this);
    }
}
