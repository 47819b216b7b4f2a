/*
 * Callback set for TemplatePresenter. It adds one success method per endpoint to the onStart,
 * onFailure and onFinish methods of CommonResponseHandler that the presenter calls around them.
 * Every success method here has an empty body, so a subclass overrides only the results it needs
 * and silently ignores the others. Each presenter call invokes at most one of these methods,
 * always between onStart and onFinish. Each method also receives the message code read from the
 * response.
 */
package com.zensavik.module.visitTemplate;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.visitTemplate.templateCheck.CheckProjectBean;
import com.zensavik.module.visitTemplate.templateCheck.DefaultProjectBean;
import com.zensavik.module.visitTemplate.templateItemList.TemplateListItemBean;
import com.zensavik.module.visitTemplate.templateList.TemplateListBean;

import java.util.List;

public class TemplateResponseHandler extends CommonResponseHandler {

    //保存项目随访模板
    public void onTemplateProjectSuccess (TemplateListBean bean,IMessage msg) {
    }
    /**
     * Receives the entry parsed by onTemplateProjectItemUpdate, which can be null when the
     * server's result is empty.
     */
    public void onTemplateProjectItemUpdateSuccess (TemplateListItemBean bean,IMessage msg) {
    }

    //随访模板中添加随访
    public void onTemplateVisitSuccess (int project_template_id ,int project_template_items_id,
                                        String name,String created_at,IMessage msg) { }


    //获取项目随访列表
    public void onGetTemplateListSuccess (List<TemplateListBean> items , IMessage msg) {}

    //获取默认的项目随访列表
    public void onGetDefaultProjectListSuccess (List<CheckProjectBean> items,IMessage msg) {}

    //勾选框中，多个随访模板 选中多少项目里随访后，生成新的项目随访
    public void onTemplateProjectUserItemsSuccess (List<DefaultProjectBean> list, IMessage msg) {
    }

    //获取项目随访的分享
    public void onGetTemplateShareSuccess (TemplateListBean bean,IMessage msg){
    }

    //项目随访的克隆
    public void onTemplateCloneSuccess (String result,IMessage msg) {}

    //项目随访的删除
    public void onTemplateDeleteSuccess (String result,IMessage msg) {}

    //项目随访中的删除
    public void onTemplateVisitDeleteSuccess (String result ,IMessage msg) {}
}
