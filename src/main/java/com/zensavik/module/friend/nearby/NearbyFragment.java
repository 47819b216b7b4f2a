/*
 * Shows users near the coordinates held by GpsManager in a pull-to-refresh list. Setup runs across
 * the fragment lifecycle, and each step relies on the one before. onCreate registers with
 * EventBus, onCreateView creates the presenter, onViewCreated binds the views and the adapter, and
 * onActivityCreated loads and sets listeners. A load runs only while GPS is on; otherwise a prompt
 * layout is shown, and a LocationSettingsEvent rechecks and loads. mLoading, set and cleared by
 * the request callback, keeps loads from overlapping, and tapping a row opens the member profile
 * only for identification_status 2.
 */
package com.zensavik.module.friend.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.forum.organizationGroup.groupPersonalInfo.GroupPersonalInfoActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.group.groupMember.GroupCardInfoBean;
import com.zensavik.module.my.vip.IdentificationActivity;
import com.zensavik.util.GpsManager;
import com.zensavik.util.GpsUtils;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.refresh.PullRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NearbyFragment extends Fragment {
    private View mProgressBar;
    private TextView mTextViewSettings;
    private ListView mListView;
    private PullRefreshLayout mRefreshLayout;
    private NearbyAdapter mNearbyAdapter;
    private View layout_not_select;
    private FragmentActivity mContext;
    private NearbyPresenter mNearbyPresenter;
    /**
     * Set in the request callback's onStart and cleared in onFinish; request() and pull-to-refresh
     * do nothing while it is true.
     */
    private boolean mLoading = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus delivers LocationSettingsEvent to
        // onEventMainThread on the main thread, as that method name requests.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // mContext and the presenter are set here, before onViewCreated and onActivityCreated use
        // them.
        mContext = getActivity();
        mNearbyPresenter = new NearbyPresenter(mContext);
        return inflater.inflate(R.layout.fragment_nearby, container, false);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mProgressBar = view.findViewById(R.id.rl_progressBar);
        mRefreshLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mTextViewSettings = (TextView) view.findViewById(R.id.tv_settings);
        layout_not_select = view.findViewById(R.id.layout_not_select);
        mListView = (ListView) view.findViewById(R.id.lv_list);
        mNearbyAdapter = new NearbyAdapter(mContext);
        mListView.setAdapter(mNearbyAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // updateUI needs the views bound in initView, which onViewCreated has already run.
        updateUI();
        setListener();
    }

    private void updateUI() {
        // With GPS off, only the prompt layout is shown and no request is made; the current list
        // content stays.
        if (!GpsUtils.isOpenGPS(mContext)) {
            layout_not_select.setVisibility(View.VISIBLE);
        } else {
            layout_not_select.setVisibility(View.GONE);
            request();
        }
    }

    /**
     * Unlike updateUI, this also turns on location upload in GpsManager before loading.
     */
    public void onEventMainThread(LocationSettingsEvent event) {
        if (!GpsUtils.isOpenGPS(mContext)) {
            layout_not_select.setVisibility(View.VISIBLE);
        } else {
            layout_not_select.setVisibility(View.GONE);
            GpsManager.getInstance(mContext).setUploadLocation(true);
            request();
        }
    }

    private void request() {
        if (!mLoading) {
            double longitude;
            double latitude;
            GpsManager gpsManager = GpsManager.getInstance(mContext);
            longitude = gpsManager.getLongitude();
            latitude = gpsManager.getLatitude();
            // Coordinates of exactly 0,0 are taken as no position: a toast is shown, and the
            // progress bar and refresh spinner are stopped so the screen does not stay in a
            // loading state.
            if (latitude == 0 && longitude == 0) {
                ToastUtils.show(mContext, "药研社APP无法获取经纬度信息");
                if (mProgressBar.isShown()) {
                    mProgressBar.setVisibility(View.GONE);
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                mLoading = false;
            } else {
                mNearbyPresenter.getFriendNearby(longitude, latitude, new
                        ResponseCallBack<List<NearbyBean>>() {
                            @Override
                            public void onDataSuccess(int code, String message, List<NearbyBean> data) {
                                super.onDataSuccess(code, message, data);
                                // A non-zero code shows the server message and leaves the list as
                                // it was. Code 0 hides the progress bar and replaces the list,
                                // clearing before adding so old rows do not remain.
                                if (code != 0) {
                                    ProgressHUD.show(mContext, message);
                                } else {
                                    mProgressBar.setVisibility(View.GONE);
                                    mNearbyAdapter.clearData();
                                    mNearbyAdapter.updateData(data);
                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                mLoading = true;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Clearing the flag here lets the next pull or event start a new
                                // load, and the spinner started by onRefresh is stopped.
                                mLoading = false;
                                if (mRefreshLayout.isRefreshing()) {
                                    mRefreshLayout.setRefreshing(false);
                                }
                            }
                        });
            }
        }
    }

    private void setListener() {
        mTextViewSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing while GPS is already on; otherwise the location settings
                // open.
                if (!GpsUtils.isOpenGPS(mContext)) {
                    GpsUtils.startLocationSettings(mContext, 0x1113);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only identification_status 2 opens the profile; with Global.user null, a tap
                // does nothing.
                if (Global.user != null && Global.user.identification_status == 2) {
                    NearbyBean bean = mNearbyAdapter.getDatas().get(position);
                    int is_friend = 0;//0--陌生人，1--好友
                    // Relation status 3 is sent as is_friend 1, and any other status as 0.
                    if (bean.status == 3) {
                        is_friend = 1;
                    }
                    boolean isCurrentUser = false;
                    // bean.easemob_user must be non-null; a match with the logged-in user's value
                    // marks the row as the current user.
                    if (bean.easemob_user.equals(Global.user.easemob_user)) {
                        isCurrentUser = true;
                    }
                    GroupCardInfoBean cardInfoBean = new GroupCardInfoBean(bean.name, bean.identity
                            + "", bean.company, bean.img_url, bean.user_id);
                    Intent intent = new Intent(mContext, GroupPersonalInfoActivity.class);
                    intent.putExtra("AKEY_GROUP_MEMBER_CARD_INFO", cardInfoBean);
                    intent.putExtra("AKEY_GROUP_MEMBER_IS_CURRENT_USER", isCurrentUser);
                    intent.putExtra("AKEY_GROUP_MEMBER_IS_FRIEND", is_friend);
                    ChatMsgBean msgBean = new ChatMsgBean(bean.easemob_user, bean.nickname, bean.avatar);
                    intent.putExtra("AKEY_FRIEND_LIST_OBJECT", msgBean);
                    startActivity(intent);
                } else if (Global.user != null) {
                    // Status 1 gets a notice whose single button has no action. Status 3 and every
                    // other value also get a button that opens IdentificationActivity.
                    switch (Global.user.identification_status) {
                        case 1:
                            CommonPromptDialog.builder(mContext, "对不起，您的VIP还在认证中，无法查看对方信息!")
                                    .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                        }
                                    })
                                    .show();
                            break;
                        case 3:
                            CommonPromptDialog.builder(mContext, "对不起，您的VIP认证失败，无法查看对方信息！")
                                    .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                        }
                                    })
                                    .setPositiveListener("去认证", new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            startActivity(new Intent(mContext, IdentificationActivity.class));
                                        }
                                    })
                                    .show();
                            break;
                        default:
                            CommonPromptDialog.builder(mContext, "对不起，您还未认证VIP，无法查看对方信息！")
                                    .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                        }
                                    })
                                    .setPositiveListener("去认证", new CommonPromptDialog.OnPositiveListener() {
                                        @Override
                                        public void onClick(CommonPromptDialog dialog) {
                                            startActivity(new Intent(mContext, IdentificationActivity.class));
                                        }
                                    })
                                    .show();
                            break;
                    }
                }

            }
        });


        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load is ignored.
                if (mLoading) {
                    return;
                }
                // The spinner is forced on before requesting, so request() has it to stop on the
                // 0,0 path and in onFinish.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
                if (mRefreshLayout.isRefreshing()) {
                    request();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the destroyed fragment receives no further events.
        EventBus.getDefault().unregister(this);
    }
}
