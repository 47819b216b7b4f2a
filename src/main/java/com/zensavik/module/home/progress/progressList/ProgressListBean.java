/*
 * Holds one progress list row: a project header (dataType 0) or a research center row (dataType 1)
 * that carries organization, plus ids used for sharing and for deleting. isSelect is a screen-only
 * flag that the adapter changes. clone uses Object.clone, so organization and organizations are
 * shared with the copy.
 */
package com.zensavik.module.home.progress.progressList;

import java.util.ArrayList;
import java.util.List;

public class ProgressListBean implements Cloneable {

    /**
     * 0:父类，1:子类
     */
    public int dataType;

    /**
     * 项目名称
     */
    public String name;

    /**
     * 项目ID
     */
    public int project_id;

    /**
     * 研究中心列表
     */
    public List<ProgressOrganizationBean> organizations = new ArrayList<>();

    /**
     * 项目ID（分享专用）
     */
    public String project_share_id;
    /**
     * 项目组id（分享专用）
     */
    public String project_organization_id;

    /**
     * 项目组id（删除项目专用）
     */
    public int project_process_id;

    /**
     * 项目Type
     */
    public int type;

    /**
     * 研究中心
     */
    public ProgressOrganizationBean organization;

    /**
     * 是否是选择状态
     */
    public boolean isSelect = false;

    @Override
    public ProgressListBean clone() throws CloneNotSupportedException {
        return  (ProgressListBean) super.clone();
    }
}
