/*
 * A Serializable contract with a single method that returns a YRouterBean.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

public interface ITrainFeedback extends Serializable {

    YRouterBean routerInfo();

}
