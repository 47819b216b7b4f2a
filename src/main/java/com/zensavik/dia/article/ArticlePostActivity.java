package com.zensavik.dia.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.article.ArticleHomeBeanV3650;
import com.zensavik.dia.common.bean.article.ArticlePostTypeBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ListUtil;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.yysrouter.RouterBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.article.posttype.PostTypeSelectAdapter;
import app.resource4.LayoutIds;
import app.resource4.ResourceIds;
import app.resource4.ViewIds;
import app.ui.listener.DebouncedClickListener;
import collection.ParamMap;

/**
 * 发帖：标题、正文和圈子。从圈子列表进入时 routingParameter 是圈子 id（可为空）；从话题详情进入时
 * 是话题 id，content 是话题标题，帖子发到该话题下。
 */
public class ArticlePostActivity extends BaseActivity {
    private RouterBean routerBean;
    private TextView backView;
    private TextView submitView;
    private ImageView avatarView;
    private TextView nickNameView;
    private EditText titleInput;
    private EditText contentInput;
    private TextView topicView;
    private RecyclerView postTypeList;
    private ImageButton closeKeyboardButton;
    private PostTypeSelectAdapter postTypeAdapter;
    private final List<ArticlePostTypeBean> postTypes = new ArrayList<>();
    private final ParamMap<String, Object> params = new ParamMap<>();
    private boolean isTopicPost;

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_article_post;
    }

    @Override
    public void initData() {
        super.initData();
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
            routerBean.routingType = "md_article_post";
        }
        isTopicPost = !TextUtils.isEmpty(routerBean.content) && !TextUtils.isEmpty(routerBean.routingParameter);
    }

    @Override
    public void initView() {
        super.initView();
        backView = findViewById(ViewIds.tv_article_post_return_back);
        submitView = findViewById(ViewIds.tv_article_post_submit);
        avatarView = findViewById(ViewIds.iv_article_post_user_avatar);
        nickNameView = findViewById(ViewIds.tv_article_post_nick_name);
        titleInput = findViewById(ViewIds.et_article_post_title);
        contentInput = findViewById(R.id.et_article_post_content);
        topicView = findViewById(R.id.tv_article_post_topic);
        postTypeList = findViewById(R.id.rv_article_post_type);
        closeKeyboardButton = findViewById(ViewIds.ib_article_post_close_soft_keyboard);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        ImageLoaderUtil.loadCircleImage(avatarView, GlobalData.getInstance().getAvatar(), ResourceIds.icon_placeholder_small_circle);
        nickNameView.setText(GlobalData.getInstance().getNickname());
        postTypeList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        postTypeAdapter = new PostTypeSelectAdapter(mContext, postTypes);
        postTypeList.setAdapter(postTypeAdapter);
        if (isTopicPost) {
            topicView.setText("#" + routerBean.content);
            topicView.setVisibility(View.VISIBLE);
            postTypeList.setVisibility(View.GONE);
        } else {
            topicView.setVisibility(View.GONE);
            loadPostTypes();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        backView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                closeActivity();
            }
        });
        closeKeyboardButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                hideSoftKeyBord();
            }
        });
        submitView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submitIfValid();
            }
        });
    }

    /**
     * The circles are those of the article home; the one the page was opened from is selected.
     */
    private void loadPostTypes() {
        Api.post(HttpUrlList.ARTICLE_HOME_INFO_V3650, TAG, null, new OnServerCallBack<HttpResult<ArticleHomeBeanV3650>, ArticleHomeBeanV3650>() {
            @Override
            public void onSuccess(ArticleHomeBeanV3650 homeBean) {
                postTypes.clear();
                if (homeBean != null && homeBean.communityData != null && ListUtil.isNotEmpty(homeBean.communityData.communityList)) {
                    postTypes.addAll(homeBean.communityData.communityList);
                }
                for (int i = 0; i < postTypes.size(); i++) {
                    if (TextUtils.equals(String.valueOf(postTypes.get(i).id), routerBean.routingParameter)) {
                        postTypeAdapter.setSelectedPosition(i);
                    }
                }
                postTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showCenterToast(mContext, error);
                }
            }
        });
    }

    private void submitIfValid() {
        String title = titleInput.getText().toString().trim();
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showCenterToast(mContext, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showCenterToast(mContext, "请输入正文");
            return;
        }
        if (!isTopicPost && postTypeAdapter.getSelectedId() == -1) {
            ToastUtils.showCenterToast(mContext, "请选择圈子");
            return;
        }
        publish(title, content);
    }

    private void publish(String title, String content) {
        params.clear();
        params.put("title", title);
        params.put("content", content);
        final int communityId = isTopicPost ? -1 : postTypeAdapter.getSelectedId();
        if (isTopicPost) {
            params.put("articleMainId", routerBean.routingParameter);
        } else {
            params.put("articleModuleId", communityId);
        }
        submitView.setEnabled(false);
        Api.post(HttpUrlList.ARTICLE_PUBLISH_URL, TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.showCenterToast(mContext, "发布成功");
                if (isTopicPost) {
                    EventBus.getDefault().post(new MessageEvent<>("message_type_article_post_topic_success", routerBean.routingParameter));
                } else {
                    EventBus.getDefault().post(new MessageEvent<>("message_type_article_post_success", communityId));
                }
                closeActivity();
            }

            @Override
            public void onFailure(int code, String error) {
                submitView.setEnabled(true);
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showCenterToast(mContext, error);
                }
            }
        });
    }
}
