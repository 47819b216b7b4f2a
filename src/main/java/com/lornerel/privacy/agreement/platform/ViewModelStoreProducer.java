/*
 * Returns the ViewModelStore of the owner held by the shared Lazy. That store decides where the
 * monitor fragment's PrivacyAgreementViewModel is kept and how long it lives.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy ownerDelegate;

    public ViewModelStoreProducer(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // getValue resolves the owner on first use and reuses it afterwards, the same one the
        // extras and factory producers see.
        return ((ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
    }
}
