/*
 * One page of comment results: paging counters plus the list of comment beans on that page.
 */
package com.zensavik.dia.mycomments.model;

import java.util.List;

/**
 * 列表实体
 */
public class PageDataBean {
    public int pages;
    public int pageSize;
    public int totalPages;
    public int totalSize;

    public List<MyCommentListBean> pageData;
}
