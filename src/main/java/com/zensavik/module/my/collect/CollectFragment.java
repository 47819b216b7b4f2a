/*
 * Shows one category of the user's saved items in a pull-to-refresh list, chosen by the type
 * string given to newInstance. onActivityCreated builds the adapter for that type. The first load
 * runs from onActivityCreated or from setUserVisibleHint, whichever sees the fragment visible
 * first, and mFristLoad keeps it to one. onRefresh calls getList, whose presenter callback fills
 * the type's adapter or shows the empty view. A tap opens the item's detail screen, and a long
 * press asks for confirmation and then calls collectCancel, which asks the common presenter to
 * drop the item and removes it from the adapter on success.
 */
package com.zensavik.module.my.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.articleList.ArticleListViewAdapter;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.forum.forumDetail.question.QuestionBean;
import com.zensavik.module.forum.forumDetail.question.QuestionDetailActivity;
import com.zensavik.module.tool.CDE.CdeDetailActivity;
import com.zensavik.module.tool.activityDetail.ActivityDetailActivity;
import com.zensavik.module.tool.activityList.ActivityBean;
import com.zensavik.module.tool.activityList.ActivityListViewAdapter;
import com.zensavik.module.tool.law.LawBean;
import com.zensavik.module.tool.law.LawListViewAdapter;
import com.zensavik.module.tool.lawDetail.LawDetailActivity;
import com.zensavik.module.tool.organization.OrganizationListAdapter;
import com.zensavik.module.tool.organization.OrganizationListBean;
import com.zensavik.module.tool.organizationDetail.OrganizationDetailActivity;
import com.zensavik.module.tool.search.SearchBean;
import com.zensavik.module.tool.search.SearchListViewAdapter;
import com.zensavik.module.tool.subjectDetail.SubjectDetailActivity;
import com.zensavik.module.tool.train.TrainBean;
import com.zensavik.module.tool.train.TrainListViewAdapter;
import com.zensavik.module.tool.trainDetail.TrainDetailActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.view.refresh.PullRefreshLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

/**
 * Serves as the refresh listener for its PullRefreshLayout and as both click listeners for its
 * ListView, so all user input on the list comes back through the overridden callbacks below.
 */
public class CollectFragment extends Fragment implements PullRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Both are set from getActivity in onCreateView; presenters, adapters, dialogs and intents
     * below are built from mContext.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * mPresenter loads the saved list and mCommonPresenter sends cancel requests; a non-null
     * mPresenter also tells setUserVisibleHint that onCreateView has run.
     */
    private CollectPresenter mPresenter;
    private CommonPresenter mCommonPresenter;

    private PullRefreshLayout mSwipeLayout;
    private ListView mListView;
    private RelativeLayout mEmptyView;

    /**
     * Only the adapter matching mType is created in onActivityCreated and the others stay null, so
     * each access below sits behind the same mType test that created it.
     */
    private ArticleListViewAdapter mArticleListAdapter;
    private OrganizationListAdapter mOrganizationListAdapter;
    private LawListViewAdapter mLawListAdapter;
    private TrainListViewAdapter mTrainListAdapter;
    private ActivityListViewAdapter mActivityAdapter;
    private SearchListViewAdapter mSearchListViewAdapter;
    private MyQuestionAdapter myQuestionAdapter;
    /**
     * Category key such as article, law or subject; collectCancel swaps subject for subject_chictr
     * or subject_cde while its request is outstanding.
     */
    private String mType;

    /**
     * True from the list request's onStart until its onFinish, so onRefresh ignores pulls that
     * arrive while a load is running.
     */
    private boolean mLoading = false;
    /**
     * Stays true until the first load has been triggered, so onActivityCreated and
     * setUserVisibleHint together start it only once.
     */
    private Boolean mFristLoad = true;

    /**
     * Stores the category in the arguments bundle, which Android keeps across fragment recreation;
     * onCreateView reads it back under the same key.
     */
    public static CollectFragment newInstance(String type) {

        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //取参数
        mType = getArguments().getString("type");

        mContext = getActivity();
        mActivity = getActivity();

        // Both presenters are created here, before any view exists, so setUserVisibleHint can
        // treat a non-null mPresenter as proof that this point was reached.
        mPresenter = new CollectPresenter(mContext);
        mCommonPresenter = new CommonPresenter(mContext);

        // Inflated without attaching to the container, as onCreateView requires; the fragment
        // manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeLayout = (PullRefreshLayout) view.findViewById(R.id.swipe_refresh);

        // Pulls on this layout call onRefresh, the same entry point the first load uses.
        mSwipeLayout.setOnRefreshListener(this);

        mEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);

        // Picks the empty-view message for the category; a type matching none of the branches
        // leaves the text empty.
        String tip = "";

        if (mType.equals("article")) {
            tip = "您还没有收藏资讯哦~";
        } else if (mType.equals("recruit")) {
            tip = "您还没有收藏招募哦~";
        } else if (mType.equals("job")) {
            tip = "您还没有收藏招聘哦~";
        } else if (mType.equals("organization")) {
            tip = "您还没有收藏机构哦~";
        } else if (mType.equals("law")) {
            tip = "您还没有收藏法规哦~";
        } else if (mType.equals("train")) {
            tip = "您还没有收藏培训哦~";
        } else if (mType.equals("activity")) {
            tip = "您还没有收藏活动哦~";
        } else if (mType.equals("subject")) {
            tip = "您还没有收藏试验哦~";
        } else if (mType.equals("post")) {
            tip = "您还没有收藏问题哦~";
        }

        ((TextView)view.findViewById(R.id.empty_view_text)).setText(tip);

        // Taps and long presses come back to this fragment with list positions that still include
        // any header views.
        mListView = (ListView) view.findViewById(R.id.list_view_collect);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Creates the one adapter that matches mType, which the success callbacks and click
        // handlers later read through the same field. The subject category uses the search
        // adapter, built with an empty second argument.
        if (mType.equals("article")) {
            mArticleListAdapter = new ArticleListViewAdapter(mContext);
            mListView.setAdapter(mArticleListAdapter);
        } else if (mType.equals("organization")) {
            mOrganizationListAdapter = new OrganizationListAdapter(mContext);
            mListView.setAdapter(mOrganizationListAdapter);
        } else if (mType.equals("law")) {
            mLawListAdapter = new LawListViewAdapter(mContext);
            mListView.setAdapter(mLawListAdapter);
        } else if (mType.equals("train")) {
            mTrainListAdapter = new TrainListViewAdapter(mContext);
            mListView.setAdapter(mTrainListAdapter);
        } else if (mType.equals("activity")) {
            mActivityAdapter = new ActivityListViewAdapter(mContext);
            mListView.setAdapter(mActivityAdapter);
        } else if (mType.equals("subject")) {
            mSearchListViewAdapter = new SearchListViewAdapter(mContext, "");
            mListView.setAdapter(mSearchListViewAdapter);
        } else if (mType.equals("post")) {
            myQuestionAdapter = new MyQuestionAdapter(mContext);
            mListView.setAdapter(myQuestionAdapter);
        }

        // If the fragment is already visible here, mFristLoad is cleared so setUserVisibleHint
        // will not load again, and the refresh is posted 100 ms later through a Handler on this
        // thread instead of running inline.
        if (getUserVisibleHint()) {
            mFristLoad = false;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onRefresh() {
        // Skips the request while mLoading is true, so repeated pulls or the delayed first load
        // cannot start overlapping requests.
        if (!mLoading) {
            // Shows the spinner when the load came from code rather than a pull; getList then runs
            // only if the layout reports it is refreshing.
            if(!mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(true);
            }

            if(mSwipeLayout.isRefreshing()) {
                getList();
            }
        }
    }

    public void getList() {
        // The handler overrides one success callback per category; which one fires is up to the
        // presenter, which receives mType.
        mPresenter.getList(mType, new CommonResponseHandler() {

            @Override
            public void onStart() {
                // Set when the request starts, so the guard in onRefresh covers exactly the time
                // the request runs.
                mLoading = true;
            }

            @Override
            public void onArticleCollectListSuccess(ArrayList<ArticleBean> list, IMessage msg) {
                // A nonzero code is an error whose message is shown through ProgressHUD, and the
                // list keeps its previous contents.
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    // An empty result swaps the list for the empty view and hides the refresh
                    // layout; otherwise the adapter is cleared first, so a refresh replaces the
                    // items instead of appending to them.
                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mArticleListAdapter.clearItems();
                        mArticleListAdapter.addItems(list);
                    }

                }
            }

            @Override
            public void onOrganizationCollectListSuccess(ArrayList<OrganizationListBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mOrganizationListAdapter.clearItems();
                        mOrganizationListAdapter.addItems(list);
                    }

                }
            }

            @Override
            public void onLawCollectListSuccess(ArrayList<LawBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mLawListAdapter.clearItems();
                        mLawListAdapter.addItems(list);
                    }

                }
            }

            @Override
            public void onTrainCollectListSuccess(ArrayList<TrainBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mTrainListAdapter.clearItems();
                        mTrainListAdapter.addItems(list);
                    }

                }
            }

            @Override
            public void onActivityCollectListSuccess(ArrayList<ActivityBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mActivityAdapter.clearItems();
                        mActivityAdapter.addItems(list);
                    }

                }
            }

            // Question results for the post category fill myQuestionAdapter with the same steps.
            @Override
            public void onQuestionListSuccess(ArrayList<QuestionBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        myQuestionAdapter.clearItems();
                        myQuestionAdapter.addItems(list);
                    }

                }
            }

            // Subject results go to the search adapter, the one onActivityCreated chose for the
            // subject category.
            @Override
            public void onSubjectCollectListSuccess(ArrayList<SearchBean> list, IMessage msg) {
                if (msg.code != 0) {
                    ProgressHUD.show(mContext, msg.message);
                } else {

                    if (list.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSwipeLayout.setVisibility(View.GONE);
                    } else {
                        mSearchListViewAdapter.clearItems();
                        mSearchListViewAdapter.addItems(list);
                    }

                }
            }

            // Failure does nothing here; the list keeps whatever it showed before.
            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish(){
                // Cleared here so onRefresh accepts the next pull, and the spinner is stopped only
                // if it is still showing.
                mLoading = false;
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Converts the list position to an adapter index: with one header view, a tap at position
        // 3 reads adapter item 2.
        int index = i - mListView.getHeaderViewsCount();

        // Each branch reads the item from the current category's adapter and passes its id to that
        // category's detail screen.
        if (mType.equals("article")) {
            ArticleBean bean = mArticleListAdapter.getItem(index);

            Intent intent = new Intent(mContext, ArticleDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("article_id", bean.article_id);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (mType.equals("organization")) {
            OrganizationListBean bean = mOrganizationListAdapter.getItem(index);

            Intent intent = new Intent(mContext, OrganizationDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("organization_id", bean.organization_id);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (mType.equals("law")) {
            LawBean bean = mLawListAdapter.getItem(index);

            Intent intent = new Intent(mContext, LawDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("law_id", bean.law_id);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (mType.equals("train")) {
            TrainBean bean = mTrainListAdapter.getItem(index);

            Intent intent = new Intent(mContext, TrainDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("train_id", bean.train_id);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (mType.equals("activity")) {
            ActivityBean bean = mActivityAdapter.getItem(index);

            Intent intent = new Intent(mContext, ActivityDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putInt("activity_id", bean.activity_id);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if (mType.equals("post")) {
            QuestionBean bean = myQuestionAdapter.getItem(index);

            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            // The post id is passed as a string extra, built by appending an empty string to the
            // number.
            intent.putExtra("post_id", bean.post_id+"");
            startActivity(intent);
        } else if (mType.equals("subject")) {
            SearchBean bean = mSearchListViewAdapter.getItem(index);
            // Subjects of type 0 open SubjectDetailActivity with is_search set to true; any other
            // type opens CdeDetailActivity with the id alone.
            if (bean.type == 0) {
                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", bean.subject_id);
                bundle.putBoolean("is_search", true);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, CdeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", bean.subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Header offset applied as in onItemClick; declared final so the confirm listener can
        // capture it.
        final int position = i - mListView.getHeaderViewsCount();
        ViewHolder viewHolder = new ViewHolder(R.layout.dialog_collect_cancel);

        // Centered DialogPlus built from the cancel-confirmation layout, using slide-in and
        // popup-exit animations from the bf.cloud library's resources.
        final DialogPlus dialog = DialogPlus.newDialog(mContext)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.CENTER)
                .setInAnimation(bf.cloud.android.R.anim.abc_slide_in_top)
                .setOutAnimation(bf.cloud.android.R.anim.abc_popup_exit)
                .create();

        dialog.show();

        // Both buttons come from the view that the ViewHolder inflated for this dialog.
        Button confirmButton = (Button) viewHolder.getInflatedView().findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog first, then sends the cancel for the captured position.
                dialog.dismiss();
                collectCancel(position);
            }
        });

        Button cancelButton = (Button) viewHolder.getInflatedView().findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * Looks up the item's id for the current category and sends a cancel request; on success the
     * item is removed from the adapter locally instead of reloading the list. The position must
     * already be an adapter index with the header offset removed.
     */
    public void collectCancel(final int position) {

        // Organization ids are strings and go in foreignIdString; every other category fills the
        // int foreignId, and the other variable keeps its initial value.
        int foreignId = 0;
        String foreignIdString = "";

        if (mType.equals("article")) {
            ArticleBean bean = mArticleListAdapter.getItem(position);
            foreignId = bean.article_id;
        } else if (mType.equals("organization")) {
            OrganizationListBean bean = mOrganizationListAdapter.getItem(position);
            foreignIdString = bean.organization_id;
        } else if (mType.equals("law")) {
            LawBean bean = mLawListAdapter.getItem(position);
            foreignId = bean.law_id;
        } else if (mType.equals("train")) {
            TrainBean bean = mTrainListAdapter.getItem(position);
            foreignId = bean.train_id;
        } else if (mType.equals("activity")) {
            ActivityBean bean = mActivityAdapter.getItem(position);
            foreignId = bean.activity_id;
        } else if (mType.equals("post")) {
            QuestionBean bean = myQuestionAdapter.getItem(position);
            foreignId = bean.post_id;
        } else if (mType.equals("subject")) {
            SearchBean bean = mSearchListViewAdapter.getItem(position);
            // Writes the subject's type and id to standard output.
            System.out.println("bean.type=" + bean.type + "bean.subject_id=" + bean.subject_id);

            foreignId = bean.subject_id;
            // the cancel request needs the concrete subject source; restored to "subject" afterwards
            if (bean.type == 0) {
                // For a type 0 subject mType becomes subject_chictr, so the request below carries
                // that type and the success branch matches it.
                mType = "subject_chictr";
            } else {
                mType = "subject_cde";
            }
        }

        // Organization uses the String-id overload of collectCancel; all other types use the int
        // overload.
        if (mType.equals("organization")) {
            mCommonPresenter.collectCancel(foreignIdString, mType, new CommonResponseHandler() {

                @Override
                public void onStart() {
                    // A loading dialog covers the request, and each completion callback below
                    // hides it.
                    LoadingDialog.showLoding(mContext);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();

                    // The item is removed only when the server reports code 0; the organization
                    // check repeats the category test before touching that adapter.
                    if (msg.code != 0) {
                        ProgressHUD.show(mContext, msg.message);
                    } else {
                        if (mType.equals("organization")) {
                            mOrganizationListAdapter.remove(position);
                            // When the last item is removed, the empty view replaces the list, as
                            // getList does for an empty result.
                            if (mOrganizationListAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                }
            });
        } else {
            mCommonPresenter.collectCancel(foreignId, mType, new CommonResponseHandler() {

                @Override
                public void onStart() {
                    LoadingDialog.showLoding(mContext);
                }

                @Override
                public void onSuccess(IMessage msg) {
                    LoadingDialog.hidden();

                    if (msg.code != 0) {
                        // On an error the temporary subject type is put back, so later loads and
                        // clicks see subject again.
                        if (mType.equals("subject_cde") || mType.equals("subject_chictr")) {
                            mType = "subject";
                        }
                        ProgressHUD.show(mContext, msg.message);
                    } else {
                        // mType still holds the value used for the request, which is why the
                        // subject branch tests the two temporary names rather than subject.
                        if (mType.equals("article")) {
                            mArticleListAdapter.remove(position);
                            if (mArticleListAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        } else if (mType.equals("law")) {
                            mLawListAdapter.remove(position);
                            if (mLawListAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        } else if (mType.equals("train")) {
                            mTrainListAdapter.remove(position);
                            if (mTrainListAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        } else if (mType.equals("activity")) {
                            mActivityAdapter.remove(position);
                            if (mActivityAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        } else if (mType.equals("post")) {
                            myQuestionAdapter.remove(position);
                            if (myQuestionAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        } else if (mType.equals("subject_cde") || mType.equals("subject_chictr")) {
                            // Restores subject before touching the adapter, so the fragment leaves
                            // this callback in its normal state.
                            mType = "subject";
                            mSearchListViewAdapter.remove(position);
                            if (mSearchListViewAdapter.getCount() == 0) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                mSwipeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure() {
                    LoadingDialog.hidden();
                    // Failure also restores subject, so the swapped type does not outlast the
                    // request.
                    if (mType.equals("subject_cde") || mType.equals("subject_chictr")) {
                        mType = "subject";
                    }
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Fragment pagers call this when the page becomes visible or hidden, which can happen
        // before the view exists.
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only the first time the page becomes visible, and only after onCreateView has
        // built the presenter; otherwise the first load is left to onActivityCreated.
        if (isVisibleToUser && mFristLoad && mPresenter != null) {
            mFristLoad = false;
            onRefresh();
        }
    }
}
