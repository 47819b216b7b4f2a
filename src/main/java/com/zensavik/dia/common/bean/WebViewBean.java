/*
 * Carries what a WebView page needs, namely title, URL, share texts and images, a source and an
 * id; strings default to empty.
 */
package com.zensavik.dia.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * WebView跳转Bean
 */
public class WebViewBean implements Serializable {

	/**
	 * 结果id
	 */
	public int id;
	/**
	 * 页面标题
	 */
	public String title = "";
	/**
	 * 跳转Url
	 */
	public String shareUrl = "";
	/**
	 * 分享id
	 */
	public String shareId = "";
	/**
	 * 来源id
	 */
	public String from = "";
	/**
	 * 分享名称
	 */
	public String shareTitle = "";
	/**
	 * 分享描述
	 */
	public String shareDesc = "";
	/**
	 * 分享图片URL
	 */
	public String shareImageUrl = "";
	/**
	 * 分享使用的图片，作备选
	 */
	public int shareImageDrawble;
	/**
	 * 数据来源类型
	 */
	public int source;

	/**
	 * Prefers a non-empty shareId, then a non-zero id as text, so id 42 gives 42; otherwise
	 * returns empty.
	 */
	public String getWebViewId() {
		if (!TextUtils.isEmpty(shareId)) {
			return shareId;
		} else if (id != 0) {
			return String.valueOf(id);
		}
		return "";
	}
}
