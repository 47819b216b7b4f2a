/*
 * Screen that shows the privacy agreement and keeps the user on it until they choose. onCreate
 * inflates the binding, caches the two URLs taken from the intent extras, starts observing the
 * view model's URL LiveData and wires the widget's agree callback. onStart then asks the view
 * model for the URL on each start. Agreeing saves true in PrivacyAgreementSharedPreferences, calls
 * the host's IPrivacyAgreementActions if one is registered, and finishes. Declining opens a dialog
 * whose negative button finishes the activity.
 */
package com.lornerel.privacy.agreement.platform;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;

import com.lornerel.privacy.agreement.platform.databinding.ActivityPrivacyAgreementBinding;
import com.lornerel.privacy.agreement.platform.expose.IPrivacyAgreementActions;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.lornerel.privacy.agreement.platform.utils.PrivacyAgreementSharedPreferences;
import com.lornerel.privacy.agreement.platform.viewmodel.AgreeOrPrivacyAgreementBean;
import com.lornerel.privacy.agreement.platform.viewmodel.PrivacyAgreementViewModel;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class PrivacyAgreementActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null before it, so read it only from onCreate onward.
     */
    private ActivityPrivacyAgreementBinding binding;
    private final Lazy privacyAgreementViewModelLazy;

    public PrivacyAgreementActivity() {
        ActivityFactoryProducer factoryProducer = new ActivityFactoryProducer(this);
        // ViewModelLazy defers creating the view model until getValue, which is first reached in
        // onCreate through tryGetPrivacyAgreementUrl. At that point the producers resolve the
        // store, factory and extras from this activity.
        privacyAgreementViewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PrivacyAgreementViewModel.class),
                new ActivityViewModelStoreProducer(this), factoryProducer,
                new ActivityExtrasProducer(null, this));
    }

    private final PrivacyAgreementViewModel getPrivacyAgreementViewModel() {
        return (PrivacyAgreementViewModel) this.privacyAgreementViewModelLazy.getValue();
    }

    /** On agreement the choice is saved and the host app continues; otherwise the refusal dialog is shown. */
    private static final void onAgreePrivacyAgreementClick(PrivacyAgreementActivity activity, boolean agreed) {
        if (agreed) {
            // The choice is saved before the host callback runs, so the stored value is already
            // true when the host continues.
            PrivacyAgreementSharedPreferences.INSTANCE.saveValue(activity, true);
            IPrivacyAgreementActions privacyAgreementActions = PrivacyAgreementManager.Companion.getInstance()
                    .getPrivacyAgreementActions();
            // With no actions registered the activity still finishes, so agreeing never leaves the
            // user on this screen.
            if (privacyAgreementActions != null) {
                privacyAgreementActions.agreePrivacyAgreementThenJump(activity);
            }
            activity.finish();
        } else {
            activity.refuseAgreement();
        }
    }

    private final void refuseAgreement() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String messageFormat = getString(R.string.agree_privacy_agreement_can_use_app);
        // The app name is the single format argument.
        String message = String.format(messageFormat,
                Arrays.copyOf(new Object[]{PrivacyAgreementManager.Companion.getInstance().getAppName(this)}, 1));
        // The positive button has no listener, so tapping it only closes the dialog and leaves the
        // agreement screen open for another try. The negative button finishes the activity.
        builder.setMessage(message).setPositiveButton("\u53bb\u540c\u610f", null)
                .setNegativeButton("\u9000\u51fa\u5e94\u7528", (dialog, which) -> onExitAppClick(this, dialog, which)).show();
    }

    private static final void onExitAppClick(PrivacyAgreementActivity activity, DialogInterface dialog, int which) {
        // Only this activity is finished; the button click itself dismisses the dialog.
        activity.finish();
    }

    private final void tryGetPrivacyAgreementUrl() {
        // With the activity as LifecycleOwner, each bean emitted while it is active goes to
        // cacheAgreementUrl, and the observer is dropped when the activity is destroyed.
        getPrivacyAgreementViewModel().getPrivacyAgreementUrlLiveData()
                .observe(this, bean -> cacheAgreementUrl(bean));
    }

    private static final void cacheAgreementUrl(AgreeOrPrivacyAgreementBean bean) {
        PrivacyAgreementManager.Companion.getInstance().cacheUrl(bean);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPrivacyAgreementBinding binding = ActivityPrivacyAgreementBinding.inflate(getLayoutInflater());
        this.binding = binding;
        setContentView(binding.getRoot());
        String privacyAgreementExtra = getIntent().getStringExtra("privacyAgreementUrl");
        // Missing extras become empty strings, so cacheUrl always receives two non-null values.
        String privacyAgreementUrl = privacyAgreementExtra == null ? "" : privacyAgreementExtra;
        String agreeAgreementExtra = getIntent().getStringExtra("agreeAgreementUrl");
        String agreeAgreementUrl = agreeAgreementExtra != null ? agreeAgreementExtra : "";
        PrivacyAgreementManager.Companion.getInstance().cacheUrl(privacyAgreementUrl, agreeAgreementUrl);
        tryGetPrivacyAgreementUrl();
        // The widget reports the choice as a boolean: true takes the agree path and false opens
        // the refusal dialog.
        this.binding.privacyAgreementShowWidget.setAgreePrivacyAgreementClickListener(agreed -> onAgreePrivacyAgreementClick(this, agreed));
    }

    /** The back key is swallowed so the agreement screen cannot be skipped. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true consumes KEYCODE_BACK; every other key gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, after onCreate has registered the observer, so a value emitted
        // for this request can reach cacheAgreementUrl.
        getPrivacyAgreementViewModel().getPrivacyAgreementUrl();
    }
}
