/*
 * Shows the default check projects from the server, merged with the selections stored in a
 * template passed in by intent, and lets the user toggle projects and items, add new ones and
 * save. request fetches the server list, and resetData merges the template's selected entries into
 * it before the adapter is filled. Adding goes through CheckProjectAddActivity with request code
 * 4359; flag and updatePosition, set before it is launched, tell addProjectResult whether the
 * returned name is a new project or a new item of a row. Saving is two requests in order: doSave
 * sends every project with all its items, and only on success does onTemplateProjectItemUpdate
 * store a summary of the selected ones on the template.
 */
package com.zensavik.module.visitTemplate.templateCheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.visitTemplate.TemplateEvent;
import com.zensavik.module.visitTemplate.TemplatePresenter;
import com.zensavik.module.visitTemplate.TemplateResponseHandler;
import com.zensavik.module.visitTemplate.projectAdd.CheckProjectAddActivity;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.HeadView2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TemplateCheckListActivity extends BaseSwipeBackActivity {
    private TemplatePresenter mPresenter;
    private HeadView2 mHeadView;
    private ListView mListView;
    private TemplateCheckListAdapter mAdapter;
    private TemplateListItemBean templateListItemBean;
    /**
     * Either "checkProject" or "checkProjectItem", set by the click that opens the add screen; any
     * other value makes addProjectResult ignore the result.
     */
    private String flag;
    /**
     * Row that receives an added item; read only when flag is "checkProjectItem", which the
     * add-tag click sets together with it.
     */
    private int updatePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_checklist);

        mPresenter = new TemplatePresenter(this);
        templateListItemBean = (TemplateListItemBean) getIntent().getSerializableExtra("AKEY_TEMPLATE_VISIT_OBJECT");

        initView();
        setListener();
        request();
    }

    private void initView(){
        mHeadView = (HeadView2) findViewById(R.id.hv_head);
        mListView = (ListView) findViewById(R.id.lv_list);

        mAdapter = new TemplateCheckListAdapter(TemplateCheckListActivity.this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * True while the save request is between its onStart and onFinish; doSave sends nothing while
     * it is set.
     */
    private boolean isRequest = false;

    private void request(){
        mPresenter.onGetDefaultProjectTemplateList(new TemplateResponseHandler() {
            @Override
            public void onGetDefaultProjectListSuccess(List<CheckProjectBean> projectBeans, IMessage message) {
                super.onGetDefaultProjectListSuccess(projectBeans, message);

                // A non-zero code is an error whose message is shown, and the list is left as it
                // was.
                if (message.code != 0){
                    ProgressHUD.show(TemplateCheckListActivity.this, message.message);
                    return;
                }

                List<CheckProjectBean> beans = resetData(projectBeans);
                // Clearing before adding replaces any rows already shown.
                mAdapter.clearItem();
                mAdapter.addAllItems(beans);
            }
        });
    }

    /**
     * Merges the template's entries into the server's project list. Each template string is parsed
     * into a project with its named items, all items marked selected. If the server list is null
     * or empty, the result is just the parsed projects; otherwise projects are matched by name,
     * matched ones are selected and get their items merged, and unmatched template projects are
     * appended. The server list is changed in place and returned.
     */
    private List<CheckProjectBean> resetData(List<CheckProjectBean> projectBeans){
        List<String> list = templateListItemBean.items;
        List<CheckProjectBean> tempbeans = new ArrayList<>();
        if (list == null || list.isEmpty()){

        } else {
            for (int i=0; i<list.size(); i++){
                // The no-argument constructor leaves isSelect false, so a parsed project becomes
                // selected only when it matches a server project below.
                CheckProjectBean model = new CheckProjectBean();

                String strSouce = list.get(i);
                String nameText;
                String itemText = null;
                // Strings look like name（item、item） with full-width brackets. Example: "A（x、y）"
                // gives name "A" and itemText "x、y）". If "（" is missing or at index 0, idex is not
                // above 0 and the whole string is the name, with no items.
                int idex = strSouce.indexOf("（");
                if (idex > 0){
                    nameText = strSouce.substring(0, idex);
                    itemText = strSouce.substring(idex + 1, strSouce.length());

                    model.name = nameText;
                } else {
                    model.name = strSouce;
                }

                List<ItemBean> itemBeanList = new ArrayList<ItemBean>();
                if (!TextUtils.isEmpty(itemText)){
                    // Cuts at the last "）", so "x、y）" becomes "x、y" and splits into items x and y,
                    // both selected; "A（x）" gives the single item x. itemText must contain "）",
                    // because lastIndexOf returning -1 would make substring throw.
                    String text = itemText.substring(0, itemText.lastIndexOf("）"));
                    if (text.contains("、")){
                        String[] strArrItem = text.split("、");
                        for (String string : strArrItem){
                            itemBeanList.add(new ItemBean(string, true));
                        }
                    } else {
                        itemBeanList.add(new ItemBean(text, true));
                    }
                }
                model.items = itemBeanList;

                tempbeans.add(model);
            }
        }

        if (projectBeans == null || projectBeans.isEmpty()){
            List<CheckProjectBean> mList = new ArrayList<>();
            mList.addAll(tempbeans);
            projectBeans = mList;
        } else {
            if (tempbeans == null || tempbeans.isEmpty()){
                
            } else {
                // The comparison calls equals on the server project's name, which must be
                // non-null. The inner loop does not stop at a match, so every server project with
                // the same name is selected and merged.
                for (CheckProjectBean bean : tempbeans) {
                    String projectName = bean.name;
                    boolean isFound = false;
                    for (int i = 0; i < projectBeans.size(); i++) {
                        if (projectBeans.get(i).name.equals(projectName)) {
                            isFound = true;
                            projectBeans.get(i).isSelect = true;

                            List<ItemBean> itemBeanListM = bean.items;

                            if (itemBeanListM == null || itemBeanListM.isEmpty()) {

                            } else {
                                // A server project with no items takes the template's list itself;
                                // the loop below then finds each item matching itself, so nothing
                                // is added twice.
                                if (projectBeans.get(i).items == null || projectBeans.get(i).items.isEmpty()) {
                                    projectBeans.get(i).items = itemBeanListM;
                                }

                                for (int k = 0; k < itemBeanListM.size(); k++) {
                                    ItemBean tempModel = itemBeanListM.get(k);

                                    boolean isAdd = true;
                                    // Every server item whose text equals the template item is
                                    // selected, and the template item is appended only when none
                                    // matches. Example: server items x, z and template items x, y
                                    // end as x (selected), z, y (selected).
                                    for (int idx = 0; idx < projectBeans.get(i).items.size(); idx++) {
                                        if (tempModel.textName.equals(projectBeans.get(i).items.get(idx).textName)) {
                                            projectBeans.get(i).items.get(idx).isSelect = true;
                                            isAdd = false;
                                        }
                                    }

                                    if (isAdd) {
                                        projectBeans.get(i).items.add(tempModel);
                                    }
                                }

                            }
                        }
                    }

                    // project from the template that is missing in the default list
                    if (!isFound) {
                        projectBeans.add(bean);
                    }
                }
            }
        }

        return projectBeans;
    }

    private void gotoCheckProject(){
        Intent intent = new Intent(TemplateCheckListActivity.this, CheckProjectAddActivity.class);
        // 4359 is the request code onActivityResult checks for.
        startActivityForResult(intent, 4359);
    }

    private void addProjectResult(Intent intent){
        String name = intent.getStringExtra("AKEY_TEMPLATE_CHECK_PROJECT_ITEM");
        if ("checkProjectItem".equals(flag)){
            // The added item is selected, which also selects its project in updateGroupStatus.
            ItemBean bean = new ItemBean(name, true);
            mAdapter.updateGroupStatus(updatePosition, bean);

        } else if ("checkProject".equals(flag)){
            // New projects get id 0, start unselected and get an empty items list, so later items
            // can be appended to it and doSave can iterate it.
            CheckProjectBean projectBean = new CheckProjectBean();
            projectBean.project_template_user_items_id = 0;
            projectBean.isSelect = false;
            projectBean.name = name;

            List<ItemBean> list = new ArrayList<>();
            projectBean.items = list;

            mAdapter.addItem(projectBean);
        }
    }

    /** 保存提交 */
    private void doSave(){
        // Builds one entry per project, in list order, in three parallel lists: id, name, and all
        // item names joined by a space whether selected or not. For selected projects it also
        // builds itemText, the summary stored on the template.
        List<Integer> project_template_user_items_id = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> items = new ArrayList<>();

        // Final so the success handler below can read it.
        final StringBuffer itemText = new StringBuffer();

        List<CheckProjectBean> beans = mAdapter.getItems();
        for (int i=0; i<beans.size(); i++){
            CheckProjectBean projectBean = beans.get(i);
            project_template_user_items_id.add(projectBean.project_template_user_items_id);
            names.add(projectBean.name);

            StringBuffer buffer = new StringBuffer();
            List<ItemBean> itemBeans = projectBean.items;
            if (itemBeans != null && !itemBeans.isEmpty()){
                for (ItemBean bean : itemBeans){
                    buffer.append(bean.textName + " ");
                }
            }

            // Items x and y give "x y ", trimmed to "x y"; a project without items adds an empty
            // string.
            String text1 = buffer.toString();
            if (!TextUtils.isEmpty(text1)){
                text1 = text1.substring(0, text1.lastIndexOf(" "));
            }
            items.add(text1);

            // Only selected projects go into the summary, each followed by a space. Example:
            // project A with x selected and y not gives "A（x） "; a selected project with no
            // selected items gives "A ". The final space stays in the sent text.
            if (projectBean.isSelect){
                StringBuffer buffer2 = new StringBuffer();
                if (projectBean.items != null && !projectBean.items.isEmpty()){
                    for (ItemBean bean : itemBeans){
                        if (bean.isSelect){
                            buffer2.append(bean.textName + "、");
                        }
                    }
                }

                if (!TextUtils.isEmpty(buffer2)){
                    itemText.append(projectBean.name);
                    String text2 = buffer2.substring(0, buffer2.lastIndexOf("、"));
                    itemText.append("（" + text2 + "）" + " ");
                } else{
                    itemText.append(projectBean.name + " ");
                }
            }
        }

        // The loading dialog shown in onStart stays up on success; the item-update request's
        // callbacks hide it.
        if (!isRequest){
            mPresenter.onTemplateProjectUserItems(project_template_user_items_id, names, items, new TemplateResponseHandler(){
                @Override
                public void onStart() {
                    super.onStart();
                    isRequest = true;

                    LoadingDialog.showLoding(TemplateCheckListActivity.this);
                }

                @Override
                public void onFinish() {
                    isRequest = false;
                    super.onFinish();
                }

                @Override
                public void onFailure() {
                    super.onFailure();

                    LoadingDialog.hidden();
                }

                @Override
                public void onTemplateProjectUserItemsSuccess(List<DefaultProjectBean> defaultProjectBeans, IMessage message) {
                    super.onTemplateProjectUserItemsSuccess(defaultProjectBeans, message);

                    if (message.code != 0){
                        LoadingDialog.hidden();
                        ProgressHUD.show(TemplateCheckListActivity.this, message.message);
                    } else {
                        // The template update runs only after the project list is stored, and it
                        // sends the summary built above.
                        onTemplateProjectItemUpdate(templateListItemBean.project_template_items_id, itemText.toString());
                    }
                }
            });
        }
    }

    private void onTemplateProjectItemUpdate(final int project_template_items_id, final String itemText){
        mPresenter.onTemplateProjectItemUpdate(project_template_items_id, itemText, new TemplateResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Resets isRequest too, since this request ends the save.
                isRequest = false;

                // runOnUiThread makes the dialog call run on the UI thread whichever thread delivers
                // this callback.
                TemplateCheckListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.hidden();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isRequest = false;

                TemplateCheckListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.hidden();
                    }
                });
            }

            @Override
            public void onTemplateProjectItemUpdateSuccess(TemplateListItemBean itemBean, IMessage message) {
                super.onTemplateProjectItemUpdateSuccess(itemBean, message);

                TemplateCheckListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.hidden();
                    }
                });

                // On code 0 the updated template goes back to the caller with RESULT_OK, the
                // screen closes, and a refresh event is posted on the default EventBus.
                if (message.code != 0){
                    ProgressHUD.show(TemplateCheckListActivity.this, message.message);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("AKEY_TEMPLATE_VISIT_OBJECT", itemBean);
                    setResult(RESULT_OK, intent);

                    finish();

                    EventBus.getDefault().post(new TemplateEvent("type_refresh"));
                }
            }
        });
    }

    private void setListener(){
        mAdapter.setOnGroupClickListener(new TemplateCheckListAdapter.OnGroupClickListener() {
            @Override
            public void onGroup(View view, int position) {
                // Toggling a project sets all of its items to the project's new state.
                boolean bool = mAdapter.getItem(position).isSelect;
                mAdapter.setGroupCheckStatus(position, !bool);
            }
        });

        mAdapter.setOnChildClickListener(new TemplateCheckListAdapter.OnChildClickListener() {
            @Override
            public void onChild(View view, int groupPosition, int childPosition) {
                // Toggles one item; setChildCheckStatus may then select its project.
                boolean bool = mAdapter.getItem(groupPosition).items.get(childPosition).isSelect;
                mAdapter.setChildCheckStatus(groupPosition, childPosition, !bool);
            }
        });

        mAdapter.setOnAddClickListener(new TemplateCheckListAdapter.OnAddClickListener() {
            @Override
            public void onAdd(View view, int position) {
                flag = "checkProjectItem";
                updatePosition = position;

                gotoCheckProject();
            }
        });

        mHeadView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });

        findViewById(R.id.rl_add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "checkProject";

                gotoCheckProject();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, other request codes and a null intent are ignored.
        if (RESULT_OK == resultCode && requestCode == 4359 && data != null){
            addProjectResult(data);
        }
    }
}
