package com.zensavik.module.my.point.pointList;

/**
 * 积分商品
 */
public class PointListBean {

    /**
     * point_goods_id is sent as foreign_id, and points is the cost of one unit.
     */
    public int point_goods_id;// 积分商品id

    public String title;// 商品名称

    public String img_url;// 商品图片地址

    public int points;// 积分

}
