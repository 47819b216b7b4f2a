/*
 * Shows the points-mall catalogue with the user's point balance in a list header, and lets the
 * user exchange an item for points. onCreate registers for EventBus, builds the views, loads the
 * catalogue through PointPresenter and then wires the listeners. A row tap opens
 * MallExchangeDialog, whose quantity callback keeps the shared field number up to date; its OK
 * button submits a point order through OrderPresenter. On success the cached user's points are
 * reduced, the header is refreshed and a PointCashEvent is posted. A bottom prompt asking for a
 * shipping address is shown while Global.user has no address_info, and it is updated on each
 * AddressEvent.
 */
package com.zensavik.module.my.point.pointList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.my.point.PointCashEvent;
import com.zensavik.module.my.point.PointPresenter;
import com.zensavik.module.my.point.view.ExchangePromptDialog;
import com.zensavik.module.my.point.view.MallExchangeDialog;
import com.zensavik.module.my.userInfo.AddressActivity;
import com.zensavik.module.my.userInfo.AddressEvent;
import com.zensavik.module.order.OrderPresenter;
import com.zensavik.module.order.OrderResponseHandler;
import com.zensavik.module.order.orderPay.OrderCommitResultBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.OrderEditTextView;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.hawk.Hawk;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @描述：积分商城列表
 */
public class PointListActivity extends BaseSwipeBackActivity {

    private ListView mListView;
    private PointListAdapter mAdapter;

    private View mViewLayoutBottom;
    private View mProgressBar;

    private TextView mTvIntegralValue;

    private OrderPresenter mOrderPresenter;
    private PointPresenter mPointPresenter;

    /**
     * True while a catalogue request is in flight (set in onStart, cleared in onFinish), so
     * request() drops overlapping calls.
     */
    private boolean mLoading;

    /**
     * Quantity picked in the exchange dialog; it is reset to 1 whenever the dialog opens and is
     * read by doSave when building the order.
     */
    private int number = 1;

    /**
     * True while an order submission is in flight, so a second OK tap during that time sends
     * nothing.
     */
    private boolean isRequest;

    //下拉刷新
    private PullRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive AddressEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_point_list);

        mOrderPresenter = new OrderPresenter(this);
        mPointPresenter = new PointPresenter(this);

        // initView must run before request and setListener, since both use the views and adapter
        // it creates.
        initView();
        request();
        setListener();
    }

    private void initView() {

        mProgressBar = findViewById(R.id.rl_progressBar);

        //下拉刷新
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);

        // The header becomes list position 0, which is why jump skips position 0 and subtracts one
        // when indexing the adapter.
        View listHeadView = LayoutInflater.from(mContext).inflate(R.layout.list_item_mall_list_head, null);
        mTvIntegralValue = (TextView) listHeadView.findViewById(R.id.tv_integral_value);

        mListView = (ListView) findViewById(R.id.lv_list);
        mListView.addHeaderView(listHeadView);
        mAdapter = new PointListAdapter(mContext);
        mListView.setAdapter(mAdapter);

        // The balance comes from the cached Global.user; with no user the header keeps its layout
        // text.
        if (Global.user != null) {
            mTvIntegralValue.setText("" + Global.user.points);
        }

        mViewLayoutBottom = findViewById(R.id.layout_bottom);
        // The address prompt is shown when there is no user as well as when the user lacks an
        // address.
        if (Global.user == null || Global.user.address_info == null) {
            mViewLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            mViewLayoutBottom.setVisibility(View.GONE);
        }
    }

    private void request() {

        if (mLoading) return;

        mPointPresenter.getPointList(new ResponseCallBack<List<PointListBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mLoading = false;

                // Ends the pull-to-refresh spinner started in onRefresh, whether the request
                // succeeded or not.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onDataSuccess(int code, String message, List<PointListBean> data) {
                super.onDataSuccess(code, message, data);
                if (0 == code) {//请求成功
                    mProgressBar.setVisibility(View.GONE);

                    // Clearing before adding replaces the whole catalogue on every load, since
                    // this screen fetches it in one request without a page argument.
                    mAdapter.clearData();
                    mAdapter.updateData(data);

                } else {
                    // A nonzero code shows the server message and leaves the current rows and
                    // progress bar as they are.
                    ProgressHUD.show(mContext, message);
                }
            }

        });
    }

    private void jump(int position) {
        if (0 == position) return;

        // An exchange needs a shipping address, so without one the prompt is shown again instead
        // of the dialog; Global.user is non-null here because the item-click listener checks it.
        if (null == Global.user.address_info) {
            ProgressHUD.show(mContext, "您还未完善您的收货地址");
            mViewLayoutBottom.setVisibility(View.VISIBLE);
            return;
        }

        // Shifts past the header row: tapping list position 3 picks adapter item 2.
        final PointListBean bean = mAdapter.getDatas().get(position - 1);

        final MallExchangeDialog exchangeDialog = new MallExchangeDialog(this);
        number = 1;
        // The dialog shows the total cost, unit points times quantity; the callback below updates
        // it, e.g. 150 points at quantity 3 shows 450.
        exchangeDialog.setExangeText(bean.points * 1);
        exchangeDialog.show();

        exchangeDialog.setOKClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the per-unit points are passed; the quantity is read from the number field.
                doSave(bean.point_goods_id, bean.title, bean.points);
            }
        });

        exchangeDialog.setCallback(new OrderEditTextView.OnOrderEditCallBack() {
            @Override
            public void OnCallBack(int num) {
                exchangeDialog.setExangeText(bean.points * num);
                number = num;
            }
        });
    }


    private void doSave(int id, String title, int points) {
        // A known user whose balance is below the unit cost gets a failure prompt and no order is
        // sent.
        if (null != Global.user && Global.user.points < points) {
            ExchangePromptDialog.create(mContext, R.mipmap.icon_mall_dhsb, "您当前积分不足，无法兑换！", "再去逛逛").show();
            return;
        }

        // Order body for a point-type order: item name, goods id as foreign_id, the stored
        // shipping address and the chosen quantity.
        HashMap<String, String> params = new HashMap<>();

        params.put("name", title);
        params.put("foreign_id", String.valueOf(id));
        params.put("order_type", "point");

        params.put("consignee", Global.user.address_info.consignee);
        params.put("mobile", Global.user.address_info.mobile);

        params.put("province", Global.user.address_info.province);
        params.put("city", Global.user.address_info.city);
        params.put("district", Global.user.address_info.district);
        params.put("address", Global.user.address_info.address);
        params.put("number", String.valueOf(number));


        // The check comes after the params are built, so a repeated tap only discards them.
        if (isRequest) return;

        mOrderPresenter.orderSubmit(params, new OrderResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                isRequest = true;
                LoadingDialog.showLoding(mContext);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //关闭loading框
                LoadingDialog.hidden();
                // Cleared here so another exchange can be submitted once this one ends.
                isRequest = false;
            }

            @Override
            public void onOrderSubmitSuccess(OrderCommitResultBean resultBean, IMessage msg) {
                super.onOrderSubmitSuccess(resultBean, msg);
                //关闭loading框
                LoadingDialog.hidden();
                // A nonzero code means the exchange was refused, and the server's message is
                // shown.
                if (0 != msg.code) {//兑换失败
                    ExchangePromptDialog.create(mContext, R.mipmap.icon_mall_dhsb, msg.message, "再去逛逛").show();
                } else {//兑换成功
                    ExchangePromptDialog.create(mContext, R.mipmap.icon_mall_dhcg, "兑换成功", "我们会尽快为您寄送，请耐心等待...", "知道了").show();

                    //扣除相应的积分
                    UserBean user = UserBean.get();
                    // Deducts the total locally as quantity times unit points, e.g. 2 items at 100
                    // points take 200 off; the cache is saved, and Global.initUser reloads
                    // Global.user before the header is redrawn.
                    user.points = user.points - (number * points);
                    UserBean.set(user);

                    Global.initUser();
                    if (null != Global.user) {
                        mTvIntegralValue.setText("" + Global.user.points);
                    }

                    // Lets screens listening for PointCashEvent refresh after the points change.
                    EventBus.getDefault().post(new PointCashEvent());
                }
            }
        });

    }


    private void setListener() {

        // Tapping this view only dismisses the address prompt.
        findViewById(R.id.layout_home_poor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
            }
        });

        findViewById(R.id.tv_home_authentication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewLayoutBottom.isShown()) {
                    mViewLayoutBottom.setVisibility(View.GONE);
                }
                //跳转到地址列表页面
                //记录个日期
                Long time = System.currentTimeMillis();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String dateText = dateFormat.format(new Date(time));
                Hawk.put("AKEY_PERFECT_ADDRESS_TIME", dateText);
                startActivity(new Intent(mContext, AddressActivity.class));
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored with no logged-in user, which also keeps jump from reading a
                // null Global.user.
                if (Global.user != null) {
                    jump(position);
                }

            }
        });

        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load runs the gesture is ignored; otherwise the spinner is forced on so
                // that onFinish can turn it off, and the catalogue reloads.
                if (!mLoading) {
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });

    }

    /**
     * Runs on the main thread for each AddressEvent and re-syncs the address prompt with
     * Global.user's address_info.
     */
    public void onEventMainThread(AddressEvent event) {
        if (Global.user.address_info != null) {
            mViewLayoutBottom.setVisibility(View.GONE);
        } else {
            mViewLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels both presenters' pending requests once the screen is no longer visible.
        mPointPresenter.cancelRequest();
        mOrderPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
