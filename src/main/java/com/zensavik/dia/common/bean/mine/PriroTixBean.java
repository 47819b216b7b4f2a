/*
 * Holds one event record with points, money, answer text and a share URL; isOpen starts false on
 * every new instance.
 */
package com.zensavik.dia.common.bean.mine;

public class PriroTixBean {

    public String eventTime;
    public String content;
    public int points;
    public String shareUrl;
    public int money;
    public String answerContent;

    public boolean isOpen = false;
}
