/*
 * Wraps FriendListPresenter's list call to add sorting by a letter derived from each nickname, and
 * offers in-memory search and remark lookup. For a sorted load, each returned bean is cloned and
 * tagged with a letter from PinyinSortUtil. The clones are sorted by that letter, and the distinct
 * letters go into the static mLetter before list and letters reach the caller's handler. mLetter
 * is shared by all callers and replaced on every sorted load, so it is read right after
 * getResetData returns.
 */
package com.zensavik.module.friend.friendlist;

import android.text.TextUtils;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.chatRemarkName.RemarkNameBean;
import com.zensavik.util.PinyinSortUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FriendListTools {
    /**
     * Distinct sort letters from the last sorted load, in list order.
     */
    private static String[] mLetter;

    /**
     * 获取好友列表并进行转拼音格式化为数组
     *
     * @param mListPresenter
     * @param handler
     */
    public static void getFriendList(FriendListPresenter mListPresenter, final CommonResponseHandler handler) {
        // A null presenter means no request and no callbacks at all. The wrapper overrides only
        // onStart, list success and onFinish, passing each on to the caller's handler.
        if (mListPresenter != null) {
            mListPresenter.getFriendList(new CommonResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    handler.onStart();
                }

                @Override
                public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {
                    // The presenter's letter argument is ignored. Letters come from mLetter, which
                    // getResetData sets on the line below before it is passed on.
                    if (mBeans != null) {
                        List<FriendListBean> contactBeans = getResetData(mBeans);
                        handler.onGetFriendListSuccess(contactBeans, mLetter, msg);
                    } else {
                        // A null list passes no letters either.
                        handler.onGetFriendListSuccess(null, null, msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    handler.onFinish();
                }
            });
        }
    }

    /**
     * Follows the same flow as getFriendList, but keeps the server's order unchanged and never
     * touches mLetter.
     */
    public static void getFriendListNoSort(FriendListPresenter mListPresenter, final CommonResponseHandler handler) {
        if (mListPresenter != null) {
            mListPresenter.getFriendList(new CommonResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    handler.onStart();
                }

                @Override
                public void onGetFriendListSuccess(List<FriendListBean> mBeans, String[] letter, IMessage msg) {
                    if (mBeans != null) {
                        handler.onGetFriendListSuccess(mBeans, null, msg);
                    } else {
                        handler.onGetFriendListSuccess(null, null, msg);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    handler.onFinish();
                }
            });
        }
    }

    /**
     * Works on clones, so the beans passed in are left unchanged. A bean whose clone fails is
     * dropped from the result.
     */
    private static List<FriendListBean> getResetData(List<FriendListBean> mBeans) {
        Set<String> letterList = new LinkedHashSet<String>();
        List<FriendListBean> sorts = new ArrayList<>();
        for (FriendListBean model : mBeans) {
            try {
                FriendListBean sortModel = model.clone();
                String letter = PinyinSortUtil.isLetters(model.nickname);
                // 获取首字母的首字符判断是否为字母
                sortModel.sortLetter = letter;
                // 讲整理后的字段添加到新的集合里
                sorts.add(sortModel);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(sorts, new FriendListBeanComparator());
        // 将首字母存放至集合
        for (int i = 0; i < sorts.size(); i++) {
            // The set keeps each letter once, in the sort order.
            letterList.add(sorts.get(i).sortLetter);
        }
        // For example, sorted letters #, A, A, B give mLetter = [#, A, B].
        mLetter = letterList.toArray(new String[letterList.size()]);
        return sorts;
    }

    /**
     * Looks up the remark the current user gave a chat account, using the list stored in Hawk
     * under PKEY_REMARK_NAME_LIST. The first entry matching both Global.user.user_id and
     * easemob_user wins. An empty string comes back when none matches or the list is absent.
     * Global.user must be set, and stored entries need non-null user_id and easemob_user.
     */
    public static String getRemark(String easemob_user){
        String remark = "";
        List<RemarkNameBean> nameBeans = Hawk.get("PKEY_REMARK_NAME_LIST");
        if(nameBeans!=null&&!nameBeans.isEmpty()){
            for(RemarkNameBean bean:nameBeans){
                if(bean.user_id.equals(Global.user.user_id)&&bean.easemob_user.equals(easemob_user)){
                    remark = bean.remark_name;
                    break;
                }
            }
        }
        return remark;
    }

    /**
     * 排序比较器，依a-z排序
     */
    private static class FriendListBeanComparator implements Comparator<FriendListBean> {

        @Override
        public int compare(FriendListBean lhs, FriendListBean rhs) {
            // Equal letters tie. Otherwise "#" sorts before every other letter and "@" after every
            // other letter, giving an order such as #, A, Z, @. All other pairs use String order.
            if (lhs.sortLetter.equals(rhs.sortLetter)) {
                return 0;
            } else if (lhs.sortLetter.equals("@") || rhs.sortLetter.equals("#")) {
                return 1;
            } else if (lhs.sortLetter.equals("#") || rhs.sortLetter.equals("@")) {
                return -1;
            } else {
                return lhs.sortLetter.compareTo(rhs.sortLetter);
            }
        }

    }

    /**
     * 好友列表搜索
     *
     * @param listBeans
     * @param text
     * @return
     */
    public static List<FriendListBean> searchFriend(List<FriendListBean> listBeans, String text) {

        List<FriendListBean> temps = new ArrayList<>();

        String reg = "[a-zA-Z]+"; // 是否为字母
        // isLetter is true only for pure ASCII letters such as "Li". An empty string does not
        // match, and the guard below then returns an empty list.
        boolean isLetter = text.matches(reg);

        if (!TextUtils.isEmpty(text) && listBeans != null) {
            for (FriendListBean listBean : listBeans) {
                if (listBean != null) {
                    String nickname = null;
                    String realname = null;
                    String searchText = null;
                    // Case-insensitive matching applies only when both the search text and the
                    // field are all letters. Text "to" keeps nickname "Tom". "Tom李" fails the
                    // pattern, and the case-sensitive check below misses it too.
                    if (isLetter) {
                        if (listBean.nickname != null && listBean.nickname.matches(reg)) {
                            nickname = listBean.nickname.toLowerCase();// 用户昵称，转换为小写
                        }
                        if (listBean.real_name != null && listBean.real_name.matches(reg)) {
                            realname = listBean.real_name.toLowerCase();// 用户真实姓名，转换为小写
                        }
                        searchText = text.toLowerCase();// 搜索框值转换为小写
                    }

                    boolean boo1nickname = false;
                    if (!TextUtils.isEmpty(nickname) && nickname.contains(searchText)) {
                        boo1nickname = true;
                    }
                    boolean boo1realname = false;
                    if (!TextUtils.isEmpty(realname) && realname.contains(searchText)) {
                        boo1realname = true;
                    }

                    // The plain contains checks cover everything else, such as Chinese text, but
                    // they are case-sensitive.
                    boolean boolnickname2 = false;
                    if (!TextUtils.isEmpty(listBean.nickname) && listBean.nickname.contains(text)) {
                        boolnickname2 = true;
                    }

                    boolean boolrealname2 = false;
                    if (!TextUtils.isEmpty(listBean.real_name) && listBean.real_name.contains(text)) {
                        boolrealname2 = true;
                    }

                    // A bean is kept if any of the four checks matched; it is skipped only when
                    // all four are false.
                    if (!boolnickname2) {

                        if (!boolrealname2) {

                            if (!boo1realname) {

                                if (!boo1nickname) {
                                    continue;
                                }
                            }
                        }
                    }

                    temps.add(listBean);
                }
            }
        }
        return temps;
    }
}
