/*
 * Serializable community tab data: a selection code plus the post-type tab list.
 */
package com.zensavik.dia.common.bean.article;

import java.io.Serializable;
import java.util.List;

public class ArticleHomeTabBeanV3650  implements Serializable {
    public int selectCode;
    public List<ArticlePostTypeBean> communityList;
}
