/*
 * Shows the user's balance and total, three tabs of balance history (all, income, expense), and a
 * withdraw button that needs a bound WeChat account. onResume loads the balance from the server;
 * showBalance stores it in balanceBean and enables the button only for a positive balance. A
 * withdraw tap with no stored WeChat info asks the user to bind. The authorization code then
 * arrives as an EventBus MessageEvent handled by onBackInfo, which binds the account and offers to
 * withdraw. EventBus registration runs from onStart to onDestroy. The view model is created in
 * setViewData and must exist before onResume refreshes it. Clicks, withdrawal results and tab
 * changes are sent as analytics events.
 */
package com.zensavik.dia.module.mine.balance;

import app.analytics.EventBuilder;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.base.MyViewPagerAdapter;
import com.zensavik.dia.common.bean.MyViewPageEntity;
import com.zensavik.dia.common.bean.mine.BalanceListBean;
import com.zensavik.dia.common.bean.mine.MyBalanceBean;
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.WxUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yystablayout.SlidingTabLayout;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import app.ui.listener.AbstractConsumer;

import viewmodel.WithdrawalViewModel;

import moneyapi.BalanceRequest;

import app.dialog.ConfirmDialog;

import com.zensavik.dia.user.balance.BalanceListFragment;

import repository.BalanceType;

import feedback.FeedbackManager;

import feedback.FeedbackService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity {
    private ViewPager viewPager;
    private MyViewPagerAdapter pagerAdapter;
    private final List<MyViewPageEntity> pages = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private LorneRelTitleWithRightBtnLayout titleLayout;
    private TextView totalText;
    private TextView balanceText;
    private TextView bindWxTips;
    private Button withdrawButton;
    /**
     * Created on first use by either the bind or the withdraw path.
     */
    private BalanceRequest moneyApi;
    /**
     * Last balance loaded from the server. It stays null until the first load succeeds, and both
     * withdraw entry points return early while it is null.
     */
    private MyBalanceBean balanceBean;
    /**
     * Starts at the view model's default limit and is overwritten by each transfer-limit value the
     * view model emits.
     */
    private int selectedTab = WithdrawalViewModel.getDefaultLimit();
    private WithdrawalViewModel viewModel;
    private final WxUtils wxUtils = new WxUtils();

    /**
     * Submits the WeChat authorization code for binding. On success it rereads the global WeChat
     * info for the tip line, then offers a dialog that withdraws on confirm.
     */
    private void bindWeixinAccount(String code) {
        if(moneyApi==null){
            moneyApi = BalanceRequest.get(mContext);
        }
        moneyApi.weixinBind(new AbstractConsumer<MdUserWeixinBean>(){
            @Override
            public void accept(MdUserWeixinBean bean) {
                refreshBindTips();
                ConfirmDialog
                        .create(mContext, "微信绑定成功", "去提现", "取消")
                        .setOnActionListener((view, resultCode) -> onWithdrawDialogResult(view, resultCode))
                        .show();
            }

            private void onWithdrawDialogResult(View view, String resultCode) {
                // Only the "ok" result withdraws. Cancelling or any other result leaves the
                // balance untouched.
                if(resultCode.equals("ok")){
                    withdraw();
                }
            }
        }).submit(code);
    }

    private void withdraw() {
        if (balanceBean == null) {
            return;
        }
        if(moneyApi==null){
            moneyApi = BalanceRequest.get(mContext);
        }

        // The amount is cast to int for tracking, so any fractional part is dropped. A balance of
        // 12.75 is recorded as 12.
        trackCashClick(mContext, (int) balanceBean.balance);
        moneyApi.withdraw(new AbstractConsumer<HttpResult<BalanceListBean>>() {
            @Override
            public void accept(HttpResult<BalanceListBean> bean) {
                if (bean != null) {
                    // Status 0 is the only outcome that reads the data. Any other status is
                    // tracked as a failure and shows the server's sub-message.
                    if (bean.getStatus() == 0) {
                        BalanceListBean balanceListBean = bean.getData();
                        if (balanceListBean != null) {
                            // A data status of 1 or 2 counts as success. Every other status, or
                            // missing data, is tracked as a failure, and errorMessage is shown
                            // only when present.
                            if (balanceListBean.status == 1 || balanceListBean.status == 2) {
                                trackCashResult(mContext, (int) balanceBean.balance, true);
                                withdrawButton.setEnabled(false);
                                // Only the text is zeroed; balanceBean keeps the old amount until
                                // the next loadBalance on resume.
                                balanceText.setText("0.00");
                                ToastUtils.showToast(mContext, "提现成功");
                            } else {
                                trackCashResult(mContext, (int) balanceBean.balance, false);
                                if (!TextUtils.isEmpty(balanceListBean.errorMessage)) {
                                    ToastUtils.showToast(mContext, balanceListBean.errorMessage);
                                }
                            }
                        } else {
                            trackCashResult(mContext, (int) balanceBean.balance, false);
                        }
                    }else{
                        trackCashResult(mContext, (int) balanceBean.balance, false);
                        ToastUtils.showToast(mContext, bean.getSubMessage());
                    }
                }
            }
        }).execute(balanceBean.balance);
    }


    private void checkBindAndWithdraw() {
        MdUserWeixinBean bean = GlobalData.getInstance().getWxUserWxInfo();
        // Without stored WeChat info the user is asked to bind first. Confirming asks WeChat to
        // authorize; the bind code comes in later through onBackInfo.
        if (bean == null) {
            ConfirmDialog
                    .create(mContext, "提现需要绑定微信", "去绑定", "取消")
                    .setOnActionListener((view, resultCode) -> onBindDialogResult(view, resultCode))
                    .show();
        } else {
            withdraw();
        }
    }

    private void onBindDialogResult(View view, String resultCode) {
        // "ok" records a wxBind event. WeChat authorization starts only if registering with WeChat
        // succeeds; otherwise nothing further happens.
        if (resultCode.equals("ok")) {
            new EventBuilder(mContext).setEventName("wxBind").track();
            if (wxUtils.registerWx(this)) {
                wxUtils.wxBind();
            }
        }
    }

    private void onWithdrawClick(View v) {
        if (balanceBean == null) {
            return;
        }
        checkBindAndWithdraw();
    }

    private void setSelectedTab(Integer integer) {
        selectedTab = integer;
    }

    private void refreshBindTips() {
        // With a bound account the tip reads the fixed prefix followed by the stored nickname.
        // Without one it falls back to the binding reminder.
        String title = "";
        MdUserWeixinBean bean = GlobalData.getInstance().getWxUserWxInfo();
        if (bean != null) {
            title = "提现到当前绑定的微信账号  ";
            title += bean.nickname;
            bindWxTips.setText(title);
        } else {
            bindWxTips.setText("提示：提现需要绑定微信账号");
        }
    }

    private void showBalance(MyBalanceBean bean) {
        balanceBean = bean;
        balanceText.setText(bean.getBalanceStr());
        // A zero or negative balance disables and greys the button; for example 0 gives a disabled
        // button and 5.5 an enabled one.
        if (balanceBean.balance <= 0) {
            withdrawButton.setEnabled(false);
            withdrawButton.setTextColor(getResources().getColor(R.color.color_ffc3c3c3));
        } else {
            withdrawButton.setEnabled(true);
            withdrawButton.setTextColor(getResources().getColor(R.color.yys_app_theme));
        }
        totalText.setText(balanceBean.getTotalStr());
    }

    private void feedback() {
        FeedbackService service = FeedbackManager.getInstance().getFeedbackService();
        if (service != null) {
            service.startFeedback(mContext, "my_money");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.balance_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // Tab order fixes the positions that trackTypeSelected maps: 0 is all, 1 income, 2
        // expense.
        pages.add(new MyViewPageEntity("全部", BalanceListFragment.Companion.newInstance(BalanceType.All)));
        pages.add(new MyViewPageEntity("收入", BalanceListFragment.Companion.newInstance(BalanceType.Ing)));
        pages.add(new MyViewPageEntity("支出", BalanceListFragment.Companion.newInstance(BalanceType.Out)));
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(R.id.yys_title);
        totalText = findViewById(R.id.tv_put_forward_desc);
        balanceText = findViewById(R.id.tv_put_forward_money);
        withdrawButton = findViewById(R.id.btn_put_forward);
        bindWxTips = findViewById(R.id.tv_tips_bind_wx);
        tabLayout = findViewById(R.id.sliding_tablayout);
        viewPager = findViewById(R.id.view_page);
    }

    /**
     * Runs on the main thread. Only events tagged "weixin_login_bind" are handled, and their data
     * is taken as the authorization code string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag().equals("weixin_login_bind")) {
            bindWeixinAccount((String) event.getData());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks registration first because EventBus registration happens in onStart, which may
        // not have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closeActivity, like other exits from this screen. Returning true stops
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server balance and the view model are both refreshed on every resume, so returning
        // from WeChat or from elsewhere shows current figures.
        loadBalance();
        viewModel.refreshBalance();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration when the activity is started again without having
        // been destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        withdrawButton.setOnClickListener(v -> onWithdrawClick(v));
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View v, int index) {
                // Index 2 opens feedback; other title-button indexes do nothing here.
                if (index == 2) {
                    feedback();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                trackTypeSelected(mContext, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 around any page keeps all three tab fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        viewModel = new ViewModelProvider(this).get(WithdrawalViewModel.class);
        // wxUtils lets go of its WeChat connection when this screen is destroyed.
        getLifecycle().addObserver(wxUtils);
        // The observer is tied to this activity's lifecycle, so limit updates stop after
        // destruction.
        viewModel.getTransferLimit().observe(this, integer -> setSelectedTab(integer));

        refreshBindTips();
    }


    /**
     * On failure only a non-empty message is toasted, and the displayed balance and balanceBean
     * stay as they were.
     */
    public void loadBalance() {
        Api.get(HttpUrlList.MDUSERMONEY_BALANCE_URL,
                TAG,
                new OnServerCallBack<HttpResult<MyBalanceBean>, MyBalanceBean>() {
                    @Override
                    public void onSuccess(MyBalanceBean object) {
                        showBalance(object);
                    }

                    @Override
                    public void onFailure(int errorType, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(mContext, msg);
                        }
                    }
                });
    }

    /**
     * Records the amount the user is trying to withdraw, already truncated to int by the caller.
     */
    public void trackCashClick(Context context, int count) {
        EventBuilder
                .create(context, "mineMoneyCash", "我的余额提现")
                .putInt("moneyCount", count, "提现金额")
                .track();
    }

    public void trackCashResult(Context context, int count, boolean result) {
        EventBuilder
                .create(context, "mineMoneyCashResult", "我的余额提现是否成功")
                .putInt("moneyCount", count, "提现金额")
                .putBoolean("moneyResult", result, "是否成功")
                .track();
    }


    /**
     * Maps the tab position to the analytics type: 1 gives earn, 2 gives cost, and 0 or any other
     * position falls back to total.
     */
    public void trackTypeSelected(Context context, int position) {
        String moneytype = "total";
        switch (position) {
            case 1:
                moneytype = "earn";
                break;
            case 2:
                moneytype = "cost";
                break;
            default:
                break;
        }
        EventBuilder
                .create(context, "mineMoneyType", "我的余额-全部/支出/收入")
                .put("moneytype", moneytype, "来源（total｜earn ｜cost）")
                .track();
    }
}
