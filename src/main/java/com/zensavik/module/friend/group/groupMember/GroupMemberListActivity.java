/*
 * Shows a group's members as an alphabetically sectioned list with the owner pinned in a header
 * row, plus a search mode over the same members. onCreate finds the views, then reads the member
 * list and organization id from the Intent, picks out the owner, builds the owner header and sorts
 * the remaining members into beans through getResetData before giving them to
 * GroupMemberListAdapter. Listeners are attached last because they read mAdapter and beans. The
 * side bar, the floating label and item clicks all convert list positions using the header count,
 * and tapping a member opens their group card only in an organization group.
 */
package com.zensavik.module.friend.group.groupMember;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.forum.organizationGroup.groupPersonalInfo.GroupPersonalInfoActivity;
import com.zensavik.module.friend.chat.ChatMsgBean;
import com.zensavik.module.friend.friendlist.FriendListTools;
import com.zensavik.module.tool.organization.SideBar;
import com.zensavik.util.PinyinSortUtil;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 群成员名单
 */

public class GroupMemberListActivity extends BaseSwipeBackActivity {

    /**
     * Pull-to-refresh container; initView disables it, so it only wraps the member list.
     */
    private PullRefreshLayout mRefreshLayout;
    private ListView mListView;
    private SideBar mSideBar;
    private TextView mTvDialog;
    private GroupMemberListAdapter mAdapter;
    /**
     * Static, so it keeps the letters from the most recent getResetData call that had members,
     * across instances. It is built from a LinkedHashSet, so it keeps the sorted list order.
     */
    private static String[] mLetter;
    /**
     * mSearchBar opens search mode; mViewMainLayout and mViewSearchLayout are switched between
     * GONE and VISIBLE so only one of the list screen and the search screen shows at a time.
     */
    private View mSearchBar,mViewMainLayout,mViewSearchLayout;
    private TextView mTvCancel;
    private ListView mSearchListView;
    /**
     * Holds the current search results; each search call clears and refills it.
     */
    private MemberListSearchAdapter mSearchAdapter;
    private EditText mEtSearch;
    private List<MemberBean> beans; //重新排序后的成员列表数据(除群主)
    private List<MemberBean> listSource; //原始成员列表数据
    private String organization_id; //机构id
    private TextView mTvSignTextView; //显示首字母的textview
    private MemberBean mOwnerBean; //群主信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        // Order matters: setViewData needs the views found here, and the listeners set afterwards
        // read mAdapter, which setViewData creates.
        initView();
        setViewData();
        setListener();
    }

    private void initView(){
        mViewMainLayout = findViewById(R.id.ll_layout);
        mViewSearchLayout = findViewById(R.id.ll_search_layout);
        mRefreshLayout = (PullRefreshLayout) findViewById(R.id.srl_refreshLayout);
        mRefreshLayout.setEnabled(false);
        mListView = (ListView) findViewById(R.id.list_view_friend);
        mSideBar = (SideBar) findViewById(R.id.side_bar);
        mTvDialog = (TextView) findViewById(bf.cloud.android.R.id.dialog);
        mSideBar.setTextView(mTvDialog);
        mSearchBar = findViewById(R.id.rl_search);
        mTvCancel = (TextView)findViewById(R.id.tv_clearText);
        mSearchListView = (ListView)findViewById(R.id.lv_search_list);
        mEtSearch = (EditText)findViewById(R.id.et_search);
        mSearchAdapter = new MemberListSearchAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
        mTvSignTextView = (TextView)findViewById(R.id.tv_sign);

    }

    private void setViewData(){

        Intent intent = getIntent();
        // Read as the organization id; when it is empty, jumpGroupCard does nothing, so tapping
        // members has no effect.
        organization_id = intent.getStringExtra("AKEY_IS_ORGANIZATION_GROUP");
        // The source list as received: search filters it directly, while the sorted list is built
        // from clones of it.
        listSource = intent.getParcelableArrayListExtra("AKEY_GROUP_MEMBER_LIST");

        // The owner must be known before getResetData runs, because getResetData drops the owner
        // from the sorted list.
        mOwnerBean  = getOwnerUserInfo(listSource);

        // The owner gets its own header row, labelled 群主 with the owner tag shown, instead of a
        // place in the lettered sections.
        if (mOwnerBean!=null){
            View view = LayoutInflater.from(this).inflate(R.layout.list_item_group_member_list,null);
            TextView textLatter = (TextView)view.findViewById(R.id.tv_latter);
            TextView tvNickName = (TextView)view.findViewById(R.id.tv_nick_name);
            TextView tvIsOwner = (TextView)view.findViewById(R.id.tv_is_owner);
            tvIsOwner.setVisibility(View.VISIBLE);
            textLatter.setText("群主");
            textLatter.setVisibility(View.VISIBLE);
            // Name rule shared with both adapters: with a remark, show nickname(remark); without
            // one, the card name if non-empty, else the nickname. Example: nickname abc with
            // remark xyz shows abc(xyz).
            String remark = FriendListTools.getRemark(mOwnerBean.easemob_user);
            String nameText = "";
            if (TextUtils.isEmpty(remark)){
                if (mOwnerBean.info !=null){
                    if (!TextUtils.isEmpty( mOwnerBean.info.name)){
                        nameText = mOwnerBean.info.name;
                    }
                    else {
                        nameText = mOwnerBean.nickname;
                    }
                }
                else {
                    nameText = mOwnerBean.nickname;
                }
            }
            else {
                nameText = mOwnerBean.nickname+"("+remark+")";
            }
            tvNickName.setText(nameText);
            ImageView mImageView = (ImageView)view.findViewById(R.id.iv_head_logo);
            if (!TextUtils.isEmpty(mOwnerBean.avatar)){
                Picasso.with(this).load(mOwnerBean.avatar).placeholder(R.mipmap.icon_default_head_logo).into(mImageView);
            }
            // Added before setAdapter, which older Android versions require for header views; it
            // shifts every member row down by one position.
            mListView.addHeaderView(view);

        }

        // When the source is null or empty this is an empty list and mLetter is not reassigned.
        beans = getResetData(listSource);


        mAdapter = new GroupMemberListAdapter(this,beans);
        mListView.setAdapter(mAdapter);

        // mLetter stays null until a getResetData call has had members, so the side bar is given
        // letters only once some exist.
        if (mLetter!=null){
            mSideBar.setLetter(mLetter);
        }
    }

    /**
     * Opens the tapped member's group card, but only in an organization group; a null member or an
     * empty organization_id does nothing.
     */
    private void jumpGroupCard(MemberBean memberBean){
        if (memberBean!=null){
            if (!TextUtils.isEmpty(organization_id)){
                GroupCardInfoBean cardInfoBean = memberBean.info;
            boolean isCurrentUser = false;
                // Flags whether the card belongs to the logged-in user by comparing easemob_user
                // ids.
                if(memberBean.easemob_user.equals(Global.user.easemob_user)){
                    isCurrentUser = true;
                }
                // Members without card info get a short 暂无名片信息 notice instead of a new screen.
                if (cardInfoBean==null){
                    ProgressHUD.show(this,"暂无名片信息");
                }
                else {
                    Intent intent = new Intent(this, GroupPersonalInfoActivity.class);
                    intent.putExtra("AKEY_GROUP_MEMBER_CARD_INFO",cardInfoBean);
                    intent.putExtra("AKEY_GROUP_MEMBER_IS_CURRENT_USER",isCurrentUser);
                    intent.putExtra("AKEY_GROUP_MEMBER_IS_FRIEND",memberBean.is_friend);
                    // The card screen also receives a ChatMsgBean built from the member's id,
                    // nickname and avatar.
                    ChatMsgBean msgBean = new ChatMsgBean(memberBean.easemob_user,memberBean.nickname,memberBean.avatar);
                    intent.putExtra("AKEY_FRIEND_LIST_OBJECT",msgBean);
                    startActivity(intent);
                }

            }
        }
    }

    private void setListener(){
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter matches the touched letter's char code against the uppercased first
                // char of each row's sortLetter; -1 means no row starts with it.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    //列表带有群主头部，需加上头部数量
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the header count are the owner header, since the owner is not in
                // beans.
                if (position < mListView.getHeaderViewsCount()){
                    jumpGroupCard(mOwnerBean);
                }
                else {
                    // Header rows come first, so subtract them to get the beans index.
                    MemberBean memberBean = beans.get(position - mListView.getHeaderViewsCount());
                    jumpGroupCard(memberBean);
                }
            }
        });

        mSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher, so search("") empties the previous
                // results before the search screen appears.
                Tool.openKeybord(mEtSearch, GroupMemberListActivity.this);
                mEtSearch.setText("");
                mEtSearch.requestFocusFromTouch();
                mViewMainLayout.setVisibility(View.GONE);
                mViewSearchLayout.setVisibility(View.VISIBLE);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving search keeps the typed text; it is cleared the next time search mode
                // opens.
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);

                Tool.closeKeybord(mEtSearch, GroupMemberListActivity.this);
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the search with the trimmed query, so a query of only spaces
                // counts as empty and clears the results.
                String text = s.toString().trim();
                search(text);
            }
        });

        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Results come from listSource, so the owner can be found here too, and positions
                // index the search adapter's items directly with no header offset.
                MemberBean memberBean = mSearchAdapter.getItems().get(position);
                jumpGroupCard(memberBean);
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);

                Tool.closeKeybord(mEtSearch, GroupMemberListActivity.this);
            }
        });

        //滚动显示
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The floating label shows the section of the top visible row; it is hidden when
                // there are no non-owner members, even if the owner header is shown.
                if (!mAdapter.getDatas().isEmpty()){
                if (firstVisibleItem < mListView.getHeaderViewsCount()){
                    mTvSignTextView.setText("群主");
                }
                else {
                    // Converts the list position to a beans index. Example: with the owner header,
                    // firstVisibleItem 5 maps to beans[4]; if that member's sortLetter is B and
                    // three members share it, the label reads B (3人).
                    int index = firstVisibleItem - mListView.getHeaderViewsCount();
                    if (index>=0){
                        MemberBean bean = mAdapter.getItem(index);
                        String s = "";
                        int count = mAdapter.getSectionCount(bean.sortLetter);
                        if (count==0){
                            s = bean.sortLetter;
                        }
                        else {
                            s = bean.sortLetter+" ("+count+"人)";
                        }
                        mTvSignTextView.setText(s);
                    }
                }
                mTvSignTextView.setVisibility(View.VISIBLE);
                }
                else {
                    mTvSignTextView.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * 重新排序后的数据(除去群主)
     */
    private List<MemberBean> getResetData(List<MemberBean> mBeans) {
        // The LinkedHashSet drops repeated letters but keeps first-seen order, so after sorting it
        // yields each letter once, in list order.
        Set<String> letterList = new LinkedHashSet<>();
        List<MemberBean> sorts = new ArrayList<MemberBean>();

        if (mBeans != null && !mBeans.isEmpty()) {
            for (MemberBean model : mBeans) {
                try {
                    // Works on a shallow clone so the sortLetter assigned here does not change the
                    // beans in listSource; a bean that fails to clone is left out.
                    MemberBean sort = model.clone();
                    String letter = PinyinSortUtil.isLetters(model.nickname);
                    sort.sortLetter = letter;
                    if (mOwnerBean!=null){
                        // Members are skipped by easemob_user, so every entry whose id equals the
                        // owner's is dropped, not only the owner bean itself.
                        if (!model.easemob_user.equals(mOwnerBean.easemob_user)){
                            sorts.add(sort);
                        }
                    }
                    else {
                        sorts.add(sort);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
            // Sorts by sortLetter only; members that share a letter keep their source order
            // because Collections.sort is stable.
            Collections.sort(sorts, new MemberBeanComparator());
            for (int i = 0; i < sorts.size(); i++) {
                letterList.add(sorts.get(i).sortLetter);
            }

            mLetter = letterList.toArray(new String[letterList.size()]);
        }

        return sorts;
    }

    /**
     * 按拼音排序比较器
     *
     */
    private class MemberBeanComparator implements Comparator<MemberBean> {
        /**
         * Orders by sortLetter with # first, @ last and plain string order in between. Example:
         * letters B, @, #, A sort to #, A, B, @.
         */
        public int compare(MemberBean lhs, MemberBean rhs) {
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
     * 获取群主信息
     *
     * @param beans         群成员列表
     */

    private MemberBean getOwnerUserInfo(List<MemberBean> beans) {

        MemberBean ownerBean = null;

        if (beans!=null && !beans.isEmpty()){
            for (MemberBean tempBean : beans) {
                // Only is_owner == 1 marks the owner; the first such member wins, and null is
                // returned when there is none.
                if (tempBean.is_owner ==1) {
                    ownerBean = tempBean;
                    break;
                }
            }
        }

        return ownerBean;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops, for example when a card screen opens
        // from a search result.
        Tool.closeKeybord(mEtSearch,this);
    }

    private void search(String text){
        List<MemberBean> temps = new ArrayList<>();
        String reg = "[a-zA-Z]+";
        // isLetter is true only for a query made entirely of ASCII letters; it enables the
        // case-insensitive match below.
        boolean isLetter = text.matches(reg);
        List<MemberBean> memberBeans = listSource;

        if (!TextUtils.isEmpty(text) && !memberBeans.isEmpty()){
            for (MemberBean listBean :memberBeans){
                if (listBean!=null) {
                    boolean boo1name = false;
                    {
                        String name = null;
                    // The case-insensitive match applies only when the nickname is also all ASCII
                    // letters. Example: query ab matches nickname Abc here, but nickname 张Ab fails
                    // both checks, because the second check is case-sensitive.
                    if (isLetter){
                        if (listBean.nickname!=null && listBean.nickname.matches(reg)){
                            name = listBean.nickname.toLowerCase();
                        }

                        String searchText = text.toLowerCase();

                        if (!TextUtils.isEmpty(name) && name.contains(searchText)){
                            boo1name = true;
                        }
                    }
                    }

                    boolean boo2name = false;
                    // Case-sensitive substring check, which is the only match for queries or
                    // nicknames with Chinese or mixed characters.
                    if (!TextUtils.isEmpty(listBean.nickname) && listBean.nickname.contains(text)){
                        boo2name = true;
                    }

                    if (boo1name || boo2name){
                        temps.add(listBean);
                    }
                }
            }
        }
        // Results keep listSource order; an empty query leaves the result list empty.
        mSearchAdapter.clearItem();
        mSearchAdapter.addAllItems(temps);
    }
}
