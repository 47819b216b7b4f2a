/*
 * Holds one balance change row, plus a status code, detail text and error message for withdrawal
 * rows. Both status helpers read the same int status. One maps it to a WithdrawalResultStatus by
 * code, and the other decides whether the withdrawal counts as going through.
 */
package com.zensavik.dia.common.bean.mine;

public class BalanceListBean {

    public static final double defaultMoney = 0.00;

    /**
     * id : 1
     * changeType : 1
     * changeTypeDetail : 发布话题奖励
     * number : 20.00
     * createTime : 2017-08-22 11:11:01
     * remark : 备注
     * relationId : 0
     */

    public int id;
    public int changeType;
    public String changeTypeDetail;
    public double number;
    public String createTime;
    public String remark;
    public int relationId;
    //以下是提现列表字段
    public int status;
    public String statusDetail;
    public String tipDetail;
    public String errorMessage;

    /**
     * Scans the enum values in order and returns the first whose code equals status, so 3 gives
     * Fail. A code with no match, such as 7, gives Unknown, and so does 0, because Unknown's code
     * is 0.
     */
    public WithdrawalResultStatus getWithdrawalResultStatus() {
        for(WithdrawalResultStatus widthResultStatus: WithdrawalResultStatus.values()){
            if(widthResultStatus.code == status){
                return widthResultStatus;
            }
        }
        return WithdrawalResultStatus.Unknown;
    }

    public boolean isSuccessWithdrawalResultStatus(){
        // True for 1 (Ing) and 2 (Success), so a withdrawal still in progress also counts; 3, 4, 0
        // and unmatched codes give false.
        if(status == WithdrawalResultStatus.Ing.code || status == WithdrawalResultStatus.Success.code){
            return true;
        }else{
            return false;
        }
    }

}
