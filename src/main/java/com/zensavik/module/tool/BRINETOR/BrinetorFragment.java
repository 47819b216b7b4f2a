/*
 * Lists categories in the language given by "type", offers a keyword search over terms, and opens
 * the next screen for a tapped row. The host has to pass the categories through setList before the
 * view is built, since onViewCreated hands mData to the category adapter, and newInstance puts the
 * type into the arguments that onCreateView reads. Typing swaps the list to search results from
 * BrinetorPresenter.search, and clearing the text swaps it back. onItemClick checks which adapter
 * is showing: a category opens BrinetorTermActivity, and a search result opens
 * BrinetorDetailActivity.
 */
package com.zensavik.module.tool.BRINETOR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.util.Tool;

import java.util.ArrayList;

/**
 * 工具-CTCAE分类列表fragment
 */
public class BrinetorFragment extends ListFragment implements AdapterView.OnItemClickListener{
    private ListView mListView;
    private Context mContext;
    private BrinetorPresenter mPresenter;
    private ArrayList<BrinetorBean> mData;
    private String mType;
    private BrinetorListAdapter mListAdapter;
    private BrinetorSearchAdapter mSearchAdapter;
    private boolean mIsLoading;
    private RelativeLayout mRelativeLayoutSearch;
    private RelativeLayout mRlSearch;
    private TextView mTvSearch;
    private EditText mEtSearch;
    private ImageButton mImgButton;
    /**
     * Latest trimmed search text; search callbacks compare their own keyword against it to drop
     * stale results.
     */
    private String mKeyWords;
    private Activity mActivity;
    private ArrayList<TermBean> mSearchListTermBean;

    /**
     * 创建带语言类型参数的实例
     * @param type
     * @return
     */
    public static BrinetorFragment newInstance(String type) {
        // Use this factory: onCreateView reads "type" from the arguments, which a fragment built
        // any other way would not have.
        BrinetorFragment fragment = new BrinetorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置ListFragment中list集合
     * @param list
     */
    public void setList(ArrayList<BrinetorBean> list) {
        // Must be called before onViewCreated, which passes this list to the category adapter;
        // onItemClick also indexes it by row position.
        this.mData = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The type is read here, before onViewCreated uses it to choose the hint text and the
        // adapters' language.
        mType = getArguments().getString("type");
        mContext = getActivity();
        mActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_brinetor, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPresenter = new BrinetorPresenter(mContext);

        mRelativeLayoutSearch = (RelativeLayout) view.findViewById(R.id.rl_search);

        mTvSearch = (TextView) view.findViewById(R.id.tv_search);
        // The hint text follows mType; any other type keeps the text from the layout.
        if (mType.equals("cn")) {
            mTvSearch.setText("搜索关键字");
        }
        if (mType.equals("jp")) {
            mTvSearch.setText("検索キーワード");
        }
        if (mType.equals("en")) {
            mTvSearch.setText("Search keyword");
        }

        mEtSearch = (EditText) view.findViewById(R.id.et_search);
        mImgButton = (ImageButton) view.findViewById(R.id.img_bt);

        // ListFragment finds this ListView by the id android.R.id.list in the fragment's layout.
        mListView = getListView();
        mListView.setOnItemClickListener(this);

        // Both adapters share one ListView; whichever one is set at the moment decides what a row
        // click opens.
        mListAdapter = new BrinetorListAdapter(mContext, mType);
        mSearchAdapter = new BrinetorSearchAdapter(mContext, mType);
        mListAdapter.addList(mData);

        mRlSearch = (RelativeLayout) view.findViewById(R.id.rl_search);
        mRlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search bar swaps the label for the edit field, forces the soft
                // keyboard open and moves focus to the field.
                mTvSearch.setVisibility(View.GONE);
                mEtSearch.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                mEtSearch.requestFocus();

            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit that leaves non-blank text sends a new request; text of only spaces
                // trims to empty and puts the category list back.
                mKeyWords = s.toString().trim();
                if (!TextUtils.isEmpty(mKeyWords)) {
                    search();
                } else {
                    // Setting the category adapter replaces the search results without changing
                    // their stored data.
                    setListAdapter(mListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button goes by the untrimmed text, so spaces alone still show it.
                if (TextUtils.isEmpty(s)) {
                    mImgButton.setVisibility(View.GONE);
                }else{
                    mImgButton.setVisibility(View.VISIBLE);
                }
            }
        });
        mImgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs onTextChanged, which restores the category list.
                mEtSearch.setText("");
            }
        });
    }

    /**
     * 搜索数据
     */
    private void search() {
        // The keyword is captured so the callback can tell whether the user has typed something
        // else since this request was sent.
        final String keyWords = mKeyWords;
        mPresenter.search(keyWords, new CommonResponseHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onBrinetorSearchListSuccess(ArrayList<TermBean> list) {
                // Example: "ab" then "abc" sends two requests; if the "ab" reply arrives after
                // "abc" was typed, it is dropped here, and after the field is cleared every
                // pending reply is dropped.
                if (!TextUtils.equals(keyWords, mKeyWords)) {
                    return;
                }
                mSearchListTermBean = list;
                // Clearing first makes the new results replace the previous ones instead of adding
                // to them.
                mSearchAdapter.clear();
                mSearchAdapter.addList(list);
                setListAdapter(mSearchAdapter);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mListAdapter exists by now because onViewCreated runs before onActivityCreated.
        setListAdapter(mListAdapter);
    }


    /**
     * 用代码模拟跳转到另一个Activity,再给另一个Activity传值
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //第一个if确保是搜索页面还是关键词tab页面
        if (mListView.getAdapter().getClass() == BrinetorSearchAdapter.class) {
            // The class must match exactly; a search row opens the detail screen with its
            // brinetor_id and this fragment's type, which picks the opening page there.
            Intent intent = new Intent(mContext, BrinetorDetailActivity.class);

            intent.putExtra("brinetorId", mSearchAdapter.getItem(position).brinetor_id);
            intent.putExtra("type", mType);
            startActivity(intent);
        }else {
            // Otherwise the row is a category, and the position indexes mData, the list behind the
            // category adapter.
            Intent intent = new Intent(mContext, BrinetorTermActivity.class);
            //获取分类id
            intent.putExtra("category_id", mData.get(position).category_id);
            //获取切换语言类型
            intent.putExtra("type", mType);
            //给另一个activity标题赋值
            if (mType.equals("cn")) {
                // The title text is taken from the field for the current language; a type other
                // than these three sends no "soc" extra.
                intent.putExtra("soc", mData.get(position).soc_cn);
            }
            if (mType.equals("jp")) {
                intent.putExtra("soc", mData.get(position).soc_jp);
            }
            if (mType.equals("en")) {
                intent.putExtra("soc", mData.get(position).soc_en);
            }
            startActivity(intent);
            // The keyboard is closed only on the category path.
            Tool.closeKeybord(mEtSearch, mContext);
        }
    }
}
