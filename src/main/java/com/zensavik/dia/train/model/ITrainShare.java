/*
 * A sharing contract with image, title, description, URL, router and live-status text.
 * NO_SHARE_INFO is a fixed loading message for when the share data is not ready yet.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

public interface ITrainShare extends Serializable {

    String NO_SHARE_INFO = "正在加载中，稍等片刻，马上就可以分享了";

    String getImgUrl();

    String getTitle();

    String getDesc();

    String getShareUrl();

    YRouterBean routerInfo();

    String liveStatusStr();
}
