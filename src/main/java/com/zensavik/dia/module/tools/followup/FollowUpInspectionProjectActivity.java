/*
 * Edits one visit's name and its list of check items. The intent's AddVisitBean supplies the
 * project and visit ids, and loadVisit fetches the visit into the shared items list that
 * VisitDetailAdapter renders. The user adds items with the keyboard's done action and removes them
 * through a confirm dialog. Saving sends the name, both ids and the whole items list in one
 * request, then posts an "update_visit" event and closes the screen. Every successful loadVisit
 * rewrites both the items and the name field, and setListener needs itemAdapter, which only
 * setViewData creates.
 */
package com.zensavik.dia.module.tools.followup;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.tools.followup.AddVisitBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsBean;
import com.zensavik.dia.common.bean.tools.followup.VisitsDetailBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import followup.ui.VisitDetailAdapter;
import dialog.MessageDialogFragment;
import app.ui.listener.ThrottleClickListener;
import collection.ParamMap;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FollowUpInspectionProjectActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private VisitDetailAdapter itemAdapter;
    private TextView titleView;
    private EditText visitNameInput;
    private EditText addVisitInput;
    private ImageButton clearButton;
    private Button saveButton;
    /**
     * Backing list shared by reference with itemAdapter; it is changed in place (clear, add,
     * remove) and never reassigned, so the adapter's notify calls stay in step with it, and the
     * same object is sent in the save request.
     */
    private List<VisitsDetailBean> items = new ArrayList<>();
    /**
     * Reused across saves; each save overwrites the same four keys.
     */
    private ParamMap<String, Object> saveParams = new ParamMap<>();
    private String visitPath;
    private String detailUrl;
    private int projectId;
    /**
     * Starts at -1, but initData replaces it with the id from the intent's bean.
     */
    private int visitId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.follow_up_inspection_project_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // The intent must carry this extra; projectId and visitId are read from it with no null
        // check.
        AddVisitBean bean = (AddVisitBean) getIntent().getSerializableExtra("AddVisitBean");
        projectId = bean.ptId;
        visitId = bean.id;
        // Path suffix for the detail request: for example, ptId 12 and id 5 give "12/5", which
        // loadVisit appends to detailUrl.
        visitPath = projectId + "/" + visitId;
        detailUrl = HttpUrlList.TOOL_PT_VISIT_DETAIL;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.recycler_view);
        // Keeps the list out of nested scrolling with any scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        titleView = findViewById(R.id.tv_title);
        visitNameInput = findViewById(R.id.et_name);
        addVisitInput = findViewById(R.id.et_add_visit);
        clearButton = findViewById(R.id.ib_delete);
        saveButton = findViewById(R.id.btn_save);
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.ib_left_back).setOnClickListener(v -> {
            closeActivity();
        });
        clearButton.setOnClickListener(this::clearVisitName);
        // 根据访视名称是否为空显示或隐藏清除按钮
        visitNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a name made only of spaces still hides the clear button.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // edit action
        addVisitInput.setOnEditorActionListener(this::onAddVisitEditorAction);
        // save action
        saveButton.setOnClickListener(this::onSaveClick);
        // itemAdapter is created in setViewData, so this call depends on setViewData having
        // already run.
        itemAdapter.setListener(new ThrottleClickListener() {
            @Override
            public void onItemAction(View view, int position, String tag) {
                super.onItemAction(view, position, tag);
                // Only the "delete" tag is handled; other tags from the adapter are ignored.
                if (tag.equals("delete")) {
                    MessageDialogFragment fragment = MessageDialogFragment.newInstance(
                            getResources().getColor(R.color.yys_app_theme_text_color),
                            "是否要删除" + items.get(position).getItemName(),
                            getResources().getColor(R.color.color_8b8f97),
                            "取消",
                            getResources().getColor(R.color.yys_app_theme),
                            "确定"
                    );
                    fragment.show(getSupportFragmentManager(), "centerDialogFragment");
                    // position is captured at tap time and used on confirm, so it assumes the list
                    // has not changed while the dialog was open.
                    fragment.setConfirmListener(new ThrottleClickListener() {
                        @Override
                        public void onTagClick(View view, String tag) {
                            super.onTagClick(view, tag);
                            if (tag.equals("ok")) {
                                removeItem(position);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        itemAdapter = new VisitDetailAdapter(mContext, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // 关闭条目变更动画
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(itemAdapter);
        // The first fetch starts only after the adapter is attached, so its notifyDataSetChanged
        // has a list to redraw.
        loadVisit();
    }

    // 清空访视名称输入框
    private void clearVisitName(View view) {
        visitNameInput.setText("");
    }

    // 增加访视检查项
    private boolean onAddVisitEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action adds an item, yet the method returns true for every action, so
        // other editor actions are consumed too.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String inputValue = v.getText().toString().trim();
            if (!TextUtils.isEmpty(inputValue)) {
                // An empty list gets a full refresh; otherwise the item is appended at index
                // items.size() through insertItem, so with 3 items it goes to position 3.
                if (ListUtil.isEmpty(items)) {
                    items.add(new VisitsDetailBean(1,
                            1,
                            0,
                            inputValue,
                            new ArrayList<>())
                    );
                    itemAdapter.notifyDataSetChanged();
                } else {
                    insertItem(items.size(), new VisitsDetailBean(1,
                            1,
                            0,
                            inputValue,
                            new ArrayList<>()));
                }
                // The field is cleared and the keyboard hidden only after a successful add; blank
                // input leaves both alone and shows a toast instead.
                v.setText("");
                hideSoftKeyBord();
            } else {
                Toast.makeText(mContext, "请输入检查项目", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    // 保存修改信息
    private void onSaveClick(View view) {
        saveVisit();
    }

    /**
     * 删除检查项，未保存到服务端的条目直接从列表移除
     */
    private void removeItem(int position) {
        VisitsDetailBean detailBean = items.get(position);
        final int itemId = detailBean.getItemId();
        // An itemId of 0 marks an item that exists only in this list, so it is dropped locally;
        // any other id is first deleted on the server.
        if (itemId == 0) {
            items.remove(position);
            itemAdapter.notifyItemRemoved(position);
            // Rebinds rows from position onward so their bound positions match after the shift.
            itemAdapter.notifyItemRangeChanged(position, items.size());
        } else {
            Api.delete(HttpUrlList.TOOL_PT_VISIT_ITEM_REMOVE + itemId, TAG, new OnServerCallBack<HttpResult<AddVisitBean>, AddVisitBean>() {
                @Override
                public void onSuccess(AddVisitBean responseData) {
                    // A server delete is shown by reloading the whole visit. That reload clears
                    // items and resets the name field, so locally added, unsaved items also vanish
                    // from the list.
                    loadVisit();
                }

                @Override
                public void onFailure(int httpCode, String result) {

                }
            });
        }
    }

    /**
     * 保存
     */
    private void saveVisit() {
        // The name is checked untrimmed, so only a completely empty field is rejected.
        String visitName = visitNameInput.getText().toString();
        if (TextUtils.isEmpty(visitName)) {
            Toast.makeText(mContext, "请输入访视名称", Toast.LENGTH_SHORT).show();
            return;
        }
        saveParams.put("visitName", visitName);
        saveParams.put("projectId", projectId);
        saveParams.put("visitId", visitId);
        // The list object itself goes into the params, so the request carries local additions and
        // removals alike.
        saveParams.put("items", items);
        Api.post(HttpUrlList.TOOL_PT_VISIT_ITEM_SAVE, TAG, saveParams, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object responseData) {
                // FollowUpTemplateDetailActivity subscribes to this tag and reloads its visit
                // list.
                EventBus.getDefault().post(new MessageEvent<>("update_visit"));
                closeActivity();
            }

            @Override
            public void onFailure(int httpCode, String result) {

            }
        });
    }

    /**
     * 新增条目
     */
    public void insertItem(int position, VisitsDetailBean bean) {
        items.add(position, bean);
        itemAdapter.notifyItemInserted(position);
        // Items from position to the end shift by one and are rebound: for example, inserting at 2
        // into a list that becomes 5 long rebinds 3 rows.
        itemAdapter.notifyItemRangeChanged(position, items.size() - position);
    }

    /**
     * 获取访视
     */
    public void loadVisit() {
        Api.get(detailUrl + visitPath, TAG, new OnServerCallBack<HttpResult<VisitsBean>, VisitsBean>() {
            @Override
            public void onSuccess(VisitsBean responseData) {
                // Items are cleared only once data has arrived; a failed request leaves the
                // current items and name untouched.
                items.clear();
                titleView.setText(responseData.getVisitName());
                visitNameInput.setText(responseData.getVisitName());
                // Puts the cursor after the name's last non-space character.
                visitNameInput.setSelection(visitNameInput.getText().toString().trim().length());
                // A missing or empty details list leaves items empty.
                if (!ListUtil.isEmpty(responseData.getDetails()))
                    items.addAll(responseData.getDetails());
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int httpCode, String result) {

            }
        });
    }

}
