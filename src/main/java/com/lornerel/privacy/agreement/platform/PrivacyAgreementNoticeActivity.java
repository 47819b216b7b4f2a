/*
 * Shows a modal privacy-agreement notice and acts on the user's choice. onCreate reads the version
 * code and URL from the launching intent, caches the URL in the manager, observes the view model's
 * agree result and wires the widget's agree/refuse callback. Agreeing disables the submit button
 * and asks the view model to agree the stored version code. The observed result re-enables the
 * button and closes the screen only when it equals 1. Refusing shows an informational dialog and
 * the notice stays open, and onNewIntent replaces both version fields so that a later agree uses
 * the newest code.
 */
package com.lornerel.privacy.agreement.platform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.lornerel.privacy.agreement.platform.databinding.ActivityPrivacyAgreementNoticeBinding;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.lornerel.privacy.agreement.platform.viewmodel.PrivacyAgreementViewModel;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PrivacyAgreementNoticeActivity extends AppCompatActivity {
    /**
     * Built on the first getValue, in this activity's own store with its default factory and
     * extras, so a configuration change gets back the same instance and its LiveData.
     */
    private final Lazy privacyAgreementViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PrivacyAgreementViewModel.class), new NoticeActivityViewModelStoreProducer(this), new NoticeActivityFactoryProducer(this), new NoticeActivityExtrasProducer(null, this));
    /**
     * Empty until onCreate. A missing extra also leaves it empty, and that empty code is what an
     * agree click would send.
     */
    private String versionCode = "";
    private String versionUrl = "";
    private ActivityPrivacyAgreementNoticeBinding binding;

    private final PrivacyAgreementViewModel getPrivacyAgreementViewModel() {
        return (PrivacyAgreementViewModel) this.privacyAgreementViewModel$delegate.getValue();
    }

    /**
     * Any value, null included, re-enables the button. Only 1 finishes the activity, so 0 or null
     * leaves the notice on screen for another try.
     */
    private static final void onAgreeResult(PrivacyAgreementNoticeActivity privacyAgreementNoticeActivity, Integer result) {
        privacyAgreementNoticeActivity.binding.privacyAgreementNoticeWidget.setSubmitBtnEnable(true);
        if (result != null && result.intValue() == 1) {
            privacyAgreementNoticeActivity.finish();
        }
    }

    private static final void onAgreeClick(PrivacyAgreementNoticeActivity privacyAgreementNoticeActivity, boolean agreed) {
        if (agreed) {
            // Disable the button until the agree request has finished
            privacyAgreementNoticeActivity.binding.privacyAgreementNoticeWidget.setSubmitBtnEnable(false);
            // versionCode is read at click time, so a value replaced by onNewIntent is the one
            // that gets agreed.
            privacyAgreementNoticeActivity.getPrivacyAgreementViewModel().agreePrivacyAgreement(privacyAgreementNoticeActivity.versionCode);
            return;
        }
        privacyAgreementNoticeActivity.refuseAgreement();
    }

    /**
     * Only informs the user: nothing is recorded and the activity is not finished, so the notice
     * stays up behind the dialog.
     */
    private final void refuseAgreement() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        String string = getString(R.string.agree_privacy_agreement_notice_can_use_app);
        // The resource string is a format pattern with one argument, the app name from the
        // manager. Arrays.copyOf with length 1 just yields that one-element array.
        String format = String.format(string, Arrays.copyOf(new Object[]{PrivacyAgreementManager.Companion.getInstance().getAppName(this)}, 1));
        // The single positive button only dismisses the dialog.
        builder.setMessage(format).setPositiveButton("知道了", (dialogInterface, which) -> dismissDialog(dialogInterface, which)).show();
    }

    private static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPrivacyAgreementNoticeBinding inflate = ActivityPrivacyAgreementNoticeBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Intent intent = getIntent();
        String versionCodeExtra = intent != null ? intent.getStringExtra("versionCode") : null;
        // A null intent and an absent extra both become the empty string, so the field is never
        // null.
        this.versionCode = versionCodeExtra == null ? "" : versionCodeExtra;
        Intent intent2 = getIntent();
        String versionUrlExtra = intent2 != null ? intent2.getStringExtra("versionUrl") : null;
        this.versionUrl = versionUrlExtra == null ? "" : versionUrlExtra;
        // The URL is cached on every create, recreations included, even when it is empty.
        PrivacyAgreementManager.Companion.getInstance().cacheUrl(this.versionUrl);
        // With this activity as the lifecycle owner, results arrive only while it is started, and
        // after a recreation the LiveData hands its latest value to the new observer.
        getPrivacyAgreementViewModel().getAgreePrivacyAgreementLiveData().observe(this, result -> onAgreeResult(this, result));
        this.binding.privacyAgreementNoticeWidget.setAgreePrivacyAgreementClickListener(agreed -> onAgreeClick(this, agreed));
        // With the back key also swallowed, the only finish() here runs after an agree result of
        // 1.
        setFinishOnTouchOutside(false);
    }

    // The back key is swallowed so the notice cannot be dismissed without a choice
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The passed intent is read, not getIntent(), which still returns the original one. The
        // view model, observer and click listener are left unchanged.
        String versionCodeExtra = intent != null ? intent.getStringExtra("versionCode") : null;
        this.versionCode = versionCodeExtra == null ? "" : versionCodeExtra;
        String versionUrlExtra = intent != null ? intent.getStringExtra("versionUrl") : null;
        this.versionUrl = versionUrlExtra == null ? "" : versionUrlExtra;
        PrivacyAgreementManager.Companion.getInstance().cacheUrl(this.versionUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Centered dialog-style window, 345/375 of the screen width
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // On a 1080-pixel-wide screen this is 1080 × 345 / 375 = 993.6, truncated to 993 pixels.
        attributes.width = (int) ((getResources().getDisplayMetrics().widthPixels * 345.0f) / 375.0f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0.7f;
    }
}
