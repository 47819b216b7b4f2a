package com.zensavik.module.researchContact;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.module.G1ServerTest;
import com.zensavik.module.researchContact.contactAdd.ContactAddActivity;
import com.zensavik.module.researchContact.contactEdit.ContactEditFragment;
import com.zensavik.module.researchContact.contactEdit.ContactShowActivity;
import com.zensavik.module.researchContact.contactList.ResearchContactActivity;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResearchContactJobTest extends G1ServerTest {

    @Test
    public void job27_researchContactBook() throws Exception {
        answer("research_contact/list", "[{\"organization\":\"协和医院\",\"list\":[{\"research_contact_id\":4,\"name\":\"李四\","
                + "\"contact\":\"13900000000\",\"identity\":\"CRC\",\"organization\":\"协和医院\"},{\"research_contact_id\":6,"
                + "\"name\":\"王六\",\"contact\":\"13600000000\",\"organization\":\"协和医院\"}]}]");
        ResearchContactActivity book = (ResearchContactActivity) openTool(8);
        request("research_contact/list");
        ListView rows = book.findViewById(R.id.elv_list);
        assertEquals("李四", text(rows.getAdapter().getView(1, null, rows), R.id.tv_name));
        book.findViewById(R.id.rl_search).performClick();
        ((EditText) book.findViewById(R.id.et_search)).setText("李四");
        ListView found = book.findViewById(R.id.lv_search_list);
        assertEquals(1, found.getAdapter().getCount());

        rows.performItemClick(null, 1, 1);
        ContactShowActivity card = (ContactShowActivity) follow(book);
        assertEquals("13900000000", text(card.getWindow().getDecorView(), R.id.tv_item_mobile));

        book.findViewById(R.id.rl_add_contact).performClick();
        ContactAddActivity add = (ContactAddActivity) follow(book);
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请添加姓名", shownMessage());
        ((EditText) add.findViewById(R.id.et_name)).setText("赵五");
        ((EditText) add.findViewById(R.id.tv_item_mobile)).setText("13700000000");
        ((EditText) add.findViewById(R.id.et_organization)).setText("华西医院");
        answer("research_contact", "{\"research_contact_id\":5,\"name\":\"赵五\"}");
        add.findViewById(R.id.tv_title_right).performClick();
        String sent = request("research_contact").getBody().readUtf8();
        assertTrue(sent, sent.contains("contact=13700000000"));

        ContentResolver resolver = add.getContentResolver();
        shadowOf(resolver).setCursor(ContactsContract.Contacts.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public void close() {
            }
        });
        confirm();
        boolean written = false;
        for (ShadowContentResolver.InsertStatement insert : shadowOf(resolver).getInsertStatements()) {
            written |= "13700000000".equals(insert.getContentValues().getAsString(ContactsContract.Data.DATA1));
        }
        assertTrue(written);
        assertEquals("成功保存到本地通讯录", shownMessage());
        assertTrue(((ImageView) add.findViewById(R.id.iv_head_left)).getDrawable() != null && !add.isFinishing());
        Touch.tap(add.findViewById(R.id.iv_head_left));
        assertTrue(add.isFinishing());

        book.findViewById(R.id.tv_clearText).performClick();
        assertTrue(((ImageView) book.findViewById(R.id.iv_head_right)).getDrawable() != null);
        Touch.tap(book.findViewById(R.id.iv_head_right));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wx_share).isShown());
    }

    @Test
    public void job27_deletingAPhoneNumberKeepsTheOthers() throws Exception {
        ResearchContactBean contact = new ResearchContactBean(4, "7", "李四", "13900000000-13600000000-13700000000", "", "CRC", "协和医院", "");
        ContactShowActivity card = launch(ContactShowActivity.class, new Intent().putExtra("AKEY_RESEARCH_CONTACT_OBJECT", contact));
        shadowOf(card.getContentResolver()).setCursor(ContactsContract.Contacts.CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public void close() {
            }
        });
        Touch.tap(card.findViewById(R.id.tv_title_right));
        View edit = null;
        for (Fragment f : card.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactEditFragment) {
                edit = f.getView();
            }
        }
        ListView numbers = edit.findViewById(R.id.lv_list_view);
        Touch.tap(numbers.getChildAt(0).findViewById(R.id.tv_mobile_label));
        ArrayList<View> delete = new ArrayList<>();
        numbers.getChildAt(0).findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(delete.get(0));
        answer("research_contact", "{\"research_contact_id\":4,\"name\":\"李四\"}");
        Touch.tap(edit.findViewById(R.id.tv_title_right));
        String sent = request("research_contact").getBody().readUtf8();
        assertTrue(sent, sent.contains("contact=13600000000-13700000000"));
    }

    @Test
    public void job27_emptyExtraPhoneRowIsLeftOut() throws Exception {
        ContactAddActivity add = launch(ContactAddActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.et_name)).setText("赵五");
        ((EditText) add.findViewById(R.id.tv_item_mobile)).setText("13700000000");
        ((EditText) add.findViewById(R.id.et_organization)).setText("华西医院");
        Touch.tap(add.findViewById(R.id.ll_add_mobile));
        answer("research_contact", "{\"research_contact_id\":5,\"name\":\"赵五\"}");
        Touch.tap(add.findViewById(R.id.tv_title_right));
        String sent = request("research_contact").getBody().readUtf8() + "&";
        assertTrue(sent, sent.contains("contact=13700000000&"));
    }

    @Test
    public void contactFormRefusesBadPhoneAndEmailBeforeSending() throws Exception {
        int sent = server.getRequestCount();
        ContactAddActivity add = launch(ContactAddActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.et_name)).setText("赵五");
        ((EditText) add.findViewById(R.id.tv_item_mobile)).setText("1370000");
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请检查电话", shownMessage());
        ((EditText) add.findViewById(R.id.tv_item_mobile)).setText("13700000000");
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请添加公司/医院", shownMessage());
        ((EditText) add.findViewById(R.id.et_organization)).setText("华西医院");
        ((EditText) add.findViewById(R.id.et_email)).setText("zhao@");
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请检查邮箱", shownMessage());
        settle();
        assertEquals(sent, server.getRequestCount());
    }
}
