/*
 * Turns web URLs into in-app navigation and tests URLs against two exclusion lists. route picks a
 * handler from the first recognised path fragment. It then opens either a named route with one
 * query parameter or the feedback service, and returns whether anything was opened. isH5Url and
 * isH5UrlStrict return true for any non-empty URL that contains none of their excluded fragments;
 * the strict variant excludes more.
 */
package app.route2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zensavik.dia.common.config.url.HttpUrlList;

import feedback.FeedbackManager;
import feedback.FeedbackService;
import app.router3.RouterJumpUtils;

public class UrlRouter {
    /**
     * Fragments are tested in else-if order and only the first match is tried. A URL containing
     * both hospital/index and trial/index goes only to the hospital route; if its id parameter is
     * absent, the result is false and the trial route is never tried.
     */
    public static boolean route(Context context, String url, String sourceName) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("hospital/index")) {
            if (routeByParam(context, url, "id", "md_hospital_detail", sourceName)) {
                return true;
            }
        } else if (url.contains("doctor/trial")) {
            if (routeByParam(context, url, "doctorId", "trial_list", sourceName)) {
                return true;
            }
        } else if (url.contains("doctor/feedback")) {
            if (openDoctorFeedback(context, url, sourceName)) {
                return true;
            }
        } else if (url.contains("trial/index")) {
            if (routeByParam(context, url, "shareId", "trial_detail", sourceName)) {
                return true;
            }
        } else if (url.contains("answer/track")) {
            if (routeByParam(context, url, "taskId", "md_task_answer_event", sourceName)) {
                return true;
            }
        } else if (url.contains("article/index")) {
            if (routeByParam(context, url, "shareId", "md_article_detail", sourceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both a non-empty doctorId query value and a registered FeedbackService; if either is
     * absent, it returns false and nothing is opened.
     */
    private static boolean openDoctorFeedback(Context context, String url, String sourceName) {
        Uri uri = Uri.parse(url);
        String doctorId = uri.getQueryParameter("doctorId");
        if (!TextUtils.isEmpty(doctorId)) {
            FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
            if (feedbackService != null) {
                feedbackService.startFeedback(context, "doctor_detail", doctorId, url);
                return true;
            }
        }
        return false;
    }

    /**
     * Example: trial/index?shareId=42 yields openRoute(context, "trial_detail", "42", url,
     * sourceName). An absent or empty parameter returns false and opens nothing.
     */
    private static boolean routeByParam(Context context, String url, String param, String routeName, String sourceName) {
        Uri uri = Uri.parse(url);
        String paramValue = uri.getQueryParameter(param);
        if (!TextUtils.isEmpty(paramValue)) {
            RouterJumpUtils.openRoute(context, routeName, paramValue, url, sourceName);
            return true;
        }
        return false;
    }

    /**
     * Matching is by substring anywhere in the string, query included, and the scheme is not
     * checked. Any non-empty text without the listed fragments therefore counts; for example,
     * "abc" returns true.
     */
    public static boolean isH5Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_APP_INDRODUCE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_CONTACT_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_AGREEMENT_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_LEVELRULE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_POINTSRULE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_STORE_FLOWER_COFFEE_PATH)) {
            return false;
        }
        if (url.contains("tsign.cn") || url.contains("zmcustprod")) {
            return false;
        }
        return true;
    }

    /**
     * Repeats every isH5Url exclusion and then adds more, so a URL accepted here is always
     * accepted by isH5Url; the reverse does not hold.
     */
    public static boolean isH5UrlStrict(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_APP_INDRODUCE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_CONTACT_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_AGREEMENT_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_LEVELRULE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_POINTSRULE_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_STORE_FLOWER_COFFEE_PATH)) {
            return false;
        }
        if (url.contains("tsign.cn") || url.contains("zmcustprod")) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_FREELANCE_PATH)
                || url.contains(HttpUrlList.H5_USER_PROTOCOL_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.HYBRID_STORE_ME_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.HYBRID_COUPON_LIST_PATH)) {
            return false;
        }
        if (url.contains(HttpUrlList.H5_USER_ANSWER)) {
            return false;
        }
        if (url.contains("about_me")) {
            return false;
        }
        if (url.contains("delivery_address")) {
            return false;
        }
        if (url.contains("user/bank_card")) {
            return false;
        }
        // This is a substring test, so paths such as /tools or /toolbar are excluded too.
        if (url.contains("/tool")) {
            return false;
        }
        return true;
    }
}
