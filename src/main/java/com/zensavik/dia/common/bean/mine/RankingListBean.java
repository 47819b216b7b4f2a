/*
 * Holds a ranking: the user's own entry in myRank and the ranked entries in ranks.
 */
package com.zensavik.dia.common.bean.mine;

import java.util.List;

public class RankingListBean {

    public MyRankBean myRank;
    public List<RanksBean> ranks;

    /**
     * MyRankBean and RanksBean carry identical fields but are separate types, so a value of one
     * cannot be assigned to the other without copying.
     */
    public static class MyRankBean {
        /**
         * rankIndex : 11
         * number : 23
         */

        public int rankIndex;
        public String avatar;
        public String nickname;
        public int number;
        public String signature;
        public int userId;
    }

    public static class RanksBean {
        /**
         * nickname : 11
         * number : 23
         */

        public int rankIndex;
        public String avatar;
        public String nickname;
        public int number;
        public String signature;
        public int userId;    }
}
