/*
 * Verification screen for throttled requests. It loads a picture code from the server, scales it
 * to a screen-relative box and posts the typed code to the unlock endpoint. On success it posts a
 * "webViewReload" event and closes. The back key is swallowed, so a successful submit is the only
 * way out. Tapping the image loads a new code.
 */
package com.zensavik.dia.core.net;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.common.utils.YLogger;

import org.greenrobot.eventbus.EventBus;
import app.ui.listener.DebouncedClickListener;
import collection.ParamMap;
import router.R;

public class SecurityVerificationActivity extends BaseActivity {

    private EditText etContent;
    private ImageView ivCode;
    private TextView tvVerification;
    /**
     * Reused across submissions; the only key set is "pictureToken", which each submit overwrites.
     */
    private final ParamMap<String, Object> map = new ParamMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.security_verification_activity;
    }

    @Override
    public void initView() {
        super.initView();
        etContent = (EditText) findViewById(R.id.et_content);
        ivCode = (ImageView) findViewById(R.id.iv_code);
        tvVerification = (TextView) findViewById(R.id.tv_verification);

        // Sizes the image to a 168 by 68 box on a 750-wide layout using integer math, e.g.
        // widthPixels 1080 gives width 241 and height 97.
        ViewGroup.LayoutParams param = ivCode.getLayoutParams();
        int widthPixels = GlobalData.widthPixels;
        param.height = widthPixels * 68 / 750;
        param.width = widthPixels * 168 / 750;
        ivCode.setLayoutParams(param);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the screen open until verification succeeds.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void setListener() {
        super.setListener();
        ivCode.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                getVerificationCode();
            }
        });
        tvVerification.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                submitData();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Loads the first code as soon as the view data is set up.
        getVerificationCode();
    }

    /**
     * The image stays disabled until the request answers, so repeated taps cannot start
     * overlapping requests.
     */
    private void getVerificationCode() {
        ivCode.setEnabled(false);
        Api.get(HttpUrlList.MDUSER_LOCKAPI, TAG, new OnServerCallBack<HttpResult<SMSModel>, SMSModel>() {
            @Override
            public void onSuccess(SMSModel result) {
                ivCode.setEnabled(true);
                // A null result or empty image string keeps the previously shown code.
                if (null != result && !TextUtils.isEmpty(result.pictureTokenImage)) {
                    Bitmap bitmap = stringToBitmap(result.pictureTokenImage);
                    ivCode.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ivCode.setEnabled(true);
            }
        });
    }

    private void submitData() {
        String pictureToken = etContent.getText().toString().trim();
        // Input is trimmed first, so whitespace-only input gets the toast and no request is sent.
        if (TextUtils.isEmpty(pictureToken)) {
            ToastUtils.showToast(mContext, "请输入验证码");
            return;
        }
        map.put("pictureToken", pictureToken);
        // Disabled during the request and re-enabled in both outcomes, so a pending submit cannot
        // be repeated.
        tvVerification.setEnabled(false);
        Api.post(HttpUrlList.MDUSER_UNLOCKAPI, TAG, map, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                tvVerification.setEnabled(true);
                // The event is posted before finish, so listeners can reload while this screen
                // closes.
                EventBus.getDefault().post(new MessageEvent<>("webViewReload"));
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                tvVerification.setEnabled(true);
                ToastUtils.showToast(mContext, error);
            }
        });
    }

    /**
     * Decodes the Base64 image and scales it to the same box as ivCode, using float division, e.g.
     * widthPixels 1080 and a 120-pixel-wide image give xScale 241.92 / 120 ≈ 2.016. Any failure is
     * logged. If decoding fails, the result is null; if only scaling fails, the unscaled bitmap is
     * returned.
     */
    public Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

            // A null from decodeByteArray throws here and lands in the catch, giving a null
            // result.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int widthPixels = GlobalData.widthPixels;
            float xScale = (widthPixels * 168 / 750f) / width;
            float yScale = (widthPixels * 68 / 750f) / height;

            Matrix matrix = new Matrix();
            matrix.postScale(xScale, yScale);
            // Filtering smooths the scaled image; the scale matrix can stretch the two axes
            // differently, so the aspect ratio is not kept.
            Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            bitmap = newbitmap;

        } catch (Exception e) {
            e.printStackTrace();
            YLogger.e(getClass().getSimpleName() + " ---> base64  to bitmap error:" + e);
        }
        return bitmap;
    }
}
