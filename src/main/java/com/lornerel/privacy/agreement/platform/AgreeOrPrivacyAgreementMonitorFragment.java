/*
 * Headless fragment that, once injected into a FragmentActivity, observes the URL LiveData of
 * PrivacyAgreementViewModel and passes each emitted bean to PrivacyAgreementManager.cacheUrl. The
 * view model is scoped to the fragment itself. FragmentOwnerProducer supplies the fragment, a
 * NONE-mode lazy resolves it once, and the store, extras and factory producers all read that same
 * lazy. onCreate registers the observer before onResume first asks the view model for the URL.
 */
package com.lornerel.privacy.agreement.platform;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.lornerel.privacy.agreement.platform.viewmodel.AgreeOrPrivacyAgreementBean;
import com.lornerel.privacy.agreement.platform.viewmodel.PrivacyAgreementViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class AgreeOrPrivacyAgreementMonitorFragment extends Fragment {

    /**
     * Static entry point holding injectIfNeededIn. The constructor taking DefaultConstructorMarker
     * only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Built in the constructor but not resolved until getValue, which first runs in onCreate.
     */
    private final Lazy privacyAgreementViewModelLazy;

    public AgreeOrPrivacyAgreementMonitorFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The owner is resolved once and shared by the store, extras and factory producers.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProducer(ownerProducer));
        // The extras producer gets null, so ExtrasProducer falls back to the owner's default
        // extras. The factory producer falls back to this fragment's own factory.
        privacyAgreementViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrivacyAgreementViewModel.class),
                new ViewModelStoreProducer(ownerDelegate),
                new ExtrasProducer(null, ownerDelegate),
                new FactoryProducer(this, ownerDelegate));
    }

    private final PrivacyAgreementViewModel getPrivacyAgreementViewModel() {
        return (PrivacyAgreementViewModel) this.privacyAgreementViewModelLazy.getValue();
    }

    private static final void cacheAgreementUrl(AgreeOrPrivacyAgreementBean bean) {
        PrivacyAgreementManager.Companion.getInstance().cacheUrl(bean);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Observing with the fragment as LifecycleOwner ties delivery to the fragment's lifecycle,
        // and the observer is removed when the fragment is destroyed.
        getPrivacyAgreementViewModel().getPrivacyAgreementUrlLiveData().observe(this, bean -> cacheAgreementUrl(bean));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the URL is requested again each time the
        // fragment comes back to the foreground.
        getPrivacyAgreementViewModel().getPrivacyAgreementUrl();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Builds the fragment with an empty arguments Bundle.
         */
        private final AgreeOrPrivacyAgreementMonitorFragment newInstance() {
            Bundle bundle = new Bundle();
            AgreeOrPrivacyAgreementMonitorFragment fragment = new AgreeOrPrivacyAgreementMonitorFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /** Adds the headless monitor fragment to the activity unless it is already there. */
        public final void injectIfNeededIn(FragmentActivity activity) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The fixed tag is the duplicate check: a later call on the same activity finds the
            // fragment and adds nothing. commit throws IllegalStateException if the activity has
            // already saved its state, so call this before that point.
            if (supportFragmentManager.findFragmentByTag("AgreeOrPrivacyAgreementMonitorFragment") == null) {
                supportFragmentManager.beginTransaction().add(newInstance(), "AgreeOrPrivacyAgreementMonitorFragment").commit();
            }
        }
    }
}
