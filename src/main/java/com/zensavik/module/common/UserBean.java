/*
 * Holds the signed-in user's profile, counters and chat credentials, and persists the whole object
 * in Hawk under the key "user". get() reads it back and set() overwrites it, so the same key is
 * shared by every caller.
 */
package com.zensavik.module.common;

import com.zensavik.module.tool.job.InterestJobBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class UserBean {

    /**
     * "task_my_count": 我的任务数量
     * "task_count": 共的任务数量
     * "identity_id": 选择的身份ID
     * "identity_type": 所选身份类型
     * "identity_list": 职位列表
     * "real_name": 真实姓名
     * "alipay": 支付宝
     * "address_info": 地址信息
     * "identification_img_url": 身份信息
     */


    public String user_id;
    /**
     * Chat login credentials; MyEaseConnection.login() passes this pair to EMClient when it
     * reconnects.
     */
    public String easemob_user;
    public String easemob_password;
    public String nickname;
    public String avatar;
    public String email;
    public String mobile;
    public String signature;
    public int sex;
    public String identity;
    public int point_count;
    public int points;
    public int train_count;
    public int identification_status;
    public float total_money;
    public float money;
    public int task_my_count;
    public int task_count;
    public int identity_id;
    public int identity_type;

    public ArrayList<InterestJobBean> identity_list;
    public String real_name;
    public String alipay;
    public AddressBean address_info;
    public String identification_img_url;
    public String identification_remark;

    public String token;

    /**
     * Returns null when nothing is stored, because null is the default passed to Hawk.get.
     */
    public static UserBean get() {
        return (UserBean) Hawk.get("user", null);
    }

    /**
     * MyEaseConnection calls this with null to drop the stored user before Global.initUser().
     */
    public static void set(UserBean bean) {
        Hawk.put("user", bean);
    }
}
