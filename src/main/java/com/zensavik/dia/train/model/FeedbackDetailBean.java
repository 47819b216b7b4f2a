/*
 * Implements ITrainFeedback by returning the YRouterBean passed to its constructor unchanged, null
 * included.
 */
package com.zensavik.dia.train.model;

public class FeedbackDetailBean implements ITrainFeedback {

    public YRouterBean yRouterBean;

    public FeedbackDetailBean(YRouterBean yRouterBean) {
        this.yRouterBean = yRouterBean;
    }

    @Override
    public YRouterBean routerInfo() {
        return yRouterBean;
    }
}
