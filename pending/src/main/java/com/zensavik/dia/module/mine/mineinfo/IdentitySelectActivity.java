/*
 * Lets the user pick an identity type from a server-supplied list and saves the choice.
 * setViewData binds the adapter to identityList and calls loadIdentityTypes, whose success
 * callback fills the list and marks the user's current type through selectCurrentIdentity. Item
 * taps move that mark, and submit builds params and hands them to modifyIdentity for a PUT.
 * Choosing the type whose code is "12" shows a free-text job field, and its text is sent instead
 * of the type name. Both requests share the params map, so each one clears it before filling it.
 */
package com.zensavik.dia.module.mine.mineinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.mine.IdentityTypeBean;
import com.zensavik.dia.common.bean.userinfo.MdUserBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.widget.AutoListView;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.DebouncedClickListener;
import collection.ParamMap;
import identity.IdentityTypeAdapter;

public class IdentitySelectActivity extends BaseActivity {
    private AutoListView listView;
    private IdentityTypeAdapter adapter;
    /**
     * The adapter holds this same list, so changing it in place and then calling
     * notifyDataSetChanged is what updates the list view.
     */
    private List<IdentityTypeBean> identityList = new ArrayList<>();
    private ParamMap<String, Object> params = new ParamMap<>();

    /**
     * Index of the marked item. It starts at 0 and is left unchanged when no loaded type matches
     * the user's identityType, and in that case no item has isSelect set.
     */
    private int selectedIndex = 0;

    private TextView submitButton;
    private EditText otherJobEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.identity_select_activity;
    }

    @Override
    public void initView() {
        super.initView();
        submitButton = findViewById(R.id.tv_submit);
        listView = findViewById(R.id.list_view);
        otherJobEdit = findViewById(R.id.et_other_job);
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> closeActivity());
        listView.setOnItemClickListener((parent, view, position, id) -> onIdentityItemSelected(parent, view, position, id));
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                submit();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // The adapter must exist before loadIdentityTypes runs, because its success callback calls
        // notifyDataSetChanged.
        adapter = new IdentityTypeAdapter(mContext, identityList);
        listView.setAdapter(adapter);
        loadIdentityTypes();
    }

    /**
     * 选择当前用户身份
     */
    private void selectCurrentIdentity() {
        MdUserBean mdUserBean = GlobalData.getInstance().getUserInfo();
        if (mdUserBean == null) return;
        for (int i = 0; i < identityList.size(); i++) {
            IdentityTypeBean identityTypeBean = identityList.get(i);
            // identityType is compared as text against code, so an identityType of 5 becomes "5"
            // and matches a type whose code is "5"; the loop stops at the first match.
            if (TextUtils.equals(String.valueOf(mdUserBean.identityType), identityTypeBean.code)) {
                identityTypeBean.isSelect = true;
                selectedIndex = i;
                // Shows or hides the extra field to match the initially marked type, so a user
                // already saved with code "12" sees the job field straight away.
                setOtherJobVisible(TextUtils.equals(identityList.get(selectedIndex).code, "12"));
                break;
            }
        }
    }

    /**
     * 身份选择
     */
    private void onIdentityItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The old mark is cleared before the new one is set, so at most one item is ever marked;
        // when nothing was matched, this just clears item 0, which was never set.
        identityList.get(selectedIndex).isSelect = false;
        selectedIndex = position;
        identityList.get(position).isSelect = true;
        adapter.notifyDataSetChanged();
        setOtherJobVisible(TextUtils.equals(identityList.get(selectedIndex).code, "12"));
    }

    /**
     * 设置其他职务输入框显示
     */
    private void setOtherJobVisible(boolean visible) {
        if (visible) {
            otherJobEdit.setVisibility(View.VISIBLE);
        } else {
            otherJobEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 提交
     */
    private void submit() {
        params.clear();
        // Guards the empty list, where the starting index 0 points at no item.
        if (selectedIndex >= identityList.size()) {
            return;
        }
        String otherJobText = otherJobEdit.getText().toString().trim();
        if (TextUtils.equals(identityList.get(selectedIndex).code, "12")) {
            // The text is trimmed first, so input made only of spaces counts as empty and is
            // rejected with a toast.
            if (TextUtils.isEmpty(otherJobText)) {
                Toast.makeText(mContext, "请描述一下你的职务", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("identity", otherJobText);
        } else {
            params.put("identity", identityList.get(selectedIndex).name);
        }
        // identityType always carries the code, while identity carries either the type name or the
        // typed job.
        params.put("identityType", identityList.get(selectedIndex).code);
        modifyIdentity();
    }

    /**
     * 获取身份类型
     */
    public void loadIdentityTypes() {
        params.clear();
        params.put("searchKey", "user_identity_type");
        Api.post(HttpUrlList.DICTGENERAL_SEARCH_URL, TAG, params, new OnServerCallBack<HttpResult<List<IdentityTypeBean>>, List<IdentityTypeBean>>() {
            @Override
            public void onSuccess(List<IdentityTypeBean> data) {
                identityList.clear();
                // A null or empty response leaves the list empty, so nothing is marked and submit
                // returns at its size check.
                if (!ListUtil.isEmpty(data)) {
                    identityList.addAll(data);
                }

                // Marking happens before notifyDataSetChanged, so the first redraw already shows
                // the current identity.
                selectCurrentIdentity();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }

    /**
     * 修改身份
     */
    public void modifyIdentity() {
        // Sends whatever submit has just put in params. On success it shows a toast and closes the
        // page; on failure it shows the server message only if it is not empty.
        Api.put(HttpUrlList.MDUSER_MODIFY_BASE_URL, TAG, params,
                new OnServerCallBack<HttpResult<MdUserBean>, MdUserBean>() {
                    @Override
                    public void onSuccess(MdUserBean data) {
                        ToastUtils.showToast(mContext, "修改成功");
                        closeActivity();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showToast(mContext, message);
                        }
                    }
                });
    }
}
