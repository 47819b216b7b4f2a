/*
 * Loads the order list through OrderPresenter into a ListView backed by OrderListAdapter, with
 * pull-to-refresh reloading it and an empty view shown or hidden from the result. The adapter's
 * row buttons call back here. Pay submits the order again and hands the returned order string to
 * Alipay on a worker thread, whose result comes back through mHandler on the main thread. Cancel
 * and delete both ask for confirmation and then make the same delete request. The flags mLoading
 * and isLoad keep a second list request or submit from starting while one is pending, and onStop
 * calls the presenter's cancelRequest.
 */
package com.zensavik.module.my.orderList;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.order.OrderPresenter;
import com.zensavik.module.order.OrderResponseHandler;
import com.zensavik.module.order.orderPay.OrderBean;
import com.zensavik.module.order.orderPay.OrderCommitResultBean;
import com.zensavik.module.order.orderPay.PayResult;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.refresh.PullRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:「订单信息」
 * @typeName：OrderListActivity.java
 */
public class OrderListActivity extends BaseSwipeBackActivity {
    /**
     * Tags messages posted from the payment thread so handleMessage can tell them apart from any
     * other message.
     */
    private static final int SDK_PAY_FLAG = 0x1121;
    private PullRefreshLayout mRefreshLayout;
    private OrderPresenter mOrderPresenter;
    private OrderListAdapter mListAdapter;
    private ListView mListView;
    private View mProgressBar;
    private View mEmptyView;
    /**
     * True from a list request's onStart to its onFinish; onRefresh starts no new request while it
     * is set.
     */
    private boolean mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // The presenter and the views must exist before request() runs, because its callbacks
        // touch mProgressBar, mEmptyView and the adapter.
        mOrderPresenter = new OrderPresenter(this);
        initView();
        request();
        setListener();
    }

    private void initView() {
        mProgressBar = findViewById(R.id.rl_progressBar);
        mEmptyView = findViewById(R.id.tv_list_empty);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.swipe_refresh);
        mListView = (ListView) findViewById(R.id.lv_list);
        mListAdapter = new OrderListAdapter(this);
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Fetches the whole order list and replaces the adapter's rows with it; a non-zero msg.code
     * only shows the message, leaving the current rows and the progress view as they were.
     */
    private void request() {
        mOrderPresenter.getOrderList(new OrderResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mLoading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mLoading = false;
                // Ends the spinner that onRefresh turned on; the check skips the call when no
                // refresh is showing, as on the first load from onCreate.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onOrderListSuccess(List<OrderBean> list, IMessage msg) {
                super.onOrderListSuccess(list, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(OrderListActivity.this, msg.message);
                } else {
                    // The loading view is hidden only when the code is zero, so after an error
                    // response it stays visible.
                    mProgressBar.setVisibility(View.GONE);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty list shows the empty view, and any other list hides
                            // it; the isShown checks skip setting a visibility the view already
                            // has.
                            if (list == null || list.isEmpty()) {
                                if (!mEmptyView.isShown())
                                    mEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                if (mEmptyView.isShown())
                                    mEmptyView.setVisibility(View.GONE);
                            }
                            // Clearing first makes each load replace the rows rather than append
                            // to them, so a reload that returns fewer orders leaves no stale rows.
                            mListAdapter.clearData();
                            mListAdapter.updateData(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends a delete request for the order's id. On a zero code it removes that same object from
     * the adapter, not the row at position, then shows the empty view if no rows remain. The
     * cancel and delete buttons both end here.
     */
    private void onOrderDelete(final int position, final OrderBean orderBean) {
        if (orderBean != null) {
            mOrderPresenter.orderDelete(String.valueOf(orderBean.order_id), new OrderResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onOrderDeleteSuccess(final IMessage msg) {
                    super.onOrderDeleteSuccess(msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(OrderListActivity.this, msg.message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mListAdapter.removeData(orderBean);
                                if (mListAdapter.getDatas() == null || mListAdapter.getDatas().isEmpty()) {
                                    mEmptyView.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * True between the submit request's onStart and onFinish, so a second pay tap is ignored while
     * a submit is pending.
     */
    private boolean isLoad;

    /**
     * The order whose payment was started last; the pay result marks this object rather than a
     * row index.
     */
    private OrderBean mPayOrder;

    /**
     * Submits the unpaid order again from its stored fields as a "train" order, then starts Alipay
     * with the returned order string. The order is kept in mPayOrder so it can be marked paid
     * afterwards.
     */
    private void commitOrder(final int position, final OrderBean orderBean) {
        // A tap that comes while a submit is pending is dropped with no message.
        if (!isLoad) {
            HashMap<String, String> params = new HashMap<>();
            params.put("name", orderBean.name);
            params.put("foreign_id", String.valueOf(orderBean.foreign_id));
            // The type is the same fixed value for every order; numeric fields go through
            // String.valueOf, and text fields are copied as they are stored.
            params.put("order_type", "train");
            params.put("pay_type", String.valueOf(orderBean.pay_type));
            params.put("is_invoice", String.valueOf(orderBean.is_invoice));
            params.put("invoice_content", orderBean.invoice_content);
            params.put("invoice_type", String.valueOf(orderBean.invoice_type));
            params.put("invoice_title", orderBean.invoice_title);
            params.put("consignee", orderBean.consignee);
            params.put("mobile", orderBean.mobile);
            params.put("province", orderBean.province);
            params.put("city", orderBean.city);
            params.put("district", orderBean.district);
            params.put("address", orderBean.address);
            mOrderPresenter.orderSubmit(params, new OrderResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    isLoad = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoad = false;
                }

                @Override
                public void onOrderSubmitSuccess(final OrderCommitResultBean resultBean, final IMessage msg) {
                    super.onOrderSubmitSuccess(resultBean, msg);
                    if (msg.code != 0) {
                        ProgressHUD.show(OrderListActivity.this, msg.message);
                    } else {
                        // A zero code with a null result body does nothing, so no payment starts
                        // and mPayOrder keeps its earlier value.
                        if (resultBean != null) {
                            // Set just before the payment starts, so a later success marks the
                            // order from the latest submit.
                            mPayOrder = orderBean;
                            doThirdOrder(position, resultBean.order_str);
                        }
                    }
                }
            });
        }
    }

    /**
     * @description:「调起支付宝支付」
     */
    private void doThirdOrder(final int position, final String orderInfo) {
        // payV2 waits until the user leaves the Alipay flow, so it runs on a new thread. Its
        // result map is posted to mHandler, which was created on the main thread when the activity
        // was constructed and so handles the message there.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderListActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2; only resultStatus decides which
                    // branch runs.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderListActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The row is marked paid locally without a reload, so the adapter switches
                        // it to show only delete. The order object captured when pay was tapped
                        // is marked, so a changed list does not mark a different row.
                        if (mPayOrder != null) {
                            mPayOrder.is_pay = 1;
                        }
                        // Runs even when mPayOrder is null, which just redraws the rows unchanged.
                        mListAdapter.notifyDataSetChanged();
                    } else {
                        // Any other status, whatever its cause, shows the failure toast and leaves
                        // is_pay as it was.
                        Toast.makeText(OrderListActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mLoading) {
                    // Turning refreshing on first makes the next check pass, and it lets onFinish
                    // know to turn the spinner off afterwards.
                    if (!mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    if (mRefreshLayout.isRefreshing()) {
                        request();
                    }
                }
            }
        });
        // Pay goes straight to commitOrder with no confirmation, while cancel and delete below ask
        // first.
        mListAdapter.setOnOrderPayListener(new OrderListAdapter.OnOrderListener() {
            @Override
            public void onOrder(int position, OrderBean orderBean) {
                commitOrder(position, orderBean);
            }
        });

        mListAdapter.setOnOrderCancelListener(new OrderListAdapter.OnOrderListener() {
            @Override
            public void onOrder(final int position, final OrderBean orderBean) {
                // Cancel and delete differ only in their prompt text; both confirm into
                // onOrderDelete, so cancelling an unpaid order removes it from the list.
                CommonPromptDialog.builder(mContext, "是否要取消该订单?").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        onOrderDelete(position, orderBean);
                    }
                }).setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                    }
                }).show();
            }
        });

        mListAdapter.setOnOrderDeleteListener(new OrderListAdapter.OnOrderListener() {
            @Override
            public void onOrder(final int position, final OrderBean orderBean) {
                CommonPromptDialog.builder(mContext, "是否要删除该订单?").setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        onOrderDelete(position, orderBean);
                    }
                }).setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing reloads the list when the activity becomes visible again; only a pull or a new
        // onCreate requests it.
        mOrderPresenter.cancelRequest();
    }
}
