/*
 * Two-pane screen of forum categories. The left ListView, a third of the screen wide, lists the
 * categories, and the right LinearLayout holds the forums of the selected one. onCreate fetches
 * all categories once through ForumListPresenter, fills the adapter and shows the first category.
 * Tapping a category moves the adapter's highlight index and rebuilds the right pane with
 * setForumList. Each forum row's join and quit buttons call CommonForumPresenter, swap which
 * button is visible and post a JoinQuitForumEvent on EventBus. onStop cancels the list presenter's
 * pending request.
 */
package com.zensavik.module.forum.forumList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CircleTransformation;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.common.CommonForumPresenter;
import com.zensavik.module.forum.common.ForumBean;
import com.zensavik.module.forum.common.ForumListBean;
import com.zensavik.module.forum.common.JoinQuitForumEvent;
import com.zensavik.module.forum.forumDetail.ForumDetailActivityBak;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ForumListActivity extends BaseSwipeBackActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private ForumListViewAdapter mListAdapter;
    private ForumListPresenter mPresenter;
    private Boolean mLoading = false;
    private LinearLayout mForumLayout;
    private CommonForumPresenter mCommonForumPresenter;

    /**
     * Categories from the last successful response, indexed in onItemClick with the same positions
     * as the adapter rows.
     */
    private ArrayList<ForumListBean> mForumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_list);
        ((TextView) findViewById(R.id.title_bar_title)).setText("所有圈子");
        mPresenter = new ForumListPresenter(this);
        mCommonForumPresenter = new CommonForumPresenter(this);
        mListView = (ListView) findViewById(R.id.list_view_forum_list);
        mListView.setOnItemClickListener(this);
        // Narrows the category list to a third of the screen width, for example 1080 px gives 360
        // px.
        mListView.getLayoutParams().width = (Tool.getScreenWidth(this) * 1 / 3);
        mListAdapter = new ForumListViewAdapter(this);
        mListView.setAdapter(mListAdapter);
        mForumLayout = (LinearLayout) findViewById(R.id.forum_list);

        getList();
    }

    public void getList() {
        mPresenter.getList(new CommonResponseHandler() {
            @Override
            public void onStart() {
                mLoading = true;

            }

            @Override
            public void onForumListSuccess(ArrayList<ForumListBean> items, IMessage message) {
                // Code 0 is success. Any other code shows the server's message and leaves both
                // panes empty.
                switch (message.code) {
                    case 0:
                        mForumList = items;
                        mListAdapter.addItems(items);
                        if (!items.isEmpty()) {
                            // Shows the first category, which matches the adapter's default
                            // highlight index of 0.
                            setForumList(items.get(0));
                        }
                        break;
                    default:
                        ProgressHUD.show(ForumListActivity.this, message.message);
                        break;
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                mLoading = false;
            }
        });
    }

    /**
     * Clears the right pane and inflates one row per forum of the given category. A row tap opens
     * ForumDetailActivityBak with the forum_id, and its buttons call joinForum or quitForum with
     * that row's own buttons. An is_add of 0 shows only the join button; any other value shows
     * only the quit button.
     */
    public void setForumList(ForumListBean forumListBean) {
        mForumLayout.removeAllViews();
        for(int i = 0; i < forumListBean.list.size(); i ++) {
            final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fragment_forum_all_item, null);
            ImageView img = (ImageView)layout.findViewById(R.id.forum_img);
            TextView title = (TextView)layout.findViewById(bf.cloud.android.R.id.title);
            TextView summary = (TextView)layout.findViewById(R.id.summary);
            final Button addButton = (Button)layout.findViewById(R.id.add);
            final Button quitButton = (Button)layout.findViewById(R.id.quit);
            final ForumBean forumBean = forumListBean.list.get(i);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ForumListActivity.this, ForumDetailActivityBak.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("forum_id", forumBean.forum_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    joinForum(forumBean, addButton, quitButton);
                }
            });

            quitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitForum(forumBean, addButton, quitButton);
                }
            });

            if(forumBean.is_add == 0) {
                addButton.setVisibility(View.VISIBLE);
                quitButton.setVisibility(View.GONE);
            } else {
                addButton.setVisibility(View.GONE);
                quitButton.setVisibility(View.VISIBLE);
            }

            // Requests a 150x150 crop of the forum image through Tool, then Picasso draws it with
            // a circle transformation.
            String imgUrl = Tool.cropImageUrl(150, 150, forumBean.img_url);
            Picasso.with(this).load(imgUrl).transform(new CircleTransformation()).into(img);
            title.setText(forumBean.title);
            summary.setText(forumBean.summary);
            mForumLayout.addView(layout, i);
        }
    }

    /**
     * Shows a loading dialog on start and hides it on success or failure. On code 0 only the
     * buttons passed in are swapped, a JOIN event is posted to EventBus subscribers, and a toast
     * names the joined forum. Other codes show the server's message.
     */
    public void joinForum(final ForumBean forumBean, final Button addButton, final Button quitButton) {
        mCommonForumPresenter.joinForum(forumBean.forum_id, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumListActivity.this);
            }

            @Override
            public void onSuccess(IMessage message) {
                LoadingDialog.hidden();
                switch (message.code) {
                    case 0:
                        addButton.setVisibility(View.GONE);
                        quitButton.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.JOIN));
                        ProgressHUD.show(ForumListActivity.this, "成功加入" + forumBean.title);
                        break;

                    default:
                        ProgressHUD.show(ForumListActivity.this, message.message);
                        break;
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Mirror of joinForum. On code 0 the join button returns, the quit button hides, a QUIT event
     * is posted and a toast names the forum.
     */
    public void quitForum(final ForumBean forumBean, final Button addButton, final Button quitButton) {
        mCommonForumPresenter.quitForum(forumBean.forum_id, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(ForumListActivity.this);
            }

            @Override
            public void onSuccess(IMessage message) {
                LoadingDialog.hidden();
                switch (message.code) {
                    case 0:
                        addButton.setVisibility(View.VISIBLE);
                        quitButton.setVisibility(View.GONE);
                        EventBus.getDefault().post(new JoinQuitForumEvent(JoinQuitForumEvent.QUIT));
                        ProgressHUD.show(ForumListActivity.this, "成功退出" + forumBean.title);
                        break;

                    default:
                        ProgressHUD.show(ForumListActivity.this, message.message);
                        break;
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * No header is added to this list, so the subtraction is 0. A tap on the highlighted row is
     * ignored. Otherwise, tapping row 2 while row 0 is highlighted moves the highlight to 2,
     * redraws the list and rebuilds the right pane from mForumList.get(2).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position = position - mListView.getHeaderViewsCount();
        if(position != mListAdapter.mListViewClickIndex) {
            mListAdapter.mListViewClickIndex = position;
            mListAdapter.notifyDataSetChanged();
            ForumListBean bean = mForumList.get(position);
            setForumList(bean);
        }
    }

    /**
     * Only the category-list presenter is cancelled here; join and quit requests go through
     * mCommonForumPresenter.
     */
    @Override
    public void onStop() {
        super.onStop();
        mPresenter.cancelRequest();
    }

    /**
     * Closes the activity; the view argument is not used.
     */
    public void clickFinish(View v) {
        super.finish();
    }
}
