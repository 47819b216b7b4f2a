/*
 * Shows the home training screen. It embeds a training list for category 0, and each time the
 * fragment becomes visible it fetches the training categories through TrainPresenter. Each
 * category is drawn as a tile in a horizontal strip, and tapping a tile opens TrainActivity for
 * that category. isLoad is set and cleared by the response handler's start and finish callbacks,
 * and the presenter's requests are cancelled in onStop.
 */
package com.zensavik.module.articleList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.tool.train.TrainActivity;
import com.zensavik.module.tool.train.TrainCategoryBean;
import com.zensavik.module.tool.train.TrainListFragment;
import com.zensavik.module.tool.train.TrainPresenter;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 首页训练Fragment
 */
public class HomeTrainFragment extends Fragment {
    /**
     * Host activity, captured in onCreate and used as context for the presenter, inflation, screen
     * size and Picasso, and for runOnUiThread.
     */
    private FragmentActivity mContext;
    private TrainPresenter mTrainPresenter;
    /**
     * True from the handler's onStart until its onFinish; request() skips fetching while it is
     * set.
     */
    private boolean isLoad;

    // 控件
    private LinearLayout mLayoutTrainCategory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mTrainPresenter = new TrainPresenter(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_train, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView(view);
    }


    /**
     * The embedded list gets category id 0 and replaces whatever is in R.id.container; the strip
     * is looked up here so updateUI has a parent to fill.
     */
    private void setUpView(View view) {
        TrainListFragment fragment = new TrainListFragment();
        fragment.setCategoryId(0);
        FragmentManager fm = getFragmentManager();
        fm.beginTransaction().replace(R.id.container, fragment).commit();
        mLayoutTrainCategory = (LinearLayout) view.findViewById(R.id.layout_train_category);
    }

    /**
     * Overloads Fragment.startActivity to pass the tapped category's id and name as extras under
     * fixed string keys.
     */
    private void startActivity(int category_id, String name) {
        Intent intent = new Intent(mContext, TrainActivity.class);
        intent.putExtra("AKEY_TRAIN_CATEGORY_ID", category_id);
        intent.putExtra("AKEY_TRAIN_CATEGORY_NAME", name);
        startActivity(intent);
    }


    /**
     * A fetch is attempted on every switch to visible; becoming hidden triggers nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            request();
        }
    }


    private void request() {
        if (!isLoad) {
            mTrainPresenter.getTrainCategoryList(new CommonResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    isLoad = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isLoad = false;
                }

                @Override
                public void onTrainCategoryListSuccess(final ArrayList<TrainCategoryBean> list, final IMessage msg) {
                    super.onTrainCategoryListSuccess(list, msg);
                    // A null context skips both the message and the UI update.
                    if (mContext != null) {
                        // A non-zero code shows the server message, but the returned list is still
                        // rendered below.
                        if (msg.code != 0) {
                            ProgressHUD.show(mContext, msg.message);
                        }
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateUI(list);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the strip from the list: one or two categories get half the screen width each, more
     * get (width - 60) / 2, e.g. 1080 px gives 510 px; height is one eighth of the screen height,
     * e.g. 1920 px gives 240 px.
     */
    private void updateUI(ArrayList<TrainCategoryBean> list) {
        // Clears earlier tiles so a repeated fetch replaces rather than appends.
        if (mLayoutTrainCategory.getChildCount() > 0) {
            mLayoutTrainCategory.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            int screenWidth = Tool.getScreenWidth(mContext);
            int itemWidth;
            if (list.size() <= 2) {
                itemWidth = screenWidth / 2;
            } else {
                itemWidth = (screenWidth - 60) / 2;
            }
            int itemHeight = Tool.getScreenHeight(mContext) / 8;
            for (int i = 0; i < list.size(); i++) {
                final TrainCategoryBean c = list.get(i);
                // Null entries are skipped but still count in the index, so if the last entry is
                // null, the last visible tile keeps its split line.
                if (c != null) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.list_train_category_item, null);
                    TextView mTvName = (TextView) view.findViewById(R.id.iv_train_category_name);
                    ImageView mIvImage = (ImageView) view.findViewById(R.id.iv_train_category_image);
                    View viewSplitLine = view.findViewById(R.id.view_split_line);

                    // Copied into finals so each tile's listener opens the category it shows.
                    final int train_category_id = c.train_category_id;
                    final String train_category_name = c.name;
                    mTvName.setText(train_category_name);
                    String imageUrl = c.img_url;
                    // With no URL the image view keeps its inflated content.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Picasso.with(mContext).load(imageUrl).into(mIvImage);
                    }

                    if (i == list.size() - 1) {  // 最后一项隐藏分割线
                        viewSplitLine.setVisibility(View.GONE);
                    } else {
                        viewSplitLine.setVisibility(View.VISIBLE);
                    }

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(train_category_id, train_category_name);
                        }
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    mLayoutTrainCategory.addView(view, params);
                }
            }
        }
    }


    /**
     * Drops the presenter's outstanding requests once the fragment is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        mTrainPresenter.cancelRequest();
    }
}
