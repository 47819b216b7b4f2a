/*
 * Holds a points account summary: balance and total, the current and next level with the points
 * still needed, two URLs, the daily and single task lists as DayTaskBean, and the level rule
 * table. Each LevelRulesBean gives one level's name, image, lowest points and unlock counts.
 */
package com.zensavik.dia.common.bean.mine;

import java.util.List;

public class RalnoniaBean {

    /**
     * balance : 100
     * total : 50
     * currentLevel : 青铜
     * nextLevelName : 白银
     * nextLevelNeedPoints : 500
     * mallListUrl : 兑换列表
     * mallRecordsUrl : 兑换记录
     * levelRules : [{"id":1,"levelName":"铜","levelImgUrl":"https://www.baidu.com","lowestPoints":1,"otherPermission":"单独权限","unlockToolCount":100,"unlockHosCount":99}]
     */

    public int balance;
    public int total;
    public String currentLevel;
    public String nextLevelName;
    public int nextLevelNeedPoints;
    public String mallListUrl;
    public String mallRecordsUrl;
    public List<DayTaskBean> dayTasks;
    public List<DayTaskBean> singleTasks;
    public List<LevelRulesBean> levelRules;

    /**
     * lowestPoints is this level's lower bound as given, and nothing in this class sorts or checks
     * the order of levelRules.
     */
    public static class LevelRulesBean {
        /**
         * id : 1
         * levelName : 铜
         * levelImgUrl : https://www.baidu.com
         * lowestPoints : 1
         * otherPermission : 单独权限
         * unlockToolCount : 100
         * unlockHosCount : 99
         */

        public int id;
        public String levelName;
        public String levelImgUrl;
        public int lowestPoints;
        public String otherPermission;
        public int unlockToolCount;
        public int unlockHosCount;
    }
}
