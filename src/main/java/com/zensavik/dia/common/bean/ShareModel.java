/*
 * Carries what a share needs, such as title, description, links, images, routing data and channel,
 * with strings defaulting to empty. Two factories fill only the fields for an image share or a
 * mini program share; getShareIdAndTryUpdateShareUrl then derives an id from url or the routing
 * fields and may rewrite url as a side effect.
 */
package com.zensavik.dia.common.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.zensavik.dia.common.utils.YLogger;

import java.io.Serializable;
import java.util.Set;

/**
 * 分享相关实体类
 */
public class ShareModel implements Serializable {
    public int imageDrawable;
    public String title = "";
    //小程序特有
    public String miniProgramImgUrl = "";
    public String desc = "";
    public String url = "";
    public String imgUrl = "";
    public String shareImg = "";//生成的分享图片
    public String link = "";
    public String routingParameter = "";
    public String routingType = "";
    public String type = "";
    public String shareChannel = "";//分享渠道
    public String path = "";//小程序路径


    /**
     * 图片分享构造方法
     */
    public static ShareModel createImageShare(String shareImg, String routingType, String routingParameter) {
        // Leaves title, desc and url empty; only the image and routing fields are set.
        ShareModel shareModel = new ShareModel();
        shareModel.shareImg = shareImg;
        shareModel.routingType = routingType;
        shareModel.routingParameter = routingParameter;
        return shareModel;
    }

    /**
     * 小程序分享构造方法
     */
    public static ShareModel createMiniProgram(String shareUrl, String shareTitle, String contentText,
                                               String shareImgUrl, String routingType, String routingParameter) {
        // The share URL argument lands in path, not url, so url stays empty and
        // getShareIdAndTryUpdateShareUrl takes its id from the routing fields.
        ShareModel shareModel = new ShareModel();
        shareModel.title = shareTitle;
        shareModel.desc = contentText;
        shareModel.path = shareUrl;
        shareModel.miniProgramImgUrl = shareImgUrl;
        shareModel.routingType = routingType;
        shareModel.routingParameter = routingParameter;
        return shareModel;
    }


    /**
     * miniProgramImgUrl and link are left out of this output.
     */
    @Override
    public String toString() {
        return "ShareModel{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", imageDrawable=" + imageDrawable +
                ", routingParameter='" + routingParameter + '\'' +
                ", routingType='" + routingType + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", type='" + type + '\'' +
                ", shareChannel='" + shareChannel + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    /**
     * 尝试进行分享有效性的检测
     * 这里会尝试进行分享数据的补全，如果路由和链接都空就直接返回
     *
     * @return shareId，取不到时为路由参数或路由类型
     */
    public String getShareIdAndTryUpdateShareUrl() {
        String shareId = "";
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                // Non-hierarchical URIs are skipped, since their query methods throw on Android;
                // the id then comes only from the routing fields.
                if (uri.isHierarchical()) {
                    // Hash-routed pages carry their query inside the fragment.
                    Uri queryUri = uri;
                    String fragment = uri.getEncodedFragment();
                    // The fragment is used only when the main query is empty; for a url whose
                    // fragment is /detail?shareId=abc, queryUri becomes that fragment and shareId
                    // becomes abc.
                    if (TextUtils.isEmpty(uri.getEncodedQuery()) && fragment != null && fragment.contains("?")) {
                        queryUri = Uri.parse(fragment);
                    }
                    String urlId = queryUri.getQueryParameter("shareId");
                    //第一检测有没有shareId
                    if (!TextUtils.isEmpty(urlId)) {
                        shareId = urlId;
                    }
                    //第二检测同时分享有没特殊标记web 不存在的话补上
                    Set<String> queryParameterNames = queryUri.getQueryParameterNames();
                    // With no parameters, ?web=1 is appended to the end of url; with parameters
                    // but no web value, &web=1 is. The text goes after any fragment, and a second
                    // call finds web and adds nothing.
                    if (queryParameterNames == null || queryParameterNames.isEmpty()) {
                        url = url + "?web=1";
                    } else {
                        String webTag = queryUri.getQueryParameter("web");
                        if (TextUtils.isEmpty(webTag)) {
                            url = url + "&web=1";
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error is only logged, and shareId stays as it was, so the routing
                // fallback below still runs.
                YLogger.e("getShareId " + url + " error:" + e);
            }
        }
        //第三次检测是否存在路由
        if (shareId.isEmpty()) {
            // Fallback order is routingParameter, then routingType, then the empty string.
            if (!TextUtils.isEmpty(routingParameter)) {
                shareId = routingParameter;
            } else if (!TextUtils.isEmpty(routingType)) {
                shareId = routingType;
            }
        }
        return shareId;
    }
}
