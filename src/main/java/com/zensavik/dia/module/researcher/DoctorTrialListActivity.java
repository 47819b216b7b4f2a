/*
 * Hosts the trial list fragment in mode 0 under a title bar, and offers a search field that opens
 * DoctorTrialListSearchActivity with the same RouterBean. The title bar's button at position 2
 * opens feedback. The search field and the target screen share the transition name search_content,
 * which makeSceneTransitionAnimation uses to animate the field into the search screen.
 */
package com.zensavik.dia.module.researcher;

import android.app.ActivityOptions;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.OnTitleBtnClickListener;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightBtnLayout;

import feedback.FeedbackManager;
import feedback.FeedbackService;

import doctor.trial.DoctorTrialListFragment;

public class DoctorTrialListActivity extends BaseActivity {


    private LorneRelTitleWithRightBtnLayout titleLayout;
    private TextView searchView;
    private RouterBean routerBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_trial_list;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra is replaced by a RouterBean with routingType trial_list, so feedback and
        // the fragment always receive a route.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "trial_list";
        }
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = (LorneRelTitleWithRightBtnLayout) findViewById(R.id.yys_doctor_title);
        searchView = (TextView) findViewById(R.id.tv_doctor_search);
        // Must match the name paired in the click handler below, or the shared-element animation
        // has nothing to match.
        searchView.setTransitionName("search_content");
    }

    @Override
    public void setListener() {
        super.setListener();
        titleLayout.setOnTitleBtnClickListener(new OnTitleBtnClickListener() {
            @Override
            public void onClickView(View view, int position) {
                // Other title button positions are ignored.
                if (position == 2) {
                    feedback();
                }
            }
        });

        searchView.setOnClickListener((v) -> {
            Intent searchIntent = new Intent(this, DoctorTrialListSearchActivity.class);
            searchIntent.putExtra("RouterBean", routerBean);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(searchView, "search_content"));
            startActivity(searchIntent, options.toBundle());
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_doctor_container, DoctorTrialListFragment.newInstance(routerBean, 0))
                .commit();
    }

    private void feedback() {
        FeedbackService feedbackService = FeedbackManager.getInstance().getFeedbackService();
        if (feedbackService != null) {
            // Only the route data is sent, with no page URL.
            feedbackService.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter);
        }
    }
}
