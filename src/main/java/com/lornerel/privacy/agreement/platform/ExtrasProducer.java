/*
 * Supplies creation extras for the monitor fragment's view model. The owner is read from the
 * shared Lazy, so this resolves the same owner as the store and factory producers.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Uses the given extras if any, else the owner's default creation extras, else empty extras. */
public final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProducer;
    final Lazy ownerDelegate;

    public ExtrasProducer(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // Because the assignment sits inside the condition, the caller's producer runs at most
        // once per invoke. A null producer and a null result both take the fallback branch.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
            // An owner that does not implement HasDefaultViewModelProviderFactory gives null here
            // and ends in empty extras. A Fragment does implement it, so the monitor fragment's
            // default extras are used.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            if (defaultViewModelCreationExtras == null) {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            extras = defaultViewModelCreationExtras;
        }
        return extras;
    }
}
