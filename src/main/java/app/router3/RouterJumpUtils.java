/*
 * Turns route descriptions into page opens and analytics events. openRoute first normalises a
 * RouterBean: it trims the parameter to the text after '=', treats a bare URL as a web route,
 * sends some URLs to the external browser or a full-screen web route, and fills fixed URLs or tab
 * indices for certain types. It then fires route-specific tracking or detail jumps and finally
 * hands the bean to the router manager. The string overloads build a bean and take the same path,
 * and the other helpers convert beans to and from JSON, sort web URLs by path prefix and look up a
 * route's target class.
 */
package app.router3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;

import analytics.DoctorDetailJumper;
import analytics.HospitalEmailSender;
import analytics.IdentificationLogReporter;
import analytics.TrialDetailJumper;
import app.analytics.EventBuilder;

public class RouterJumpUtils {

    /**
     * Returns what follows the first '=', or the whole input when it has no '='. Examples:
     * "id=42" gives "42", "a=b=c" gives "b=c", "id=" gives "", "abc" gives "abc", and null gives "".
     */
    public static String extractValue(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        if (input.contains("=")) {
            String[] parts = input.split("=", 2);
            if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                return parts[1];
            }
            return "";
        }
        return input;
    }

    /**
     * Maps the source to a publish-entry label. Sources containing md_article_list get the post
     * label, those containing md_article_topic_detail get the topic label, and any other non-empty
     * source is sent as it is. With no source nothing is tracked. The routing parameter is sent as
     * the origin topic id.
     */
    public static void reportPublishEnter(Context context, RouterBean routerBean) {
        String publishSource = "";
        if (!TextUtils.isEmpty(routerBean.source)) {
            if (routerBean.source.contains("md_article_list")) {
                publishSource = "发帖子";
            } else if (routerBean.source.contains("md_article_topic_detail")) {
                publishSource = "话题";
            } else {
                publishSource = routerBean.source;
            }
        }
        if (!TextUtils.isEmpty(publishSource)) {
            EventBuilder.create(context, "articlePublishEnter", "进入临研圈发布")
                    .put("publishSource", publishSource, "发布入口(话题｜发帖子)")
                    .put("publishOriginId", routerBean.routingParameter, "话题Id").track();
        }
    }

    /**
     * Path prefixes that decide how a web URL opens. resolveUrlType tests only the fullScreen and
     * jumpBrowser prefixes; normal is the fallback.
     */
    enum UrlType {
        normal(""),
        fullScreen("/h/fs"),
        jumpBrowser("/h/ea");

        public final String path;

        UrlType(String path) {
            this.path = path;
        }
    }

    /**
     * Only the URL's path is tested, so host and query are ignored. For example, a path of
     * /h/fs/page gives fullScreen and /h/ea gives jumpBrowser. Because startsWith is used, /h/fsx
     * also counts as fullScreen. Empty input, a missing path or a parse error gives normal, and
     * the error is logged.
     */
    public static UrlType resolveUrlType(String url) {
        if (TextUtils.isEmpty(url)) {
            return UrlType.normal;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return UrlType.normal;
            }
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                return UrlType.normal;
            }
            if (path.startsWith(UrlType.fullScreen.path)) {
                return UrlType.fullScreen;
            }
            if (path.startsWith(UrlType.jumpBrowser.path)) {
                return UrlType.jumpBrowser;
            }
        } catch (Exception e) {
            YLogger.e("OpenActivityUtil checkUrlType " + url + " error:" + e);
        }
        return UrlType.normal;
    }

    // Maps the main page route types to their routing parameter
    private static int toRoutingParameter(String routingType) {
        // equals is called on routingType, so it must be non-null; openRoute calls this only after
        // matching one of the four types. Unknown types fall back to 0, the same as the home page.
        if (routingType.equals("app_home_page")) {
            return 0;
        } else if (routingType.equals("md_hospital_main") || routingType.equals("total_hospital")) {
            return 1;
        } else if (routingType.equals("my_center")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * An empty or null type returns null without asking the router manager.
     */
    public static Class getRouterClass2(String routingType) {
        if (TextUtils.isEmpty(routingType)) {
            return null;
        }
        return LorneRelRouterManage.getInstance().getRouterClass(routingType);
    }

    /**
     * Serialisation errors are printed and give an empty string instead of throwing.
     * reportTaskList sends this string as the task source when a bean has no source.
     */
    public static String toJson(RouterBean routerBean) {
        try {
            return GsonUtils.toJson(routerBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The two-argument form passes an empty URL; both forms go through toJson, so a failure yields
     * an empty string.
     */
    public static String buildRouterJson(String routingType, String routingParameter) {
        return toJson(new RouterBean(routingType, routingParameter, ""));
    }

    public static String buildRouterJson(String routingType, String routingParameter, String url) {
        return toJson(new RouterBean(routingType, routingParameter, url));
    }

    /**
     * Same /h/fs prefix test as the fullScreen case of resolveUrlType, but it returns only yes or
     * no. Empty input or a parse error gives false.
     */
    public static Boolean isPureWebView(String routerMap) {
        if (TextUtils.isEmpty(routerMap)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(routerMap);
            if (uri != null) {
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path) && path.startsWith("/h/fs")) {
                    return true;
                }
            }
        } catch (Exception e) {
            YLogger.e("OpenActivityUtil isPureWebView " + routerMap + " error:" + e);
        }
        return false;
    }

    /**
     * The task source is the whole bean as JSON when the bean has no source. A source containing
     * md_task_list becomes TaskList and one containing my_center becomes MineTask, checked in that
     * order; any other source passes through. The parameter picks a status label: empty or "0"
     * means all, "1" in progress, "2" selected, and anything else ended, so "7" gives ended. The
     * view-all event fires only in the all case, before the type event, which always fires.
     */
    public static void reportTaskList(Context context, RouterBean routerBean) {
        if (routerBean == null || context == null) {
            return;
        }
        String promotion = "";
        if (TextUtils.isEmpty(routerBean.source)) {
            promotion = toJson(routerBean);
        } else if (routerBean.source.contains("md_task_list")) {
            promotion = "TaskList";
        } else if (routerBean.source.contains("my_center")) {
            promotion = "MineTask";
        } else {
            promotion = routerBean.source;
        }

        String taskTaskStr = "全部";
        if (TextUtils.isEmpty(routerBean.routingParameter) || TextUtils.equals(routerBean.routingParameter, "0")) {
            taskTaskStr = "全部";
        } else if (TextUtils.equals(routerBean.routingParameter, "1")) {
            taskTaskStr = "进行中";
        } else if (TextUtils.equals(routerBean.routingParameter, "2")) {
            taskTaskStr = "已选中";
        } else {
            taskTaskStr = "已结束";
        }

        if (TextUtils.isEmpty(routerBean.routingParameter) || TextUtils.equals(routerBean.routingParameter, "0")) {
            EventBuilder.create(context, "mineTask", "我的抢单-查看全部")
                    .put("taskSource", promotion, "TaskList|MineTask").track();
        }
        EventBuilder.create(context, "mineTaskType", "我的抢单-类型")
                .put("taskSource", promotion, "TaskList|MineTask")
                .put("taskTask", taskTaskStr, "全部｜进行中｜已选中｜已结束").track();
    }

    /**
     * routerBean must be non-null, because its fields are read at once. The steps run in a fixed
     * order because later steps read fields that earlier ones rewrite.
     */
    public static void openRoute(Context context, RouterBean routerBean) {
        // These six types keep their parameter whole. Every other type has it cut to the text
        // after the first '=', so "id=42" becomes "42", and a null parameter becomes "".
        if (!(TextUtils.equals(routerBean.routingType, "md_task_qualification") || TextUtils.equals(routerBean.routingType, "yysapp://inner/site/file/preview")
                || TextUtils.equals(routerBean.routingType, "yysapp://inner/user/select/position") || TextUtils.equals(routerBean.routingType, "md_task_crx")
                || TextUtils.equals(routerBean.routingType, "site_ia_info") || TextUtils.equals(routerBean.routingType, "hospital_contact"))) {
            routerBean.routingParameter = extractValue(routerBean.routingParameter);
        }
        // A bean with only a URL is treated as a web page, so the web checks below apply to it.
        if (TextUtils.isEmpty(routerBean.routingType) && !TextUtils.isEmpty(routerBean.url)) {
            routerBean.routingType = "md_web";
        }
        // jumpBrowser URLs open outside the app and return before any tracking or router jump.
        // fullScreen URLs are retyped so the router opens the full-screen web page.
        if (TextUtils.equals(routerBean.routingType, "md_web")) {
            UrlType urlType = resolveUrlType(routerBean.url);
            if (urlType == UrlType.jumpBrowser) {
                SystemUtils.jumpBrowser(context, routerBean.url);
                return;
            } else if (urlType == UrlType.fullScreen) {
                YLogger.d("pageRoutingJump2:h5UrlType" + routerBean);
                routerBean.routingType = "md_web_v390";
            }
        }
        // For these types, fixed H5 addresses overwrite any incoming URL; about_us appends the app
        // version name.
        if (TextUtils.equals(routerBean.routingType, "md_user_bank_card")) {
            routerBean.url = HttpUrlList.H5_BANK_CARD;
        } else if (TextUtils.equals(routerBean.routingType, "md_user_protocol_info")) {
            routerBean.url = HttpUrlList.H5_USER_PROTOCOL;
        } else if (TextUtils.equals(routerBean.routingType, "md_user_address")) {
            routerBean.url = HttpUrlList.H5_DELIVERY_ADDRESS;
        } else if (TextUtils.equals(routerBean.routingType, "about_us")) {
            routerBean.url = HttpUrlList.HYBRID_ABOUT_ME + GlobalData.VERSION_NAME;
        } else if (TextUtils.equals(routerBean.routingType, "my_sign")) {
            routerBean.url = HttpUrlList.USER_NEWSIGN;
        } else if (TextUtils.equals(routerBean.routingType, "app_home_page") || TextUtils.equals(routerBean.routingType, "md_hospital_main")
                || TextUtils.equals(routerBean.routingType, "total_hospital") || TextUtils.equals(routerBean.routingType, "my_center")) {
            // Replaces any incoming parameter with 0, 1 or 4 for the home, hospital and
            // personal-centre tabs.
            routerBean.routingParameter = String.valueOf(toRoutingParameter(routerBean.routingType));
        }
        // dispatchSpecialRoute sees the rewritten bean. The router jump still follows for every
        // type, including those handled by the detail jumpers.
        dispatchSpecialRoute(context, routerBean);
        LorneRelRouterManage.getInstance().pageJump(context, routerBean);
    }

    /**
     * Each overload builds a fresh bean, fills missing fields with empty strings and takes the
     * full openRoute path. The int form turns the parameter into text, so 3 becomes "3".
     */
    public static void openRoute(Context context, String router) {
        openRoute(context, router, "", "", "");
    }

    public static void openRoute(Context context, String router, int routingParameter, String url) {
        openRoute(context, router, String.valueOf(routingParameter), url, "");
    }

    public static void openRoute(Context context, String router, String routingParameter, String url) {
        openRoute(context, router, routingParameter, url, "");
    }

    public static void openRoute(Context context, String router, String routingParameter, String url, String source) {
        RouterBean bean = new RouterBean();
        bean.routingType = router;
        bean.routingParameter = routingParameter;
        bean.url = url;
        bean.source = source;
        openRoute(context, bean);
    }

    /**
     * Empty input or JSON that fails to parse gives null, so callers must check the result before
     * passing it to openRoute.
     */
    public static RouterBean parseRouterBean(String router) {
        if (TextUtils.isEmpty(router)) {
            return null;
        }
        RouterBean routerBean;
        try {
            routerBean = GsonUtils.fromJson(router, RouterBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return routerBean;
    }

    public static void reportEvent(Context context, String eventName, String msg) {
        EventBuilder.create(context, eventName, msg).track();
    }

    /**
     * Only the first matching type acts, and unknown types do nothing. Most types track a plain
     * event. Task-list and publish routes use the reporters above, and the detail and
     * identification-log types hand off to the analytics helpers, with the already-trimmed
     * parameter and the source.
     */
    private static void dispatchSpecialRoute(Context context, RouterBean routerBean) {
        if (routerBean == null) {
            return;
        }
        String routerType = routerBean.routingType;
        String routerValue = routerBean.routingParameter;
        if (TextUtils.equals(routerType, "md_user_freelance")) {
            new EventBuilder(context).setEventName("md_user_freelance").track();
        } else if (TextUtils.equals(routerType, "md_user_protocol_info")) {
            new EventBuilder(context).setEventName("md_user_protocol_info").track();
        } else if (TextUtils.equals(routerType, "md_protocol")) {
            new EventBuilder(context).setEventName("md_protocol").track();
        } else if (TextUtils.equals(routerType, "train_home_page")) {
            new EventBuilder(context).setEventName("train_index").track();
        } else if (TextUtils.equals(routerType, "train_period_detail")) {
            // train_period_detail is the only plain event that carries the routing parameter, sent
            // as attribute1.
            new EventBuilder(context).setEventName("train_period").put("attribute1", routerValue).track();
        } else if (TextUtils.equals(routerType, "my_basic_cv")) {
            new EventBuilder(context).setEventName("my_basic_cv").track();
        } else if (TextUtils.equals(routerType, "my_sign")) {
            reportEvent(context, "mineCheckIn", "签到");
        } else if (TextUtils.equals(routerType, "my_money")) {
            reportEvent(context, "mineMoney", "余额");
        } else if (TextUtils.equals(routerType, "my_points")) {
            reportEvent(context, "mineYan", "我的研值");
        } else if (TextUtils.equals(routerType, "my_point_history")) {
            reportEvent(context, "mineYanList", "研值明细");
        } else if (TextUtils.equals(routerType, "my_task_list")) {
            reportTaskList(context, routerBean);
        } else if (TextUtils.equals(routerType, "md_article_post")) {
            reportPublishEnter(context, routerBean);
        } else if (TextUtils.equals(routerType, "trial_detail")) {
            TrialDetailJumper.open(context, routerBean.routingParameter, routerBean.source, routerBean.url);
        } else if (TextUtils.equals(routerType, "doctor_detail")) {
            DoctorDetailJumper.open(context, routerBean.routingParameter, routerBean.source, routerBean.url);
        } else if (TextUtils.equals(routerType, "md_hospital_detail")) {
            HospitalEmailSender.openDetail(context, routerBean.routingParameter, routerBean.source);
        } else if (TextUtils.equals(routerType, "md_user_identification_log")) {
            new IdentificationLogReporter(context).report(routerBean);
        }
    }
}
