/*
 * Shows a windowed list of the submission documents for one organization. onCreate sizes the
 * window, reads the OrganizationDetailBean cached in Hawk under "organization_ethics_info_list"
 * and reads the "type" intent extra. showFileList then writes one of the bean's two file arrays
 * into a single text view as a numbered list. A caller has to put the bean in Hawk before starting
 * this activity, because showFileList reads its arrays.
 */
package com.zensavik.module.tool.organizationDetail;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.util.Tool;
import com.orhanobut.hawk.Hawk;

public class EthicsInfoListActivity extends BaseFragmentActivity{


    private String mType;
    private OrganizationDetailBean mDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ethics_info);
        int width = Tool.getScreenWidth(this);
        int height = Tool.getScreenHeight(this);
        WindowManager m = getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is 98% of the screen, truncated to an int. For example, a 1080-pixel-wide screen
        // gives (int)(1080 * 0.98) = 1058.
        p.width = (int) (width * 0.98);
        p.alpha = 1.0f;
        mDetailBean = (OrganizationDetailBean) Hawk.get("organization_ethics_info_list");
        mType = getIntent().getStringExtra("type");
        showFileList(mType);
    }

    public void showFileList(String type) {
        TextView tv_title = (TextView) findViewById(bf.cloud.android.R.id.title);
        // Starts empty, so a type other than "ethical" or "clinical" shows a blank list. type must
        // not be null, because equals is called on it.
        String[] file_list = new String[]{};
        if(type.equals("ethical")){
            tv_title.setText("伦理资料递交清单");
            file_list = mDetailBean.ethical_file_list;
        }
        if(type.equals("clinical")){
            tv_title.setText("临床试验资料递交清单");
            file_list = mDetailBean.clinical_file_list;
        }

        TextView tv_list = (TextView) findViewById(R.id.list);
        String ethicsInfoList = "";
        // An array Gson left null would throw on length here, so the chosen list key must have
        // been present in the detail JSON.
        int count = file_list.length;
        for(int i = 0 ; i < count ; i ++) {
            int no = i+1;
            // Each entry becomes "n. name" followed by a blank line. For example, {"A","B"} gives
            // "1. A\n\n2. B\n\n".
            ethicsInfoList = ethicsInfoList + no+ ". " + file_list[i] +"\n\n";
        }
        tv_list.setText(ethicsInfoList);

        // 点击关闭
        ImageView mClose = (ImageView) findViewById(R.id.organization_cross);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
