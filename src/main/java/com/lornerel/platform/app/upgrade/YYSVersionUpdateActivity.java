package com.lornerel.platform.app.upgrade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavik.dia.common.bean.NewVersionBean;
import com.zensavik.dia.common.utils.SystemUtils;
import com.lornerel.platform.app.upgrade.databinding.ActivityYysVersionUpdateBinding;

/**
 * The new version's title, number, size and notes; "upgrade" opens its download address. A forced
 * upgrade cannot be dismissed, by the cancel button or the back key.
 */
public class YYSVersionUpdateActivity extends AppCompatActivity {
    public static final String KEY_NEW_VERSION = "NewVersionBean";

    private ActivityYysVersionUpdateBinding binding;
    private NewVersionBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityYysVersionUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bean = (NewVersionBean) getIntent().getSerializableExtra(KEY_NEW_VERSION);
        if (bean == null) {
            finish();
            return;
        }
        binding.tvAppVersionTitle.setText(bean.versionTitle);
        binding.tvAppVersionCode.setText(bean.versionCode);
        binding.tvAppSize.setText(bean.versionSize > 0 ? bean.versionSize + "M" : "");
        binding.tvVersionUpdateDesc.setText(TextUtils.isEmpty(bean.versionContent) ? bean.versionDescDefault : bean.versionContent);
        boolean force = bean.isForceUpgradeApp();
        binding.tvForceUpgradeApp.setVisibility(force ? View.VISIBLE : View.GONE);
        binding.llNormal.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.tvCancel.setOnClickListener(v -> finish());
        binding.tvSubmit.setOnClickListener(v -> upgrade());
        binding.tvForceUpgradeApp.setOnClickListener(v -> upgrade());
    }

    private void upgrade() {
        SystemUtils.jumpBrowser(this, bean.upgradeUrl);
        if (!bean.isForceUpgradeApp()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (bean == null || !bean.isForceUpgradeApp()) {
            super.onBackPressed();
        }
    }
}
