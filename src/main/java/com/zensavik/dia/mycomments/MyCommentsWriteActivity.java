/*
 * Lets the user write a review for a site. It loads the site's name and logo and a tag dictionary
 * through view models, tracks the text to update the count and the submit button, and posts the
 * trimmed text with the selected tag codes. The write result controls the screen: SUCCESS or ERROR
 * re-enables submit, ERROR shows the server message, any other status disables submit, and SUCCESS
 * switches to the success layout and posts an EventBus event. The back key and the back button
 * both go through handleBack, which asks for confirmation when text has been typed. initData must
 * set routerBean before setViewData uses it, and setViewData must create tagAdapter and
 * writeViewModel before setListener uses them.
 */
package com.zensavik.dia.mycomments;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.DictGeneralBean;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.bean.site.SiteDetailSimpleBean;
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.GsonUtils;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.lornerel.platform.yysrouter.RouterBean;

import analytics.AnalyticsViewModel;
import app.resources8.DrawableIds;
import resources.LayoutIds;
import resources.ViewIds;
import app.site3.SiteAppraiseWriteViewModel;
import app.site3.SiteDetailViewModel;
import app.ui.listener.DebouncedClickListener;
import app.ui.listener.ItemEventListener;
import collection.ParamMap;
import adapters.DictTagAdapter;
import org.greenrobot.eventbus.EventBus;
import viewmodel.DictViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论-评论
 */
public class MyCommentsWriteActivity extends BaseActivity implements View.OnTouchListener {

    private ImageButton backButton;
    private TextView titleView;
    private NestedScrollView scrollView;
    private ImageView logoView;
    private TextView hospitalNameView;
    private RecyclerView tagsRecyclerView;
    private EditText contentEdit;
    private TextView lengthView;
    private TextView tipsView;
    private Button submitButton;
    private FrameLayout successLayout;
    private Button closeButton;

    /**
     * The adapter gets this same list, and each bean's isSelected flag is where tag selection
     * lives.
     */
    private List<DictGeneralBean> dictTags = new ArrayList<>();
    private DictTagAdapter tagAdapter;

    private AnalyticsViewModel writeViewModel;
    private SiteDetailViewModel siteDetailViewModel;
    private SiteAppraiseWriteViewModel appraiseViewModel;
    private DictViewModel dictViewModel;

    /**
     * The routingParameter of this bean is passed to every view model call in this screen.
     */
    private RouterBean routerBean;
    /**
     * Serialized to JSON as the draft payload in submitData.
     */
    private ParamMap<String, Object> params = new ParamMap<>();
    private boolean isPending = false;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_my_comment_write;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        // When the activity is opened without a RouterBean extra, a default one is made so later
        // calls to routerBean.routingParameter do not hit a null routerBean.
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "inner_router_my_comments_write";
        }
    }

    @Override
    public void initView() {
        super.initView();
        backButton = findViewById(ViewIds.ib_my_comments);
        titleView = findViewById(ViewIds.tv_my_comments_title);
        scrollView = findViewById(ViewIds.nsv_my_comments);
        logoView = findViewById(ViewIds.iv_my_comments_logo);
        hospitalNameView = findViewById(ViewIds.tv_my_comments_site_name);
        tagsRecyclerView = findViewById(ViewIds.rv_my_comments_list);
        contentEdit = findViewById(ViewIds.et_my_comments_content);
        lengthView = findViewById(ViewIds.tv_my_comments_content_length);
        tipsView = findViewById(ViewIds.tv_my_comments_tips);
        submitButton = findViewById(ViewIds.btn_my_comments_submit);
        successLayout = findViewById(ViewIds.fl_my_comments_success);
        closeButton = findViewById(ViewIds.btn_my_comments_back);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here so it goes through the same unsaved-text check as
        // the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        super.setListener();
        backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                handleBack();
            }
        });
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitData();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        tagAdapter.setOnItemClickListener(new ItemEventListener() {
            @Override
            public void onItemEvent(View mView, int position, String tag) {
                // Each tap flips the flag on the bean itself, redraws the whole adapter, and sends
                // a tracking event with the tag name.
                DictGeneralBean bean = dictTags.get(position);
                bean.isSelected = !bean.isSelected;
                tagAdapter.notifyDataSetChanged();
                writeViewModel.trackTagSelected(routerBean.routingParameter, bean.name);
            }
        });
        // The touch listener lets the multi-line text box scroll inside the outer
        // NestedScrollView.
        contentEdit.setOnTouchListener(this);
    }

    @Override
    public void setViewData() {
        super.setViewData();

        observeSiteDetail();
        observeDicts();
        observeAppraise();

        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(mContext);
        mLayoutManager.setFlexWrap(1);
        tagsRecyclerView.setLayoutManager(mLayoutManager);
        tagAdapter = new DictTagAdapter(this, dictTags);
        tagsRecyclerView.setAdapter(tagAdapter);

        // This title is replaced with the success title when the write succeeds.
        setTitleText("填写您的评价");

        writeViewModel = new AnalyticsViewModel(this);
        writeViewModel.trackPageView(routerBean.routingParameter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The watcher is attached only while the activity is started, so the count and the button
        // do not follow text changes made while it is stopped.
        contentEdit.addTextChangedListener(contentWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        contentEdit.removeTextChangedListener(contentWatcher);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the text box can scroll, the parent is told not to intercept touches so a drag
        // scrolls the text, and this is released on ACTION_UP. Returning false lets the EditText
        // still handle the event normally.
        if (v.getId() == ViewIds.et_my_comments_content) {
            if (isEditTextScrollable(contentEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    private boolean isEditTextScrollable(EditText editText) {
        int currentScroll = editText.getScrollY();
        // The maximum scroll is the text layout height minus the visible text area. For example, a
        // 600px layout in a 300px view with 20px padding at the top and bottom gives 600 - 260 =
        // 340. Text shorter than the box gives a negative value, so at scroll 0 both checks fail
        // and the method returns false.
        int maxScroll = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScroll == 0) {
            return false;
        }
        return currentScroll > 0 || currentScroll < maxScroll - 1;
    }

    private void handleBack() {
        // Once the success layout is showing, back closes the screen without asking.
        if (successLayout.getVisibility() == View.VISIBLE) {
            closeActivity();
        } else {
            // Whitespace-only text counts as empty, so it closes the screen without the prompt.
            String content = contentEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                showExitConfirm();
            } else {
                closeActivity();
            }
        }
    }

    private void observeSiteDetail() {
        siteDetailViewModel = new ViewModelProvider(this).get(SiteDetailViewModel.class);
        siteDetailViewModel.getSiteDetailSimpleResult().observe(this, new Observer<LoadDataResult<SiteDetailSimpleBean>>() {
            @Override
            public void onChanged(LoadDataResult<SiteDetailSimpleBean> loadDataResult) {
                // Replies that are not SUCCESS, or that carry no data, are ignored, so the name
                // and logo keep their layout defaults.
                if (loadDataResult == null || loadDataResult.status != LoadDataStatus.SUCCESS || loadDataResult.data == null) {
                    return;
                }
                SiteDetailSimpleBean simpleBean = loadDataResult.data;
                hospitalNameView.setText(simpleBean.hospitalName);
                ImageLoaderUtil.loadCircleImage(mContext, logoView, simpleBean.logo, DrawableIds.icon_placeholder_small_circle);
            }
        });
        // The fetch starts only after the observer is attached.
        siteDetailViewModel.fetchSiteDetailSimple(routerBean.routingParameter);
    }

    private void observeDicts() {
        dictViewModel = new ViewModelProvider(this).get(DictViewModel.class);
        dictViewModel.getDictList().observe(this, new Observer<LoadDataResult<List<DictGeneralBean>>>() {
            @Override
            public void onChanged(LoadDataResult<List<DictGeneralBean>> loadDataResult) {
                if (loadDataResult == null || loadDataResult.status != LoadDataStatus.SUCCESS || loadDataResult.data == null) {
                    return;
                }
                List<DictGeneralBean> dicts = loadDataResult.data;
                // A successful reply replaces all tags, and any earlier selections are lost with
                // the old beans.
                dictTags.clear();
                if (ListUtil.isNotEmpty(dicts)) {
                    dictTags.addAll(dicts);
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
        dictViewModel.loadDicts();
    }

    private void observeAppraise() {
        appraiseViewModel = new ViewModelProvider(this).get(SiteAppraiseWriteViewModel.class);
        appraiseViewModel.getWriteResult().observe(this, new Observer<LoadDataResult<SiteAppraiseListBean>>() {
            @Override
            public void onChanged(LoadDataResult<SiteAppraiseListBean> loadDataResult) {
                // SUCCESS and ERROR re-enable submit. Any other status disables it, so the same
                // content cannot be posted twice while a request is in flight.
                if (loadDataResult == null) {
                    return;
                }
                if (loadDataResult.status == LoadDataStatus.SUCCESS) {
                    submitButton.setEnabled(true);
                    SiteAppraiseListBean appraiseListBean = loadDataResult.data;
                    setTitleText("评价成功");
                    successLayout.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    backButton.setVisibility(View.GONE);
                    // Broadcasts a plain string key on the default EventBus so other screens can
                    // react to the new review.
                    EventBus.getDefault().post(new MessageEvent<>("message_site_write_comments_success"));
                } else if (loadDataResult.status == LoadDataStatus.ERROR) {
                    submitButton.setEnabled(true);
                    if (!TextUtils.isEmpty(loadDataResult.msg)) {
                        ToastUtils.showCenterToast(mContext, loadDataResult.msg);
                    }
                } else {
                    submitButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Joins the codes of the selected tags with commas. For example, selected tags with codes A
     * and C give "A,C", and with none selected the result is "".
     */
    private String getSelectedCodes() {
        StringBuilder codes = new StringBuilder();
        for (DictGeneralBean bean : dictTags) {
            if (bean.isSelected) {
                codes.append(bean.code).append(",");
            }
        }
        if (codes.length() > 0) {
            // Removes the trailing comma left by the loop.
            codes.deleteCharAt(codes.length() - 1);
        }
        return codes.toString();
    }

    private void updateLengthCount(int length) {
        // Shows the trimmed length over 400. Nothing in this method limits the input.
        lengthView.setText(length + "/400");
    }

    private void updateSubmitEnabled(boolean empty) {
        // Empty trimmed text disables submit.
        submitButton.setEnabled(!empty);
    }

    private void setTitleText(String text) {
        titleView.setText(text);
    }

    private void showExitConfirm() {
        // Cancel only closes the dialog. Exit calls finish directly rather than closeActivity.
        new AlertDialog.Builder(this)
                .setMessage("退出将不保存所写评价")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

    private TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Leading and trailing spaces do not count toward the length or toward enabling
            // submit.
            String content = s.toString().trim();
            updateLengthCount(content.length());
            updateSubmitEnabled(TextUtils.isEmpty(content));
        }
    };

    private void submitData() {
        String content = contentEdit.getText().toString().trim();
        // Checked again here because the button's enabled state is set only by the watcher, which
        // may not have run yet.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCenterToast(mContext, "请输入评价内容");
            return;
        }
        // The draft is saved through the analytics view model before the review is posted, using
        // the same routingParameter.
        writeViewModel.saveDraft(routerBean.routingParameter, GsonUtils.toJson(params));
        // The content is sent trimmed, and the tag codes come as one comma-joined string.
        appraiseViewModel.postAppraise(routerBean.routingParameter, content, getSelectedCodes());
    }
}
