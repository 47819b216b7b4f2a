/*
 * Supplies the creation extras for the view model that PrivacyAgreementActivity creates through
 * ViewModelLazy, as a Kotlin function object with no arguments.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Uses the given extras if any, else the activity's default creation extras. */
public final class ActivityExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ActivityExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
        // The arity passed to Lambda is 0, which matches the no-argument invoke of Function0.
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // A null producer and a producer that returns null both fall through to the activity's
        // defaults. The activity builds this with null, so it always takes that path.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
