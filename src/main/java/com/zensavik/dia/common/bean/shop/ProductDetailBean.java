/*
 * Holds a shop product's details and turns its numeric flags into display text and enum states.
 * getProductStatusEnum combines isVipFreeFlag, orderNo and productType to choose the action a
 * product offers. getProductTypeEnum maps productType back to a ProductTypeEnum. The private
 * openEmailFlag and summary are read only through their getters, and openEmailFlag's getter
 * defaults to 0.
 */
package com.zensavik.dia.common.bean.shop;

import android.text.TextUtils;

import com.zensavik.dia.common.bean.site.RoutingBean;

import java.io.Serializable;

public class ProductDetailBean implements Serializable {

    public String id;
    public String name;
    public String imageUrl;
    public String introduction;
    public String rating;

    public int categoryId;
    public int productType;
    public int discountFlag;
    public int updateStatus;
    public int dataLabelFlag;
    private Integer openEmailFlag;

    public String authorName;
    public String authorRole;
    public String authorAvatar;

    public String defaultPurchaseCount;
    public double currentPrice;
    public double originalPrice;

    public String wordCount;
    private String summary;
    public String showLabel;
    public String catalogInfo;
    public String purchaseNotes;
    public String orderNo;
    public Integer vipFreeFlag;
    public RoutingBean routingDetail;

    /**
     * Joins name and role with one space and skips empty parts; a role R with no name gives " R"
     * with a leading space, and two empty parts give an empty string.
     */
    public String getAuthorDesc() {
        String desc = "";
        if (!TextUtils.isEmpty(authorName)) {
            desc += authorName;
        }
        if (!TextUtils.isEmpty(authorRole)) {
            desc += " " + authorRole;
        }
        return desc;
    }

    /**
     * 0-进度更新中
     * 1-已完结
     */
    public String updateStatusDesc() {
        // Only 1 yields the finished label; 0 and every other value yield the updating label.
        return updateStatus == 1 ? "已完结" : "更新中";
    }

    /**
     * 0 没有原价，1-有原价
     */
    public boolean showOriginalPrice() {
        return discountFlag == 1;
    }

    public boolean isVipFreeFlag() {
        return false;
    }

    /**
     * Returns 0 when openEmailFlag is null, so callers never get null.
     */
    public Integer getOpenEmailFlag() {
        return openEmailFlag == null ? 0 : openEmailFlag;
    }

    public String getPageTitle() {
        // Categories 1 and 2 each map to a fixed page title; any other id gives an empty string.
        if (categoryId == 1) {
            return "数据报告";
        } else if (categoryId == 2) {
            return "临研书社";
        } else {
            return "";
        }
    }

    /**
     * 获取商品对应状态
     */
    public ProductStatusEnum getProductStatusEnum() {
        // Outside the VIP branch, a non-empty orderNo means the product is owned: e-books and
        // videos give Read, and other types such as paper books give Logistics; without an order
        // the product offers Buy. The VIP branch follows the same steps with VIP_READ,
        // VIP_READ_ERROR and VIP_BUY.
        if (!isVipFreeFlag()) {
            if (!TextUtils.isEmpty(orderNo)) {
                if (productType == ProductTypeEnum.EBook.productType || productType == ProductTypeEnum.Video.productType) {
                    return ProductStatusEnum.Read;
                } else {
                    return ProductStatusEnum.Logistics;
                }
            }
            return ProductStatusEnum.Buy;
        } else {
            if (!TextUtils.isEmpty(orderNo)) {
                if (productType == ProductTypeEnum.EBook.productType || productType == ProductTypeEnum.Video.productType) {
                    return ProductStatusEnum.VIP_READ;
                } else {
                    return ProductStatusEnum.VIP_READ_ERROR;
                }
            }
            return ProductStatusEnum.VIP_BUY;
        }
    }

    /**
     * 获取产品类型枚举
     */
    public ProductTypeEnum getProductTypeEnum() {
        // EBook is the fallback when no constant matches; productType 1 gives Book, -1 gives
        // Unknown and 7 gives EBook.
        ProductTypeEnum productTypeEnum = ProductTypeEnum.EBook;
        for (ProductTypeEnum ts : ProductTypeEnum.values()) {
            if (ts.productType == productType) {
                productTypeEnum = ts;
                break;
            }
        }
        return productTypeEnum;
    }

    public String getSummary() {
        return summary;
    }
}
