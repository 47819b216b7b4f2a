package com.zensavik.dia.module.tools.brinetor.bean;

import com.zensavik.dia.common.bean.tools.ToolsListBean;
import com.zensavik.dia.common.bean.tools.brinetor.BRINETORCategoryBean;

import java.util.List;

/**
 * Search answer: the matching terms, or (when none match) the tools suggested instead.
 */
public class BrinetorSearchWrapperBean {
    public List<BRINETORCategoryBean> notEmpty;
    public List<ToolsListBean> empty;
}
