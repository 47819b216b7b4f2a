/*
 * Groups three enums that each pair an int code with a display label: follow status, follow
 * actions and list page types. It also provides lookups from a code back to a status or a page
 * type. Both lookups fall back to a default instead of failing on an unknown code.
 */
package com.zensavik.dia.core.bean.v3910;

public class UserFansFollowStatusManager {
    private UserFansFollowStatusManager() {
    }

    public enum UserFansFollowStatus {
        already(1, "已关注"),
        not(0, "未关注"),
        each(2, "互相关注");
        public int code;
        public String desc;

        UserFansFollowStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    /**
     * Checks 1, then 2; any other code, for example -1 or 3, yields not.
     */
    public static UserFansFollowStatus getUserFansFollowStatus(int code) {
        return code == UserFansFollowStatus.already.code ? UserFansFollowStatus.already
                : code == UserFansFollowStatusManager.UserFansFollowStatus.each.code ? UserFansFollowStatus.each
                : UserFansFollowStatus.not;
    }

    public enum UserFansFollowOperation {
        follow(1, "关注"),
        un_follow(2, "取消关注");
        public int code;
        public String desc;

        UserFansFollowOperation(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    public enum BusinessType {
        home(0, "用户主页"),
        follow(1, "我的关注主页"),
        fans(2, "粉丝主页");
        public int code;
        public String desc;

        BusinessType(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

    /**
     * Codes 1 and 2 give follow and fans; any other code, 0 included, gives home.
     */
    public static BusinessType getFansOrFollowType(int code) {
        return code == BusinessType.follow.code ? BusinessType.follow : code == BusinessType.fans.code ? BusinessType.fans : BusinessType.home;
    }
}
