/*
 * Turns any function with no arguments into one that returns a ViewModelStoreOwner. This lets the
 * monitor fragment's owner source feed the NONE-mode lazy that its producers share.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 ownerProducer;

    public ViewModelStoreOwnerProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the wrapped function returns something that is not
        // a ViewModelStoreOwner. A Fragment is one.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
