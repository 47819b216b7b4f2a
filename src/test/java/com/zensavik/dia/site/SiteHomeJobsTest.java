package com.zensavik.dia.site;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.core.content.pm.PackageInfoBuilder;


import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.common.bean.site.SiteDetailBean;
import com.zensavik.dia.common.utils.GsonUtils;

import com.zensavik.dia.site.detail.SiteHomeActivity;

import org.junit.Test;

import java.util.ArrayList;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 68: the site home page, opened by its route keys. */
public class SiteHomeJobsTest extends SiteServerTest {

    static final String DETAIL = "{\"isFollow\":false,\"doctorCount\":1,\"trialCount\":1,"
            + "\"hospitalDetailInfo\":{\"baseInfo\":{\"id\":42,\"hospitalName\":\"Riverside Hospital\","
            + "\"address\":\"1 River Road\",\"telephone\":\"010-1234\",\"tags\":[\"GCP\"],\"gpsLocation\":{\"latitude\":\"31.2\",\"longitude\":\"121.4\"}},"
            + "\"ethicInfo\":{\"officeAddress\":{\"label\":\"Ethics office\",\"value\":\"Building 5\",\"existTelephone\":true,\"telephone\":\"010-9\"},"
            + "\"meeting\":{\"label\":\"Meetings\",\"value\":\"Monthly\",\"textType\":1,\"routingUrl\":\"https://site.test/meetings\"}},"
            + "\"hospitalRecords\":[{\"label\":\"Drug trials\",\"value\":\"Filed 2020\"},{\"label\":\"Device trials\",\"value\":\"Filed 2021\"}],"
            + "\"organizationInfo\":{\"organizationAddress\":{\"label\":\"Office\",\"value\":\"Building 2\"},\"contacts\":{\"name\":\"Zhou Min\",\"telephone\":\"010-7\"}},"
            + "\"geneticOffice\":{\"approveHgracPeriod\":{\"label\":\"Approval\",\"value\":\"30 days\"},\"contacts\":{\"name\":\"Sun Hao\",\"telephone\":\"010-8\"}},"
            + "\"lastModifyTime\":\"2026-01-02\"},"
            + "\"doctorInfo\":{\"doctorId\":\"7\",\"name\":\"Dr. Li\",\"titleMedicalName\":\"Chief\",\"departmentName\":\"Oncology\"},"
            + "\"trialInfo\":[{\"trialId\":3,\"trialTitlePopular\":\"Lung study\",\"trialStatusName\":\"Recruiting\",\"trialStatusColor\":\"#ff00aa00\"}],"
            + "\"comment\":{\"commentCount\":1,\"comments\":[{\"id\":5,\"nickname\":\"Ann\",\"comment\":\"Helpful staff\"}]}}";

    @Test
    public void job68_siteHomePage() throws Exception {
        answer("v376/hospital/detail/42", DETAIL);
        answer("mdUserFollow/follow/42/1/1", "null");
        Activity home = openRoute("md_hospital_detail", "42");
        assertTrue(home instanceof SiteHomeActivity);
        request("v376/hospital/detail/42");
        String shown = texts(home);
        assertTrue(shown, shown.contains("Riverside Hospital"));
        assertTrue(((android.widget.ImageView) home.findViewById(R.id.ib_return)).getDrawable() != null && home.findViewById(R.id.ib_return).getGlobalVisibleRect(new android.graphics.Rect())); // the header's return shows its icon
        assertTrue(shown, shown.contains("Dr. Li"));
        assertTrue(shown, shown.contains("Lung study"));
        assertTrue(shown, shown.contains("Ann：Helpful staff"));
        // 备案信息 lists both records
        Touch.inWindow(home.getWindow().getDecorView(), "Drug trials", "Filed 2020", "Device trials", "Filed 2021");
        ((android.view.View) viewWithText(home, "关注").getParent()).performClick();
        request("mdUserFollow/follow/42/1/1");
        assertTrue(texts(home).contains("已关注"));
        // the site's 地址 and 电话 open the map and call sheets; the ethics office's 拨打电话 its call sheet, 查看全部 the meeting page
        Touch.tap(showing(home.findViewById(R.id.tv_site_address), "地址"));
        dismiss(home, "SiteCallMapDialogFragment");
        Touch.tap(showing(home.findViewById(R.id.tv_site_phone), "电话"));
        assertTrue(dismiss(home, "SiteCallPhoneDialogFragment").contains("010-1234"));
        View ethics = home.findViewById(R.id.site_ethical_container);
        Touch.tap(showing(ethics.findViewById(R.id.tv_call_phone), "拨打电话"));
        assertTrue(dismiss(home, "SiteCallPhoneDialogFragment").contains("010-9"));
        Touch.tap(showing(ethics.findViewById(R.id.tv_site_basic_info_see_all), "查看全部"));
        assertEquals("https://site.test/meetings", opened(home).url);
        // 机构信息 and 遗传办信息 show their contact under their list; 复制 copies it
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        View organization = home.findViewById(R.id.site_organization_information_container), contact = organization.findViewById(R.id.site_contact);
        Touch.inWindow(organization, "Building 2", "Zhou Min", "010-7", "复制");
        assertTrue(contact.getWidth() + " wide", contact.getTop() >= organization.findViewById(R.id.recycler_view).getBottom());
        Touch.tap(contact.findViewById(R.id.tv_contact_copy));
        assertEquals("复制成功", toast());
        assertEquals("Zhou Min\n010-7\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        View genetic = home.findViewById(R.id.site_genetic_container);
        contact = genetic.findViewById(R.id.site_contact);
        Touch.inWindow(genetic, "30 days", "Sun Hao", "010-8", "复制");
        assertTrue(contact.getWidth() + " wide", contact.getTop() >= genetic.findViewById(R.id.site_basic_info_list).getBottom());
        Touch.tap(contact.findViewById(R.id.tv_contact_copy));
        assertEquals("复制成功", toast());
        assertEquals("Sun Hao\n010-8\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the doctors section's 查看全部 opens the site's doctors
        Touch.tap(showing(home.findViewById(R.id.site_doctor_container).findViewById(R.id.tv_site_all_info), "查看全部"));
        assertEquals("site_doctor", opened(home).routingType);
    }

    @Test
    public void job68_theSiteAddressOpensTheInstalledMapApp() throws Exception {
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .installPackage(PackageInfoBuilder.newBuilder().setPackageName("com.baidu.BaiduMap").build());
        answer("v376/hospital/detail/42", DETAIL);
        Activity home = openRoute("md_hospital_detail", "42");
        request("v376/hospital/detail/42");
        Touch.tap(showing(home.findViewById(R.id.tv_site_address), "地址"));
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("SiteCallMapDialogFragment");
        ArrayList<View> baidu = new ArrayList<>();
        sheet.getDialog().getWindow().getDecorView().findViewsWithText(baidu, "百度", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(baidu.get(0));
        Intent map = shadowOf(home).getNextStartedActivity();
        assertTrue(String.valueOf(toast()), map != null);
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().startsWith("baidumap://map/marker?location=31.2,121.4"));
    }

    @Test
    public void job68_theSiteDetailWithMeetingDatesAndCommentTagsCanBePassedToAnotherScreen() throws Exception {
        SiteDetailBean detail = GsonUtils.fromJson(DETAIL.replace("\"ethicInfo\":{", "\"ethicInfo\":{\"meetingDateList\":[{\"year\":2026,\"month\":1,\"days\":[5]}],")
                .replace("\"comment\":{", "\"comment\":{\"labels\":[{\"labelTitle\":\"Friendly\",\"labelCount\":2}],"), SiteDetailBean.class);
        Intent intent = new Intent().putExtra("hospitalDetailInfo", detail.hospitalDetailInfo).putExtra("comment", detail.comment);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent passed = Intent.CREATOR.createFromParcel(parcel);
        SiteDetailBean.HospitalDetailInfoBean info = (SiteDetailBean.HospitalDetailInfoBean) passed.getSerializableExtra("hospitalDetailInfo");
        assertEquals(Integer.valueOf(5), info.ethicInfo.meetingDateList.get(0).days.get(0));
        assertEquals("Building 5", info.ethicInfo.officeAddress.value);
        assertEquals("Friendly(2)", ((SiteDetailBean.CommentBean) passed.getSerializableExtra("comment")).labels.get(0).getTagName());
    }

    @Test
    public void job68_siteHomePageShowsServerRefusal() throws Exception {
        refuse("v376/hospital/detail/43", 404, "no such site");
        Activity home = openRoute("hospital_site_ethic", "43");
        request("v376/hospital/detail/43");
        assertEquals("no such site", toast());
    }
}
