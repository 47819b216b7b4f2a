package com.zensavik.module.tool.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.util.ProgressHUD;

/**
 * 找试验: 输入关键词，查询结果在 SearchListActivity 中显示
 */
public class SearchActivity extends BaseSwipeBackActivity {

    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_search);
        TextView title = (TextView) findViewById(R.id.title_bar_title);
        title.setText("找试验");
        mEditText = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ProgressHUD.show(SearchActivity.this, "请输入关键词");
                } else {
                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
            }
        });
    }

    public void clickFinish(View v) {
        super.finish();
    }
}
