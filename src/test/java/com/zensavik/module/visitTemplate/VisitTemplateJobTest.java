package com.zensavik.module.visitTemplate;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.G1ServerTest;
import com.zensavik.module.visitTemplate.projectAdd.CheckProjectAddActivity;
import com.zensavik.module.visitTemplate.projectAdd.TemplateAddActivity;
import com.zensavik.module.visitTemplate.projectAdd.VisitAddActivity;
import com.zensavik.module.visitTemplate.templateCheck.TemplateCheckListActivity;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemActivity;
import com.zensavik.module.visitTemplate.templateList.TemplateListActivity;
import com.zensavik.util.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitTemplateJobTest extends G1ServerTest {

    @Test
    public void job31_visitTemplates() throws Exception {
        answer("project/template/list", "[{\"project_template_id\":6,\"name\":\"肺癌随访\",\"items\":[{\"project_template_items_id\":61,"
                + "\"project_template_id\":6,\"name\":\"V1\",\"items\":[\"血常规\"]}]}]");
        TemplateListActivity templates = (TemplateListActivity) openTool(1);
        request("project/template/list");
        ListView rows = templates.findViewById(R.id.lv_list_view);
        assertEquals("肺癌随访", text(rows.getAdapter().getView(0, null, rows), R.id.tv_name));

        assertEquals("新建", text(templates.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(templates.findViewById(R.id.tv_title_right));
        TemplateAddActivity add = (TemplateAddActivity) follow(templates);
        assertEquals("保存", text(add.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入项目名称", shownMessage());
        ((EditText) add.findViewById(R.id.et_project_name)).setText("乳腺癌随访");
        answer("project/template", "{\"project_template_id\":7,\"name\":\"乳腺癌随访\"}");
        Touch.tap(add.findViewById(R.id.tv_title_right));
        String sent = request("project/template").getBody().readUtf8();
        assertTrue(sent, sent.contains("project_template_id=0"));
        assertEquals("添加成功", shownMessage());

        rows.performItemClick(null, 0, 0);
        TemplateListItemActivity visits = (TemplateListItemActivity) follow(templates);
        ListView visitRows = visits.findViewById(R.id.lv_list_view);
        assertEquals("V1", text(visitRows.getAdapter().getView(0, null, visitRows), R.id.tv_visit_name));
        assertTrue(((ImageView) visits.findViewById(R.id.iv_head_right)).getDrawable() != null);
        Touch.tap(visits.findViewById(R.id.iv_head_right));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_share).isShown());

        visits.findViewById(R.id.rl_add_contact).performClick();
        VisitAddActivity visit = (VisitAddActivity) follow(visits);
        ((EditText) visit.findViewById(R.id.et_project_name)).setText("V2");
        answer("project/template/items", "{\"project_template_id\":6,\"project_template_items_id\":62,\"name\":\"V2\",\"created_at\":\"1\"}");
        Touch.tap(visit.findViewById(R.id.tv_title_right));
        String visitSent = request("project/template/items").getBody().readUtf8();
        assertTrue(visitSent, visitSent.contains("name=V2"));

        visitRows.getAdapter().getView(0, null, visitRows).findViewById(R.id.rl_check_project).performClick();
        answer("project/template/items/default", "[{\"project_template_user_items_id\":1,\"name\":\"血常规\",\"items\":[]}]");
        TemplateCheckListActivity checks = (TemplateCheckListActivity) follow(visits);
        Touch.inWindow(checks.findViewById(R.id.tv_head_title), "检查项目");
        request("project/template/items/default");
        answer("project/template/user/items", "[]");
        answer("project/template/items/update", "{\"project_template_items_id\":61,\"name\":\"V1\",\"items\":[\"血常规\"]}");
        assertEquals("保存", text(checks.getWindow().getDecorView(), R.id.tv_title_right));
        Touch.tap(checks.findViewById(R.id.tv_title_right));
        request("project/template/user/items");
        String update = request("project/template/items/update").getBody().readUtf8();
        assertTrue(update, update.contains("project_template_items_id=61"));

        checks.findViewById(R.id.rl_add_contact).performClick();
        CheckProjectAddActivity checkAdd = (CheckProjectAddActivity) follow(checks);
        ((EditText) checkAdd.findViewById(R.id.et_project_name)).setText("尿常规");
        Touch.tap(checkAdd.findViewById(R.id.tv_title_right));
        assertEquals("尿常规", shadowOf(checkAdd).getResultIntent().getStringExtra("AKEY_TEMPLATE_CHECK_PROJECT_ITEM"));
        assertEquals("添加成功", shownMessage());
    }

    @Test
    public void job31_checkListSaveRefusedByServer() throws Exception {
        answer("project/template/items/default", "[{\"project_template_user_items_id\":1,\"name\":\"血常规\",\"items\":[]}]");
        answer("project/template/user/items", 1, "保存失败", "[]");
        TemplateCheckListActivity checks = launch(TemplateCheckListActivity.class,
                new Intent().putExtra("AKEY_TEMPLATE_VISIT_OBJECT", new TemplateListItemBean(6, 61, "V1", "1")));
        request("project/template/items/default");
        Touch.tap(checks.findViewById(R.id.tv_title_right));
        request("project/template/user/items");
        assertEquals("保存失败", shownMessage());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading box stays over the screen", d instanceof LoadingDialog && d.isShowing());
        }
    }
}
