/*
 * Screen that lists clinical-research contacts grouped by organization, in one of two modes chosen
 * by an intent flag: the user's own list, or a list of contacts someone shared, which can be
 * cloned into the user's list. In normal mode the presenter loads the list, which feeds the
 * grouped adapter and a flattened copy used by the in-page search. A header toggle switches the
 * adapter into share mode, where taps select rows and the share dialog sends the selected ids to a
 * chat screen. After a clone, contacts can also be written to the phone's address book on a
 * background task. Each child screen is started with request code 0x1105, and a RESULT_OK from any
 * of them reloads the list.
 */
package com.zensavik.module.researchContact.contactList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.friend.latelychat.LatelyChatActivity;
import com.zensavik.module.home.progress.progressShareList.ProgressShareBean;
import com.zensavik.module.researchContact.ResearchContactPresenter;
import com.zensavik.module.researchContact.ResearchContactResponseHandler;
import com.zensavik.module.researchContact.contactAdd.ContactAddActivity;
import com.zensavik.module.researchContact.contactEdit.ContactShowActivity;
import com.zensavik.module.researchContact.utils.ContactBean;
import com.zensavik.module.researchContact.utils.EmailBean;
import com.zensavik.module.researchContact.utils.PhoneBean;
import com.zensavik.module.researchContact.utils.PhoneContactUtils;
import com.zensavik.module.researchContact.view.ContactNameEditDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;
import com.zensavik.view.CommonPromptDialog;
import com.zensavik.view.HeadView;
import com.zensavik.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述:临床研究通讯录列表页面
 */
public class ResearchContactActivity extends BaseSwipeBackActivity {
    /**
     * Grouped list adapter; its rows are either organization headers (dataType 0) or single
     * contacts (dataType 1).
     */
    private ResearchContactAdapter mAdapter;
    private SwipeMenuListView mListView;
    private ResearchContactPresenter mPresenter;
    private HeadView mHeadView;
    private View mContentLayout, mProgressBar, mEmptyView, mAddContactView;
    private ShareDialog mShareDialog;
    /**
     * isShare mirrors the adapter's selection mode and is flipped by the header button, the share
     * dialog and its cancel button; isRequest is true while a clone request is in flight so
     * repeated taps do nothing.
     */
    private boolean isShare = false, isRequest = false;
    /**
     * Ids of the shared contacts, replaced in initView by the intent extra, which is null when the
     * extra is absent.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * Equals "AKEY_RESEARCH_CONTACT_SHARE" only when the screen opens to view a shared list; that
     * value switches both loading and the bottom button to the clone path.
     */
    private String shareFlag;
    private View mSearchRelativeLayout, mViewSearchLayout, mViewMainLayout;
    private TextView mTvCancel, mTvSearch, mTvButtonText;
    private ListView mSearchListView;
    private ClearEditText mEtSearch;
    private ResearchContactSearchAdapter mSearchAdapter;
    /**
     * Flat list of every contact from all groups, the only data the search screen filters;
     * refilled by getSearchData and emptied when a load returns no data.
     */
    private List<ResearchContactBean> mSearchContactBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_contact);

        mPresenter = new ResearchContactPresenter(this);
        mShareDialog = new ShareDialog(this);
        initView();
        // initView must run first, because it reads shareFlag from the intent; before that the
        // field is null and the normal list would always load.
        if ("AKEY_RESEARCH_CONTACT_SHARE".equals(shareFlag)) {
            requestShare();
        } else {
            request();
        }
        setListener();
    }

    private void initView() {
        mViewMainLayout = findViewById(R.id.ll_main_layout);
        mViewSearchLayout = findViewById(R.id.ll_search_layout);
        mTvCancel = (TextView) findViewById(R.id.tv_clearText);
        mSearchListView = (ListView) findViewById(R.id.lv_search_list);
        mEtSearch = (ClearEditText) findViewById(R.id.et_search);
        mSearchAdapter = new ResearchContactSearchAdapter(this);
        mSearchListView.setAdapter(mSearchAdapter);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        // Hint shown in the search box, naming the fields the search matches: phone number, name
        // and hospital.
        mTvSearch.setText("手机号/姓名/医院");
        mTvButtonText = (TextView) findViewById(R.id.tv_button_text);
        mHeadView = (HeadView) findViewById(R.id.hv_head);
        mEmptyView = findViewById(R.id.rl_empty_view);
        mProgressBar = findViewById(R.id.progress_bar);
        mListView = (SwipeMenuListView) findViewById(R.id.elv_list);
        mContentLayout = findViewById(R.id.ll_content);
        mAddContactView = findViewById(R.id.rl_add_contact);
        mSearchRelativeLayout = findViewById(R.id.rl_search);
        mAdapter = new ResearchContactAdapter(this);
        mListView.setAdapter(mAdapter);

        // The extras are read after the adapters are created but before the share-mode layout
        // changes below, which depend on shareFlag.
        Intent intent = getIntent();
        strings = intent.getStringArrayListExtra("AKEY_RESEARCH_CONTACT_ID_LIST");
        shareFlag = intent.getStringExtra("AKEY_RESEARCH_CONTACT_SHARE");

        mShareDialog.setMyFriendVisibility(View.VISIBLE);
        // In shared-list mode the header share button and the search bar are hidden and the bottom
        // button offers to add the shared contacts.
        if ("AKEY_RESEARCH_CONTACT_SHARE".equals(shareFlag)) {
            mTvButtonText.setText("添加到我的临床研究通讯录");
            mHeadView.setRightVisibility(false);
            mSearchRelativeLayout.setVisibility(View.GONE);
        }

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only rows whose view type is 0 receive the swipe menu; other view types get an
                // empty menu and cannot be swiped open.
                switch (menu.getViewType()) {
                    case 0:
                        //创建菜单
                        createMenu(menu);
                        break;
                }
            }

            // Builds the single swipe item, an orange 60dp "编辑" (edit) button; its index 0 is what
            // the menu click listener checks to open the rename dialog.
            private void createMenu(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                //背景色
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FFA830")));
                //宽度
                deleteItem.setWidth(Tool.dip2px(ResearchContactActivity.this, 60));
                //标题
                deleteItem.setTitle("编辑");
                deleteItem.setTitleSize(14);
                //标题颜色
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView.setMenuCreator(creator);
    }

    private void requestShare() {
        // Loads only the contacts whose ids came in the intent; unlike request, this never shows
        // the empty view, and on an error code only a message is shown while the progress bar
        // stays visible.
        mPresenter.getResearchContactShareList(strings, new ResearchContactResponseHandler() {
            @Override
            public void onGetResearchContactShareListSuccess(List<ResearchContactListBean> listBeans, IMessage msg) {
                super.onGetResearchContactShareListSuccess(listBeans, msg);
                // A nonzero code means the server rejected the request; msg.message is shown and
                // the current list is left as it was.
                if (msg.code != 0) {
                    ProgressHUD.show(ResearchContactActivity.this, msg.message);
                } else {
                    mAdapter.clearItem();
                    mAdapter.addAllItems(listBeans);
                    mContentLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void request() {
        // Loads the user's own list; it is called again after a rename and after any child screen
        // returns RESULT_OK, so the adapter is cleared before each refill.
        mPresenter.getResearchContactList(new ResearchContactResponseHandler() {
            @Override
            public void onGetResearchContactListSuccess(List<ResearchContactListBean> listBeans, IMessage msg) {
                super.onGetResearchContactListSuccess(listBeans, msg);
                if (msg.code != 0) {
                    ProgressHUD.show(ResearchContactActivity.this, msg.message);
                } else {
                    // A null or empty result shows the empty view and also clears the search data,
                    // so later searches find nothing instead of stale contacts.
                    if (null != listBeans && !listBeans.isEmpty()) {
                        mEmptyView.setVisibility(View.GONE);
                        mAdapter.clearItem();
                        mAdapter.addAllItems(listBeans);

                        // The search copy is rebuilt from the same result so the search screen
                        // matches the list just shown.
                        getSearchData(listBeans);
                    } else {
                        mAdapter.clearItem();
                        mSearchContactBeans.clear();
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    mContentLayout.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Flattens the contacts of every group, taken from its header row, into one list for the search
     * screen. It is rebuilt on each successful load that has data.
     */
    private void getSearchData(List<ResearchContactListBean> listBeans) {
        mSearchContactBeans.clear();
        for (ResearchContactListBean listBean : listBeans) {
            // Header rows (dataType 0) carry their group's contacts in list; contact rows are
            // skipped so no contact is added twice.
            if (listBean.dataType == 0 && listBean.list != null && !listBean.list.isEmpty()) {
                mSearchContactBeans.addAll(listBean.list);
            }
        }
    }

    /**
     * 共享按钮
     */
    private void shareStyle() {
        // Flips share mode on each press: entering it shows the share dialog and marks the adapter
        // for selection, and leaving it dismisses the dialog.
        isShare = !isShare;
        mAdapter.setIsShare(isShare);
        if (isShare)
            mShareDialog.showDialog();
        else
            mShareDialog.dismiss();
    }

    /**
     * 添加联系人
     *
     * @param organization 单位名称
     */
    private void addContact(String organization) {
        Intent intent = new Intent(this, ContactAddActivity.class);
        intent.putExtra("AKEY_RESEARCH_CONTACT_ORGANIZATION", organization);
        // Request code 0x1105 is shared with the detail screens, so onActivityResult reloads the
        // list after any of them finishes with RESULT_OK.
        startActivityForResult(intent, 0x1105);
    }

    /**
     * 分享给我的好友
     */
    private void shareMyFriend() {
        Intent intent = new Intent(this, LatelyChatActivity.class);
        Bundle bundle = new Bundle();
        List<String> ids = new ArrayList<>();

        // Collects ids only from contact rows selected in share mode; header rows have no
        // contactBean, and the id list is empty if nothing was selected.
        List<ResearchContactListBean> listBeans = mAdapter.getItems();
        for (ResearchContactListBean bean : listBeans) {
            if (bean.contactBean != null && bean.contactBean.isSelect) {
                ids.add(String.valueOf(bean.contactBean.research_contact_id));
            }
        }
        ProgressShareBean shareBean = new ProgressShareBean();
        // The ids go in the project_organization_id field, and type "research_contact_id" marks
        // what kind of ids they are.
        shareBean.project_organization_id = ids;
        shareBean.type = "research_contact_id";
        bundle.putSerializable("AKEY_ORGANIZATION_LIST", shareBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 添加到我的临床研究通讯录
     */
    private void doCloneContact() {
        // Stops with a message when the shared id list is empty; a null list passes this check and
        // reaches the loop below.
        if (strings != null && strings.isEmpty()) {
            ProgressHUD.show(this, "没有分享的研究通讯录数据");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Each id becomes an indexed form key; for strings ["7","9"] the map holds
        // research_contact_id[0]=7 and research_contact_id[1]=9.
        for (int i = 0; i < strings.size(); i++) {
            map.put("research_contact_id[" + i + "]", strings.get(i));
        }
        // The guard sits after the map is built, and isRequest is set only once the request
        // starts, so a second tap while the first is in flight returns here without sending again.
        if (isRequest) return;
        mPresenter.onResearchContactClone(map, new ResearchContactResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                isRequest = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isRequest = false;
            }

            @Override
            public void onGetResearchContactCloneSuccess(String result, IMessage msg) {
                super.onGetResearchContactCloneSuccess(result, msg);
                // On success the user is asked whether to also save the contacts to the phone's
                // address book.
                if (msg.code != 0) ProgressHUD.show(ResearchContactActivity.this, msg.message);
                else showDialog();
            }
        });
    }

    /**
     * 添加完成后弹出框
     */
    private void showDialog() {
        // Choosing "否" (no) only closes the dialog; "是" (yes) copies the shown contacts into the
        // phone's address book.
        CommonPromptDialog.builder(this, "添加成功！", "是否同步添加到手机通讯录？")
                .setNegativeListener("否", new CommonPromptDialog.OnNegativeListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                    }
                }).setPositiveListener("是", new CommonPromptDialog.OnPositiveListener() {
            @Override
            public void onClick(CommonPromptDialog dialog) {
                addLocalContact();
            }
        }).show();
    }

    /**
     * Address-book entries built by addLocalContact and read by MyTask on its background thread;
     * each run replaces the list with a new one.
     */
    private List<ContactBean> list;

    /**
     * Converts every contact shown in the adapter into a phone-contact model: name, one email
     * entry built from bean.email, and the phone numbers that strToPhoneList splits out of the
     * contact string.
     */
    private void addLocalContact() {
        list = new ArrayList<>();
        List<ResearchContactListBean> beanList = mAdapter.getItems();

        // Only rows with a non-null, non-empty list contribute contacts.
        for (ResearchContactListBean listBean : beanList) {
            List<ResearchContactBean> tempList = listBean.list;
            if (tempList != null && !tempList.isEmpty()) {
                for (int i = 0; i < tempList.size(); i++) {
                    ResearchContactBean bean = tempList.get(i);
                    ContactBean model = new ContactBean();
                    model.setName(bean.name);
                    List<EmailBean> emailBeans = new ArrayList<>();
                    emailBeans.add(new EmailBean(bean.email));
                    model.setEmails(emailBeans);

                    List<PhoneBean> phoneBeans = new ArrayList<>();
                    phoneBeans.addAll(PhoneContactUtils.strToPhoneList(bean.contact));
                    model.setPhones(phoneBeans);
                    list.add(model);
                }
            }
        }
        // The address-book writes run off the main thread; list must be fully built before execute
        // is called.
        new MyTask().execute();
    }

    /**
     * For each contact it looks up an existing address-book raw id by name: with none, it adds a
     * new contact with id -1; with one, it merges into that contact.
     */
    private class MyTask extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            for (int i = 0; i < list.size(); i++) {
                String contact_id = PhoneContactUtils.getRawId(ResearchContactActivity.this, list.get(i).getName());
                if (TextUtils.isEmpty(contact_id)) {
                    PhoneContactUtils.addContacts(ResearchContactActivity.this, list.get(i), -1);
                } else {
                    // When the existing contact already has numbers, only the new numbers that
                    // don't match one exactly are kept; for existing [111] and new [111, 222],
                    // only 222 is added. With no existing numbers all new ones are kept.
                    List<PhoneBean> phoneBeans = PhoneContactUtils.getContactPhoneList(ResearchContactActivity.this, contact_id);
                    if (!phoneBeans.isEmpty()) {
                        List<PhoneBean> tempList = new ArrayList<>();
                        for (PhoneBean bean : list.get(i).getPhones()) {
                            boolean isAdd = true;
                            for (int k = 0; k < phoneBeans.size(); k++) {
                                if (bean.getNumber().equals(phoneBeans.get(k).getNumber())) {
                                    isAdd = false;
                                    break;
                                }
                            }
                            if (isAdd) tempList.add(bean);
                        }
                        list.get(i).setPhones(tempList);
                    }
                    // The raw id string from getRawId is parsed to an int here; only a non-empty
                    // id reaches this branch.
                    PhoneContactUtils.addContacts(ResearchContactActivity.this, list.get(i), Integer.parseInt(contact_id));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // mListView is set in initView and never cleared, so this check passes once the layout
            // has been built.
            if (mListView != null) {
                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "成功保存到本地通讯录")
                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {
                                finish();
                            }
                        });
                // The dialog cannot be dismissed with back, so the only way out is the OK button,
                // which closes this screen.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * 根据输入的条件,筛选联系人
     *
     * @param text 条件
     */
    private void search(String text) {
        // Matching is case-sensitive substring on name, organization and contact, plus a
        // case-insensitive pass used only when the query is all ASCII letters.
        List<ResearchContactBean> temps = new ArrayList<>();
        String reg = "[a-zA-Z]+";
        boolean isLetter = text.matches(reg);
        // An empty query, or no loaded contacts, skips the loop, so the results below are cleared
        // and filled with an empty list.
        if (!TextUtils.isEmpty(text) && !mSearchContactBeans.isEmpty()) {
            for (ResearchContactBean listBean : mSearchContactBeans) {
                if (listBean != null) {
                    String name = null;
                    String organization = null;
                    boolean boo1name = false;
                    boolean boo1organization = false;
                    if (isLetter) {
                        // The lower-case comparison is tried only on names and organizations that
                        // are themselves all letters; for query "ab", name "ABC" matches, but "ABC
                        // Hospital" does not, because the space fails the pattern.
                        if (listBean.name != null && listBean.name.matches(reg)) name = listBean.name.toLowerCase();
                        if (listBean.organization != null && listBean.organization.matches(reg))
                            organization = listBean.organization.toLowerCase();

                        String searchText = text.toLowerCase();
                        if (!TextUtils.isEmpty(name) && name.contains(searchText)) boo1name = true;

                        if (!TextUtils.isEmpty(organization) && organization.contains(searchText)) boo1organization = true;
                    }

                    boolean boolname = !TextUtils.isEmpty(listBean.name) && listBean.name.contains(text);
                    boolean boo1organization1 = !TextUtils.isEmpty(listBean.organization) && listBean.organization.contains(text);
                    boolean contact = !TextUtils.isEmpty(listBean.contact) && listBean.contact.contains(text);
                    // A contact is added once no matter how many fields match, since this check
                    // runs once per contact.
                    if (boolname || boo1name || contact || boo1organization1 || boo1organization) {
                        temps.add(listBean);
                    }
                }
            }
        }
        mSearchAdapter.clearItem();
        mSearchAdapter.addAllItem(temps);
    }

    private void showEditNameDialog(final int position) {
        // position is the swiped header row; its organization prefills the rename dialog.
        String organization = mAdapter.getItems().get(position).organization;
        int research_contact_id = -1;

        // The id sent with the rename is the one from the contact row right after the header; if
        // the header is the last row, -1 is sent.
        if (position < mAdapter.getItems().size() - 1)
            research_contact_id = mAdapter.getItem(position + 1).contactBean.research_contact_id;
        // Copied into a final local so the click listener below can use it.
        final int id = research_contact_id;
        final ContactNameEditDialog dialog = new ContactNameEditDialog(mContext);
        dialog.setEditText(organization);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEditContactName(id, dialog.getEditText());
            }
        });
        dialog.show();
    }

    /**
     * Sends the new organization name for the given contact id and reloads the whole list on
     * success, so new group headers come from the server.
     */
    private void doEditContactName(int research_contact_id, final String organization) {
        mPresenter.onResearchContactEdit(research_contact_id, organization, new ResearchContactResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onResearchContactEditSuccess(String result, IMessage msg) {
                super.onResearchContactEditSuccess(result, msg);
                if (msg.code != 0) ProgressHUD.show(ResearchContactActivity.this, msg.message);
                else request();
            }
        });
    }

    private void setListener() {
        mHeadView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareStyle();
            }
        });

        mShareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(ShareDialog.ShareType type) {
                // After MY_FRIEND_SHARE shares, it falls through into default, which leaves share
                // mode; with no items it breaks first and stays in share mode.
                switch (type) {
                    case MY_FRIEND_SHARE:
                        if (mAdapter.getItems().isEmpty()) {
                            ToastUtils.show(ResearchContactActivity.this, "暂无联系人");
                            break;
                        }
                        shareMyFriend();
                    default:
                        // Every other share type only resets selection via config(false) and flips
                        // isShare back, keeping the flag and the adapter in step.
                        mAdapter.config(false);
                        isShare = !isShare;
                        mAdapter.setIsShare(isShare);
                        break;
                }
            }
        });

        // Cancelling the dialog leaves share mode the same way as a finished share, so the next
        // header press enters it again.
        mShareDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.config(false);
                isShare = !isShare;
                mAdapter.setIsShare(isShare);
            }
        });

        findViewById(R.id.btn_add_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addContact(null);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResearchContactListBean bean = mAdapter.getItem(position);
                if (bean != null) {
                    // Header rows: in share mode a tap flips the group's check state, and
                    // otherwise it opens the add screen with the organization prefilled.
                    if (bean.dataType == 0) {
                        if (mAdapter.isShare()) {
                            boolean bool = mAdapter.getItem(position).isSelect;
                            mAdapter.setGroupCheckStatus(position, !bool);
                        } else addContact(bean.organization);
                    }
                    // Contact rows: in share mode a tap flips that contact's selection, and
                    // otherwise it opens the contact's detail screen.
                    if (bean.dataType == 1) {
                        if (mAdapter.isShare()) {
                            boolean bool = mAdapter.getItem(position).contactBean.isSelect;
                            mAdapter.setChildCheckStatus(position, !bool);
                        } else {
                            Intent intent = new Intent(ResearchContactActivity.this, ContactShowActivity.class);
                            intent.putExtra("AKEY_RESEARCH_CONTACT_OBJECT", bean.contactBean);
                            startActivityForResult(intent, 0x1105);
                        }
                    }
                }
            }
        });

        mAddContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button clones the shared contacts in shared-list mode, and otherwise
                // opens a blank add form.
                if ("AKEY_RESEARCH_CONTACT_SHARE".equals(shareFlag))
                    doCloneContact();
                else addContact(null);
            }
        });

        //搜索
        mSearchRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search clears the previous query and results before swapping the main
                // layout for the search layout.
                Tool.openKeybord(mEtSearch, ResearchContactActivity.this);
                mEtSearch.setText("");
                mEtSearch.requestFocusFromTouch();
                mSearchAdapter.clearItem();
                mSearchAdapter.notifyDataSetChanged();
                mViewMainLayout.setVisibility(View.GONE);
                mViewSearchLayout.setVisibility(View.VISIBLE);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, ResearchContactActivity.this);
            }
        });

        // Each text change reruns the search on the trimmed text, so a blank or whitespace-only
        // query clears the results.
        mEtSearch.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                search(text);
            }
        });

        // Picking a result opens its detail screen with request code 0x1105 and returns the page
        // to the main list, so a RESULT_OK from the detail screen reloads it.
        mSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResearchContactBean bean = mSearchAdapter.getItem(position);
                Intent intent = new Intent(ResearchContactActivity.this, ContactShowActivity.class);
                intent.putExtra("AKEY_RESEARCH_CONTACT_OBJECT", bean);
                startActivityForResult(intent, 0x1105);
                mViewSearchLayout.setVisibility(View.GONE);
                mViewMainLayout.setVisibility(View.VISIBLE);
                Tool.closeKeybord(mEtSearch, ResearchContactActivity.this);
            }
        });

        mEtSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                mSearchAdapter.clearItem();
                mSearchAdapter.notifyDataSetChanged();
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only swipe item, the edit button created in createMenu.
                if (index == 0) {
                    showEditNameDialog(position);
                }
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests are cancelled whenever the screen stops, so a load started earlier may
        // never reach its handler; request is called again only after a rename or a RESULT_OK.
        mPresenter.cancelRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here uses 0x1105, so a RESULT_OK from any of them reloads the list
        // from the server.
        if (RESULT_OK == resultCode && 0x1105 == requestCode)
            request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share dialog is dismissed and dropped so it does not outlive this screen.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
            mShareDialog = null;
        }
    }
}
