/*
 * Holds message and notice counters; any field absent from the data stays at 0.
 */
package com.zensavik.dia.common.bean.message;

public class MessageConfigBean {


    /**
     * messageCount : 10
     * userMessageCount : 10
     * noticeAllCount: 100

     */

    public int messageCount;
    public int userMessageCount;
    public int noticeCount;
    public int noticeAllCount;

}
