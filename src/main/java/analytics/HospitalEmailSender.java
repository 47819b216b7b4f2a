package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * Records the site (hospital) events: detail opened, site-type search, region picked, file
 * previewed and file sent by e-mail.
 */
public class HospitalEmailSender {

    private final Context context;

    public HospitalEmailSender(Context context) {
        this.context = context;
    }

    public static void openDetail(Context context, String siteId, String source) {
        EventBuilder.create(context, "md_hospital_detail", "中心详情")
                .put("siteId", siteId, "中心ID")
                .put("source", source, "来源")
                .track();
    }

    public void send() {
        EventBuilder.create(context, "siteTypeSearch", "中心类型搜索").track();
    }

    public void onRegionSelected(int inSearchPage, String cityName, String provinceName) {
        EventBuilder.create(context, "siteRegionSelect", "中心地区选择")
                .putInt("inSearchPage", inSearchPage, "是否在搜索页")
                .put("city", cityName, "城市")
                .put("province", provinceName, "省份")
                .track();
    }

    public void record(String fileName) {
        EventBuilder.create(context, "siteFilePreview", "中心文件预览")
                .put("fileName", fileName, "文件名")
                .track();
    }

    public void send(String fileName, String email) {
        EventBuilder.create(context, "siteFileEmail", "中心文件发送邮件")
                .put("fileName", fileName, "文件名")
                .put("email", email, "邮箱")
                .track();
    }
}
