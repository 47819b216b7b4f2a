/*
 * Gives ViewModelLazy the activity's own default ViewModelProvider.Factory, looked up each time
 * invoke runs rather than captured in the constructor.
 */
package com.lornerel.privacy.agreement.platform;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final ComponentActivity activity;

    public ActivityFactoryProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Only the reference is stored at construction; the lookup waits until the view model is
        // first requested.
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
