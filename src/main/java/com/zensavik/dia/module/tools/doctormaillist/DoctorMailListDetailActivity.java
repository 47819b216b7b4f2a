/*
 * Shows one contact's details, fetched with the contactsId extra, as six fixed rows in
 * detailItems, which DoctorMailListAdapter renders. The header buttons and the typed rows start a
 * phone call or an email. The title fades in as the page scrolls. The edit action passes the
 * loaded record to ContactAddRouter. An EventBus subscriber registered in onStart reloads the
 * detail when the edit screen reports a save.
 */
package com.zensavik.dia.module.tools.doctormaillist;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import adapter.DoctorMailListAdapter;
import contact.ContactAddRouter;
import contact.DetailItem;
import app.ui.listener.ItemEventListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人详情
 */
public class DoctorMailListDetailActivity extends BaseActivity {

    private FrameLayout headerLayout;// 头部
    private ImageButton backButton;// 返回
    private TextView titleView;// 标题
    private TextView submitView;// 提交
    private NestedScrollView scrollView;// 滚动
    private TextView nameView;// 名字
    private Button callMobileButton;// 手机
    private Button callTelephoneButton;// 电话
    private Button sendEmailButton;// 邮箱
    private RecyclerView recyclerView;// 列表
    /**
     * Created in setViewData around the detailItems instance; refreshItems changes that list in
     * place and then notifies it.
     */
    private DoctorMailListAdapter adapter;// 适配器

    /**
     * Appended to the detail URL on every load, including reloads after an edit.
     */
    private String contactsId;// id
    private DoctorMailDetailBean doctorDetail;// 详情
    /**
     * The adapter holds this exact list, so it is cleared and refilled, never replaced.
     */
    private List<DetailItem> detailItems = new ArrayList<>();// 展示项

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_mail_list_detail_activity;
    }

    @Override
    public void initData() {
        super.initData();
        contactsId = getIntent().getStringExtra("contactsId");
    }

    @Override
    public void initView() {
        super.initView();
        headerLayout = findViewById(R.id.fl_header);
        backButton = findViewById(R.id.ib_return);
        titleView = findViewById(R.id.tv_title);
        submitView = findViewById(R.id.tv_submit);
        scrollView = findViewById(R.id.nested_scrollview);
        nameView = findViewById(R.id.tv_user_name);
        callMobileButton = findViewById(R.id.btn_call_mobile);
        callTelephoneButton = findViewById(R.id.btn_call_telephone);
        sendEmailButton = findViewById(R.id.btn_call_email);
        recyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only here and not in onStop, so save events posted while the edit screen is
        // on top still arrive.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible; the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit only works after the detail has loaded; the same record object is passed to
                // the edit screen.
                if (doctorDetail != null) {
                    ContactAddRouter.open(mContext, doctorDetail);
                }
            }
        });
        callMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (doctorDetail != null) {
                    SystemUtils.callPhone(mContext, doctorDetail.mobile);
                }
            }
        });
        callTelephoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (doctorDetail != null) {
                    SystemUtils.callPhone(mContext, doctorDetail.contact);
                }
            }
        });
        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (doctorDetail != null) {
                    SystemUtils.sendEmail(mContext, doctorDetail.email);
                }
            }
        });
        // Read once when the listeners are set and captured by the scroll listener below.
        float headerHeight = headerLayout.getLayoutParams().height;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly over the header height. For example, with a 200 px header,
                // scrollY 50 gives 0.25, and 200 or more gives full opacity.
                if (scrollY == 0) {
                    titleView.setAlpha(0);
                } else {
                    if (scrollY < headerHeight) {
                        titleView.setAlpha(scrollY / headerHeight);
                    } else {
                        titleView.setAlpha(1f);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View view, int position, String message) {
                // The position indexes detailItems, and its type decides the action: mobile and
                // telephone rows dial the row value, and the email row mails the record's email.
                // Rows with an empty type do nothing.
                DetailItem item = detailItems.get(position);
                if (TextUtils.equals(item.type, "mobile") || TextUtils.equals(item.type, "telephone")) {
                    SystemUtils.callPhone(mContext, item.value);
                } else if (TextUtils.equals(item.type, "email") && doctorDetail != null) {
                    SystemUtils.sendEmail(mContext, doctorDetail.email);
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DoctorMailListAdapter(mContext, detailItems);
        recyclerView.setAdapter(adapter);
        // Runs before the request so six empty rows and disabled buttons are shown until the
        // response arrives.
        refreshItems();
        loadDetail();
    }

    /**
     * 重置item
     */
    private void refreshItems() {
        // Always six rows in the same order, with or without a record; only the mobile, telephone
        // and email rows carry a type for the click handler.
        detailItems.clear();
        if (doctorDetail != null) {
            titleView.setText(doctorDetail.name);
            nameView.setText(doctorDetail.name);
            detailItems.add(new DetailItem("所在单位", doctorDetail.organization, ""));
            detailItems.add(new DetailItem("职务", doctorDetail.getShowIdentityStr(), ""));
            detailItems.add(new DetailItem("手机", doctorDetail.mobile, "mobile"));
            detailItems.add(new DetailItem("电话", doctorDetail.contact, "telephone"));
            detailItems.add(new DetailItem("邮箱", doctorDetail.email, "email"));
            detailItems.add(new DetailItem("备注", doctorDetail.remark, ""));
        } else {
            detailItems.add(new DetailItem("所在单位", "", ""));
            detailItems.add(new DetailItem("职务", "", ""));
            detailItems.add(new DetailItem("手机", "", "mobile"));
            detailItems.add(new DetailItem("电话", "", "telephone"));
            detailItems.add(new DetailItem("邮箱", "", "email"));
            detailItems.add(new DetailItem("备注", "", ""));
        }
        adapter.notifyDataSetChanged();
        updateCallButtons();
    }

    /**
     * 设置电话按钮
     */
    private void updateCallButtons() {
        // Each button is enabled only when its field is non-empty; with no record all three are
        // disabled.
        if (doctorDetail != null) {
            callMobileButton.setEnabled(!TextUtils.isEmpty(doctorDetail.mobile));
            callTelephoneButton.setEnabled(!TextUtils.isEmpty(doctorDetail.contact));
            sendEmailButton.setEnabled(!TextUtils.isEmpty(doctorDetail.email));
        } else {
            callMobileButton.setEnabled(false);
            callTelephoneButton.setEnabled(false);
            sendEmailButton.setEnabled(false);
        }
    }

    /**
     * 请求详情
     */
    private void loadDetail() {
        String url = HttpUrlList.TOOL_RESEARCHCONTACT_DETAIL_URL + contactsId;
        Api.get(url, TAG, new OnServerCallBack<HttpResult<DoctorMailDetailBean>, DoctorMailDetailBean>() {
            @Override
            public void onSuccess(DoctorMailDetailBean data) {
                // Success replaces the record and rebuilds the rows; failure leaves the current
                // rows as they are.
                doctorDetail = data;
                refreshItems();
            }

            @Override
            public void onFailure(int errorCode, String showText) {
            }
        });
    }

    /**
     * 收到添加成功通知，刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        // Only the add-or-update tag triggers a reload; other MessageEvents are ignored.
        if (!TextUtils.equals("contacts_add_or_update_success", messageEvent.getTag())) {
            return;
        }
        loadDetail();
    }
}
