/*
 * Carries a background image URL and colour pair for a reward-task screen.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;

//悬赏任务背景信息
public class HomeTaskBgBeanV3650  implements Serializable{
    public String bgImageUrl;
    public String bgColor;

    public HomeTaskBgBeanV3650() {
    }
}
