/*
 * Shows the answers to a task that arrive in the intent, and lets the task's reward admin choose
 * answers and pay the reward. The select button shows only for an admin when the list is not empty
 * and no answer has is_selected set. Pressing it turns on the adapter's check UI and swaps in the
 * commit button. Row taps set the adapter's isCheck flags, and commit, after a confirmation
 * dialog, sends the checked task_answer_ids through TaskPresenter. Tapping an image in a row opens
 * a banner overlay of that row's images, and a tap closes it.
 */
package com.zensavik.module.task.taskReward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.task.TaskPresenter;
import com.zensavik.module.task.grabOrderList.AnswerBean;
import com.zensavik.module.task.grabOrderList.AnswerImageBean;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;
import com.zensavik.view.CommonPromptDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardAnswerListActivity extends BaseSwipeBackActivity {
    private TaskPresenter mTaskPresenter;

    private TextView mBtnSelect;
    private TextView mBtnCommit;
    private ListView mListView;
    private TaskRewardAnswerListAdapter mAdapter;
    private FrameLayout mGalleryLayout;
    private ConvenientBanner mBanner;

    private int mTaskId;
    /**
     * True when any answer arrived with is_selected equal to 1. The choice is then fixed: the
     * select button stays hidden and row taps do nothing.
     */
    private boolean isSelect = false;
    private boolean isRewardAdmin;
    /**
     * Set from the select request's onStart to its onFinish. doCommit sends nothing while it is
     * set.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_reward_answer_list);
        mTaskPresenter = new TaskPresenter(this);
        setUpView();
    }

    private void setUpView() {
        Intent intent = getIntent();
        mTaskId = intent.getIntExtra("task_id", -1);
        // May be null. The adapter receives the list as it is.
        ArrayList<AnswerBean> answerBeanList = intent.getParcelableArrayListExtra("AKEY_TASK_ANSWER_LIST");
        isRewardAdmin = intent.getBooleanExtra("AKEY_MY_REWARD_ADMIN", false);

        // Stops at the first selected answer. A null or empty list leaves isSelect false.
        if (answerBeanList != null && !answerBeanList.isEmpty()){
            for (int i = 0 ; i < answerBeanList.size() ; i++){
                if (answerBeanList.get(i).is_selected == 1){
                    isSelect = true;
                    break;
                }
            }
        }

        mBtnSelect = (TextView) findViewById(R.id.tv_title_right_select);
        mBtnCommit = (TextView) findViewById(R.id.tv_title_right_commit);

        // Only one case shows the select button: an admin, no answer already selected, and at
        // least one answer. Every other case hides it.
        if (isRewardAdmin) {
            if (!isSelect) {
                if (answerBeanList != null && !answerBeanList.isEmpty()){
                    mBtnSelect.setVisibility(View.VISIBLE);
                }else {
                    mBtnSelect.setVisibility(View.GONE);
                }
            } else {
                mBtnSelect.setVisibility(View.GONE);
            }
        } else {
            mBtnSelect.setVisibility(View.GONE);
        }

        mListView = (ListView) findViewById(R.id.lv_list);
        mAdapter = new TaskRewardAnswerListAdapter(this, answerBeanList, isSelect);
        mListView.setAdapter(mAdapter);
        mGalleryLayout = (FrameLayout) findViewById(R.id.layout_gallery);
        mBanner = (ConvenientBanner) findViewById(R.id.cb_banner);
        // The height is two thirds of the screen width, for example 720 px on a screen 1080 px
        // wide.
        mBanner.getLayoutParams().height = Tool.getScreenWidth(mContext) * 2 / 3;
        mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        mBtnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This changes only the check UI and the buttons. Which answers are checked is set
                // by row taps.
                mAdapter.setShowCheckUI(true);
                mBtnSelect.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.VISIBLE);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap first calls the adapter's resetSelectData, then sets isCheck on the
                // tapped row and redraws the list.
                if (!isSelect) {
                    mAdapter.resetSelectData();
                    mAdapter.getItem(position).isCheck = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mAdapter.setOnGridItemClickListener(new TaskRewardAnswerListAdapter.OnGridItemClickListener() {
            @Override
            public void OnGridItemClick(View view, int parentPosition, int childPosition, List<AnswerImageBean> imageList) {
                // The banner is rebuilt from the tapped row's images on every grid tap and turns
                // every 10 seconds. The two drawables are the indicator's normal and selected
                // dots.
                mBanner.setPages(
                        new CBViewHolderCreator<AnswerImageHolderView>() {
                            @Override
                            public AnswerImageHolderView createHolder() {
                                return new AnswerImageHolderView();
                            }
                        }, imageList)
                        .startTurning(10000)
                        .setPageIndicator(new int[]{R.drawable.shape_home_top_oval_nomal2, R.drawable.shape_home_top_oval_select2});
                mGalleryLayout.setVisibility(View.VISIBLE);
            }
        });

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonPromptDialog.builder(mContext, "确定要选择这些用户并支付赏金吗")
                        .setNegativeListener(new CommonPromptDialog.OnNegativeListener() {
                            @Override
                            public void onClick(CommonPromptDialog dialog) {

                            }
                        }).setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(CommonPromptDialog dialog) {
                        doCommit();
                    }
                }).show();
            }
        });

        // Tapping a page, or the layout around the banner, hides the overlay. The banner keeps its
        // pages until the next grid tap.
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mGalleryLayout.setVisibility(View.GONE);
            }
        });

        mGalleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGalleryLayout.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.iv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Collects the task_answer_id of each row whose isCheck is set, in list order, and sends them
     * with the task id. With no checked row it only shows a prompt, and with a task id of -1 it
     * does nothing.
     */
    private void doCommit() {
        if (mTaskId != -1) {
            List<Integer> answerIds = new ArrayList<>();
            List<AnswerBean> dataList = mAdapter.getDatas();
            for (AnswerBean bean : dataList) {
                if (bean.isCheck) {
                    answerIds.add(bean.task_answer_id);
                }
            }
            if (answerIds.isEmpty()) {
                ProgressHUD.show(this, "您还未选择用户");
            } else {
                if (!isLoading) {
                    mTaskPresenter.onTaskAnswerSelect(mTaskId, answerIds, new ResponseCallBack<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            LoadingDialog.showLoding(mContext);
                            isLoading = true;
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            LoadingDialog.hidden();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            isLoading = false;
                        }

                        @Override
                        public void onDataSuccess(int code, String msg, String data) {
                            super.onDataSuccess(code, msg, data);
                            LoadingDialog.hidden();
                            if (code != 0) {
                                ProgressHUD.show(mContext, msg);
                            } else {
                                // Other screens are told of the choice through the event bus. The
                                // dialog cannot be cancelled, and its button closes this screen.
                                EventBus.getDefault().post(new TaskAnswerSelectEvent());
                                CommonPromptDialog dialog = CommonPromptDialog.builder(mContext, "提交成功")
                                        .setPositiveListener(new CommonPromptDialog.OnPositiveListener() {
                                    @Override
                                    public void onClick(CommonPromptDialog dialog) {
                                        finish();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner turns again when the screen returns with the gallery open.
        if (mBanner != null && mGalleryLayout.getVisibility() == View.VISIBLE) {
            mBanner.startTurning(10000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A pending select request is cancelled each time the screen stops, not only when it is
        // destroyed. The banner also stops turning here.
        mTaskPresenter.cancelRequest();
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }
}
