/*
 * Topic item for home lists that carries full and truncated title and content, counts, media URLs
 * and a nested show style. It implements IHomeItemTye, but reports 0 for both item type and item
 * id, whatever its own id and type fields hold.
 */
package com.zensavik.dia.common.bean.article;

import com.zensavik.dia.common.bean.home.IHomeItemTye;

import java.util.List;

public class ArticleTopicListBean implements IHomeItemTye {
    public int id;
    public String title; // 标题
    public String title128;//截取标题
    public String titleByte;//标题字节长度
    public String content; //帖子内容
    public String content256;//截取内容
    public String contentByte;//内容字节长度
    public int joinCount; //参与数
    public String joinCountFormat; //参与数
    public int status;// 0-未审核，1-审核通过，2-推荐，3-审核未通过
    public int isdeleted;// 0不置顶，1置顶
    public Object showTime; //创建时间
    public String showTimeFormat; //时间
    public int followCount;//关注数
    public String followCountFormat;//关注数
    public  int readCount;//阅读数
    public String readCountFormat;//阅读数
    public boolean follow;
    public String remark;//备注
    public String videoUrl;//视频
    public  String imageUrl;//封面图（220*165）
    public String smallImgUrl;//封面图（105*78）
    public List<String> imageList;//图片
    public String videoImgUrl;//视频封面
    public int detailId;//帖子id
    public String detailUrl;//跳转链接
    public int type  = 0;//帖子类型
    public String format;//富文本格式
    public String  detailFormat;//详情格式
    public Object shareInfo;
    public ShowStyleBean  showStyle;


    /**
     * Returns the constant 0, independent of the type field.
     */
    @Override
    public int getItemType() {
        return 0;
    }


    @Override
    public int getItemId() {
        return 0;
    }


    /**
     * Colour and background image pair, both kept as strings.
     */
    public static class ShowStyleBean {
       public  String bgColor;
       public  String bgImageUrl;
    }


}
