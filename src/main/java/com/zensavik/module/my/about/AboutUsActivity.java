/*
 * Shows the About screen with its title and the app's version name, prefixed with V and read from
 * the package info during onCreate.
 */
package com.zensavik.module.my.about;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.Tool;

public class AboutUsActivity extends BaseSwipeBackActivity {

    private TextView mVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initView();
        // Runs after initView because it writes to mVersionName.
        setVersionName();
    }

    private void initView() {
        ((TextView) findViewById(R.id.title_bar_title)).setText("关于我们");
        mVersionName = (TextView) findViewById(R.id.my_about_version_name);
    }

    private void setVersionName() {
        PackageInfo packageInfo = Tool.getAppPackageInfo(this);
        String versionName = packageInfo.versionName;
        // For example, a versionName of 2.1.0 displays as V2.1.0.
        mVersionName.setText("V" + versionName);
    }

    public void clickFinish(View view) {
        super.finish();
    }
}
