/*
 * Holds a message summary with user and AI message counts and a list of message rows. Each row
 * stores its type and reply status as ints, and the nested enums turn those ints into named values
 * with descriptions. The two string helpers append fixed suffixes to the counts for display.
 */
package com.zensavik.dia.common.bean.message;

import java.io.Serializable;
import java.util.List;

public class EvdaRoBean {


    /**
     * userCount : 1
     * aiMsgCount : 4
     * msgList : [{"chatId":"chatId","messageId":"messageId","messageContent":"msgContent","nickName":"nickName","messageType":"0,1","replyStatus":"已回复，未回复","createTime":"create","createTimeDetail":"createTimeDetail"}]
     */

    public int userCount;
    public int aiMsgCount;
    public List<MsgListDTO> msgList;

    /**
     * Appends the suffix to the count, so 4 gives "4条信息" and 0 gives "0条信息".
     */
    public String getAiMsgCountStr(){
        return aiMsgCount + "条信息";
    }

    public String getUserCountStr(){
        return userCount + "个用户留言";
    }

    public static class MsgListDTO implements Serializable {
        /**
         * chatId : chatId
         * messageId : messageId
         * messageContent : msgContent
         * nickName : nickName
         * messageType : 0,1
         * replyStatus : 已回复，未回复
         * createTime : create
         * createTimeDetail : createTimeDetail
         */

        public String chatId;
        public int messageId;
        public String messageContent;
        public String nickName;
        public int messageType;
        public int replyStatus;
        public String createTime;
        public String createTimeDetail;

        /**
         * Only 1 maps to Site; 0 and any other value, such as 2, fall back to User.
         */
        public MessageType getMessageTypeEnum(){
            if(this.messageType == MessageType.Site.messageType){
                return MessageType.Site;
            }else{
                return MessageType.User;
            }
        }

        /**
         * Only 1 maps to YES; every other value, including the default 0 when the field is absent,
         * maps to NO.
         */
        public ReplyStatus getReplyStatusEnum(){
            if(this.replyStatus == EvdaRoBean.ReplyStatus.YES.replyStatus){
                return EvdaRoBean.ReplyStatus.YES;
            }else{
                return EvdaRoBean.ReplyStatus.NO;
            }
        }


    }


    /**
     * Site has an empty description, so showing messageDesc displays nothing for site messages.
     */
    public enum MessageType{
        User(0, "是用户留言"),
        Site(1, "");

        public final int messageType;
        public final String messageDesc;

        MessageType(int messageType, String messageDesc){
            this.messageType = messageType;
            this.messageDesc = messageDesc;
        }
    }

    /**
     * These codes must match the ints stored in replyStatus, because the row compares the raw
     * values.
     */
    public enum ReplyStatus{
        NO(0, "未回复"),
        YES(1, "已回复");
        public final int replyStatus;
        public final String replyStatusDesc;

        ReplyStatus(int replyStatus, String replyStatusDesc){
            this.replyStatus = replyStatus;
            this.replyStatusDesc = replyStatusDesc;
        }
    }

}
