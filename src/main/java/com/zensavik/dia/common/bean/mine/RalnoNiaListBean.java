/*
 * Holds one points change row and formats its amount with a sign chosen by isConsume.
 */
package com.zensavik.dia.common.bean.mine;

public class RalnoNiaListBean {

    /**
     * id : 3
     * userId : 1
     * changeType : 3
     * changeTypeDetail : 申请兼职工作奖励
     * number : 50
     * isConsume : 0
     * createTime : 2018-08-04 19:18:00
     * remark : 申请兼职工作奖励
     * relationId : 0
     * statusDetail : 已完成
     */
    public int id;
    public int userId;
    public int changeType;
    public String changeTypeDetail;
    public int number;
    public int isConsume;
    public String createTime;
    public String remark;
    public int relationId;
    public String statusDetail;
    public int status;

    /**
     * Takes the absolute value and picks the sign from isConsume alone. isConsume 1 with number 50
     * gives "- 50", and any other isConsume with number -50 gives "+ 50". Math.abs leaves
     * Integer.MIN_VALUE negative, so that value prints with a second minus sign.
     */
    public String getRalnoNiaAmount() {
        if (this.isConsume == 1) {
            return "- " + Math.abs(this.number);
        } else {
            return "+ " + Math.abs(this.number);
        }
    }
}
