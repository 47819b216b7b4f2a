/*
 * Turns a page URL or route string into a human-readable page label for analytics by testing for
 * known substrings. Each method checks its patterns top to bottom and returns the label of the
 * first match. It returns the fallback label when the string is null, empty or matches nothing.
 */
package app.article2;

import android.text.TextUtils;

public class PageNameMapper {
    public static String getPageName(String url) {
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("app_home_page")) {
            // Within the home page, a URL also containing BannerClick gets the banner label, so
            // app_home_page?from=BannerClick maps to the banner label rather than the plain home
            // label.
            if (url.contains("BannerClick")) {
                return "首页广告位";
            }
            return "首页";
        } else if (url.contains("source_splash_ad")) {
            return "启动页广告位";
        } else if (url.contains("source_external_open_app")) {
            return "分享打开";
        } else if (url.contains("source_push_open_app")) {
            return "推送点击";
        } else if (url.contains("md_article_list")) {
            return "临研圈首页";
        } else if (url.contains("md_article_subject_detail")) {
            return "专题详情";
        } else if (url.contains("md_article_topic_detail")) {
            return "话题详情";
        } else if (url.contains("my_pub/collection/postList")) {
            return "我的收藏";
        } else if (url.contains("my_pub/publish/postList")) {
            return "我的发布";
        }  else if (url.contains("my_message")) {
            return "我的消息";
        } else if(url.contains("inner_router_article_search_result")){
            return "临研圈搜索结果页";
        } else if (url.contains("inner_router_article_search")) {
            return "本月热门帖子";
        } else if (url.contains("md_user_homepage")) {
            // Here the route key itself is returned as the label.
            return "md_user_homepage";
        }
        return "其他";
    }

    public static String getPostPageName(String url) {
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("md_article_list")) {
            return "发帖子";
        } else if (url.contains("md_article_topic_detail")) {
            return "话题详情";
        }
        return "其他";
    }

    public static String getHomePageName(String url) {
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("app_home_page")) {
            return "首页";
        } else if (url.contains("md_article_list")) {
            return "临研圈首页";
        } else if (url.contains("md_article_subject")) {
            return "专题列表";
        }  else if(url.contains("inner_router_article_search_result")){
            return "临研圈搜索结果页";
        }
        return "其他";
    }

    public static String getArticleListTitle(String url){
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("md_article_list")) {
            return "临研圈首页";
        }
        return "其他";
    }


    public static String getTopicPageName(String url) {
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("app_home_page")) {
            return "首页";
        } else if (url.contains("md_article_list")) {
            // Because md_article_list is tested first, a string containing both it and
            // md_article_topic gets the article list label.
            return "临研圈首页";
        } else if (url.contains("md_article_topic")) {
            return "话题列表";
        } else if (url.contains("my_pub/collection/topicList")) {
            return "我的收藏";
        } else if(url.contains("inner_router_article_search_result")){
            return "临研圈搜索结果页";
        } return "其他";
    }

    /**
     * Applies the same single test and labels as getArticleListTitle.
     */
    public static String getArticleHomeTitle(String url){
        if(TextUtils.isEmpty(url)){
            return "其他";
        }
        if (url.contains("md_article_list")) {
            return "临研圈首页";
        }
        return "其他";
    }
}
