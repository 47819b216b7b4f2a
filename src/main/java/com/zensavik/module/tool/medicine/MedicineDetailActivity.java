/*
 * Shows one medicine's details: the name from the launching intent becomes the title at once, then
 * the presenter fetches the record by medicine_id and five text views are filled on success.
 * initView must run before getDetail because it reads the id and creates the presenter. The
 * failure callback does nothing, so on error the views keep whatever the layout gave them.
 */
package com.zensavik.module.tool.medicine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonResponseHandler;

public class MedicineDetailActivity extends BaseSwipeBackActivity {
    private TextView mTitleBar;
    private String mTitle;
    private MedicinePresenter mPresenter;
    private TextView mMedicineName;
    private TextView mMedicineNameEn;
    private TextView mProductName;
    private TextView mIndication;          //适应症
    private TextView mCatalogName;
    private String mMedicineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_detail);
        initView();
        getDetail();
    }

    /**
     * 初始化view
     */
    private void initView(){
        mTitleBar = (TextView) findViewById(R.id.title_bar_title);
        // Taken from the intent rather than the reply, so the title appears before the request
        // returns.
        mTitle = getIntent().getStringExtra("medicine_name");
        mTitleBar.setText(mTitle);

        mMedicineName = (TextView) findViewById(R.id.medicine_name);
        mMedicineNameEn = (TextView) findViewById(R.id.medicine_name_en);
        mProductName = (TextView) findViewById(R.id.product_name);
        mIndication = (TextView) findViewById(R.id.indication);
        mCatalogName = (TextView) findViewById(R.id.catalog_name);

        // Null when opened from a hot tag with no matching entry; string concatenation in the
        // presenter then puts the text null into the query.
        mMedicineId = getIntent().getStringExtra("medicine_id");

        mPresenter = new MedicinePresenter();
    }

    /**
     * 获取详情
     */
    public void getDetail(){
        mPresenter.getDetail(mMedicineId, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMedicineDetailSuccess(MedicineDetailBean bean) {
                setData(bean);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 数据绑定
     * @param bean
     */
    private void setData(MedicineDetailBean bean){
        // Fields absent from the JSON stay null in the bean after Gson parsing.
        mMedicineName.setText(bean.medicine_name);
        mMedicineNameEn.setText(bean.medicine_name_en);
        mProductName.setText(bean.product_name);
        mIndication.setText(bean.indication);
        mCatalogName.setText(bean.catalog_name);
    }

    /**
     * finish事件
     * @param v
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
