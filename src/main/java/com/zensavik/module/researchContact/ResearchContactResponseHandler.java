/*
 * Holds one empty success hook per ResearchContactPresenter call, each given the converted
 * "result" plus the IMessage built from the response. Callers subclass it anonymously, override
 * only the hook they need, and inherit start, finish and failure callbacks from
 * CommonResponseHandler.
 */
package com.zensavik.module.researchContact;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.researchContact.contactList.ResearchContactBean;
import com.zensavik.module.researchContact.contactList.ResearchContactListBean;

import java.util.List;

public class ResearchContactResponseHandler extends CommonResponseHandler {

    public void onResearchContactSuccess(ResearchContactBean bean, IMessage msg){

    }

    public void onResearchContactDeleteSuccess(String result, IMessage msg){

    }

    /**
     * Lists arrive already flattened into header and contact rows.
     */
    public void onGetResearchContactShareListSuccess(List<ResearchContactListBean> listBeans, IMessage msg){

    }

    public void onGetResearchContactListSuccess(List<ResearchContactListBean> listBeans, IMessage msg){

    }

    public void onGetResearchContactCloneSuccess(String result, IMessage msg){

    }

    public void onResearchContactEditSuccess(String result, IMessage msg){

    }
}
