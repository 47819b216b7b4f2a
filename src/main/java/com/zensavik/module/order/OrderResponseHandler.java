/*
 * Adds an empty success callback for each order call on top of CommonResponseHandler, so a caller
 * overrides only the ones it needs; OrderPresenter invokes them with the parsed data and the
 * message read from the reply.
 */
package com.zensavik.module.order;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.order.orderPay.OrderBean;
import com.zensavik.module.order.orderPay.OrderCommitResultBean;

import java.util.List;

public class OrderResponseHandler extends CommonResponseHandler {

    public void onOrderSubmitSuccess(OrderCommitResultBean resultBean, IMessage msg) {
    }

    public void onOrderListSuccess(List<OrderBean> list, IMessage msg) {
    }

    public void onOrderDeleteSuccess(IMessage msg) {
    }

    public void onOrderPaySuccess(IMessage msg) {
    }
}
