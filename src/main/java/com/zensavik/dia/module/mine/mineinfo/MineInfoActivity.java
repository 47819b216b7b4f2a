/*
 * Hosts MineInfoFragment in the fl_mine_info_container slot and keeps an activity-scoped
 * UserInfoViewModel. It calls loadUserInfo on every resume, so user info is reloaded each time the
 * screen comes back to the foreground.
 */
package com.zensavik.dia.module.mine.mineinfo;

import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;

import app.res11.MineInfoFragment;
import viewmodel.UserInfoViewModel;

public class MineInfoActivity extends BaseActivity {
    private UserInfoViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_info_activity;
    }

    @Override
    public void initView() {
        super.initView();

        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);

        MineInfoFragment.Companion.show(getSupportFragmentManager(), R.id.fl_mine_info_container);
    }

    @Override
    protected void onResume() {
        super.onResume();

        viewModel.loadUserInfo();
    }
}
