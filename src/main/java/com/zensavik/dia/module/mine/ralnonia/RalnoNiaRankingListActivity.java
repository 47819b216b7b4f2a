/*
 * Shows a points leaderboard that switches between this month (type 1) and all time (type 2),
 * together with the user's own rank, avatar and score. Pull-to-refresh, the automatic refresh
 * started in setListener and every radio change all go through loadRankList. It records an
 * analytics event and requests the list with the type appended to the URL. On success bindRankData
 * ends the refresh, fills the my-rank views, puts the first entry into the list header and refills
 * ranksList in place. On failure the refresh ends as failed and any message is toasted.
 * setViewData creates the header views that binding writes to.
 */
package com.zensavik.dia.module.mine.ralnonia;

import ralnonia.RankingListAdapter;
import app.analytics.EventBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.mine.RankingListBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RalnoNiaRankingListActivity extends BaseActivity {
    //排行榜 Group *类别部分
    private RadioGroup rgRanking;
    //研值排行榜
    private ListView listView;
    //我的排名
    private TextView tvRang;
    //排名超过99时显示 +
    private TextView tvSign;
    //我的昵称
    private TextView tvNickeName;
    //我的大头像
    private ImageView ivUserHead;
    //我的颜值
    private TextView tvRalnonia;
    //列表适配器
    private RankingListAdapter rankAdapter;
    /**
     * Refilled in place on every successful load; its first entry is also the one shown in the
     * header.
     */
    private List<RankingListBean.RanksBean> ranksList = new ArrayList<>();
    //排行榜 大头像
    private ImageView ivUserAvatar;
    //排行榜 用户昵称
    private TextView tvNickName;
    //头条 描述
    private TextView tvUserDesc;
    //本月排行榜 还是 所有排行榜
    private int rankingType = 1;
    /**
     * Ended by bindRankData on success and by finishRefresh(false) on failure.
     */
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_list_activity;
    }

    @Override
    public void initView() {
        super.initView();
        rgRanking = findViewById(R.id.rg_ranking);
        listView = findViewById(R.id.list_view);
        tvRang = findViewById(R.id.tv_level);
        tvSign = findViewById(R.id.tv_sign);
        ivUserHead = findViewById(R.id.iv_my_user_avater);
        tvRalnonia = findViewById(R.id.tv_my_ralnonia);
        tvNickeName = findViewById(R.id.tv_nick_name);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Selects the monthly tab to match the initial rankingType of 1. The change listener is
        // only attached in setListener, so if this runs first it starts no load.
        rgRanking.check(R.id.rb_current_month);

    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> closeActivity());
        refreshLayout.setOnRefreshListener(this::onRefresh);
        rgRanking.setOnCheckedChangeListener(this::onRankTypeChanged);
        // autoRefresh starts a refresh that calls onRefresh, so the first load happens here rather
        // than through the radio selection.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The header is inflated without a parent and added before setAdapter. It keeps its last
        // values if a later load returns no entries.
        View headerView = View.inflate(mContext, R.layout.rankinglist_header_view, null);
        ivUserAvatar = headerView.findViewById(R.id.iv_user_avater);
        tvNickName = headerView.findViewById(R.id.tv_nick_name);
        tvUserDesc = headerView.findViewById(R.id.tv_user_desc);
        listView.addHeaderView(headerView);
        rankAdapter = new RankingListAdapter(mContext, ranksList);
        listView.setAdapter(rankAdapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadRankList();
    }

    /**
     * 更改分类方式：当前月 或 总排行榜
     */
    private void onRankTypeChanged(RadioGroup rg, int checkedId) {
        // 1 means this month and 2 means all time. An id other than the two known buttons leaves
        // rankingType unchanged, but the list still reloads.
        if (checkedId == R.id.rb_current_month) {
            rankingType = 1;
        } else if (checkedId == R.id.rb_all) {
            rankingType = 2;
        }
        loadRankList();
    }

    private void bindRankData(RankingListBean rankingListBean) {
        refreshLayout.finishRefresh();
        RankingListBean.MyRankBean myRank = rankingListBean.myRank;
        // With no myRank, the my-rank views keep whatever they showed before.
        if (myRank != null) {
            //排名
            if (myRank.rankIndex < 100) {
                // Ranks below 100 are shown as they are, and anything from 100 up shows 99 with a
                // plus sign. For example, rank 42 gives 42 and rank 150 gives 99+. The sign is
                // cleared in this branch so an earlier + does not linger.
                tvRang.setText(String.valueOf(myRank.rankIndex));
                tvSign.setText("");
            } else {
                tvRang.setText("99");
                tvSign.setText("+");
            }
            //头像
            if (!TextUtils.isEmpty(myRank.avatar)) {
                // An empty avatar falls back to the placeholder instead of leaving the previous
                // image.
                ImageLoaderUtil.loadCircleImage(mContext, ivUserHead, myRank.avatar, R.mipmap.icon_placeholder_small_circle);
            } else {
                ivUserHead.setImageResource(R.mipmap.icon_placeholder_small_circle);
            }
            //分数
            tvRalnonia.setText(String.valueOf(myRank.number));
        }
        //列表数据
        ranksList.clear();
        // The list is cleared even when the response has no ranks, leaving only the header with
        // its earlier values.
        List<RankingListBean.RanksBean> ranks = rankingListBean.ranks;
        if (!ListUtil.isEmpty(ranks)) {
            //头部头像 昵称 简介
            RankingListBean.RanksBean rank0 = ranks.get(0);
            // The top entry fills the header and is also kept in ranksList, so it appears in both
            // places.
            tvNickName.setText(rank0.nickname);
            if (!TextUtils.isEmpty(rank0.avatar)) {
                ImageLoaderUtil.loadCircleImage(mContext, ivUserAvatar, rank0.avatar, R.mipmap.icon_placeholder_small_circle);
            } else {
                ivUserAvatar.setImageResource(R.mipmap.icon_placeholder_small_circle);
            }
            ranksList.addAll(ranks);
            tvUserDesc.setText(rank0.signature);
        }
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * 加载研值排行榜
     */
    public void loadRankList() {
        // The event is sent on every load, including plain refreshes, not only on type changes.
        trackRankType(mContext, rankingType);
        Api.get(HttpUrlList.MDUSERPOINTS_RANK_URL + rankingType, TAG,
                new OnServerCallBack<HttpResult<RankingListBean>, RankingListBean>() {
                    @Override
                    public void onSuccess(RankingListBean rankingListBean) {
                        bindRankData(rankingListBean);
                    }

                    @Override
                    public void onFailure(int errorcode, String errormsg) {
                        // Marks the refresh as failed, and rows already shown stay. A toast
                        // appears only when the server supplied a message.
                        refreshLayout.finishRefresh(false);
                        if (!TextUtils.isEmpty(errormsg)) {
                            Toast.makeText(mContext, errormsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void trackRankType(Context context, int rankingType) {
        // Any type other than 1 is reported as total.
        EventBuilder.create(context, "mineYanRankType", "研值排行榜")
                .put("rankType", rankingType == 1 ? "month" : "total", "来源(month|total)")
                .track();
    }
}
