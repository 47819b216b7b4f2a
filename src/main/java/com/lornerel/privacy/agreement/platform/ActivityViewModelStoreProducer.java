/*
 * Gives ViewModelLazy the store of the activity, so the PrivacyAgreementViewModel is kept in that
 * activity's ViewModelStore.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final ComponentActivity activity;

    public ActivityViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // The store is read at invoke time from the activity instance passed in, not at
        // construction.
        return this.activity.getViewModelStore();
    }
}
