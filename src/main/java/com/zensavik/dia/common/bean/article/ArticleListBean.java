/*
 * Serializable article or post item used by home lists, search results and detail pages,
 * implementing IHomeItemTye through getItemId and getItemType. Most getters return one field as it
 * is, while the String getPosts* getters turn a null or empty field into "" or "0", so views can
 * bind them without null checks. Background image and colour come from the private showStyle
 * object, with fixed fallbacks. The video cover falls back from videoImageUrl to videoImgUrl.
 * update refreshes only the counters and the like and follow state from a newer copy, and leaves
 * content, media and identity as they are.
 */
package com.zensavik.dia.common.bean.article;

import android.graphics.Color;
import android.text.TextUtils;

import com.zensavik.dia.common.bean.graborder.HomeTaskBgBeanV3650;
import com.zensavik.dia.common.bean.home.IHomeItemTye;
import com.zensavik.dia.common.utils.ListUtil;

import java.io.Serializable;
import java.util.List;

public class ArticleListBean implements Serializable, IHomeItemTye {
    public int id;

    public String title; //标题
    public String summary;//摘要
    public String content; //帖子内容
    public String format;//富文本格式
    public String avatar; //头像
    public String nickName; // 昵称
    public int commentCount; //评论数
    public String commentCountFormat; //评论数
    public String showTimeFormat; //时间
    public String showTime; //时间
    public int readCount;//阅读数
    public String readCountFormat;//阅读数
    public  int followCount;//关注数
    public  String followCountFormat;//关注数
    public String shareUrl;//分享链接
    public String imgUrl;//图片
    /**
     * Starts as "", so an instance built by the constructors here returns "" from
     * getHomeArticleSubjectAndTopicCover until the field is set.
     */
    public String smallImgUrl = "";//小图片
    public int likeCount;//点赞
    /**
     * Private; read only by getItemBgImage and getItemTextColor, which both treat a null object as
     * having no style.
     */
    private HomeTaskBgBeanV3650 showStyle;//样式
    public String likeCountFormat;//点赞
    public int userId;//发帖人ID（根据userID判断隐藏那些功能）
    public int type = 0;//帖子类型，帖子 = 1 ，成果 = 2，话题 = 3, 话题分组 = 4，小密圈 = 5，普通电子书 = 6(h5)，专家电子书 = 7(h5点赞收藏),知识库电子书 = 8,电子书 = 9（原生电子书）
    public String detailFormat = "";//详情格式
    public int num;//第几期
    public int istop;//0不置顶，1置顶
    public int approveStatus;//审核状态，1审核通过（可分享）
    public String imageUrl = "";
    public List<String> imageList;
    public List<String> key;
    private String videoUrl;
    private String videoImgUrl;
    private String videoImageUrl;
    /**
     * Defaults to 7 and is returned unchanged by getItemType.
     */
    public int itemType = 7;//详见首页 item Type
    public boolean contentIsFold = true;//文章详情：文章内容是否折叠
    public boolean isShowLastItemDivider = true;//文章详情：item是否显示分割线
    public  long videoCurrentPos;//文章详情：视频播放位置
    public boolean like;
    /**
     * Nested serializable share payload holding a URL, title, image, id and description.
     */
    public static class ShareInfoBean implements Serializable {
        public String shareUrl;
        public String title;
        public String imgUrl;
        public String shareId;
        public String desc;

    }

    public ShareInfoBean shareInfo;

    public ArticleListBean() {
    }

    /**
     * Sets only id; itemType stays 7 and every other field keeps its declared default.
     */
    public ArticleListBean(int id) {
        this.id = id;
    }

    public String getArticleDetailFormat() {
        return detailFormat;
    }

    public String getArticleItemDescInSearchResult() {
        return content;
    }

    public int getArticleType() {
        return type;
    }

    /**
     * 热门话题帖子内容
     * @return
     */
    public String getArticleTopicContent() {
        return content;
    }

    /**
     * 专家：文章指定详情样式
     * @return
     */
    public String getArticleItemFormat() {
        return format;
    }

    public String getCommentCountStr() {
        return commentCountFormat;
    }

    /**
     * Returns summary, not content; getArticleItemDescInSearchResult and getArticleTopicContent
     * are the getters that return content.
     */
    public String getContent() {
        return summary;
    }
    /**
     * Uses summary when it is non-empty, otherwise content, which may itself be null.
     */
    public String getDefaultShareDesc() {
        return TextUtils.isEmpty(summary) ? content : summary;
    }


    public String getFollowArticleCountStr() {
        return followCountFormat;
    }

    public String getHomeArticlePostCover() {
        return imgUrl;
    }

    public String getHomeArticleSubjectAndTopicCover() {
        return smallImgUrl;
    }

    public List<String> getImageUrls() {
        return imageList;
    }

    @Override
    public int getItemId() {
        return id;
    }

    public String getItemBgImage() {
        // Returns the URL only when showStyle exists and its bgImageUrl is non-empty; otherwise
        // returns "", never null.
        if (showStyle != null && !TextUtils.isEmpty(showStyle.bgImageUrl)) {
            return showStyle.bgImageUrl;
        }
        return "";
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getItemTextColor() {
        // Parses showStyle.bgColor, so "#FF0000" gives 0xFFFF0000; a missing style, an empty
        // string or a value Color.parseColor rejects all give opaque 0xFF222222.
        if (showStyle != null && !TextUtils.isEmpty(showStyle.bgColor)) {
            try {
                int textColor = Color.parseColor(showStyle.bgColor);
                return textColor;
            } catch (Exception e) {
                e.printStackTrace();
                return 0xFF222222;
            }
        }
        return 0xFF222222;
    }

    public boolean showImageMarginTop() {
        // A post with a title and two images gets a top margin; one with neither title nor content
        // gets none, whatever its images.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) { //若标题和摘要都为空，在列表中图片上边距为0
            return false;
        }

        return ListUtil.isNotEmpty(getImageUrls());
    }

    public boolean showVideoMarginTop() {
        // Same text rule as showImageMarginTop, but with no media check, so any text at all gives
        // true.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) { //若标题和摘要都为空，在列表中视频上边距为0
            return false;
        }

        return true;
    }

    /**
     * 用户是否给文章点过赞
     *
     * @return 点过赞 return true,否则 return false;
     */
    public boolean isLikePosts() {
        return like;
    }

    public void setArticleType(int type){
        this.type = type;
    }

    public String getPostsCommentCountFormat() {
        // The text field alone decides; the int commentCount is not consulted, so null or "" shows
        // as "0".
        if (TextUtils.isEmpty(commentCountFormat)) {
            return "0";
        }
        return commentCountFormat;
    }

    public String getPostsContent() {
        if (TextUtils.isEmpty(summary)) {
            return "";
        }
        return summary;
    }

    public String getPostsCover() {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }
        return imgUrl;
    }

    public String getPostsLikeCountFormat() {
        if (TextUtils.isEmpty(likeCountFormat)) {
            return "0";
        }
        return likeCountFormat;
    }

    /**
     * 发表时间
     *
     * @return
     */
    public String getPostsPublishTime() {
        if (TextUtils.isEmpty(showTimeFormat)) {
            return "";
        }
        return showTimeFormat;
    }

    /**
     * 获取帖子详情页-发表人头像
     *
     * @return
     */
    public String getPostsPublishUserAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    /**
     * 获取帖子详情页-发表人ID
     *
     * @return
     */
    public int getPostsPublishUserId() {
        return userId;
    }

    /**
     * 获取帖子详情页-发表人昵称
     *
     * @return
     */
    public String getPostsPublishUserName() {
        if (TextUtils.isEmpty(nickName)) {
            return "";
        }
        return nickName;
    }

    /**
     * 阅读人数
     *
     * @return
     */
    public String getPostsReadCountFormat() {
        if (TextUtils.isEmpty(readCountFormat)) {
            return "0";
        }
        return readCountFormat;
    }

    public String getPostsTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public String getPostsUrl() {
        if (TextUtils.isEmpty(shareUrl)) {
            return "";
        }

        return shareUrl;
    }


    public String getPraiseCountStr() {
        return likeCountFormat;
    }

    public String getReadCount() {
        return readCountFormat;
    }

    public String getShareImageUrl() {
        // The imageIsNotEmpty guard makes a null or empty list return "" instead of throwing on
        // get(0).
        if (imageIsNotEmpty()) { //取第1张用户上传的图片
            return imageList.get(0);
        }

        return "";
    }

    public String getVideoImageUrl() {
        // videoImageUrl takes priority over videoImgUrl; when neither is set the result is "".
        if (!TextUtils.isEmpty(videoImageUrl)) {
            return videoImageUrl;
        }

        if (!TextUtils.isEmpty(videoImgUrl)) {
            return videoImgUrl;
        }

        return "";
    }

    public String getVideoUrl() {
        // Unlike the getPosts* getters, this returns videoUrl as it is, possibly null;
        // videoIsNotEmpty tests it first.
        return videoUrl;
    }

    public boolean imageIsNotEmpty() {
        return ListUtil.isNotEmpty(imageList);
    }

    /**
     * Copies the comment, read, like and follow counts, their formatted texts and the like and
     * follow flags from newArticle. It leaves id, text, media and style unchanged; newArticle must
     * be non-null.
     */
    public void update(ArticleListBean newArticle) {
        this.commentCount = newArticle.commentCount;
        this.commentCountFormat = newArticle.commentCountFormat;
        this.readCount = newArticle.readCount;
        this.readCountFormat = newArticle.readCountFormat;
        this.like = newArticle.like;
        this.likeCount = newArticle.likeCount;
        this.likeCountFormat = newArticle.likeCountFormat;
        this.follow = newArticle.follow;
        this.followCount = newArticle.followCount;
        this.followCountFormat = newArticle.followCountFormat;
    }

    public boolean videoIsNotEmpty() {
        return !TextUtils.isEmpty(videoUrl);
    }

    /**
     * Declared after the methods, but copied by update and serialized like the other state fields.
     */
    public boolean follow;
}
