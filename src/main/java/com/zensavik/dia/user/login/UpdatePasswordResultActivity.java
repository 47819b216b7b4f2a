/*
 * Shows the page reached after a successful password change, with a vertical list of products
 * fetched from the server. setViewData posts a search key, and the response carries the list as a
 * JSON string that Gson parses into item beans. The adapter is built on the same list instance
 * that loadProductList clears and refills, so a call to notifyDataSetChanged is enough to redraw
 * it.
 */
package com.zensavik.dia.user.login;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.userlogin.ProductListBean;
import com.zensavik.dia.common.bean.userlogin.ProductListItemBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.resource7.IdRes;
import app.resource7.LayoutRes;

import adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码结果
 */
public class UpdatePasswordResultActivity extends BaseActivity {

    private RecyclerView productsRecyclerView;
    private ProductListAdapter productAdapter;

    //参数
    private collection.ParamMap<String, Object> params = new collection.ParamMap<>();

    // 产品列表
    private List<ProductListItemBean> productList = new ArrayList<>();

    /**
     * 加载产品列表
     */
    public void loadProductList() {
        // Putting the same key again overwrites it, so repeated loads still send a single entry.
        params.put("searchKey", "product_list");
        Api.post(HttpUrlList.DICTGENERAL_TEXT_SEARCH, TAG, params, new OnServerCallBack<HttpResult<ProductListBean>, ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean content) {
                // The list is cleared before parsing, so an empty or unparseable response leaves
                // it empty rather than keeping old items.
                productList.clear();
                String productListJson = content.product_list;
                if (!TextUtils.isEmpty(productListJson)) {
                    try {
                        List<ProductListItemBean> temps = GsonUtils.GSON.fromJson(productListJson, new TypeToken<List<ProductListItemBean>>() {
                        }.getType());
                        // A null or empty parse result adds nothing, and the adapter is still
                        // refreshed below.
                        if (ListUtil.isNotEmpty(temps)) {
                            productList.addAll(temps);
                        }
                    } catch (JsonSyntaxException e) {
                        // A JsonSyntaxException from the conversion is only logged. The list stays empty and the
                        // adapter is still refreshed.
                        YLogger.d(TAG + ":" + e.getMessage());
                    }
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_update_user_password_result;
    }

    @Override
    public void initView() {
        super.initView();
        //产品列表
        productsRecyclerView = (RecyclerView) findViewById(IdRes.products_recycler_view);
        //线性布局
        productsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //适配器
        productAdapter = new ProductListAdapter(mContext, productList);
        // The adapter holds productList itself, so the field must be cleared and refilled, never
        // replaced by a new list, or the adapter would stop seeing updates.
        productsRecyclerView.setAdapter(productAdapter);
    }


    @Override
    public void setViewData() {
        super.setViewData();
        loadProductList();
    }
}
