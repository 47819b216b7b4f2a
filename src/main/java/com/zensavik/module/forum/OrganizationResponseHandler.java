/*
 * Extends CommonResponseHandler with success callbacks for organization index, group applications,
 * application notices and group notice viewing and editing. Each receives the parsed payload and
 * the server message. All of them are empty, so a caller overrides only those it needs.
 */
package com.zensavik.module.forum;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailBean;
import com.zensavik.module.forum.organizationGroup.applyGroupNotice.ApplyGroupNoticeBean;

import java.util.List;

public class OrganizationResponseHandler extends CommonResponseHandler {

    public void onOrganizationIndexSuccess(OrganizationIndexBean result, IMessage msg) {

    }

    /**
     * These callbacks take a String result, and the ones below (except the notice list and notice
     * detail) do too.
     */
    public void onApplyGroupSuccess(String result, IMessage msg) {

    }

    public void onApplyGroupOperateSuccess(String result, IMessage msg) {

    }

    public void onApplyGroupNoticeSuccess(List<ApplyGroupNoticeBean> result, IMessage msg) {

    }

    public void onApplyOrganizationGroupSuccess(String result, IMessage msg) {

    }

    public void onGroupNoticeSuccess(QuestionDetailBean result, IMessage msg) {

    }

    public void onGroupNoticeEditSuccess(String result, IMessage msg) {

    }
}
