/*
 * Feedback screen that collects a feedback type, a description and up to three pictures, then
 * posts them with the routing context it was opened from. Routing fields come from the RouterBean
 * extra. Unless the entry type is "my_feedback_enter", it captures the previous activity's screen
 * and uploads it. Upload results come back through the FileUploadViewModel's LiveData and are
 * added to the picture adapter. Feedback types are loaded from a dictionary into a two-column
 * grid. setListener uses picAdapter, which setViewData creates, so the base class must call
 * setViewData before setListener.
 */
package com.zensavik.dia.feedback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import feedback.adapter.FeedbackPicAdapter;
import feedback.adapter.FeedbackTypeAdapter;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.DictGeneralBean;
import com.zensavik.dia.common.bean.FileUpBean;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.FinishActivityManager;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.lornerel.platform.imagepreview.ImagePreviewUtils;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yystitlelayout.LorneRelTitleWithRightTextBtnLayout;
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YaoLorneRelCacheUtils;

import item.decoration.GridSpacingDecoration;
import item.decoration.SpacingDecoration;

import dict.DictManager;

import app.common.FileUploadViewModel;
import app.common.ResourceIds;
import app.common.ResourceLayouts;
import app.common.StringRes;

import app.filesource.SelectFileBottomDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

import collection.ParamMap;

import model.PicItem;

import analytics.FeedBackSender;

import feedback.BitmapUploadTask;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Reused for every submit; each put overwrites the same keys, so a retry sends fresh values.
     */
    private final ParamMap<String, Object> params = new ParamMap<>();
    /**
     * The same list instance is passed to picAdapter. It is seeded with one blank PicItem.
     */
    private final List<PicItem> picItems = new ArrayList<>();
    private final List<DictGeneralBean> typeList = new ArrayList<>();
    private LorneRelTitleWithRightTextBtnLayout titleLayout;
    private RecyclerView feedbackTypeRecycler;
    private EditText otherDescEdit;
    private TextView picCountText;
    private RecyclerView picRecycler;
    private Button submitButton;
    private String routingType = "";
    private String content = "";
    private String routingParameter = "";
    private String routingUrl = "";
    private RouterBean routerBean;
    private FileUploadViewModel viewModel;
    private FeedbackPicAdapter picAdapter;
    private FeedbackTypeAdapter typeAdapter;
    private FeedBackSender feedbackSender;

    @Override
    protected int getLayoutId() {
        return ResourceLayouts.activity_research_circle_feedback;
    }

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing, an empty RouterBean supplies the routing fields below.
        routerBean = (RouterBean) getIntent().getSerializableExtra("RouterBean");
        if (routerBean == null) {
            routerBean = new RouterBean();
        }
        routingType = routerBean.routingType;
        content = routerBean.content;
        routingParameter = routerBean.routingParameter;
        routingUrl = routerBean.url;
        feedbackSender = new FeedBackSender(mContext);
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout = findViewById(ResourceIds.yys_title);
        feedbackTypeRecycler = findViewById(ResourceIds.feedback_type_recycler_view);
        otherDescEdit = findViewById(ResourceIds.et_other_desc);
        picCountText = findViewById(ResourceIds.tv_pic_count);
        picRecycler = findViewById(ResourceIds.recycler_view);
        submitButton = findViewById(ResourceIds.bt_submit);
    }

    @Override
    public void setListener() {
        super.setListener();


        // Besides the listener, submitData disables the button for the whole request, which also
        // stops a second post.
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                submitData();
            }
        });

        // picAdapter must already exist here; it is created in initPicRecycler during setViewData.
        picAdapter.setOnItemClickListener((view, position, action) -> onPicAction(view, position, action));

        titleLayout.setOnRightTextBtnClickListener(view -> openMyFeedback(view));
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // When the router passed content, the description starts as "没有找到" plus that content.
        if (!TextUtils.isEmpty(content)) {
            String hintMsg = "没有找到" + content;
            otherDescEdit.setText(hintMsg);
        }
        // viewModel must be set before saveScreenshot, because saveBitmapAsync hands its LiveData
        // to the upload task. The observer is tied to this activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        viewModel.getFileUpResult().observe(this, fileUpBean -> onUploadResult(fileUpBean));

        // Screens entered from the user's own feedback list skip the screenshot.
        if (!routingType.equals("my_feedback_enter")) {
            saveScreenshot();
        }

        initTypeRecycler();
        initPicRecycler();
    }

    /**
     * Draws the activity below this one into a bitmap. Returns null when there is no such activity
     * or window, or when its decor view has not been laid out, which leaves width or height at 0.
     */
    private Bitmap captureScreen() {
        Activity preActivity = FinishActivityManager.getManager().preActivity();
        if (preActivity == null) {
            return null;
        }
        Window window = preActivity.getWindow();
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // ARGB_8888 takes 4 bytes per pixel, so a 1080×2340 screen needs 1080·2340·4 =
            // 10,108,800 bytes, about 10 MB.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
        } catch (Exception e) {
            YLogger.e("feedback截取屏幕失败");
        }
        return bitmap;
    }


    private void initPicRecycler() {
        // One blank item is added before the adapter is built.
        picItems.add(new PicItem());
        picAdapter = new FeedbackPicAdapter(mContext, picItems);
        picRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        picRecycler.addItemDecoration(new SpacingDecoration());
        picRecycler.setAdapter(picAdapter);
    }

    private void initTypeRecycler() {
        feedbackTypeRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        feedbackTypeRecycler.addItemDecoration(new GridSpacingDecoration());
        typeAdapter = new FeedbackTypeAdapter(mContext, typeList);
        feedbackTypeRecycler.setAdapter(typeAdapter);
        // Each callback replaces the whole type list with the loaded entries for the
        // "md_feedback_type" dictionary and redraws the grid.
        DictManager
                .getInstance()
                .setCallback(new AbstractConsumer<List<DictGeneralBean>>() {
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public void accept(List<DictGeneralBean> dictGeneralBeans) {
                        typeList.clear();
                        typeList.addAll(dictGeneralBeans);
                        typeAdapter.notifyDataSetChanged();
                    }
                })
                .loadDict("md_feedback_type");
    }


    /**
     * For "delete" only the counter is refreshed here; any change to the list is left to the
     * adapter.
     */
    private void onPicAction(View view, int position, String action) {
        if (TextUtils.equals(action, "add")) {
            showSelectFileDialog();
        } else if (TextUtils.equals(action, "detail")) {
            ImagePreviewUtils.showImagePreview(mContext, picAdapter.getPicUrls(), position);
        } else if (TextUtils.equals(action, "delete")) {
            updatePicCount();
        }
    }


    private void openMyFeedback(View view) {
        Intent intent = new Intent(mContext, MyFeedBackListActivity.class);
        startActivity(intent);
    }

    /**
     * A null bean means the screenshot upload failed.
     */
    private void onUploadResult(FileUpBean fileUpBean) {
        if (fileUpBean != null) {
            picAdapter.addPic(fileUpBean.getFileUrl());
            updatePicCount();
        } else {
            ToastUtils.showCenterToast(this, "图片上传失败");
        }
    }

    private void saveScreenshot() {
        Bitmap bitmap = captureScreen();
        if (bitmap != null) {
            saveBitmapAsync(bitmap);
        } else {
            YLogger.e("screenShotBitmap error");
        }
    }

    private void showSelectFileDialog() {
        SelectFileBottomDialog
                .newInstance("source_update_feedback")
                .setResultCallback(new AbstractConsumer<Pair<String, String>>() {
                    @Override
                    public void accept(Pair<String, String> stringStringPair) {
                        picAdapter.addPic(stringStringPair.second);
                        updatePicCount();
                    }
                })
                .show(getSupportFragmentManager(), "SelectFileBottomDialog");
    }

    private void updatePicCount() {
        // Shows the adapter's count over a fixed maximum of 3, for example "（2/3）".
        String txt = "（" + picAdapter.getPicCount() + "/" + 3 + "）";
        picCountText.setText(txt);
    }

    private void saveBitmapAsync(Bitmap bitmap) {
        // The task gets the bitmap, a picture cache directory and the result LiveData. Its outcome
        // reaches onUploadResult through that LiveData.
        new BitmapUploadTask(bitmap, YaoLorneRelCacheUtils.INSTANCE.createPicDir(this), viewModel.getFileUpResult()).start();
    }

    private void submitData() {
        // An empty code means no feedback type is selected yet.
        String otherType = typeAdapter.getSelectedCode();
        if (TextUtils.isEmpty(otherType)) {
            ToastUtils.showToast(mContext, "请选择反馈类型");
            return;
        }
        // This local content shadows the field, which still holds the text passed in by the
        // router.
        String content = otherDescEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请详细描述遇到的问题");
            return;
        }

        // The analytics event goes out before the request, so it is sent even when the post fails.
        feedbackSender.send(routerBean.routingType, routerBean.routingParameter, typeAdapter.getSelectedName(), content);

        params.put("content", content);
        params.put("type", otherType);
        params.put("routingParameter", routingParameter);
        params.put("routingUrl", routingUrl);
        params.put("routingType", routingType);
        params.put("imgUrls", picAdapter.getPicUrls());
        // Re-enabled in both the failure and the success callbacks.
        submitButton.setEnabled(false);
        Api.post(HttpUrlList.FEEDBACK_ADD_URL, TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onFailure(int errorCode, String errorType) {
                submitButton.setEnabled(true);
                // The server's error text is shown to the user as-is.
                ToastUtils.showCenterToast(mContext, errorType);
            }

            @Override
            public void onSuccess(Object res) {
                ToastUtils.showCenterToast(mContext, getResources().getString(StringRes.success_feedback_string));
                submitButton.setEnabled(true);
                // The button is re-enabled just before the screen closes.
                closeActivity();
            }
        });
    }
}
