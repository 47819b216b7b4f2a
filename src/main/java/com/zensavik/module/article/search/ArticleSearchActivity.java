/*
 * Search screen for articles: each non-empty trimmed edit of the search box asks
 * ArticleSearchPresenter for matches, and the results replace whatever the list showed. Only one
 * search runs at a time, because mLoading is raised in onStart and lowered in onFinish. A keyword
 * typed meanwhile is parked in mPendingKeyword and searched when the running request finishes.
 * Tapping a result opens ArticleDetailActivity with its article_id and closes this screen, and
 * onStop cancels outstanding requests.
 */
package com.zensavik.module.article.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zensavik.dia.R;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.articleList.ArticleBean;
import com.zensavik.module.articleList.ArticleListViewAdapter;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;
import com.zensavik.view.ClearEditText;

import java.util.ArrayList;

public class ArticleSearchActivity extends BaseFragmentActivity {

    private ClearEditText mEditText;
    private ListView mListView;
    private RelativeLayout mFooterView;
    private ArticleListViewAdapter mArticleListAdapter;

    private ArticleSearchPresenter mPresenter;

    /**
     * Set by the handler rather than here; this works because the presenter calls onStart
     * synchronously inside onArticleSearch, so the flag is true before requestArticle returns.
     */
    private boolean mLoading = false;
    /**
     * Holds just one keyword, the latest: typing "a", "ab", "abc" while "a" is loading sends "abc"
     * next and never "ab".
     */
    private String mPendingKeyword;
    /**
     * Sent as the page for every search.
     */
    private int mPage = 0;
    public int mForumId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_search);
        mPresenter = new ArticleSearchPresenter(this);
        setUpView();
        setListener();
    }

    private void setUpView() {
        mListView = (ListView) findViewById(R.id.lv_search_list);
        mEditText = (ClearEditText) findViewById(R.id.et_search);

        // The footer is inflated without a parent and hidden; passing false as isSelectable keeps
        // it from producing item clicks, so click positions map only to adapter items.
        mFooterView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.list_view_footer, null);
        mFooterView.setVisibility(View.GONE);
        mListView.addFooterView(mFooterView, null, false);
        mArticleListAdapter = new ArticleListViewAdapter(this);
        mListView.setAdapter(mArticleListAdapter);
    }

    /**
     * Every search goes through here with the shared mPage, so results always come from that
     * single page.
     */
    private void requestArticle(String keyWord) {
        // While a request is in flight, the latest keyword is kept and searched once it finishes.
        if (!mLoading) {
            mPresenter.onArticleSearch(mPage, keyWord, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    mLoading = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    mLoading = false;
                    if (mPendingKeyword != null) {
                        String next = mPendingKeyword;
                        mPendingKeyword = null;
                        // mLoading was reset just above, so this call starts a fresh request
                        // instead of parking the keyword again.
                        requestArticle(next);
                    }
                }

                @Override
                public void onArticleListSuccess(ArrayList<ArticleBean> articleList) {
                    // Each success clears before adding, so results replace the previous search
                    // rather than appending.
                    mArticleListAdapter.clearItems();
                    mArticleListAdapter.addItems(articleList);
                }
            });
        } else {
            mPendingKeyword = keyWord;
        }
    }

    /**
     * position indexes the adapter's items directly; a null item skips navigation, but the
     * keyboard is still closed and the activity still finishes.
     */
    private void jumpDetail(int position) {
        ArticleBean articleBean = mArticleListAdapter.getItems().get(position);
        if (articleBean != null) {
            Intent intent = new Intent(this, ArticleDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("article_id", articleBean.article_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Hides the keyboard before finish so it does not stay up over the next screen.
        Tool.closeKeybord(mEditText, this);
        finish();
    }

    private void setListener() {
        findViewById(R.id.tv_clearText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool.closeKeybord(mEditText, ArticleSearchActivity.this);
                onBackPressed();
            }
        });
        mEditText.setEditTextWatcher(new ClearEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only or empty text starts no search, leaving the last results on
                // screen.
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    requestArticle(keyword);
                }
            }
        });

        mEditText.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the box empties the list and refreshes it right away.
                mArticleListAdapter.clearItems();
                mArticleListAdapter.notifyDataSetChanged();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                jumpDetail(position);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Tool.closeKeybord(mEditText, this);
        // Cancels through the presenter so responses arriving after the screen stops are not
        // delivered into it.
        mPresenter.cancelRequest();
    }
}
